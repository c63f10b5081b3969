/*
 * Binds the address-add screen's views into MeAddressAddActivity and releases them again. The
 * constructor runs the base binder first. It then looks up each required view by id and casts it
 * into the activity's field. Five views get a debouncing click listener that forwards to the
 * activity's single onViewClicked: the three clear icons, the check box and the save button. Those
 * five views are also kept in private fields, so unbind can detach their listeners after it has
 * nulled the activity's fields.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;
import com.zenmeria.base.widget.ClearEditText;
import com.zenmeria.base.widget.ExpandTabView;
import com.zenmeria.cloudclinic.patient.R;

public class MeAddressAddActivityUnbinder<T extends MeAddressAddActivity> extends BaseActivityUnbinder<T> {
  /**
   * These copies exist only so unbind can remove the click listeners, because by then the matching
   * activity fields have already been set to null.
   */
  private View ivNameClearView;
  private View ivPhoneClearView;
  private View ivDetailAddClearView;
  private View checkView;
  private View btnSaveView;

  public MeAddressAddActivityUnbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each findRequired call throws if the layout lacks the id. A layout change that drops one of
    // these views therefore fails at bind time instead of leaving a null field.
    target.toolbar = finder.findRequiredViewAsType(source, org.devio.takephoto.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", ClearEditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_name_clear, "field 'ivNameClear' and method 'onViewClicked'");
    target.ivNameClear = finder.castView(view, R.id.iv_name_clear, "field 'ivNameClear'", ImageView.class);
    ivNameClearView = view;
    // All five clickable views call the same onViewClicked with the clicked view, so the activity
    // must tell them apart by id. The debouncing listener ignores a quick repeat click that
    // arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.iv_phone_clear, "field 'ivPhoneClear' and method 'onViewClicked'");
    target.ivPhoneClear = finder.castView(view, R.id.iv_phone_clear, "field 'ivPhoneClear'", ImageView.class);
    ivPhoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expandtab = finder.findRequiredViewAsType(source, R.id.expandtab, "field 'expandtab'", ExpandTabView.class);
    target.etAddress = finder.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.iv_detailAdd_clear, "field 'ivDetailAddClear' and method 'onViewClicked'");
    target.ivDetailAddClear = finder.castView(view, R.id.iv_detailAdd_clear, "field 'ivDetailAddClear'", ImageView.class);
    ivDetailAddClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check, "field 'check' and method 'onViewClicked'");
    target.check = finder.castView(view, R.id.check, "field 'check'", CheckBox.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind() runs. The nulling below then still
    // reaches the activity, whatever the base unbind does with its own reference.
    MeAddressAddActivity target = this.target;
    super.unbind();

    target.toolbar = null;
    target.name = null;
    target.ivNameClear = null;
    target.phone = null;
    target.ivPhoneClear = null;
    target.expandtab = null;
    target.etAddress = null;
    target.ivDetailAddClear = null;
    target.check = null;
    target.btnSave = null;

    // Listeners are cleared through the saved views because the activity's fields were set to null
    // just above. Each saved view is then dropped as well.
    ivNameClearView.setOnClickListener(null);
    ivNameClearView = null;
    ivPhoneClearView.setOnClickListener(null);
    ivPhoneClearView = null;
    ivDetailAddClearView.setOnClickListener(null);
    ivDetailAddClearView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
