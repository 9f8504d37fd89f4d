package com.ixnevo.shipin.ui.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixnevo.shipin.ui.adapter.MyFragmentPagerAdapter;

import java.util.List;

/**
 * Titled fragment pages for a tab strip; titles come first, as the callers pass them.
 */
public class IndexPagerAdapter extends MyFragmentPagerAdapter {

    public IndexPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm, fragments, titles);
    }
}
