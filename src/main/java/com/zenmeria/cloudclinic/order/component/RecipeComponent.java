/*
 * Supplies a RecipeActivity with a RecipeListPresenter and a BaseQuickAdapter of RecipeInfo, both
 * produced from a RecipeModule. The Builder must be given the module and an AppComponent, and
 * build enforces that before constructing the component. Its initialize wraps both factories in
 * DoubleCheck and passes the two cached providers to RecipeActivityInjector. Every inject through
 * the same component instance therefore reuses one presenter and one adapter.
 */
package com.zenmeria.cloudclinic.order.component;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.order.mvp.RecipeListContract.RecipeListPresenter;
import com.zenmeria.cloudclinic.order.injection.RecipeAdapterFactory;
import com.zenmeria.cloudclinic.order.injection.RecipeModule;
import com.zenmeria.cloudclinic.order.injection.RecipePresenterFactory;
import com.zenmeria.cloudclinic.order.entity.RecipeInfo;
import com.zenmeria.cloudclinic.order.ui.activity.RecipeActivity;
import com.zenmeria.cloudclinic.order.ui.activity.RecipeActivityInjector;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecipeComponent implements RecipeInjector {
  private Provider<RecipeListPresenter> presenterProvider;

  private Provider<BaseQuickAdapter<RecipeInfo>> adapterProvider;

  private MembersInjector<RecipeActivity> recipeActivityInjectorMembersInjector;

  private RecipeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The presenter and adapter providers are independent; each DoubleCheck creates its object on
    // the first get and returns it afterward.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(RecipePresenterFactory.create(builder.module));

    this.adapterProvider =
        dagger.internal.DoubleCheck.provider(RecipeAdapterFactory.create(builder.module));

    // Needs both providers assigned above; moving this earlier would pass null references.
    this.recipeActivityInjectorMembersInjector =
        RecipeActivityInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(RecipeActivity activity) {
    recipeActivityInjectorMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RecipeModule module;
    private AppComponent baseComponent;

    private Builder() {}

    /**
     * Calling build twice yields two components, each with its own presenter and adapter.
     */
    public RecipeInjector build() {
      if (module == null) {
        throw new IllegalStateException(RecipeModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RecipeComponent(this);
    }

    public Builder module(RecipeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder baseComponent(AppComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
