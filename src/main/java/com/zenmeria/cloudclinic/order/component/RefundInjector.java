/*
 * Declares the injection entry point that RefundComponent implements for RefundActivity.
 */
package com.zenmeria.cloudclinic.order.component;

import com.zenmeria.cloudclinic.order.ui.activity.RefundActivity;

public interface RefundInjector {

  void inject(RefundActivity activity);
}
