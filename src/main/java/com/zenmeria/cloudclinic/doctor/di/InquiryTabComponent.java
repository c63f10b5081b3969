/*
 * Injects InquiryTabActivity with an OrderDetailView presenter and an ImageViewAdapter. Both come
 * from InquiryTabImageModule factories and are created at most once per component. The Builder
 * must receive the module and an AppComponent before build() succeeds.
 */
package com.zenmeria.cloudclinic.doctor.di;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.doctor.contract.OrderDetailContract;
import com.zenmeria.cloudclinic.doctor.di2.InquiryTabImageAdapterFactory;
import com.zenmeria.cloudclinic.doctor.di2.InquiryTabImageModule;
import com.zenmeria.cloudclinic.doctor.di2.InquiryTabImagePresenterFactory;
import com.zenmeria.cloudclinic.doctor.ui.activity.InquiryTabActivity;
import com.zenmeria.cloudclinic.doctor.ui.activity.InquiryTabActivity_MembersInjector;
import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Component
 */
public final class InquiryTabComponent implements InquiryTabInjector {
    /**
     * Held through DoubleCheck, so the presenter and the order detail it caches are shared by
     * every activity this component injects.
     */
    private Provider<OrderDetailContract.OrderDetailView> viewProvider;
    /**
     * Same caching as viewProvider: one ImageViewAdapter per component.
     */
    private Provider<ImageViewAdapter> adapterProvider;
    private MembersInjector<InquiryTabActivity> inquiryTabActivityMembersInjector;

    private InquiryTabComponent(Builder builder) {
        // Ignored unless assertions are enabled; the builder is never null when build() calls
        // this.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.viewProvider = dagger.internal.DoubleCheck.provider(InquiryTabImagePresenterFactory.create(builder.inquiryTabImageModule));
        this.adapterProvider = dagger.internal.DoubleCheck.provider(InquiryTabImageAdapterFactory.create(builder.inquiryTabImageModule));
        // Order matters: the injector takes the provider references, so they are assigned first.
        this.inquiryTabActivityMembersInjector = InquiryTabActivity_MembersInjector.create(viewProvider, adapterProvider);
    }

    @Override
    public void inject(InquiryTabActivity activity) {
        inquiryTabActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private InquiryTabImageModule inquiryTabImageModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException when the module or AppComponent was not set; the module
         * is checked first.
         */
        public InquiryTabInjector build() {
            if (inquiryTabImageModule == null) {
                throw new IllegalStateException(InquiryTabImageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new InquiryTabComponent(this);
        }

        public Builder inquiryTabImageModule(InquiryTabImageModule inquiryTabImageModule) {
            // checkNotNull makes a null module fail at this call.
            this.inquiryTabImageModule = dagger.internal.Preconditions.checkNotNull(inquiryTabImageModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
