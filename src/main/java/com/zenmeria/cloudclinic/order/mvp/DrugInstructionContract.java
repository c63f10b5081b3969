/*
 * Contract for the drug instruction screen: the presenter fetches an instruction and the view
 * shows it.
 */
package com.zenmeria.cloudclinic.order.mvp;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.cloudclinic.order.entity.DrugInstructionInfo;

public interface DrugInstructionContract {

    interface DrugInstructionView extends BaseView {

        // 显示详情
        void showInstruction(DrugInstructionInfo drugInstructionInfo);
    }

    /**
     * The two loads use different DrugInstructionApi calls, and only loadInstructionOrEmpty shows
     * an empty page when nothing can be displayed.
     */
    interface DrugInstructionPresenter extends BasePresenter {

        // 加载说明书
        void loadInstruction();

        // 加载说明
        void loadInstructionOrEmpty();
    }
}
