/*
 * Contract for the paged recipe list; all paging behaviour comes from LoadMorePresenter.
 */
package com.zenmeria.cloudclinic.order.mvp;

import com.zenmeria.base.ui.BaseView;
import com.zenmeria.base.ui.LoadMorePresenter;

/**
 * 药方列表的MVP协议
 */
@SuppressWarnings("WeakerAccess")
public class RecipeListContract {

    public interface RecipeListView extends BaseView {
    }

    public interface RecipeListPresenter extends LoadMorePresenter {
    }

}
