/*
 * Abstract adapter base for DataNote items; its constructor hands null to the BaseQuickAdapter
 * superclass.
 */
package com.zenmeria.base.ui.adapter;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.utils.DataNote;

/**
 * 说明: 账本基础类
 */

public abstract class BaseExpenseAdapter extends BaseQuickAdapter<DataNote> {
    protected BaseExpenseAdapter() {
        super(null);
    }
}
