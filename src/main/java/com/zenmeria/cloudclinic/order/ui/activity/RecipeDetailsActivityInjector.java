/*
 * Injects a DiagnoseDetailsContract presenter into RecipeDetailsActivity. injectMembers rejects a
 * null activity with a NullPointerException, then passes the activity and the stored provider to
 * BaseActivityMembersInjector.injectProvider. create is a static shortcut for the constructor.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.cloudclinic.order.mvp.DiagnoseDetailsContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecipeDetailsActivityInjector implements MembersInjector<RecipeDetailsActivity> {
    private final Provider<DiagnoseDetailsContract.DiagnoseDetailsPresenter> presenterProvider;

    public RecipeDetailsActivityInjector(Provider<DiagnoseDetailsContract.DiagnoseDetailsPresenter> presenterProvider) {
        // The assert only checks when assertions are enabled; without them a null provider is
        // stored with no check.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RecipeDetailsActivity> create(Provider<DiagnoseDetailsContract.DiagnoseDetailsPresenter> presenterProvider) {
        return new RecipeDetailsActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RecipeDetailsActivity recipeDetailsActivity) {
        if (recipeDetailsActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectProvider(recipeDetailsActivity, this.presenterProvider);
    }
}
