/*
 * Stand-in for the dl7 recycler library (no registry serves it), under the names the app calls:
 * a RecyclerView adapter over a list of items with one row layout, row clicks, and paging that asks
 * its load-more listener for the next page when the last row is shown.
 */
package com.dl7.recycler.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context a_4;
    protected List<T> d;
    /** Row click listener; subclasses also hand it clicks on views inside a row. */
    protected com.dl7.recycler.a.b e;

    private com.dl7.recycler.a.e loadMoreListener;
    private boolean loading;
    private boolean noMoreData;
    private RecyclerView recyclerView;

    public BaseQuickAdapter(Context context) {
        this(context, null);
    }

    public BaseQuickAdapter(Context context, List<T> data) {
        a_4 = context;
        d = data == null ? new ArrayList<T>() : data;
    }

    /** The row layout. */
    protected abstract int a();

    /** Binds one item to its row. */
    protected abstract void a(BaseViewHolder holder, T item);

    /** Replaces the items; paging starts again. */
    public void a(List<T> data) {
        d = data == null ? new ArrayList<T>() : data;
        loading = false;
        noMoreData = false;
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        a(data);
    }

    /** Adds one item at the end. */
    public void a(T item) {
        d.add(item);
        notifyItemInserted(d.size() - 1);
    }

    public void a(com.dl7.recycler.a.b listener) {
        e = listener;
    }

    /** Adds items at the end. */
    public void b(List<T> data) {
        if (data != null) {
            d.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Adds one item at the end. */
    public void b(T item) {
        a(item);
    }

    public T b(int position) {
        return d.get(position);
    }

    /** Removes the item at this position. */
    public void c(int position) {
        d.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, d.size() - position);
    }

    /** A page has arrived: redraws the list and lets the next page be asked for. */
    public void c() {
        loading = false;
        notifyDataSetChanged();
    }

    /** The last page has arrived: no more pages are asked for. */
    public void d() {
        loading = false;
        noMoreData = true;
    }

    /** Loading a page failed: the next scroll to the end asks again. */
    public void e() {
        loading = false;
    }

    public List<T> h() {
        return d;
    }

    /** Removes all items. */
    public void i() {
        d.clear();
        notifyDataSetChanged();
    }

    public void setLoadMoreListener(com.dl7.recycler.a.e listener) {
        loadMoreListener = listener;
    }

    protected int getLayoutId(int viewType) {
        return a();
    }

    @Override
    public int getItemCount() {
        return d.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                if (e != null && position != RecyclerView.NO_POSITION) {
                    e.a(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        a(holder, d.get(position));
        if (position == d.size() - 1 && loadMoreListener != null && !loading && !noMoreData
                && recyclerView != null) {
            loading = true;
            // Asked after this layout pass, since the listener changes the list.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.a();
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }
}
