/*
 * Contract for editing an illness description: the presenter submits the text and the view reports
 * the outcome.
 */
package com.zenmeria.cloudclinic.order.mvp;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;

/**
 * 病情修改mvp协议
 */
@SuppressWarnings("WeakerAccess")
public class IllnessUpdateContract {

    /**
     * Adds nothing to BaseView; the presenter uses only inherited calls such as showToast and
     * finish.
     */
    public interface IllnessUpdateView extends BaseView {
    }

    public interface IllnessUpdatePresenter extends BasePresenter {
        void submitIllness(String illnessContent);
    }

}
