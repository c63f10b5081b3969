/*
 * Wraps RecipeModule.provideRecipePresenter as a Dagger Factory of recipe-list presenters,
 * checking each result for null.
 */
package com.zenmeria.cloudclinic.order.injection;

import com.zenmeria.cloudclinic.order.mvp.RecipeListContract.RecipeListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecipePresenterFactory implements Factory<RecipeListPresenter> {
    private final RecipeModule module;

    public RecipePresenterFactory(RecipeModule module) {
        // Runs only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public RecipeListPresenter get() {
        // Each get() returns a fresh presenter, and a null one throws with this message.
        return Preconditions.checkNotNull(module.provideRecipePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecipeListPresenter> create(RecipeModule module) {
        return new RecipePresenterFactory(module);
    }
}
