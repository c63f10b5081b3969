/*
 * Stand-in for the dl7 recycler library (no registry serves it), under the name the app calls:
 * sets a RecyclerView up with a vertical list or a grid, an optional divider line, the adapter,
 * and the adapter's load-more listener.
 */
package com.dl7.recycler.helper;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.divider.DividerItemDecoration;

public final class c {

    private c() {
    }

    /** A vertical list. */
    public static void a(Context context, RecyclerView view, boolean divider, RecyclerView.Adapter adapter) {
        setUp(context, view, new LinearLayoutManager(context), divider, adapter);
    }

    /** A vertical list that does not scroll itself, for a list inside a scroll view. */
    public static void b(Context context, RecyclerView view, boolean divider, RecyclerView.Adapter adapter) {
        setUp(context, view, new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        }, divider, adapter);
    }

    /** A vertical list that asks the listener for the next page at its end. */
    public static void a(Context context, RecyclerView view, boolean divider, BaseQuickAdapter adapter,
                         com.dl7.recycler.a.e listener) {
        adapter.setLoadMoreListener(listener);
        a(context, view, divider, adapter);
    }

    /** A grid of the given number of columns. */
    public static void a(Context context, RecyclerView view, boolean divider, RecyclerView.Adapter adapter,
                         int spanCount) {
        setUp(context, view, new GridLayoutManager(context, spanCount), divider, adapter);
    }

    public static void a(Context context, RecyclerView view, RecyclerView.Adapter adapter, int spanCount) {
        a(context, view, false, adapter, spanCount);
    }

    private static void setUp(Context context, RecyclerView view, RecyclerView.LayoutManager layoutManager,
                              boolean divider, RecyclerView.Adapter adapter) {
        view.setLayoutManager(layoutManager);
        if (divider) {
            view.addItemDecoration(new DividerItemDecoration(context, 1, 1, 0xffe5e5e5));
        }
        view.setAdapter(adapter);
    }
}
