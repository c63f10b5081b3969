/*
 * Stand-in for the dl7 recycler library (no registry serves it): a view holder that finds the
 * row's views by id, keeps them, and sets their text, visibility, images, colours and listeners.
 */
package com.dl7.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** The view with this id in the row. */
    @SuppressWarnings("unchecked")
    public <V extends View> V a(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    /** Sets a TextView's text. */
    public BaseViewHolder a(int viewId, CharSequence text) {
        TextView view = a(viewId);
        view.setText(text);
        return this;
    }

    /** Shows the view, or hides it (GONE). */
    public BaseViewHolder a(int viewId, boolean visible) {
        a(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Sets an ImageView's image resource. */
    public BaseViewHolder a(int viewId, int imageResId) {
        ImageView view = a(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder a(int viewId, View.OnClickListener listener) {
        a(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder a(int viewId, CompoundButton.OnCheckedChangeListener listener) {
        CompoundButton view = a(viewId);
        view.setOnCheckedChangeListener(listener);
        return this;
    }

    /** Checks or unchecks a Checkable view. */
    public BaseViewHolder b(int viewId, boolean checked) {
        Checkable view = a(viewId);
        view.setChecked(checked);
        return this;
    }

    /** Sets the view's background colour. */
    public BaseViewHolder b(int viewId, int color) {
        a(viewId).setBackgroundColor(color);
        return this;
    }

    /** Sets the view's background resource. */
    public BaseViewHolder c(int viewId, int backgroundRes) {
        a(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /** Marks the view selected or not. */
    public BaseViewHolder c(int viewId, boolean selected) {
        a(viewId).setSelected(selected);
        return this;
    }

    /** Sets a TextView's text colour. */
    public BaseViewHolder d(int viewId, int color) {
        TextView view = a(viewId);
        view.setTextColor(color);
        return this;
    }
}
