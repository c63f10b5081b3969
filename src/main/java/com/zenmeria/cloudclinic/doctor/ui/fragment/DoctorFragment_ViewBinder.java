/*
 * bind does the binding by constructing a DoctorFragment_Unbinder and returns it for later
 * unbinding.
 */
package com.zenmeria.cloudclinic.doctor.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoctorFragment_ViewBinder implements ViewBinder<DoctorFragment> {
  @Override
  public Unbinder bind(Finder finder, DoctorFragment target, Object source) {
    return new DoctorFragment_Unbinder(target, finder, source);
  }
}
