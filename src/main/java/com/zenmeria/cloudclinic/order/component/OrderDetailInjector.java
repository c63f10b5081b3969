/*
 * Declares two overloaded inject methods; the compile-time argument type decides which members
 * injector OrderDetailComponent uses.
 */
package com.zenmeria.cloudclinic.order.component;

import com.zenmeria.cloudclinic.order.ui.activity.LinePrescritptionOrderDetailActivity;
import com.zenmeria.cloudclinic.order.ui.activity.OrderDetailActivity;

public interface OrderDetailInjector {

  void inject(OrderDetailActivity activity);

  void inject(LinePrescritptionOrderDetailActivity activity);
}
