/*
 * Wires the doctor-list presenter and the DocInfo list adapter into HomeFamousDocOnlineActivity.
 * Callers obtain a Builder from builder(), supply a FamousDocOnlineModule and an AppComponent, and
 * call build(), which throws if either is absent. initialize() converts the module's two factories
 * into caching providers and gives them to one members injector. inject() reuses that injector, so
 * all activities injected through the same component share one presenter and one adapter.
 */
package com.zenmeria.cloudclinic.home.component;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.entity.DocInfo;
import com.zenmeria.cloudclinic.home.contract.DoctorListContract;
import com.zenmeria.cloudclinic.home.inject.FamousDocOnlineModule;
import com.zenmeria.cloudclinic.home.inject.FamousDocOnlineModule_ProvideAdapterFactory;
import com.zenmeria.cloudclinic.home.inject.FamousDocOnlineModule_ProvidePresenterFactory;
import com.zenmeria.cloudclinic.home.ui.activity.HomeFamousDocOnlineActivity;
import com.zenmeria.cloudclinic.home.ui.activity.HomeFamousDocOnlineActivityInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @description 在线问诊Component实现类
 */
public final class FamousDocOnlineComponentImpl implements FamousDocOnlineComponent {

    /**
     * This is cached by DoubleCheck, so the module's presenter factory is invoked at most once per
     * component instance.
     */
    private Provider<DoctorListContract.DoctorListPresenter> presenterProvider;

    /**
     * This adapter is cached per component as well; two activities injected by the same component
     * would hold the same adapter and the same DocInfo list.
     */
    private Provider<BaseQuickAdapter<DocInfo>> adapterProvider;

    private MembersInjector<HomeFamousDocOnlineActivity> activityInjector;

    private FamousDocOnlineComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The providers are set up before the injector because create() receives them as
        // arguments; a reversed order would give it nulls.
        this.presenterProvider =
                DoubleCheck.provider(FamousDocOnlineModule_ProvidePresenterFactory.create(builder.module));

        this.adapterProvider =
                DoubleCheck.provider(FamousDocOnlineModule_ProvideAdapterFactory.create(builder.module));

        this.activityInjector =
                HomeFamousDocOnlineActivityInjector.create(presenterProvider, adapterProvider);
    }

    @Override
    public void inject(HomeFamousDocOnlineActivity activity) {
        activityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private FamousDocOnlineModule module;
        private AppComponent baseComponent;

        private Builder() {}

        /**
         * Each missing dependency produces an IllegalStateException carrying that type's canonical
         * name, with the module checked before the AppComponent.
         */
        public FamousDocOnlineComponent build() {
            if (module == null) {
                throw new IllegalStateException(FamousDocOnlineModule.class.getCanonicalName() + " must be set");
            }
            if (baseComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new FamousDocOnlineComponentImpl(this);
        }

        public Builder setModule(FamousDocOnlineModule module) {
            // A null module causes an immediate NullPointerException, so the build() check only
            // fires when this setter was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setBaseComponent(AppComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }
    }
}
