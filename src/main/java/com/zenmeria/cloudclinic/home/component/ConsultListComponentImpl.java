/*
 * Builds and applies the object graph for HomeConsultListActivity. A Builder takes a
 * ConsultListModule and an AppComponent, and build() refuses to continue until both are present.
 * initialize() turns the module's presenter and adapter factories into caching providers and
 * passes both to one members injector. inject() delegates to that injector, so within one
 * component instance every injected activity shares the same presenter and the same ConsultInfo
 * list adapter; building a second component produces fresh ones.
 */
package com.zenmeria.cloudclinic.home.component;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.entity.ConsultInfo;
import com.zenmeria.cloudclinic.home.contract.BaseContract;
import com.zenmeria.cloudclinic.home.inject.ConsultListModule;
import com.zenmeria.cloudclinic.home.inject.ConsultListModule_ProvideAdapterFactory;
import com.zenmeria.cloudclinic.home.inject.ConsultListModule_ProvidePresenterFactory;
import com.zenmeria.cloudclinic.home.ui.activity.HomeConsultListActivity;
import com.zenmeria.cloudclinic.home.ui.activity.HomeConsultListActivityInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @description 问诊列表Component实现类
 */
public final class ConsultListComponentImpl implements ConsultListComponent {

    /**
     * The presenter is cached per component by DoubleCheck, so the module's factory runs once no
     * matter how many activities are injected.
     */
    private Provider<BaseContract.BasePresenter> presenterProvider;

    /**
     * This provider is cached in the same way; because all activities share the one adapter
     * instance, injecting two activities from the same component makes them share its data.
     */
    private Provider<BaseQuickAdapter<ConsultInfo>> adapterProvider;

    private MembersInjector<HomeConsultListActivity> activityInjector;

    private ConsultListComponentImpl(Builder builder) {
        // The assertion is active only when assertions are enabled; the constructor is reachable
        // only through build().
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Both providers are assigned before the injector is created, because create() captures
        // them; reordering would pass nulls into the injector.
        this.presenterProvider =
                DoubleCheck.provider(ConsultListModule_ProvidePresenterFactory.create(
                        builder.module));

        this.adapterProvider =
                DoubleCheck.provider(ConsultListModule_ProvideAdapterFactory.create(builder.module));

        this.activityInjector =
                HomeConsultListActivityInjector.create(presenterProvider, adapterProvider);
    }

    @Override
    public void inject(HomeConsultListActivity activity) {
        activityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ConsultListModule module;
        private AppComponent baseComponent;

        private Builder() {}

        /**
         * Throws IllegalStateException naming the first missing dependency, checking the module
         * before the AppComponent.
         */
        public ConsultListComponent build() {
            if (module == null) {
                throw new IllegalStateException(ConsultListModule.class.getCanonicalName() + " must be set");
            }
            if (baseComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ConsultListComponentImpl(this);
        }

        public Builder setModule(ConsultListModule module) {
            // A null argument throws NullPointerException immediately, so the null check in
            // build() catches only a setter that was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setBaseComponent(AppComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }
    }
}
