/*
 * Butter Knife view binder that passes target, finder and source to a new
 * HomeDocServiceFragmentBinding and returns it as the Unbinder.
 */
package com.zenmeria.cloudclinic.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeDocServiceFragment_ViewBinder implements ViewBinder<HomeDocServiceFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeDocServiceFragment target, Object source) {
    return new HomeDocServiceFragmentBinding<>(target, finder, source);
  }
}
