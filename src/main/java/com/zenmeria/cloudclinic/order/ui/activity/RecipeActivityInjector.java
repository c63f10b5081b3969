/*
 * Injects two providers into RecipeActivity: first the RecipeListContract presenter through
 * BaseActivityMembersInjector, then the RecipeInfo adapter through
 * BaseLoadMoreActivityMembersInjector. A null activity is rejected with a NullPointerException
 * before either injection runs.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.base.ui.activity.BaseLoadMoreActivityMembersInjector;
import com.zenmeria.cloudclinic.order.mvp.RecipeListContract;
import com.zenmeria.cloudclinic.order.entity.RecipeInfo;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecipeActivityInjector implements MembersInjector<RecipeActivity> {
    private final Provider<BaseQuickAdapter<RecipeInfo>> adapterProvider;
    private final Provider<RecipeListContract.RecipeListPresenter> presenterProvider;

    /**
     * The constructor and create take the presenter provider first and the adapter provider
     * second, the reverse of the field order. Swapping the arguments would not compile, because
     * the two Provider types differ.
     */
    public RecipeActivityInjector(Provider<RecipeListContract.RecipeListPresenter> presenterProvider, Provider<BaseQuickAdapter<RecipeInfo>> adapterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<RecipeActivity> create(Provider<RecipeListContract.RecipeListPresenter> presenterProvider, Provider<BaseQuickAdapter<RecipeInfo>> adapterProvider) {
        return new RecipeActivityInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(RecipeActivity recipeActivity) {
        if (recipeActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectProvider(recipeActivity, this.presenterProvider);
        BaseLoadMoreActivityMembersInjector.injectProvider(recipeActivity, this.adapterProvider);
    }
}
