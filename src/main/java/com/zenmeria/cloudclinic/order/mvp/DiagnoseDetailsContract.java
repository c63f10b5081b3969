/*
 * Contract for the recipe detail screen: the presenter loads the details and the view shows the
 * resulting list.
 */
package com.zenmeria.cloudclinic.order.mvp;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.cloudclinic.order.entity.DiagnoseDetailsInfo;

import java.util.ArrayList;

/**
 * 药方详情mvp协议
 */
@SuppressWarnings("WeakerAccess")
public class DiagnoseDetailsContract {

    public interface DiagnoseDetailsView extends BaseView {

        /**
         * Gets the whole list from the recipe detail request at once; DiagnoseDetailsPresenterImpl
         * calls it after hiding the loading dialog.
         */
        void showDiagnoseDetails(ArrayList<DiagnoseDetailsInfo> infoArray);
    }

    public interface DiagnoseDetailsPresenter extends BasePresenter {

        void loadDiagnoseDetails();
    }

}
