/*
 * Butter Knife view binder that passes target, finder and source to a new
 * HomeImageTextFragmentBinding and returns it as the Unbinder.
 */
package com.zenmeria.cloudclinic.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeImageTextFragment_ViewBinder implements ViewBinder<HomeImageTextFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeImageTextFragment target, Object source) {
    return new HomeImageTextFragmentBinding<>(target, finder, source);
  }
}
