/*
 * Binds the prescription list dialog. The list and the confirm button become fields. The confirm
 * and cancel views each get a debouncing listener that calls onViewClicked with the tapped view,
 * so one handler can tell the two apart. Both views are kept here so unbind can detach their
 * listeners.
 */
package com.zenmeria.cloudclinic.order.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.fragment.BottomDialogFragment_ViewBinding;
import com.zenmeria.cloudclinic.patient.R;

/**
 * Binds the prescription list and its confirm button, and routes the cancel and confirm clicks to
 * onViewClicked.
 */
public class PrescriptionListFragment_ViewBinding<T extends PrescriptionListFragment> extends BottomDialogFragment_ViewBinding<T> {
  private View btnCancelView;
  private View btnConfirmView;

  public PrescriptionListFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cancel is looked up only for its click; no field on the target receives it.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.recyclerview = null;
    target.btnConfirm = null;
    // The listeners are removed because each captures target and would otherwise keep the fragment
    // reachable from the views.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
