/*
 * Connects the interrogation form's views to the activity and later releases them. The constructor
 * looks up each required view in the source by id, casts it, and stores it in the activity's
 * field. It also attaches a debounced click listener to the age text, the open checkbox and the
 * submit button, and all three call the activity's single onViewClicked. Those three views are
 * also kept in this object's own fields, so unbind can clear the activity fields first and still
 * remove the listeners afterwards. The constructor runs before unbind, and unbind can run only
 * once.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;

import org.devio.takephoto.R;

public class HomeInterrogationTableActivityBinding<T extends HomeInterrogationTableActivity> extends
    BaseActivityUnbinder<T> {
  /**
   * Kept apart from target.tvAge because unbind nulls the activity field before it removes this
   * view's listener; the next two fields do the same for the checkbox and the submit button.
   */
  private View tvAgeView;

  private View cbOpenView;

  private View btnSubmitView;

  public HomeInterrogationTableActivityBinding(final T target, Finder finder, Object source) {
    // The target, finder and source go to the base unbinder before any view is looked up here.
    super(target, finder, source);

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type. A layout without any of these views therefore fails at bind time instead of
    // leaving a null field. The toolbar id is read from a library's R class, while every other id
    // here comes from the patient R class.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.et_name, "field 'etName'", EditText.class);
    View view;
    // Clickable views take two steps, findRequiredView and then castView, because the raw View is
    // also needed for the listener and the held field. The description names both the field and
    // the handler so an error message can point at either.
    view = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = finder.castView(view, com.zenmeria.cloudclinic.patient.R.id.tv_age, "field 'tvAge'", TextView.class);
    tvAgeView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three listeners call the same handler with the clicked view, so the activity must
        // tell them apart by that argument.
        target.onViewClicked(clickedView);
      }
    });
    // Views bound with findRequiredViewAsType get no listener; this class only stores them.
    target.rbMale = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.etPhone = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.et_phone, "field 'etPhone'", EditText.class);
    view = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.cbOpen, "field 'cbOpen' and method 'onViewClicked'");
    target.cbOpen = finder.castView(view, com.zenmeria.cloudclinic.patient.R.id.cbOpen, "field 'cbOpen'", CheckBox.class);
    cbOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etIdcard = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.etConsultSubject = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.et_consult_subject, "field 'etConsultSubject'", EditText.class);
    // Each tv...Num text sits next to an EditText, but nothing in this class links the two.
    target.tvConsultNum = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_consult_num, "field 'tvConsultNum'", TextView.class);
    target.etStateIllness = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.et_state_illness, "field 'etStateIllness'", EditText.class);
    target.tvStateIllnessNum = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_state_illness_num, "field 'tvStateIllnessNum'", TextView.class);
    target.etPathogenesis = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.et_pathogenesis, "field 'etPathogenesis'", EditText.class);
    target.tvPathogenesisNum = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_pathogenesis_num, "field 'tvPathogenesisNum'", TextView.class);
    target.etAllergy = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.et_allergy, "field 'etAllergy'", EditText.class);
    target.tvAllergyNum = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_allergy_num, "field 'tvAllergyNum'", TextView.class);
    target.etHistoryPast = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.et_history_past, "field 'etHistoryPast'", EditText.class);
    target.tvHistoryPastNum = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_history_past_num, "field 'tvHistoryPastNum'", TextView.class);
    target.recyclerview = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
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
    T target = this.target;

    // The activity reference is read before super.unbind(), so the clears below reach the activity
    // whatever the base call does with this.target.
    super.unbind();
    // Every activity field set in the constructor is nulled here, so the activity no longer holds
    // views after teardown.
    target.toolbar = null;
    target.etName = null;
    target.tvAge = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.etPhone = null;
    target.cbOpen = null;
    target.etIdcard = null;
    target.etConsultSubject = null;
    target.tvConsultNum = null;
    target.etStateIllness = null;
    target.tvStateIllnessNum = null;
    target.etPathogenesis = null;
    target.tvPathogenesisNum = null;
    target.etAllergy = null;
    target.tvAllergyNum = null;
    target.etHistoryPast = null;
    target.tvHistoryPastNum = null;
    target.recyclerview = null;
    target.btnSubmit = null;

    // Listeners are removed through this object's own references because the activity fields are
    // already null. These references are then nulled too, so a second unbind call would throw
    // NullPointerException at this line.
    tvAgeView.setOnClickListener(null);
    tvAgeView = null;
    cbOpenView.setOnClickListener(null);
    cbOpenView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
