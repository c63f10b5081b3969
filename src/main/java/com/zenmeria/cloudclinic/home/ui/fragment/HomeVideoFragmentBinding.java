/*
 * Butter Knife view binding for HomeVideoFragment. The constructor finds the date row, date text,
 * description, cancel and submit buttons, recycler view, title and both service layouts, and
 * stores each on the fragment. The date row and the two buttons get a debouncing listener that
 * calls onViewClicked(View), whose switch relies on the same ids used here. The unqualified R is
 * the hyphenate easeui R, used for the date row, and the other ids are fully qualified. unbind
 * nulls the fields after the superclass unbinds, then detaches the three listeners.
 */
package com.zenmeria.cloudclinic.home.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.fragment.BaseFragment_ViewBinding;
import com.hyphenate.easeui.R;

public class HomeVideoFragmentBinding<T extends HomeVideoFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * One held view for each clickable id, so unbind can remove exactly the three listeners set in
   * the constructor.
   */
  private View dateView;

  private View cancelView;

  private View putInView;

  public HomeVideoFragmentBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The date row must exist and be a LinearLayout. Otherwise lookup throws, naming the field in
    // the message.
    target.date = finder.castView(view = finder.findRequiredView(source, R.id.date, "field 'date' and method 'onViewClicked'"), R.id.date, "field 'date'", LinearLayout.class);
    dateView = view;
    // Debouncing drops a repeated tap that comes in before the first is handled, so the date
    // picker is not opened twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_date, "field 'tvDate'", TextView.class);
    target.desc = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.desc, "field 'desc'", TextView.class);
    // Uses the takephoto R id, the same id the fragment's switch matches for cancel. If the two
    // drift apart, clicks reach no case.
    target.btnCancel = finder.castView(view = finder.findRequiredView(source, org.devio.takephoto.R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'"), org.devio.takephoto.R.id.btn_cancel, "field 'btnCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is bound here, while its clickable state and background are set later by
    // the fragment's initData.
    target.btnPutIn = finder.castView(view = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.btn_put_in, "field 'btnPutIn' and method 'onViewClicked'"), com.zenmeria.cloudclinic.patient.R.id.btn_put_in, "field 'btnPutIn'", Button.class);
    putInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are plain field bindings with no listeners.
    target.recyclerview = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.title = finder.findRequiredViewAsType(source, com.dl7.recycler.R.id.title, "field 'title'", TextView.class);
    target.layoutService = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.layout_service, "field 'layoutService'", LinearLayout.class);
    target.layoutServiceNull = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.layout_service_null, "field 'layoutServiceNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind() so the fragment's fields can still be cleared.
    T target = this.target;

    super.unbind();

    target.date = null;
    target.tvDate = null;
    target.desc = null;
    target.btnCancel = null;
    target.btnPutIn = null;
    target.recyclerview = null;
    target.title = null;
    target.layoutService = null;
    target.layoutServiceNull = null;

    // Each listener is removed before its view is released, which also drops the anonymous
    // classes' hold on target.
    dateView.setOnClickListener(null);
    dateView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    putInView.setOnClickListener(null);
    putInView = null;
  }
}
