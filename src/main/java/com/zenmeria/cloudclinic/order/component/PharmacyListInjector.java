/*
 * Declares the injection entry point that PharmacyListComponent implements for
 * PharmacyListActivity.
 */
package com.zenmeria.cloudclinic.order.component;

import com.zenmeria.cloudclinic.order.ui.activity.PharmacyListActivity;

public interface PharmacyListInjector {

  void inject(PharmacyListActivity activity);
}
