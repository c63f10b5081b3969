/*
 * Binds three views of the department screen into the activity: the toolbar, the expandable
 * department list and the empty-state layout. It sets no click listeners, and unbind clears the
 * same three fields after the base unbind runs.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ExpandableListView;

import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;
import com.zenmeria.base.widget.EmptyLayout;

import org.devio.takephoto.R;

public class HomeFindDocDipartmentActivityBinding<T extends HomeFindDocDipartmentActivity> extends BaseActivityUnbinder<T> {
  public HomeFindDocDipartmentActivityBinding(T activity, Finder finder, Object source) {
    super(activity, finder, source);

    // Each lookup is required, so a missing id or a view of another class throws and names the
    // quoted field. Only the toolbar id comes from the takephoto R class.
    activity.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.expandListDivision = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.expand_list_division, "field 'expandListDivision'", ExpandableListView.class);
    activity.emptyLayout = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override public void unbind() {
    // Captured before super.unbind(), so the fields can be cleared whatever the base does with
    // this.target.
    HomeFindDocDipartmentActivity target = (HomeFindDocDipartmentActivity) this.target;
    super.unbind();
    target.toolbar = null;
    target.expandListDivision = null;
    target.emptyLayout = null;
  }
}
