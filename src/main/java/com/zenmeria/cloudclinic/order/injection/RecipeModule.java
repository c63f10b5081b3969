/*
 * Provides the recipe-list presenter and its adapter around one list view of RecipeInfo items,
 * giving the presenter the view and the adapter only the view's context.
 */
package com.zenmeria.cloudclinic.order.injection;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.cloudclinic.order.entity.RecipeInfo;
import com.zenmeria.cloudclinic.order.mvp.RecipeListContract.RecipeListPresenter;
import com.zenmeria.cloudclinic.order.mvp.presenter.RecipeListPresenterImpl;
import com.zenmeria.cloudclinic.order.ui.adapter.RecipeAdapter;

import dagger.Provides;

/**
 * Describe：处方单列表
 */
public class RecipeModule {

    /**
     * Read by both providers; it must be non-null before provideRecipeAdapter runs, since that
     * method calls getViewContext on it.
     */
    ListView<RecipeInfo> listView;

    public RecipeModule(ListView<RecipeInfo> listView) {
        this.listView = listView;
    }

    @Provides
    public RecipeListPresenter provideRecipePresenter() {
        return new RecipeListPresenterImpl(listView);
    }

    @Provides
    public BaseQuickAdapter<RecipeInfo> provideRecipeAdapter() {
        // A new adapter is built on each call from the current context of the same view.
        return new RecipeAdapter(listView.getViewContext());
    }
}
