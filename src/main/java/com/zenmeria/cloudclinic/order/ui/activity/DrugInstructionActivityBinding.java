/*
 * Looks up the views of a drug instruction screen in a source view hierarchy and stores them in
 * the target activity's fields, then clears those fields again when unbound. The constructor first
 * passes its arguments to the base unbinder and then does one required lookup per field, and
 * unbind reverses those assignments. No click listeners are attached, so unbind only has
 * references to release.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zenmeria.base.ui.activity.BaseActivityUnbinder;

import org.devio.takephoto.R;

public class DrugInstructionActivityBinding<T extends DrugInstructionActivity> extends BaseActivityUnbinder<T> {
  public DrugInstructionActivityBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each findRequiredViewAsType call fails if the id is absent from source or the view is not of
    // the given class, and the quoted text names the field in that failure's message. The toolbar
    // id comes from the imported R class and the others from the patient module's R.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvName = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAlias = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_alias, "field 'tvAlias'", TextView.class);
    target.tvDoseUnit = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_doseUnit, "field 'tvDoseUnit'", TextView.class);
    target.tvCategory = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvFlagMedicare = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_flagMedicare, "field 'tvFlagMedicare'", TextView.class);
    target.tvFunc = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_func, "field 'tvFunc'", TextView.class);
    target.tvFlavor = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_flavor, "field 'tvFlavor'", TextView.class);
    target.tvDosage = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_dosage, "field 'tvDosage'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The instruction image is typed as SubsamplingScaleImageView, so the layout must hold that
    // widget at iv_instruction for the type check to pass.
    target.ivInstruction = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.iv_instruction, "field 'ivInstruction'", SubsamplingScaleImageView.class);
    target.llCN = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.ll_CN, "field 'llCN'", LinearLayout.class);
    target.frameLlayout = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.frameLlayout, "field 'frameLlayout'", FrameLayout.class);
  }

  @Override public void unbind() {
    // The target is kept in a local before super.unbind() so the clearing below does not rely on
    // this.target afterwards.
    T target = this.target;

    super.unbind();

    target.toolbar = null;
    target.tvName = null;
    target.tvAlias = null;
    target.tvDoseUnit = null;
    target.tvCategory = null;
    target.tvFlagMedicare = null;
    target.tvFunc = null;
    target.tvFlavor = null;
    target.tvDosage = null;
    target.tvPrice = null;
    target.ivInstruction = null;
    target.llCN = null;
    target.frameLlayout = null;
  }
}
