/*
 * Injects CollectDoctorFragment. The Builder takes a CollectDoctorModule and an AppComponent, and
 * build() refuses to go on unless both are set. initialize wraps the module's presenter and
 * adapter factories in cached providers, and a members injector writes them into the fragment on
 * each inject call. Presenter and adapter are cached per component, so two components yield two
 * separate sets.
 */
package com.zenmeria.cloudclinic.doctor.di;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.doctor.contract.CollectDoctorContract;
import com.zenmeria.cloudclinic.doctor.di2.CollectDoctorAdapterFactory;
import com.zenmeria.cloudclinic.doctor.di2.CollectDoctorModule;
import com.zenmeria.cloudclinic.doctor.di2.CollectDoctorPresenterFactory;
import com.zenmeria.cloudclinic.doctor.entity.CollectDoctorInfo;
import com.zenmeria.cloudclinic.doctor.ui.fragment.CollectDoctorFragment;
import com.zenmeria.cloudclinic.doctor.ui.fragment.CollectDoctorFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Component
 */
public final class CollectDoctorComponent implements CollectDoctorInjector {
    /**
     * DoubleCheck makes the first get() create the presenter, and every later get() on this
     * component returns that same object.
     */
    private Provider<CollectDoctorContract.CollectDoctorView> viewProvider;
    private Provider<BaseQuickAdapter<CollectDoctorInfo>> adapterProvider;
    private MembersInjector<CollectDoctorFragment> collectDoctorFragmentMembersInjector;

    private CollectDoctorComponent(Builder builder) {
        // Only checked with assertions enabled; build() is the only caller and always passes
        // itself.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.viewProvider = dagger.internal.DoubleCheck.provider(CollectDoctorPresenterFactory.create(builder.collectDoctorModule));
        this.adapterProvider = dagger.internal.DoubleCheck.provider(CollectDoctorAdapterFactory.create(builder.collectDoctorModule));
        // Must come after both providers are set, since the injector holds the references it is
        // given.
        this.collectDoctorFragmentMembersInjector = CollectDoctorFragment_MembersInjector.create(viewProvider, adapterProvider);
    }

    @Override
    public void inject(CollectDoctorFragment fragment) {
        collectDoctorFragmentMembersInjector.injectMembers(fragment);
    }


    public static final class Builder {
        private CollectDoctorModule collectDoctorModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the unset type when a setter was skipped; the module
         * is checked first.
         */
        public CollectDoctorInjector build() {
            if (collectDoctorModule == null) {
                throw new IllegalStateException(CollectDoctorModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new CollectDoctorComponent(this);
        }

        public Builder collectDoctorModule(CollectDoctorModule collectDoctorModule) {
            // checkNotNull throws right here on null, so a null module never reaches build().
            this.collectDoctorModule = dagger.internal.Preconditions.checkNotNull(collectDoctorModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
