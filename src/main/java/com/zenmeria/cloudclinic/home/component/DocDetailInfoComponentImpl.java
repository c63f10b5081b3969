/*
 * Assembles the dependencies for HomeDocDetailInfoActivity. The Builder requires an
 * ImageViewModule and an AppComponent, and build() validates both before constructing the
 * component. initialize() wraps the module's presenter and ImageViewAdapter factories in caching
 * providers and feeds them to the activity's members injector. Each inject() call routes through
 * that injector, so activities injected by the same component instance receive the same presenter
 * and the same adapter.
 */
package com.zenmeria.cloudclinic.home.component;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.home.contract.DoctorDetailContract;
import com.zenmeria.cloudclinic.home.inject.ImageViewModule;
import com.zenmeria.cloudclinic.home.inject.ImageViewModule_ProvideAdapterFactory;
import com.zenmeria.cloudclinic.home.inject.ImageViewModule_ProvidePresenterFactory;
import com.zenmeria.cloudclinic.home.ui.activity.HomeDocDetailInfoActivity;
import com.zenmeria.cloudclinic.home.ui.activity.HomeDocDetailInfoActivityInjector;
import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @description 医师信息Component实现类
 */
public final class DocDetailInfoComponentImpl implements DocDetailInfoComponent {

    /**
     * This is wrapped by DoubleCheck, so the first get calls the module and later gets reuse that
     * result for the life of this component.
     */
    private Provider<DoctorDetailContract.DoctorDetailPresenter> presenterProvider;

    /**
     * The ImageViewAdapter is cached per component just like the presenter, so it is one shared
     * instance rather than one per activity.
     */
    private Provider<ImageViewAdapter> adapterProvider;

    private MembersInjector<HomeDocDetailInfoActivity> activityInjector;

    private DocDetailInfoComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Both providers must exist before the injector line below, which stores them; if that
        // line ran first, it would capture null providers.
        this.presenterProvider =
                DoubleCheck.provider(ImageViewModule_ProvidePresenterFactory.create(builder.module));

        this.adapterProvider =
                DoubleCheck.provider(ImageViewModule_ProvideAdapterFactory.create(builder.module));

        this.activityInjector =
                HomeDocDetailInfoActivityInjector.create(presenterProvider, adapterProvider);
    }

    @Override
    public void inject(HomeDocDetailInfoActivity activity) {
        activityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ImageViewModule module;
        private AppComponent baseComponent;

        private Builder() {}

        /**
         * If the module is missing, this throws IllegalStateException with ImageViewModule's
         * canonical name; if only the AppComponent is missing, the message names AppComponent
         * instead.
         */
        public DocDetailInfoComponent build() {
            if (module == null) {
                throw new IllegalStateException(ImageViewModule.class.getCanonicalName() + " must be set");
            }
            if (baseComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DocDetailInfoComponentImpl(this);
        }

        public Builder setModule(ImageViewModule module) {
            // checkNotNull rejects null with NullPointerException, so a caller cannot clear a
            // previously set module by passing null.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setBaseComponent(AppComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }
    }
}
