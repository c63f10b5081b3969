package com.zenmeria.cloudclinic.home.contract;

import com.zenmeria.base.ui.LoadMorePresenter;

/**
 * 通用契约类
 */
public class BaseContract {

    /**
     * This extends LoadMorePresenter, not com.zenmeria.base.ui.BasePresenter, despite the shared
     * name.
     */
    public interface BasePresenter extends LoadMorePresenter {

    }

    /**
     * The name shadows com.zenmeria.base.ui.BaseView inside this class, so the parent has to be
     * written out in full.
     */
    public interface BaseView extends com.zenmeria.base.ui.BaseView {

    }
}
