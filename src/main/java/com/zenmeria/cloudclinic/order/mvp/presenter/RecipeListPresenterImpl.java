/*
 * Paged list presenter for recipes; each page request goes through InquisitionService.listRecipes.
 */
package com.zenmeria.cloudclinic.order.mvp.presenter;

import com.zenmeria.base.ui.BaseListPresenter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResList;
import com.zenmeria.cloudclinic.order.api.InquisitionApi;
import com.zenmeria.cloudclinic.order.mvp.RecipeListContract;
import com.zenmeria.cloudclinic.order.entity.RecipeInfo;

import io.reactivex.Observable;

/**
 * 处方列表presenter
 */
@SuppressWarnings("WeakerAccess")
public class RecipeListPresenterImpl extends BaseListPresenter<RecipeInfo> implements RecipeListContract.RecipeListPresenter {

    public RecipeListPresenterImpl(ListView<RecipeInfo> orderListInfoListView) {
        super(orderListInfoListView);
    }

    @Override
    public Observable<ResList<RecipeInfo>> createObservable() {
        // The body is the inherited paging value alone, with no filters.
        return InquisitionApi.getInquisitionService().listRecipes(ReqBase.createList(paging));
    }
}
