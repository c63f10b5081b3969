/*
 * Connects CustomDialogFragment to its layout. It assigns the four TextView fields, routes clicks
 * on both buttons and the close icon to onViewClicked, and undoes all of this in unbind(). The
 * views it holds stay valid only until unbind() runs.
 */
package com.zenmeria.base.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.cloudclinic.patient.R;

public class CustomDialogFragment_ViewBinding<T extends CustomDialogFragment> implements Unbinder {
  protected T target;

  private View leftBtnView;

  private View rightBtnView;

  private View closeView;

  /**
   * findRequired methods fail if an id is absent from the inflated layout, so every layout type
   * must contain all four ids and the close icon.
   */
  public CustomDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.dialogTitle = finder.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogContent = finder.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.dialog_left_btn, "field 'dialogLeftBtn' and method 'onViewClicked'");
    target.dialogLeftBtn = finder.castView(view, R.id.dialog_left_btn, "field 'dialogLeftBtn'", TextView.class);
    leftBtnView = view;
    // Each click goes through ButterKnife's debouncing listener before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_right_btn, "field 'dialogRightBtn' and method 'onViewClicked'");
    target.dialogRightBtn = finder.castView(view, R.id.dialog_right_btn, "field 'dialogRightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon has no field on the target; only the listener and the local view reference
    // are kept, so that unbind can detach it.
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the target's fields and detaches all three listeners, so that the views no longer keep
   * the fragment reachable.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so a second call is detected here and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogTitle = null;
    target.dialogContent = null;
    target.dialogLeftBtn = null;
    target.dialogRightBtn = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
