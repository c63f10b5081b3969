/*
 * Declares two overloaded injection entry points, one for LinePrescritptionTableActivity and one
 * for HomeLinePrescritptionActivity; the compiler chooses between them by the argument's static
 * type.
 */
package com.zenmeria.cloudclinic.home.component;

import com.zenmeria.cloudclinic.home.ui.activity.HomeLinePrescritptionActivity;
import com.zenmeria.cloudclinic.home.ui.activity.LinePrescritptionTableActivity;

/**
 * @description 处方Component
 */
public interface LinePrescriptionComponent {
    void inject(LinePrescritptionTableActivity activity);
    void inject(HomeLinePrescritptionActivity activity);
}
