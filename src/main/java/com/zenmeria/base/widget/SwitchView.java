/*
 * Single-list picker view: setData resets the highlighted row to the first one, hands the list to
 * the adapter and hides the empty layout, and the adapter colours each row's name by whether its
 * position matches selectedPosition.
 */
package com.zenmeria.base.widget;

import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.zenmeria.cloudclinic.patient.R;

import java.util.List;

public class SwitchView extends FrameLayout implements ExpandTabView.OnExpandTabListener {
    EmptyLayout emptyLayout;
    ItemClickListener itemClickListener;

    ListAdapter adapter;

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    protected SwitchView() {
        super(null);
    }

    public void setData(@android.support.annotation.NonNull List<Item> list) {
        adapter.selectedPosition = 0;
        adapter.a(list);
        emptyLayout.hide();
    }

    public static class Item {
        public String name;
    }

    public interface ItemClickListener {

    }

    public static class ListAdapter extends BaseQuickAdapter<Item> {
        /**
         * Adapter position of the highlighted row; setData resets it to 0.
         */
        int selectedPosition;

        protected ListAdapter() {
            super(null);
        }

        @Override
        protected int a() {
            // Row layout used for every item; its name view is recoloured and filled in the bind
            // method below.
            return R.layout.item_list;
        }

        @Override
        protected void a(BaseViewHolder holder, Item item) {
            // Highlight the selected row
            if (holder.getAdapterPosition() == selectedPosition) {
                holder.d(R.id.name, ContextCompat.getColor(a_4, com.hyphenate.easeui.R.color.color_0cd5d1));
            } else {
                holder.d(R.id.name, ContextCompat.getColor(a_4, com.hyphenate.easeui.R.color.text_sub));
            }
            holder.a(R.id.name, item.name);
        }
    }

    /**
     * Gives callers in this package access to the adapter, including its package-private
     * selectedPosition.
     */
    public ListAdapter getmAdapter() {
        return adapter;
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onDismiss() {

    }


}
