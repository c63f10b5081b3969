/*
 * Two side-by-side lists, each backed by its own ListAdapter whose selectedPosition decides which
 * row is colored as chosen. init inflates the layout, wires both RecyclerViews and registers click
 * callbacks that report the tapped item, store the new selection and rebind. Callers fill the
 * columns through setData, setSecondData or setSecondDataAt, and each of these also hides the
 * empty layout. onMeasure keeps the view's layout height at no more than half the screen.
 */
package com.zenmeria.base.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.zenmeria.base.utils.ScreenUtils;
import com.hyphenate.easeui.R;

import java.util.List;

/**
 * 两行的一个RecyclerView，第二列的内容根据第一列决定
 */
public class SecondSwitchView extends FrameLayout implements ExpandTabView.OnExpandTabListener {

    /**
     * selectedPosition on both adapters is public; the click callbacks and the data setters here
     * all write it.
     */
    ListAdapter firstAdapter;
    ListAdapter secondAdapter;
    EmptyLayout emptyLayout;
    /**
     * Both listeners are null until set, and while a listener is null, clicks in its column
     * neither report anything nor move the highlight.
     */
    ItemClickListener firstItemListener;
    ItemClickListener secondItemListener;

    public void setFirstItemClickListener(ItemClickListener itemListener) {
        this.firstItemListener = itemListener;
    }

    public void setSecondItemClickListener(ItemClickListener itemListener) {
        this.secondItemListener = itemListener;
    }

    public SecondSwitchView(Context context) {
        super(context);
        init(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With a 1920 px screen the cap is 960: a measured height of 1200 writes 960 into the
        // layout params, while 500 stays 500. Only the layout params change, so this pass's
        // measured size is left as it is.
        int size = ScreenUtils.getScreenHeight(getContext()) / 2;
        getLayoutParams().height = getMeasuredHeight() <= size ? getMeasuredHeight() : size;
    }

    public void init(Context context) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        inflate(context, com.zenmeria.cloudclinic.patient.R.layout.layout_two_recyclerview, this);
        RecyclerView firstRv = (RecyclerView) findViewById(com.zenmeria.cloudclinic.patient.R.id.left_recyclerview);
        RecyclerView secondRv = (RecyclerView) findViewById(com.zenmeria.cloudclinic.patient.R.id.right_recyclerview);
        emptyLayout = (EmptyLayout) findViewById(com.zenmeria.cloudclinic.patient.R.id.empty_layout);
        // The empty layout starts hidden.
        emptyLayout.hide();
        firstAdapter = new ListAdapter(context);
        secondAdapter = new ListAdapter(context);
        com.dl7.recycler.helper.c.a(context, firstRv, true, firstAdapter);
        com.dl7.recycler.helper.c.a(context, secondRv, true, secondAdapter);
        // The callback receives the tapped position. Re-tapping the selected row does nothing. The
        // listener runs before selectedPosition changes, so it still reads the old value. After
        // that, the first column is rebound to move the highlight, and the second adapter gets i()
        // and a rebind.
        firstAdapter.a(new com.dl7.recycler.a.b() {
            @Override
            public void a(View v, int position) {
                if (firstItemListener != null && position != firstAdapter.selectedPosition) {
                    firstItemListener.onItemClick(firstAdapter.b(position));
                    firstAdapter.selectedPosition = position;
                    // 这两句就是修改颜色的
                    firstAdapter.notifyDataSetChanged();
                    secondAdapter.i();
                    secondAdapter.notifyDataSetChanged();
                }
            }
        });
        secondAdapter.a(new com.dl7.recycler.a.b() {
            @Override
            public void a(View v, int position) {
                // Same rule for the second column; the first column is not touched.
                if (secondItemListener != null && position != secondAdapter.selectedPosition) {
                    secondItemListener.onItemClick(secondAdapter.b(position));
                    secondAdapter.selectedPosition = position;
                    // 这两句就是修改颜色的
                    secondAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void setData(@NonNull List<ListItem> list) {
        // Reset to 0 so that after a refill the first row is highlighted, not a stale index.
        firstAdapter.selectedPosition = 0;  // 重新打开的时候不保留之前的选中状态
        firstAdapter.a(list);
        emptyLayout.hide();
    }

    public void setSecondData(@NonNull List<ListItem> list) {
        secondAdapter.selectedPosition = 0;  // 重新打开的时候不保留之前的选中状态
        secondAdapter.a(list);
        emptyLayout.hide();
    }

    public void setSecondDataAt(@NonNull List<ListItem> list, int position) {
        // A position of 3 highlights the fourth row; a value no row has, such as -1, highlights
        // nothing.
        secondAdapter.selectedPosition = position;
        secondAdapter.a(list);
        emptyLayout.hide();
    }

    public ListAdapter getmAdapter() {
        return firstAdapter;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onReset() {

    }

    public interface ItemClickListener {
        void onItemClick(ListItem item);
    }

    public static class ListAdapter extends BaseQuickAdapter<ListItem> {

        public int selectedPosition;

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        protected void a(BaseViewHolder holder, ListItem item) {
            // The color is chosen by comparing the holder's adapter position with
            // selectedPosition: color_6798ff for the match, text_sub1 for every other row.
            if (holder.getAdapterPosition() == selectedPosition) {
                holder.d(com.zenmeria.cloudclinic.patient.R.id.name, ContextCompat.getColor(a_4, R.color
                        .color_6798ff));
            } else {
                holder.d(com.zenmeria.cloudclinic.patient.R.id.name, ContextCompat.getColor(a_4, R.color.text_sub1));
            }
            holder.a(com.zenmeria.cloudclinic.patient.R.id.name, item.name);
        }

        @Override
        protected int a() {
            return com.zenmeria.cloudclinic.patient.R.layout.item_list;
        }
    }

    /**
     * Item type passed to ItemClickListener; name is the value the bind passes with the name view
     * id.
     */
    public static class ListItem {
        public String name;
        public String extra;

        public ListItem(String name, String extra) {
            this.name = name;
            this.extra = extra;
        }

        public ListItem() {

        }
    }
}
