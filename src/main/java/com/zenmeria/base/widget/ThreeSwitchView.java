/*
 * Three-column cascading picker: the left column lists top-level items, the center column shows
 * the second-level list for the selected left row, and the right column shows the third-level list
 * for the selected left and center rows. Each column has its own ListAdapter whose
 * selectedPosition drives both the highlight and which nested list the next column shows; the
 * center adapter holds the full second-level data and the right adapter the full third-level data.
 * Callers are expected to call setData, then a second-level setter, then
 * setThirdDataWithSelection, because each indexes the nested lists by selections set earlier. Only
 * right-column clicks reach the ThreeItemClickListener.
 */
package com.zenmeria.base.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.ScreenUtils;
import com.hyphenate.easeui.R;

import java.util.ArrayList;
import java.util.List;

public class ThreeSwitchView extends FrameLayout implements ExpandTabView.OnExpandTabListener {

    EmptyLayout emptyLayout;

    ListAdapter leftAdapter;
    ListAdapter centerAdapter;
    ListAdapter rightAdapter;
    ThreeItemClickListener itemClickListener;

    public void setItemClickListener(ThreeItemClickListener listener) {
        itemClickListener = listener;
    }

    public ThreeSwitchView(Context context) {
        super(context);
        initView(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cap the view height at the limit given by ScreenUtils
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        // For example, a measured height of 2000 on a 1920-pixel screen is stored as 1920, while
        // 800 stays 800.
        getLayoutParams().height = getMeasuredHeight() <= screenHeight ? getMeasuredHeight() : screenHeight;
    }

    public void initView(Context context) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        inflate(context, com.zenmeria.cloudclinic.patient.R.layout.layout_three_recyclerview, this);
        RecyclerView leftRecycler = (RecyclerView) findViewById(com.zenmeria.cloudclinic.patient.R.id.left_recyclerview);
        RecyclerView centerRecycler = (RecyclerView) findViewById(com.zenmeria.cloudclinic.patient.R.id.center_recyclerview);
        RecyclerView rightRecycler = (RecyclerView) findViewById(com.zenmeria.cloudclinic.patient.R.id.right_recyclerview);

        emptyLayout = (EmptyLayout) findViewById(com.zenmeria.cloudclinic.patient.R.id.empty_layout);
        // Hidden from the start; each data setter hides it again after loading.
        emptyLayout.hide();

        leftAdapter = new ListAdapter(context);
        centerAdapter = new ListAdapter(context);
        rightAdapter = new ListAdapter(context);
        com.dl7.recycler.helper.c.a(context, leftRecycler, true, leftAdapter);
        com.dl7.recycler.helper.c.a(context, centerRecycler, true, centerAdapter);
        com.dl7.recycler.helper.c.a(context, rightRecycler, true, rightAdapter);
        leftAdapter.a(new com.dl7.recycler.a.b() {
            @Override
            public void a(View view, int position) {
                // A click on the already selected left row is ignored, so the center and right
                // columns keep their current selection.
                if (position == leftAdapter.selectedPosition) {
                    return;
                }
                leftAdapter.selectedPosition = position;
                // Changing the left row resets the center to its first row and leaves the right
                // with no highlight, since -1 never equals an adapter position; e.g. clicking left
                // row 2 loads secondLevelData[2] into the center and thirdLevelData[2][0] into the
                // right.
                centerAdapter.selectedPosition = 0;
                rightAdapter.selectedPosition = -1;
                centerAdapter.a(centerAdapter.secondLevelData.get(position));
                rightAdapter.a(rightAdapter.thirdLevelData.get(position).get(centerAdapter.selectedPosition));
                leftAdapter.notifyDataSetChanged();
                centerAdapter.notifyDataSetChanged();
            }
        });
        centerAdapter.a(new com.dl7.recycler.a.b() {
            @Override
            public void a(View view, int position) {
                // Center clicks do nothing until a listener is set, although the listener itself
                // is not called here.
                if (itemClickListener == null) return;
                if (position == centerAdapter.selectedPosition) {
                    return;
                }
                centerAdapter.selectedPosition = position;
                // Looks up thirdLevelData by the current left selection and the clicked center
                // row, then clears the right highlight.
                rightAdapter.a(rightAdapter.thirdLevelData.get(leftAdapter.selectedPosition).get(position));
                rightAdapter.selectedPosition = -1;
                centerAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();
            }
        });
        rightAdapter.a(new com.dl7.recycler.a.b() {
            @Override
            public void a(View view, int position) {
                if (itemClickListener == null) return;
                if (position == rightAdapter.selectedPosition) {
                    return;
                }
                // The listener is notified before the selection changes, and repeated clicks on
                // the same right row are filtered out above, so only a change of choice is
                // reported.
                itemClickListener.onItemClick(rightAdapter.b(position));
                rightAdapter.selectedPosition = position;
                rightAdapter.notifyDataSetChanged();

            }
        });
    }


    public void setData(@android.support.annotation.NonNull List<ThreeSwitchItem> list) {
        // Resetting the left selection to 0 makes the later second- and third-level setters index
        // the first top-level entry.
        leftAdapter.selectedPosition = 0;
        leftAdapter.a(list);
        emptyLayout.hide();
    }

    public void setSecondData(@android.support.annotation.NonNull List<List<ThreeSwitchItem>> secondData) {
        centerAdapter.selectedPosition = 0;
        // The stored list is replaced when empty or when the same instance is passed again;
        // otherwise it is cleared and refilled in place, which also changes the list an earlier
        // caller passed. The identity check matters: clearing a list and then adding all of itself
        // would leave it empty.
        if (EmptyUtils.isEmpty(centerAdapter.secondLevelData) || centerAdapter.secondLevelData == secondData) {
            centerAdapter.secondLevelData = secondData;
        } else {
            centerAdapter.secondLevelData.clear();
            centerAdapter.secondLevelData.addAll(secondData);
        }
        // secondData must have an entry at the current left selection, otherwise get throws
        // IndexOutOfBoundsException.
        centerAdapter.a(secondData.get(leftAdapter.selectedPosition));
        emptyLayout.hide();
    }

    public void setSecondDataWithSelection(@android.support.annotation.NonNull List<List<ThreeSwitchItem>> secondData, int selectedPosition) {
        // Same as setSecondData, but the given position is highlighted in the center and is later
        // used by setThirdDataWithSelection to pick the right column's list.
        centerAdapter.selectedPosition = selectedPosition;
        if (EmptyUtils.isEmpty(centerAdapter.secondLevelData) || centerAdapter.secondLevelData == secondData) {
            centerAdapter.secondLevelData = secondData;
        } else {
            centerAdapter.secondLevelData.clear();
            centerAdapter.secondLevelData.addAll(secondData);
        }
        centerAdapter.a(secondData.get(leftAdapter.selectedPosition));
        emptyLayout.hide();
    }

    public void setThirdDataWithSelection(@android.support.annotation.NonNull ArrayList<ArrayList<ArrayList<ThreeSwitchItem>>> thirdData, int selectedPosition) {
        rightAdapter.selectedPosition = selectedPosition;
        if (EmptyUtils.isEmpty(rightAdapter.thirdLevelData) || rightAdapter.thirdLevelData == thirdData) {
            rightAdapter.thirdLevelData = thirdData;
        } else {
            rightAdapter.thirdLevelData.clear();
            rightAdapter.thirdLevelData.addAll(thirdData);
        }

        // Picks thirdData[left][center]; for example left 1 and center 2 shows
        // thirdData.get(1).get(2), so both earlier selections must be valid indices.
        rightAdapter.a(thirdData.get(leftAdapter.selectedPosition).get(centerAdapter.selectedPosition));
        emptyLayout.hide();
    }


    public static class ThreeSwitchItem {
        public String name;
        /**
         * value and extra are never displayed; only name is bound to the row.
         */
        public String value;
        public String extra;

        public ThreeSwitchItem(String name, String value, String extra) {
            this.name = name;
            this.value = value;
            this.extra = extra;
        }

        public ThreeSwitchItem() {
        }
    }

    public interface ThreeItemClickListener {
        void onItemClick(ThreeSwitchItem item);
    }

    public static class ListAdapter extends BaseQuickAdapter<ThreeSwitchItem> {
        /**
         * Highlight index; -1 means no row is highlighted.
         */
        int selectedPosition;
        /**
         * Only the center adapter's copy is filled, by the second-level setters.
         */
        List<List<ThreeSwitchItem>> secondLevelData;
        /**
         * Only the right adapter's copy is filled, by setThirdDataWithSelection.
         */
        ArrayList<ArrayList<ArrayList<ThreeSwitchItem>>> thirdLevelData;

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        protected int a() {
            return com.zenmeria.cloudclinic.patient.R.layout.item_list;
        }

        @Override
        protected void a(BaseViewHolder holder, ThreeSwitchItem item) {
            holder.a(com.zenmeria.cloudclinic.patient.R.id.name, item.name);
            // Highlight the selected row
            if (holder.getAdapterPosition() == selectedPosition) {
                holder.d(com.zenmeria.cloudclinic.patient.R.id.name, ContextCompat.getColor(a_4, R.color.color_6798ff));
            } else {
                holder.d(com.zenmeria.cloudclinic.patient.R.id.name, ContextCompat.getColor(a_4, R.color.text_sub1));
            }
        }
    }

    /**
     * Returns only the left column's adapter.
     */
    public ListAdapter getmAdapter() {
        return leftAdapter;
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onDismiss() {

    }
}
