/*
 * Declares the injection entry point that OrderFragmentComponent implements for OrderFragment.
 */
package com.zenmeria.cloudclinic.order.component;

import com.zenmeria.cloudclinic.order.ui.fragment.OrderFragment;

public interface OrderFragmentInjector {

  void inject(OrderFragment fragment);
}
