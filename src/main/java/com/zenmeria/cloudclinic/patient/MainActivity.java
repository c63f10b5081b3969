/*
 * Main screen: initRecycler builds a three-page ViewPager (home, doctors and me) and links it to
 * the TabLayout. It also makes a long press on the last tab open EnvSettingActivity. The titles
 * array drives the page count, the tab titles and which tab gets the long press, while getItem
 * maps positions to fragments by hand. The other setup hooks are empty.
 */
package com.zenmeria.cloudclinic.patient;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.ui.activity.EnvSettingActivity;
import com.zenmeria.cloudclinic.doctor.ui.fragment.DoctorFragment;
import com.zenmeria.cloudclinic.home.ui.fragment.HomeFragment;
import com.zenmeria.cloudclinic.me.ui.fragment.MeFragment;

/**
 * The launcher: the app's tabs, home, doctors and me.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Brings the main screen to the front, closing the screens opened above it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing MainActivity, and SINGLE_TOP hands
        // the intent to that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initRecycler() {
        final int[] titles = {R.string.main_tab_home, R.string.main_tab_doctor, R.string.main_tab_me};
        // A limit of 3 with 3 pages keeps every page's fragment alive while switching tabs.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return HomeFragment.newInstance();
                } else if (position == 1) {
                    return DoctorFragment.newInstance();
                }
                // Position 2, and any other number, falls through to MeFragment, so adding a page
                // means changing this method and titles together.
                return MeFragment.newInstance();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        // Tabs are created here from the adapter's page titles. This call must therefore follow
        // setAdapter, and getTabAt below finds a tab only after it.
        tabLayout.setupWithViewPager(viewPager);
        // A long press on the Me tab opens the server setting.
        ((View) tabLayout.getTabAt(titles.length - 1).view).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                EnvSettingActivity.start(MainActivity.this);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData(boolean refresh) {
    }
}
