/*
 * Binds the environment setting screen's toolbar, four radio buttons, radio group, host field and
 * save button, taking the ids from several R classes. The save view also gets a click listener
 * that calls onViewClicked on the target. That view is kept in saveView so unbind can remove the
 * listener after clearing the fields.
 */
package com.zenmeria.base.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.devio.takephoto.R;

public class EnvSettingActivityUnbinder<T extends EnvSettingActivity> extends BaseActivityUnbinder<T> {
  /**
   * Kept apart from target.save because unbind nulls the target fields before it detaches the
   * listener.
   */
  private View saveView;

  public EnvSettingActivityUnbinder(T target, Finder finder, Object source) {
    super(target, finder, source);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    target.dev = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.dev, "field 'dev'", RadioButton.class);

    target.test = finder.findRequiredViewAsType(source, com.hyphenate.easeui.R.id.test, "field 'test'", RadioButton.class);

    target.product = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.product, "field 'product'", RadioButton.class);

    target.custom = finder.findRequiredViewAsType(source, com.dl7.recycler.R.id.custom, "field 'custom'", RadioButton.class);

    target.radioGroup = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.uri_setting, "field 'radioGroup'", RadioGroup.class);

    target.host = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.host, "field 'host'", EditText.class);

    // The view is looked up once and used twice, cast into the save field and given the click
    // listener. The description names both uses, so a failed lookup reports them together.
    View view = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = finder.castView(view, com.zenmeria.cloudclinic.patient.R.id.save, "field 'save'", TextView.class);
    saveView = view;
    // Clicks pass through butterknife's DebouncingOnClickListener, which ignores rapid repeat
    // clicks, before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.toolbar = null;
    target.dev = null;
    target.test = null;
    target.product = null;
    target.custom = null;
    target.radioGroup = null;
    target.host = null;
    target.save = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
