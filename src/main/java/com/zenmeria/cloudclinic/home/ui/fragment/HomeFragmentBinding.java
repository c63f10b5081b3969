/*
 * Butter Knife view binding for the home fragment. The constructor finds each required view in
 * source and stores it on the target. Seven of the views (search, four service entries, consult
 * and the QR icon) get a debouncing click listener that forwards to the target's single
 * onViewClicked(View), which must then branch on the view id. Each of those views is also kept in
 * a private field, so unbind can detach its listener after the target's fields are nulled.
 */
package com.zenmeria.cloudclinic.home.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.fragment.BaseFragment_ViewBinding;
import com.zenmeria.cloudclinic.patient.R;
import com.youth.banner.Banner;

public class HomeFragmentBinding<T extends HomeFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the listener; one field for each clickable view, and the seven
   * are paired with the seven setOnClickListener(null) calls in unbind.
   */
  private View searchView;

  private View famousDocOnlineView;

  private View familyDocView;

  private View prescriptionOnlineView;

  private View healthRecordView;

  private View consultView;

  private View qrCodeView;

  public HomeFragmentBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // The same local is reused for every clickable lookup, so each field assignment must come
    // straight after its findRequiredView call.
    View view;
    // findRequiredView throws if the id is missing from the layout. The description string is used
    // only in that error message, which is why it names both the field and the method.
    target.search = finder.castView(view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'"), R.id.search, "field 'search'", TextView.class);
    searchView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.layoutFamousDocOnline = finder.castView(view = finder.findRequiredView(source, R.id.layout_famous_doc_online, "field 'layoutFamousDocOnline' and method 'onViewClicked'"), R.id.layout_famous_doc_online, "field 'layoutFamousDocOnline'", RelativeLayout.class);
    famousDocOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutFamilyDoc = finder.castView(view = finder.findRequiredView(source, R.id.layout_family_doc, "field 'layoutFamilyDoc' and method 'onViewClicked'"), R.id.layout_family_doc, "field 'layoutFamilyDoc'", RelativeLayout.class);
    familyDocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutPrescriptionOnline = finder.castView(view = finder.findRequiredView(source, R.id.layout_prescription_online, "field 'layoutPrescriptionOnline' and method 'onViewClicked'"), R.id.layout_prescription_online, "field 'layoutPrescriptionOnline'", RelativeLayout.class);
    prescriptionOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutHealthRecord = finder.castView(view = finder.findRequiredView(source, R.id.layout_health_record, "field 'layoutHealthRecord' and method 'onViewClicked'"), R.id.layout_health_record, "field 'layoutHealthRecord'", RelativeLayout.class);
    healthRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without click handlers, so they need no private field and no listener
    // cleanup.
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mNestedScrollView = finder.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.tvConsult = finder.castView(view = finder.findRequiredView(source, R.id.tv_consult, "field 'tvConsult' and method 'onViewClicked'"), R.id.tv_consult, "field 'tvConsult'", TextView.class);
    consultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept as a plain View, so no cast or type check is applied to llLayout.
    target.llLayout = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    // The QR icon is only wired for clicks. No target field receives it, so qrCodeView is the only
    // reference held.
    view = finder.findRequiredView(source, R.id.ivQr, "method 'onViewClicked'");
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the target's fields can be nulled afterwards.
    T target = this.target;

    super.unbind();

    target.search = null;
    target.banner = null;
    target.layoutFamousDocOnline = null;
    target.layoutFamilyDoc = null;
    target.layoutPrescriptionOnline = null;
    target.layoutHealthRecord = null;
    target.recyclerview = null;
    target.mNestedScrollView = null;
    target.tvConsult = null;
    target.llLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    searchView.setOnClickListener(null);
    searchView = null;
    famousDocOnlineView.setOnClickListener(null);
    famousDocOnlineView = null;
    familyDocView.setOnClickListener(null);
    familyDocView = null;
    prescriptionOnlineView.setOnClickListener(null);
    prescriptionOnlineView = null;
    healthRecordView.setOnClickListener(null);
    healthRecordView = null;
    consultView.setOnClickListener(null);
    consultView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
  }
}
