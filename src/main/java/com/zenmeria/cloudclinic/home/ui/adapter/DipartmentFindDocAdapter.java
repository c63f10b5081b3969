/*
 * Raw-typed adapter for the home_class_find_doc_item layout, with an empty per-item binding. Its
 * protected constructor passes null upward, so only subclasses and this package can create it.
 */
package com.zenmeria.cloudclinic.home.ui.adapter;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.zenmeria.cloudclinic.patient.R;

public class DipartmentFindDocAdapter extends BaseQuickAdapter {

    @Override
    protected int a() {
        return R.layout.home_class_find_doc_item;
    }

    @Override
    protected void a(BaseViewHolder holder, Object item) {

    }

    protected DipartmentFindDocAdapter() {
        super(null);
    }
}
