/*
 * Builds and applies the object graph for HomeCashierDeskActivity. A Builder collects a
 * PresenterModule and an AppComponent, and build() checks that both were set before calling the
 * private constructor. initialize() then wraps the module's presenter factory in a caching
 * provider and hands that provider to a members injector. inject() passes each activity to that
 * injector, so every activity injected through one component instance gets the same presenter
 * object, while a newly built component makes a new one.
 */
package com.zenmeria.cloudclinic.home.component;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.home.contract.OrderDetailContract;
import com.zenmeria.cloudclinic.home.inject.PresenterModule;
import com.zenmeria.cloudclinic.home.inject.PresenterModule_ProvidePresenterFactory;
import com.zenmeria.cloudclinic.home.ui.activity.CashierDeskActivityInjector;
import com.zenmeria.cloudclinic.home.ui.activity.HomeCashierDeskActivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * @description 收银台Component实现类
 */
public final class CashierDeskComponentImpl implements CashierDeskComponent {

    /**
     * DoubleCheck makes the module's presenter factory run at most once for this component; every
     * later get returns the cached object.
     */
    private Provider<OrderDetailContract.OrderDetailPresenter> presenterProvider;

    private MembersInjector<HomeCashierDeskActivity> activityInjector;

    private CashierDeskComponentImpl(Builder builder) {
        // This check runs only when JVM assertions are enabled, and build() is the only caller.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // This must run before the injector is created, because the injector captures this
        // provider; if the order were swapped, the injector would receive null.
        this.presenterProvider =
                DoubleCheck.provider(PresenterModule_ProvidePresenterFactory.create(
                        builder.module));

        this.activityInjector = CashierDeskActivityInjector
                .create(presenterProvider);
    }

    @Override
    public void inject(HomeCashierDeskActivity activity) {
        activityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private PresenterModule module;
        private AppComponent baseComponent;

        private Builder() {}

        /**
         * Throws IllegalStateException naming the missing type if either setter was skipped. The
         * module is checked first, so when both are missing the message names PresenterModule.
         */
        public CashierDeskComponent build() {
            if (module == null) {
                throw new IllegalStateException(PresenterModule.class.getCanonicalName() + " must be set");
            }
            if (baseComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new CashierDeskComponentImpl(this);
        }

        public Builder setModule(PresenterModule module) {
            // checkNotNull throws NullPointerException at once on null, so a null module fails
            // here rather than in build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setBaseComponent(AppComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }
    }
}
