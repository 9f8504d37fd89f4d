/*
 * Connects a bottom radio group to a custom ViewPager of main-screen fragments. The constructor
 * builds the pager adapter and registers itself as the group's listener. onCheckedChanged then
 * maps each checked radio id to a page index, compared against the stored index possition. The
 * first four tabs jump the pager to that page. The fifth opens a separate activity after a login
 * check instead of changing page.
 */
package com.ixnevo.shipin.ui.utils;

import android.content.Intent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BWNApplication;
import com.ixnevo.shipin.eventbus.MainFragmentContinueLookViewRefarsh;
import com.ixnevo.shipin.ui.activity.MainActivity;
import com.ixnevo.shipin.ui.activity.PublicActivity;
import com.ixnevo.shipin.ui.adapter.MyFragmentPagerAdapter;
import com.ixnevo.shipin.ui.fragment.CategoryFragment;
import com.ixnevo.shipin.ui.fragment.Public_main_fragment;
import com.ixnevo.shipin.ui.view.CustomScrollViewPager;
import com.ixnevo.shipin.utils.LanguageUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainFragmentTabUtils implements RadioGroup.OnCheckedChangeListener {
    private static final String TAG = MainFragmentTabUtils.class.getSimpleName();
    /**
     * Holds the number of fragments in the list, not the value passed to the constructor.
     */
    private int MAXTAB;
    private FragmentManager fragmentManager;
    public List<Fragment> fragments;
    MainActivity activity;
    CustomScrollViewPager viewPager;
    /**
     * Index of the tab last selected. It starts at 5, which differs from every tab index 0 to 4,
     * so the first check of any tab always passes its guard.
     */
    public int possition;
    public Public_main_fragment publicMainFragment;
    public CategoryFragment categoryFragment;

    public int currentTabIndex;

    MyFragmentPagerAdapter pagerAdapter;

    public MainFragmentTabUtils(int MAXTAB, MainActivity activity, List<Fragment> fragments, CustomScrollViewPager viewPager, RadioGroup rgs) {
        this.activity = activity;
        // The list must hold at least two entries, with a Public_main_fragment at 0 and a
        // CategoryFragment at 1, or these casts and gets throw.
        publicMainFragment = (Public_main_fragment) fragments.get(0);
        categoryFragment = (CategoryFragment) fragments.get(1);
        this.MAXTAB = fragments.size();

        //初始化坐标;
        possition = 5;
        //初始化manger
        fragmentManager = activity.getSupportFragmentManager();
        this.fragments = fragments;
        this.viewPager = viewPager;
        rgs.setOnCheckedChangeListener(this);
        pagerAdapter = new MyFragmentPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);

        // Posted so it runs on the UI thread after the current work. A limit of 4 keeps up to four
        // pages on either side alive, so with five pages none is destroyed when switching.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                viewPager.setOffscreenPageLimit(4);
            }
        });
    }

    /**
     * Jumps without scroll animation (false) and records the new index so a repeat check of the
     * same tab is ignored.
     */
    private void IntentFragment(int possition) {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "IntentFragment:" + possition);
        viewPager.setCurrentItem(possition, false);
        this.possition = possition;
    }

    private FragmentTransaction obtainFragmentTransaction() {
        return fragmentManager.beginTransaction();
    }

    /**
     * Hides the fragment at the stored index and shows the new one in two separate transactions.
     * The stored index must already be a valid list index when this is called.
     */
    private void showTab(int possition) {
        obtainFragmentTransaction().hide(fragments.get(this.possition)).commitAllowingStateLoss();
        obtainFragmentTransaction().show(fragments.get(possition)).commitAllowingStateLoss();
        this.possition = possition;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.activity_main_1:
                if (possition != 0) {
                    IntentFragment(0);
                    // May be null, for example before the first fragment's view has been created,
                    // so it is checked before resetting the inner pager to its first page.
                    ViewPager fragmentPubicMainViewPager = publicMainFragment.getFragmentPubicMainViewPager();
                    if (fragmentPubicMainViewPager != null) {
                        fragmentPubicMainViewPager.setCurrentItem(0);
                    }
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "MainFragmentContinueLookViewRefarsh:" + false);
                    EventBus.getDefault().post(new MainFragmentContinueLookViewRefarsh(false));
                }

                break;
            case R.id.activity_main_2:

                if (possition != 1) {
                    IntentFragment(1);
                }
                break;
            case R.id.activity_main_3:
                if (possition != 2) {
                    IntentFragment(2);
                }
                break;
            case R.id.activity_main_4:
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "position:" + possition);
                if (possition != 3) {
                    IntentFragment(3);
                }
                break;
            case R.id.activity_main_5:

                if (possition != 4) {
                    // The index is set to 4 before the login check and the pager is not moved. A
                    // second check of this tab is therefore ignored even when no activity was
                    // started.
                    possition = 4;
                    LoginUtils.setRequestCode(200);
                    // Only when goToLogin returns true is the task activity launched, with request
                    // code 100 for the result.
                    if (LoginUtils.goToLogin(activity)) {

                        Intent intent = new Intent(activity,  PublicActivity.class);
                        intent.putExtra("OPTION", 22);
                        intent.putExtra("title", LanguageUtil.getString(activity, R.string.activity_taskcenter));
                        intent.putExtra("scoretocash", BWNApplication.applicationContext.scoretocash);
                        activity.startActivityForResult(intent, 100);

                    }
                }
                break;
        }
    }

}
