/*
 * Raw-typed adapter whose layout method returns 0 and whose binding is empty. Its protected
 * constructor passes null to the superclass.
 */
package com.zenmeria.cloudclinic.home.ui.adapter;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;

public class IllnessFindDocAdapter extends BaseQuickAdapter {

    @Override
    protected int a() {
        return 0;
    }

    @Override
    protected void a(BaseViewHolder holder, Object item) {

    }

    protected IllnessFindDocAdapter() {
        super(null);
    }
}
