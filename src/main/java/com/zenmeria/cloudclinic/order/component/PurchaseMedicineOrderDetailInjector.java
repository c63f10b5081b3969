/*
 * Declares the single inject method that PurchaseMedicineOrderDetailComponent implements for
 * PurchaseMedicineOrderDetailActivity.
 */
package com.zenmeria.cloudclinic.order.component;

import com.zenmeria.cloudclinic.order.ui.activity.PurchaseMedicineOrderDetailActivity;

public interface PurchaseMedicineOrderDetailInjector {

  void inject(PurchaseMedicineOrderDetailActivity activity);
}
