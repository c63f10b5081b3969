/*
 * Lists diagnosis entries as checkable rows labelled with serviceTypeString. Each row's check
 * listener adds or removes that entry's id in selectedIds, and getSelectedIds() hands the
 * collected ids to callers.
 */
package com.zenmeria.cloudclinic.order.ui.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.zenmeria.cloudclinic.order.entity.DiagnoseDetailsInfo;
import com.zenmeria.cloudclinic.patient.R;

import java.util.ArrayList;

public class PrescriptionListAdapter extends BaseQuickAdapter<DiagnoseDetailsInfo> {
    /**
     * Shared by every row and lives as long as the adapter, so selections outlast view recycling.
     * The listener keeps each id in it at most once.
     */
    ArrayList<String> selectedIds = new ArrayList<>();

    public PrescriptionListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int a() {
        return R.layout.layout_prescriptionlist;
    }

    @Override
    protected void a(BaseViewHolder holder, DiagnoseDetailsInfo info) {
        holder.a(R.id.cb_name, info.serviceTypeString);

        holder.a(R.id.cb_name, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The contains check stops repeated checked events from adding the same id
                    // twice.
                    if (!selectedIds.contains(info.id)) {
                        selectedIds.add(info.id);
                    }
                } else {
                    if (selectedIds.contains(info.id)) {
                        selectedIds.remove(info.id);
                    }
                }
            }
        });
        // The flag comes from membership in selectedIds, not from the reused view, so each bound
        // row reflects its own entry's selection.
        holder.b(R.id.cb_name, selectedIds.contains(info.id));
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller alter the adapter's
     * selection.
     */
    public ArrayList<String> getSelectedIds() {
        return selectedIds;
    }
}
