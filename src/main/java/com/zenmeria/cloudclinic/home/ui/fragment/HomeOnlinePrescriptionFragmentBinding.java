/*
 * Butter Knife view binding for the online prescription fragment. It finds the cancel and submit
 * buttons, the service price text, the title and the two service layouts. Both buttons forward
 * clicks through a debouncing listener to the target's onViewClicked(View). The unqualified R is
 * the takephoto library's, used only for btn_cancel, and the other ids are fully qualified. unbind
 * nulls the target's fields after the superclass unbinds, then removes both listeners and drops
 * the held views.
 */
package com.zenmeria.cloudclinic.home.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.fragment.BaseFragment_ViewBinding;

import org.devio.takephoto.R;

public class HomeOnlinePrescriptionFragmentBinding<T extends HomeOnlinePrescriptionFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Held only so unbind can clear the cancel button's listener.
   */
  private View cancelView;

  private View putInView;

  public HomeOnlinePrescriptionFragmentBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The view is found and cast to Button in one step. A missing id or a wrong type throws,
    // naming the field in the message.
    target.btnCancel = finder.castView(view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'"), R.id.btn_cancel, "field 'btnCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also routed to onViewClicked, so that method must branch on the view id to tell submit from
    // cancel.
    target.btnPutIn = finder.castView(view = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.btn_put_in, "field 'btnPutIn' and method 'onViewClicked'"), com.zenmeria.cloudclinic.patient.R.id.btn_put_in, "field 'btnPutIn'", Button.class);
    putInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price text and the layouts below are bound without listeners and need no extra cleanup.
    target.tvServicePrice = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    target.title = finder.findRequiredViewAsType(source, com.dl7.recycler.R.id.title, "field 'title'", TextView.class);
    target.layoutService = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.layout_service, "field 'layoutService'", LinearLayout.class);
    target.layoutServiceNull = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.layout_service_null, "field 'layoutServiceNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind() so the fields below can still be cleared.
    T target = this.target;

    super.unbind();

    target.btnCancel = null;
    target.btnPutIn = null;
    target.tvServicePrice = null;
    target.title = null;
    target.layoutService = null;
    target.layoutServiceNull = null;

    // The listener is detached before the reference is dropped, so the button no longer holds the
    // anonymous class that captures target.
    cancelView.setOnClickListener(null);
    cancelView = null;
    putInView.setOnClickListener(null);
    putInView = null;
  }
}
