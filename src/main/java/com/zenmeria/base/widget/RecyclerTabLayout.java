/*
 * Shows a ViewPager's tabs in a horizontal list whose adapter keeps the selected page index.
 * setUpWithAdapter installs the adapter and listens to its pager. Each page selection stores the
 * new index in the adapter, rebinds every tab and scrolls the list to that tab.
 */
package com.zenmeria.base.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A row of tabs for a ViewPager, drawn by a RecyclerView adapter: a tab follows the page shown,
 * and the adapter marks the current one.
 */
public class RecyclerTabLayout extends RecyclerView {

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setUpWithAdapter(final Adapter<?> adapter) {
        setAdapter(adapter);
        adapter.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Written before the rebind, so the adapter's bind code reads the new position.
                adapter.currentIndicatorPosition = position;
                adapter.notifyDataSetChanged();
                smoothScrollToPosition(position);
            }
        });
    }

    public abstract static class Adapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

        private final ViewPager viewPager;
        int currentIndicatorPosition;

        public Adapter(ViewPager viewPager) {
            this.viewPager = viewPager;
            // Starts at the pager's current page, so the right tab is marked before any page
            // change.
            currentIndicatorPosition = viewPager.getCurrentItem();
        }

        public ViewPager getViewPager() {
            return viewPager;
        }

        public int getCurrentIndicatorPosition() {
            return currentIndicatorPosition;
        }
    }
}
