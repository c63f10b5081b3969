/*
 * Shows two lists side by side. Tapping a left row highlights it, clears the right highlight and
 * fills the right list from the entry of secondData at that row's index. Tapping a right row
 * highlights it and notifies the listener, if one is set. setData fills the left list and selects
 * its first row, and setSecondDataAt supplies the right lists.
 */
package com.zenmeria.base.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.zenmeria.cloudclinic.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Two linked columns: the left selection picks the right list from the second-level data, and a
 * right-column click reaches the listener.
 */
public class TwoSwitchView extends FrameLayout implements ExpandTabView.OnExpandTabListener {

    ListAdapter leftAdapter;
    ListAdapter rightAdapter;
    EmptyLayout emptyLayout;
    OnItemSelectedListener listener;
    /**
     * Indexed by left row position. It starts empty, so until setSecondDataAt runs, every left tap
     * shows an empty right list.
     */
    List<List<Item>> secondData = new ArrayList<>();

    public TwoSwitchView(Context context) {
        super(context);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        inflate(context, R.layout.layout_two_recyclerview, this);
        RecyclerView left = (RecyclerView) findViewById(R.id.left_recyclerview);
        RecyclerView right = (RecyclerView) findViewById(R.id.right_recyclerview);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
        emptyLayout.hide();
        leftAdapter = new ListAdapter(context);
        rightAdapter = new ListAdapter(context);
        com.dl7.recycler.helper.c.a(context, left, true, leftAdapter);
        com.dl7.recycler.helper.c.a(context, right, true, rightAdapter);
        leftAdapter.a(new com.dl7.recycler.a.b() {
            @Override
            public void a(View view, int position) {
                // Tapping the row that is already selected leaves the right list and its highlight
                // as they are.
                if (position == leftAdapter.selectedPosition) {
                    return;
                }
                leftAdapter.selectedPosition = position;
                // The right list is about to change, so no row of it stays highlighted.
                rightAdapter.selectedPosition = -1;
                leftAdapter.notifyDataSetChanged();
                // A left row with no entry in secondData gets an empty list. With 3 left rows and
                // 2 right lists, tapping row 2 empties the right side.
                rightAdapter.a(position < secondData.size() ? secondData.get(position) : new ArrayList<Item>());
            }
        });
        rightAdapter.a(new com.dl7.recycler.a.b() {
            @Override
            public void a(View view, int position) {
                rightAdapter.selectedPosition = position;
                rightAdapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemSelected(rightAdapter.b(position));
                }
            }
        });
    }

    public void setItemClickListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setData(List<Item> list) {
        // Set before the rows are handed over, so the first row binds highlighted.
        leftAdapter.selectedPosition = 0;
        leftAdapter.a(list);
        emptyLayout.hide();
    }

    /**
     * One right-hand list per left row, by index; the right list of the selected left row shows,
     * with the given row highlighted (-1 for none).
     */
    public void setSecondDataAt(List<List<Item>> data, int selectedPosition) {
        secondData = data;
        rightAdapter.selectedPosition = selectedPosition;
        int left = leftAdapter.selectedPosition;
        // Shows the right list of whichever left row is selected now, or an empty one when data
        // has no entry for it.
        rightAdapter.a(left < data.size() ? data.get(left) : new ArrayList<Item>());
        emptyLayout.hide();
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onDismiss() {
    }

    public interface OnItemSelectedListener {
        void onItemSelected(Item item);
    }

    public static class Item {
        public String name;
        public String id;

        public Item(String name, String id) {
            this.name = name;
            this.id = id;
        }
    }

    static class ListAdapter extends BaseQuickAdapter<Item> {

        int selectedPosition;

        ListAdapter(Context context) {
            super(context);
        }

        @Override
        protected int a() {
            return R.layout.item_list;
        }

        @Override
        protected void a(BaseViewHolder holder, Item item) {
            holder.a(R.id.name, item.name);
            // Only the row whose adapter position equals selectedPosition gets the highlight
            // colour, and -1 matches no row. This is why each selection change rebinds the whole
            // list.
            holder.d(R.id.name, ContextCompat.getColor(a_4, holder.getAdapterPosition() == selectedPosition
                    ? R.color.color_6798ff : R.color.text_sub1));
        }
    }
}
