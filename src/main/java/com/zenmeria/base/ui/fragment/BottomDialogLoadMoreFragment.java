/*
 * Bottom dialog base for list content: adds an optional recyclerview binding and the ListView
 * contract, and leaves the adapter, paging and loading to subclasses.
 */
package com.zenmeria.base.ui.fragment;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zenmeria.base.ui.ListView;
import com.zenmeria.base.ui.LoadMorePresenter;
import com.zenmeria.cloudclinic.patient.R;

public abstract class BottomDialogLoadMoreFragment<T extends LoadMorePresenter, M> extends BottomDialogFragment<T> implements ListView<M> {
    @Nullable
    @BindView(R.id.recyclerview)
    protected RecyclerView recyclerview;
}
