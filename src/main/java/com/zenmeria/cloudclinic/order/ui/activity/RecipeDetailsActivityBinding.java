/*
 * Binds the toolbar, view pager, tab strip and buy button of RecipeDetailsActivity to its fields.
 * No click listener is attached here, so unbind only nulls the four fields after super.unbind().
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.Button;

import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;
import com.zenmeria.base.widget.RecyclerTabLayout;
import com.zenmeria.cloudclinic.patient.R;

/**
 * RecipeDetailsActivity 绑定类
 *
 */
public class RecipeDetailsActivityBinding<T extends RecipeDetailsActivity> extends BaseActivityUnbinder<T> {

    /**
     * Each lookup is required, so a missing id or a view of another type makes construction throw;
     * for example, the view with id btn_buy must be a Button. That button is stored in the field
     * named buy.
     */
    public RecipeDetailsActivityBinding(T target, Finder finder, Object view) {
        super(target, finder, view);
        target.toolbar = finder.findRequiredViewAsType(view, org.devio.takephoto.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewPager = finder.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.recyTab = finder.findRequiredViewAsType(view, R.id.recyTab, "field 'recyTab'", RecyclerTabLayout.class);
        target.buy = finder.findRequiredViewAsType(view, R.id.btn_buy, "field 'buy'", Button.class);
    }

    @Override
    public void unbind() {
        RecipeDetailsActivity target = this.target;

        super.unbind();
        target.toolbar = null;
        target.viewPager = null;
        target.recyTab = null;
        target.buy = null;
    }
}
