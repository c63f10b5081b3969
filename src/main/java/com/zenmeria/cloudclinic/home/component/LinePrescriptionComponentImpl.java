/*
 * Builds one dependency graph that serves two activities, LinePrescritptionTableActivity and
 * HomeLinePrescritptionActivity. The Builder requires an ImageListModule and an AppComponent, and
 * build() checks both. initialize() turns the module's presenter and ImageViewAdapter factories
 * into caching providers. It then creates one injector per activity, and both injectors draw on
 * the same presenter provider. The overloaded inject() methods choose an injector by the
 * argument's static type. As a result, both activities injected through one component instance
 * receive the same presenter object, while only the table activity receives the adapter.
 */
package com.zenmeria.cloudclinic.home.component;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.home.contract.OrderPriceContract;
import com.zenmeria.cloudclinic.home.inject.ImageListModule;
import com.zenmeria.cloudclinic.home.inject.ImageListModule_ProvideAdapterFactory;
import com.zenmeria.cloudclinic.home.inject.ImageListModule_ProvidePresenterFactory;
import com.zenmeria.cloudclinic.home.ui.activity.HomeLinePrescritptionActivity;
import com.zenmeria.cloudclinic.home.ui.activity.HomeLinePrescritptionActivityMembersInjector;
import com.zenmeria.cloudclinic.home.ui.activity.LinePrescritptionTableActivity;
import com.zenmeria.cloudclinic.home.ui.activity.LinePrescritptionTableActivityMembersInjector;
import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @description 处方Component实现类
 */
public final class LinePrescriptionComponentImpl implements LinePrescriptionComponent {

    /**
     * This single cached provider is shared by both injectors, so the module's presenter factory
     * runs once per component, and both activity types get that one object.
     */
    private Provider<OrderPriceContract.OrderPricePresenter> presenterProvider;

    /**
     * Only tableActivityInjector receives this provider; HomeLinePrescritptionActivity is given
     * the presenter alone.
     */
    private Provider<ImageViewAdapter> adapterProvider;

    private MembersInjector<LinePrescritptionTableActivity> tableActivityInjector;

    private MembersInjector<HomeLinePrescritptionActivity> prescriptionActivityInjector;

    private LinePrescriptionComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Both providers must be assigned before either injector is created, since each create()
        // call captures them.
        this.presenterProvider =
                DoubleCheck.provider(ImageListModule_ProvidePresenterFactory.create(builder.module));

        this.adapterProvider =
                DoubleCheck.provider(ImageListModule_ProvideAdapterFactory.create(builder.module));

        this.tableActivityInjector =
                LinePrescritptionTableActivityMembersInjector.create(presenterProvider, adapterProvider);

        // This is created from the same presenterProvider as the table injector, which is what
        // makes the two activities share one presenter.
        this.prescriptionActivityInjector =
                HomeLinePrescritptionActivityMembersInjector.create(presenterProvider);
    }

    /**
     * Chosen when the static type is LinePrescritptionTableActivity, which sets both the presenter
     * and the adapter.
     */
    @Override
    public void inject(LinePrescritptionTableActivity activity) {
        tableActivityInjector.injectMembers(activity);
    }

    /**
     * Chosen when the static type is HomeLinePrescritptionActivity, which sets only the presenter.
     */
    @Override
    public void inject(HomeLinePrescritptionActivity activity) {
        prescriptionActivityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ImageListModule module;
        private AppComponent baseComponent;

        private Builder() {}

        /**
         * Throws IllegalStateException naming ImageListModule if it is missing, otherwise naming
         * AppComponent if that is missing.
         */
        public LinePrescriptionComponent build() {
            if (module == null) {
                throw new IllegalStateException(ImageListModule.class.getCanonicalName() + " must be set");
            }
            if (baseComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LinePrescriptionComponentImpl(this);
        }

        public Builder setModule(ImageListModule module) {
            // A null module throws NullPointerException immediately rather than failing later in
            // build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setBaseComponent(AppComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }
    }
}
