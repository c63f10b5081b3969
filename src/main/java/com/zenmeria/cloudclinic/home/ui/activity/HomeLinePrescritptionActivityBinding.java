/*
 * Connects the prescription home screen's toolbar, banner, application button and fee text to the
 * activity's fields. Only the banner and the button get debounced click listeners, and both call
 * the activity's shared onViewClicked. unbind nulls the activity fields and then removes the two
 * listeners through the references held here.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;
import com.youth.banner.Banner;

import org.devio.takephoto.R;

public class HomeLinePrescritptionActivityBinding<T extends HomeLinePrescritptionActivity> extends
    BaseActivityUnbinder<T> {
  /**
   * Separate from target.banner so the listener can still be removed after unbind has nulled the
   * activity field.
   */
  private View bannerView;

  private View btnApplicationView;

  public HomeLinePrescritptionActivityBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // Clicks on the whole banner view call the same handler as the application button, so the
    // activity must tell them apart by the clicked view.
    view = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.banner, "field 'banner' and method 'onViewClicked'");
    target.banner = finder.castView(view, com.zenmeria.cloudclinic.patient.R.id.banner, "field 'banner'", Banner.class);
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.btn_application, "field 'btnApplication' and method 'onViewClicked'");
    target.btnApplication = finder.castView(view, com.zenmeria.cloudclinic.patient.R.id.btn_application, "field 'btnApplication'", Button.class);
    btnApplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The fee text is only stored and gets no listener.
    target.tvFeeExamination = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_fee_examination, "field 'tvFeeExamination'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // Base teardown runs first, and then the four activity fields are cleared.
    super.unbind();
    target.toolbar = null;
    target.banner = null;
    target.btnApplication = null;
    target.tvFeeExamination = null;

    // Only the two views given listeners are detached here; after this a second unbind call would
    // fail on the null references.
    bannerView.setOnClickListener(null);
    bannerView = null;
    btnApplicationView.setOnClickListener(null);
    btnApplicationView = null;
  }
}
