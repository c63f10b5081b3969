/*
 * Feeds an ExpandableAdapter where both groups and children are DoctorDept entries, and the caller
 * chooses both layouts. Each layout must contain a view with id name. In the group layout that
 * view must be a CheckedTextView, because bindGroupView casts it and copies isChecked onto it.
 */
package com.zenmeria.cloudclinic.home.ui.adapter;

import android.content.Context;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.zenmeria.base.ui.adapter.ExpandableAdapter;
import com.zenmeria.cloudclinic.home.entity.DoctorDept;
import com.zenmeria.cloudclinic.patient.R;

public class DoctorDeptAdapter extends ExpandableAdapter<DoctorDept, DoctorDept> {

    public DoctorDeptAdapter(Context context, int groupLayoutId, int childLayoutId) {
        super(context, groupLayoutId, childLayoutId);

    }

    @Override
    protected void bindChildView(ViewHolder holder, int groupPosition, int childPosition,
                                boolean isLastChild, DoctorDept data) {
        ((TextView) holder.findView(R.id.name)).setText(data.name);
    }

    @Override
    protected void bindGroupView(ViewHolder holder, int groupPosition,
                                       boolean isChecked, DoctorDept data) {
        CheckedTextView tv = (CheckedTextView) holder.findView(R.id.name);
        tv.setText(data.name);
        tv.setChecked(isChecked);
    }
}
