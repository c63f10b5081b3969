/*
 * Declares the injection entry point that DrugOrderFragmentComponent implements for
 * DrugOrderFragment.
 */
package com.zenmeria.cloudclinic.order.component;

import com.zenmeria.cloudclinic.order.ui.fragment.DrugOrderFragment;

public interface DrugOrderFragmentInjector {

  void inject(DrugOrderFragment fragment);
}
