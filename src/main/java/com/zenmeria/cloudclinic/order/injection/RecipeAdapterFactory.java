/*
 * Dagger Factory that obtains the recipe list adapter from RecipeModule.provideRecipeAdapter on
 * every get() and refuses a null result.
 */
package com.zenmeria.cloudclinic.order.injection;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.cloudclinic.order.entity.RecipeInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecipeAdapterFactory implements Factory<BaseQuickAdapter<RecipeInfo>> {
    private final RecipeModule module;

    public RecipeAdapterFactory(RecipeModule module) {
        assert module != null;
        // A Java assert, inactive unless assertions are enabled.
        this.module = module;
    }

    @Override
    public BaseQuickAdapter<RecipeInfo> get() {
        // Each call creates a new RecipeAdapter typed as BaseQuickAdapter<RecipeInfo>; a null from
        // the module throws with this message.
        return Preconditions.checkNotNull(module.provideRecipeAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseQuickAdapter<RecipeInfo>> create(RecipeModule module) {
        return new RecipeAdapterFactory(module);
    }
}
