/*
 * Defines a minimal presenter with a single loadData call and a view that adds nothing to
 * BaseView.
 */
package com.zenmeria.cloudclinic.home.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;

/**
 * 基类契约类接口
 */

public class SimpleContract {

    public interface SimplePresenter extends BasePresenter {

        /**
         * 加载数据操作
         */
        void loadData();
    }

    public interface SimpleView extends BaseView {

    }

}
