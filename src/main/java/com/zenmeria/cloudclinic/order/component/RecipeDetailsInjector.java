/*
 * Declares the injection entry point that RecipeDetailsComponent implements for
 * RecipeDetailsActivity.
 */
package com.zenmeria.cloudclinic.order.component;

import com.zenmeria.cloudclinic.order.ui.activity.RecipeDetailsActivity;

public interface RecipeDetailsInjector {

  void inject(RecipeDetailsActivity activity);
}
