/*
 * Connects every control of the online prescription form to the activity. The form covers name,
 * age, sex, phone, condition, liver and kidney function, fertility status, allergies, the previous
 * visit, a container, a list and the submit button. The constructor looks up each required view by
 * id, casts it, and stores it in the activity. The age text, the visit-time text and the submit
 * button also get debounced listeners that all call the activity's onViewClicked. unbind first
 * nulls every activity field and then removes those three listeners through the references this
 * object keeps.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;
import com.zenmeria.base.widget.ClearEditText;
import com.zenmeria.base.widget.CountEditText;
import com.zenmeria.base.widget.LinefeedRadioGroup;

import org.devio.takephoto.R;

public class LinePrescritptionTableActivityBinding<T extends LinePrescritptionTableActivity> extends
    BaseActivityUnbinder<T> {
  /**
   * The three held views let unbind detach listeners after the matching activity fields have
   * already been nulled.
   */
  private View tvAgeView;

  private View tvVisitTimeView;

  private View btnSubmitView;

  public LinePrescritptionTableActivityBinding(final T target, Finder finder, Object source) {
    // The target, finder and source go to the base unbinder before any lookup.
    super(target, finder, source);

    // Each required lookup throws, naming the quoted field, if the id is absent or the view is of
    // another type, so the layout must contain all of these views.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Name and phone use ClearEditText, while the longer free-text fields use CountEditText;
    // castView checks against exactly these classes.
    target.etName = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.et_name, "field 'etName'", ClearEditText.class);
    View view;
    // findRequiredView and castView are split so the raw View can be kept for the listener and for
    // unbind.
    view = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = finder.castView(view, com.zenmeria.cloudclinic.patient.R.id.tv_age, "field 'tvAge'", TextView.class);
    tvAgeView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The layout around the age text is stored but has no listener; only the inner tv_age view
    // handles clicks.
    target.layoutAge = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.layout_age, "field 'layoutAge'", LinearLayout.class);
    target.rbMale = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.etPhone = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etCondition = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.et_condition, "field 'etCondition'", CountEditText.class);
    // Each radio button and its RadioGroup are bound separately, so the activity can read either
    // the group or a single button.
    target.rbLiverFunctionNormal = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rb_liver_function_normal, "field 'rbLiverFunctionNormal'", RadioButton.class);
    target.rbLiverFunctionAbnormal = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rb_liver_function_abnormal, "field 'rbLiverFunctionAbnormal'", RadioButton.class);
    target.rbLiverFunctionUnderstand = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rb_liver_function_understand, "field 'rbLiverFunctionUnderstand'", RadioButton.class);
    target.rgLiverFunction = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rg_liver_function, "field 'rgLiverFunction'", RadioGroup.class);
    // The free-text liver field is bound next to its group; nothing in this class links the two.
    target.etLiverFunction = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.et_liver_function, "field 'etLiverFunction'", CountEditText.class);
    target.rbKidneyFunctionNormal = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rb_kidney_function_normal, "field 'rbKidneyFunctionNormal'", RadioButton.class);
    target.rbKidneyFunctionAbnormal = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rb_kidney_function_abnormal, "field 'rbKidneyFunctionAbnormal'", RadioButton.class);
    target.rbKidneyFunctionUnderstand = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rb_kidney_function_understand, "field 'rbKidneyFunctionUnderstand'", RadioButton.class);
    target.rgKidneyFunction = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rg_kidney_function, "field 'rgKidneyFunction'", RadioGroup.class);
    target.etKidneyFunction = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.et_kidney_function, "field 'etKidneyFunction'", CountEditText.class);
    target.rbFertilityNo = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rb_fertility_no, "field 'rbFertilityNo'", RadioButton.class);
    target.rbFertilityReady = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rb_fertility_ready, "field 'rbFertilityReady'", RadioButton.class);
    target.rbFertilityPregnant = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rb_fertility_pregnant, "field 'rbFertilityPregnant'", RadioButton.class);
    target.rbFertilityBreastfeeding = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rb_fertility_breastfeeding, "field 'rbFertilityBreastfeeding'", RadioButton.class);
    // Only the fertility group uses LinefeedRadioGroup; a plain RadioGroup there would fail the
    // type check.
    target.rgFertility = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rg_fertility, "field 'rgFertility'", LinefeedRadioGroup.class);
    target.etAllergy = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.et_allergy, "field 'etAllergy'", CountEditText.class);
    target.rbVisitHave = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rb_visit_have, "field 'rbVisitHave'", RadioButton.class);
    target.rbVisitNot = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rb_visit_not, "field 'rbVisitNot'", RadioButton.class);
    target.rgVisit = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rg_visit, "field 'rgVisit'", RadioGroup.class);
    // rg_sex keeps the snake_case field name of the activity, unlike the other fields.
    target.rg_sex = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    target.etVisitHosptial = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.et_visit_hosptial, "field 'etVisitHosptial'", ClearEditText.class);
    target.etVisitDept = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.et_visit_dept, "field 'etVisitDept'", ClearEditText.class);
    view = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.tv_visit_time, "field 'tvVisitTime' and method 'onViewClicked'");
    target.tvVisitTime = finder.castView(view, com.zenmeria.cloudclinic.patient.R.id.tv_visit_time, "field 'tvVisitTime'", TextView.class);
    tvVisitTimeView = view;
    // Visit time is the second view whose clicks go to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etVisitDisease = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.et_visit_disease, "field 'etVisitDisease'", ClearEditText.class);
    // This container id is read from a library's R class, not the patient R class used elsewhere.
    target.container = finder.findRequiredViewAsType(source, cc.shinichi.library.R.id.container, "field 'container'", LinearLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The submit button is the third and last view given a listener.
    view = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, com.zenmeria.cloudclinic.patient.R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity reference is taken before super.unbind(), so the clears below reach the
    // activity whatever the base does with this.target.
    T target = this.target;

    super.unbind();
    // Every one of the activity fields set in the constructor is nulled after the base teardown.
    target.toolbar = null;
    target.etName = null;
    target.tvAge = null;
    target.layoutAge = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.etPhone = null;
    target.etCondition = null;
    target.rbLiverFunctionNormal = null;
    target.rbLiverFunctionAbnormal = null;
    target.rbLiverFunctionUnderstand = null;
    target.rgLiverFunction = null;
    target.etLiverFunction = null;
    target.rbKidneyFunctionNormal = null;
    target.rbKidneyFunctionAbnormal = null;
    target.rbKidneyFunctionUnderstand = null;
    target.rgKidneyFunction = null;
    target.etKidneyFunction = null;
    target.rbFertilityNo = null;
    target.rbFertilityReady = null;
    target.rbFertilityPregnant = null;
    target.rbFertilityBreastfeeding = null;
    target.rgFertility = null;
    target.etAllergy = null;
    target.rbVisitHave = null;
    target.rbVisitNot = null;
    target.rgVisit = null;
    target.rg_sex = null;
    target.etVisitHosptial = null;
    target.etVisitDept = null;
    target.tvVisitTime = null;
    target.etVisitDisease = null;
    target.container = null;
    target.recyclerview = null;
    target.btnSubmit = null;

    // The held references are needed here because the activity fields are already null. They are
    // nulled too, so a second unbind call would throw NullPointerException on the first line.
    tvAgeView.setOnClickListener(null);
    tvAgeView = null;
    tvVisitTimeView.setOnClickListener(null);
    tvVisitTimeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
