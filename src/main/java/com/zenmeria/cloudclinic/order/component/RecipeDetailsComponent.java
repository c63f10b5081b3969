/*
 * Injects a RecipeDetailsActivity with a DiagnoseDetailsPresenter obtained from
 * SubmitPresenterFactory over a SubmitModule. A Builder collects that module and an AppComponent,
 * and build rejects a missing value with IllegalStateException. The constructor then runs
 * initialize, which caches the factory in DoubleCheck and builds a members injector over it. One
 * presenter instance is therefore shared by every activity injected through a given component.
 */
package com.zenmeria.cloudclinic.order.component;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.order.mvp.DiagnoseDetailsContract.DiagnoseDetailsPresenter;
import com.zenmeria.cloudclinic.order.injection.SubmitModule;
import com.zenmeria.cloudclinic.order.injection.SubmitPresenterFactory;
import com.zenmeria.cloudclinic.order.ui.activity.RecipeDetailsActivity;
import com.zenmeria.cloudclinic.order.ui.activity.RecipeDetailsActivityInjector;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecipeDetailsComponent implements RecipeDetailsInjector {
  private Provider<DiagnoseDetailsPresenter> presenterProvider;

  private MembersInjector<RecipeDetailsActivity> recipeDetailsActivityInjectorMembersInjector;

  private RecipeDetailsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The DoubleCheck wrapper is what makes the presenter exist once per component rather than
    // once per injection.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(SubmitPresenterFactory.create(builder.module));

    // Assigned after presenterProvider because it is built from that field.
    this.recipeDetailsActivityInjectorMembersInjector =
        RecipeDetailsActivityInjector.create(presenterProvider);
  }

  @Override
  public void inject(RecipeDetailsActivity activity) {
    recipeDetailsActivityInjectorMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SubmitModule module;
    private AppComponent baseComponent;

    private Builder() {}

    public RecipeDetailsInjector build() {
      if (module == null) {
        throw new IllegalStateException(SubmitModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RecipeDetailsComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException for null, so the null check in build only catches a
     * setter that was never called.
     */
    public Builder module(SubmitModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder baseComponent(AppComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
