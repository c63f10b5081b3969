/*
 * Binds BrowserActivity's required toolbar and web container on top of the base views and clears
 * them after the base fields on unbind. The toolbar id comes from a different R class than the web
 * layout id.
 */
package com.zenmeria.base.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.internal.Finder;

import org.devio.takephoto.R;

public class BrowserActivityUnbinder<T extends BrowserActivity> extends BaseActivityUnbinder<T> {
  public BrowserActivityUnbinder(T target, Finder finder, Object source) {
    super(target, finder, source);
    target.toobar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toobar'", Toolbar.class);
    target.webLayout = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.webLayout, "field 'webLayout'", FrameLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.toobar = null;
    target.webLayout = null;
  }
}
