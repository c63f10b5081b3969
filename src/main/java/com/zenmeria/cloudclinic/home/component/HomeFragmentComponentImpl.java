/*
 * Supplies HomeFragment with its presenter and its ConsultListHomeAdapter. A Builder gathers a
 * HomeFragmentModule and an AppComponent, and build() insists on both. initialize() wraps the
 * module's factories in caching providers and builds a fragment members injector from them.
 * inject() forwards to that injector, so each fragment instance injected through one component
 * gets the same presenter and adapter objects; a freshly built component yields new ones.
 */
package com.zenmeria.cloudclinic.home.component;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.home.contract.SimpleContract;
import com.zenmeria.cloudclinic.home.inject.HomeFragmentModule;
import com.zenmeria.cloudclinic.home.inject.HomeFragmentModule_ProvideAdapterFactory;
import com.zenmeria.cloudclinic.home.inject.HomeFragmentModule_ProvidePresenterFactory;
import com.zenmeria.cloudclinic.home.ui.adapter.ConsultListHomeAdapter;
import com.zenmeria.cloudclinic.home.ui.fragment.HomeFragment;
import com.zenmeria.cloudclinic.home.ui.fragment.HomeFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @description 首页Fragment Component实现类
 */
public final class HomeFragmentComponentImpl implements HomeFragmentComponent {

    /**
     * DoubleCheck caches the first presenter the module creates, so repeated injections from this
     * component reuse it.
     */
    private Provider<SimpleContract.SimplePresenter> presenterProvider;

    /**
     * The adapter is cached per component, so injecting a recreated fragment through the same
     * component hands it the adapter used earlier.
     */
    private Provider<ConsultListHomeAdapter> adapterProvider;

    private MembersInjector<HomeFragment> fragmentInjector;

    private HomeFragmentComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // This must be assigned before fragmentInjector, which captures both providers when it is
        // created.
        this.presenterProvider =
                DoubleCheck.provider(HomeFragmentModule_ProvidePresenterFactory.create(builder.module));

        this.adapterProvider =
                DoubleCheck.provider(HomeFragmentModule_ProvideAdapterFactory.create(builder.module));

        this.fragmentInjector = HomeFragmentMembersInjector.create(presenterProvider, adapterProvider);
    }

    @Override
    public void inject(HomeFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private HomeFragmentModule module;
        private AppComponent baseComponent;

        private Builder() {}

        /**
         * Throws IllegalStateException naming HomeFragmentModule if it is unset, otherwise naming
         * AppComponent if that is unset.
         */
        public HomeFragmentComponent build() {
            if (module == null) {
                throw new IllegalStateException(HomeFragmentModule.class.getCanonicalName() + " must be set");
            }
            if (baseComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new HomeFragmentComponentImpl(this);
        }

        public Builder setModule(HomeFragmentModule module) {
            // Passing null throws NullPointerException here, so the module field is either unset
            // or non-null.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setBaseComponent(AppComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }
    }
}
