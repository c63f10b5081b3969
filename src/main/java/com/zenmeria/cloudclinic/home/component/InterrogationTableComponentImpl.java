/*
 * Builds the dependency graph for HomeInterrogationTableActivity, providing an order-submit
 * presenter and an ImageViewAdapter. The Builder collects an InterrogationTableModule and an
 * AppComponent, and build() throws unless both are present. initialize() wraps the module's
 * factories in DoubleCheck so that each runs once, then passes the resulting providers to the
 * activity's members injector. inject() delegates to that injector, so activities injected through
 * the same component instance share the same presenter and adapter.
 */
package com.zenmeria.cloudclinic.home.component;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.home.contract.OrderSubmitContract;
import com.zenmeria.cloudclinic.home.inject.InterrogationTableModule;
import com.zenmeria.cloudclinic.home.inject.InterrogationTableModule_ProvideAdapterFactory;
import com.zenmeria.cloudclinic.home.inject.InterrogationTableModule_ProvidePresenterFactory;
import com.zenmeria.cloudclinic.home.ui.activity.HomeInterrogationTableActivity;
import com.zenmeria.cloudclinic.home.ui.activity.HomeInterrogationTableActivityInjector;
import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @description 问诊表Component实现类
 */
public final class InterrogationTableComponentImpl implements InterrogationTableComponent {

    /**
     * This is cached per component, so the module's presenter factory runs only on the first get.
     */
    private Provider<OrderSubmitContract.OrderSubmitPresenter> presenterProvider;

    /**
     * The ImageViewAdapter is also cached, giving every activity injected by this component the
     * same adapter instance.
     */
    private Provider<ImageViewAdapter> adapterProvider;

    private MembersInjector<HomeInterrogationTableActivity> activityInjector;

    private InterrogationTableComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Both providers are built before activityInjector, because create() stores them; if the
        // injector were created first, it would receive nulls.
        this.presenterProvider =
                DoubleCheck.provider(InterrogationTableModule_ProvidePresenterFactory.create(builder.module));

        this.adapterProvider =
                DoubleCheck.provider(InterrogationTableModule_ProvideAdapterFactory.create(builder.module));

        this.activityInjector =
                HomeInterrogationTableActivityInjector.create(presenterProvider, adapterProvider);
    }

    @Override
    public void inject(HomeInterrogationTableActivity activity) {
        activityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private InterrogationTableModule module;
        private AppComponent baseComponent;

        private Builder() {}

        /**
         * Throws IllegalStateException with the canonical name of the first missing dependency,
         * checking the module before the AppComponent.
         */
        public InterrogationTableComponent build() {
            if (module == null) {
                throw new IllegalStateException(InterrogationTableModule.class.getCanonicalName() + " must be set");
            }
            if (baseComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new InterrogationTableComponentImpl(this);
        }

        public Builder setModule(InterrogationTableModule module) {
            // checkNotNull throws NullPointerException on null, so null never reaches the module
            // field.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setBaseComponent(AppComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }
    }
}
