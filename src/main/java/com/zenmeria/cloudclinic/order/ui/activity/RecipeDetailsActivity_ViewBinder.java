/*
 * ButterKnife view binder for the prescription detail screen; bind returns a
 * RecipeDetailsActivityBinding built from target, finder and source.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecipeDetailsActivity_ViewBinder implements ViewBinder<RecipeDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, RecipeDetailsActivity target, Object source) {
    return new RecipeDetailsActivityBinding<>(target, finder, source);
  }
}
