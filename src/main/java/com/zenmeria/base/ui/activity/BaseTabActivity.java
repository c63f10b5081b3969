package com.zenmeria.base.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.zenmeria.base.ui.BasePresenter;

/**
 * A screen with a toolbar and tabbed pages, bound by BaseTabActivityUnbinder.
 */
public abstract class BaseTabActivity<T extends BasePresenter> extends BaseActivity<T> {

    protected Toolbar toolbar;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;
}
