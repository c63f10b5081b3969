/*
 * Declares the injection entry point that PrescriptionOrderComponent implements for
 * PrescriptionOrderActivity.
 */
package com.zenmeria.cloudclinic.order.component;

import com.zenmeria.cloudclinic.order.ui.activity.PrescriptionOrderActivity;

public interface PrescriptionOrderInjector {

  void inject(PrescriptionOrderActivity activity);
}
