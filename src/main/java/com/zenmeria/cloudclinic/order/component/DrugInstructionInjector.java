/*
 * Declares the injection entry point that DrugInstructionComponent implements for
 * DrugInstructionActivity.
 */
package com.zenmeria.cloudclinic.order.component;

import com.zenmeria.cloudclinic.order.ui.activity.DrugInstructionActivity;

public interface DrugInstructionInjector {

  void inject(DrugInstructionActivity activity);
}
