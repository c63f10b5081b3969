/*
 * Declares the injection entry point that RecipeComponent implements for RecipeActivity.
 */
package com.zenmeria.cloudclinic.order.component;

import com.zenmeria.cloudclinic.order.ui.activity.RecipeActivity;

public interface RecipeInjector {

  void inject(RecipeActivity activity);
}
