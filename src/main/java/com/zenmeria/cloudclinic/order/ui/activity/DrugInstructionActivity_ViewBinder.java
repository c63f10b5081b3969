/*
 * Butter Knife binder for DrugInstructionActivity: bind creates a DrugInstructionActivityBinding
 * from the target, finder and source and returns it as the Unbinder.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrugInstructionActivity_ViewBinder implements ViewBinder<DrugInstructionActivity> {
  @Override
  public Unbinder bind(Finder finder, DrugInstructionActivity target, Object source) {
    return new DrugInstructionActivityBinding<>(target, finder, source);
  }
}
