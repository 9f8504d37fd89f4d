/*
 * Supplies a fixed list of fragments to a ViewPager, one page per list entry, with an optional
 * matching list of tab titles. The page count and each page come straight from the fragment list
 * passed in.
 */
package com.ixnevo.shipin.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> listfragment;
    private List<String> stringList;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> listfragment){
        super(fm);
        this.listfragment=listfragment;
    }

    @Override
    public int getCount() {
        return listfragment.size();
    }

    @Override
    public Fragment getItem(int position) {
        return listfragment.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from stringList only when it has entries, so it then needs one for every
        // page index; otherwise the default title is used.
        if (stringList != null && !stringList.isEmpty()){
            return stringList.get(position);
        }
        return super.getPageTitle(position);
    }

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> listfragment, List<String> stringList){
        super(fm);
        this.listfragment=listfragment;
        this.stringList=stringList;
    }
}
