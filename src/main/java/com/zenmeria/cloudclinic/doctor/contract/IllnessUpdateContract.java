/*
 * Extends the order detail contract with one call, submitIllnessUpdate, which
 * IllnessUpdatePresenterImpl implements on top of OrderDetailPresenterImpl's refresh logic.
 */
package com.zenmeria.cloudclinic.doctor.contract;

import com.zenmeria.cloudclinic.entity.ResFile;
import com.zenmeria.cloudclinic.order.entity.IllnessUpdate;

import java.util.List;

public interface IllnessUpdateContract {
    interface IllnessUpdatePresenter extends OrderDetailContract.OrderDetailPresenter {

    }

    interface IllnessUpdateView extends OrderDetailContract.OrderDetailView {

        void submitIllnessUpdate(IllnessUpdate info, List<ResFile> resFiles);
    }
}
