/*
 * Stand-in for the dl7 recycler library (no registry serves it): an adapter whose rows take their
 * layout from each item's type; subclasses register the layouts in b() with a(type, layout).
 */
package com.dl7.recycler.adapter;

import android.content.Context;
import android.util.SparseIntArray;

import com.dl7.recycler.entity.MultiItemEntity;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity> extends BaseQuickAdapter<T> {

    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(Context context) {
        super(context);
    }

    /** Registers each type's layout with a(type, layout). */
    protected abstract void b();

    protected void a(int type, int layoutId) {
        layouts.put(type, layoutId);
    }

    @Override
    protected int a() {
        return 0;
    }

    @Override
    protected int getLayoutId(int viewType) {
        if (layouts == null) {
            layouts = new SparseIntArray();
            b();
        }
        return layouts.get(viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return d.get(position).getItemType();
    }
}
