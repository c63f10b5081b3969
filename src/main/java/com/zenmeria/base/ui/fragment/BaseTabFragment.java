/*
 * Tabbed fragment base. initData builds a FragmentPagerAdapter over the PageInfo list returned by
 * getPages, creates each page fragment from its class name and args, and links the TabLayout to
 * the ViewPager so the tabs show each pageTitle. The loading and view setup hooks are empty, so
 * subclasses only supply the pages.
 */
package com.zenmeria.base.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.cloudclinic.entity.PageInfo;
import com.zenmeria.cloudclinic.patient.R;

import java.util.List;

/**
 * The type Base tab fragment.
 *
 * @param <T> the type parameter
 */
public abstract class BaseTabFragment<T extends BasePresenter> extends BaseFragment<T> {


    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void afterViewCreated() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_tab;
    }

    @Override
    public void initData() {
        final List<PageInfo> pages = getPages();
        // Uses the child fragment manager so the page fragments are nested under this fragment and
        // follow its lifecycle.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                PageInfo pageInfo = pages.get(position);
                return Fragment.instantiate(getActivity(), pageInfo.className, pageInfo.args);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pages.get(position).pageTitle;
            }
        };
        viewPager.setAdapter(adapter);
        // Bind the tabs to the ViewPager
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void loadData(boolean clearCache) {

    }

    @Override
    protected void initViews() {

    }

    public abstract List<PageInfo> getPages();

}
