/*
 * Injects InquiryDoctorFragment with an IllnessDoctorView presenter and an IllnessDoctor adapter.
 * Both are made by factories from the InquiryDoctorModule and cached per component. The module and
 * an AppComponent must be set on the Builder before build(). inject then hands the cached
 * instances to the fragment through a members injector.
 */
package com.zenmeria.cloudclinic.doctor.di;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.doctor.contract.IllnessDoctorContract;
import com.zenmeria.cloudclinic.doctor.di2.InquiryDoctorAdapterFactory;
import com.zenmeria.cloudclinic.doctor.di2.InquiryDoctorModule;
import com.zenmeria.cloudclinic.doctor.di2.InquiryDoctorPresenterFactory;
import com.zenmeria.cloudclinic.doctor.entity.IllnessDoctor;
import com.zenmeria.cloudclinic.doctor.ui.fragment.InquiryDoctorFragment;
import com.zenmeria.cloudclinic.doctor.ui.fragment.InquiryDoctorFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Component
 */
public final class InquiryDoctorComponent implements InquiryDoctorInjector {
    /**
     * Cached provider: one presenter per component, returned again by every later get().
     */
    private Provider<IllnessDoctorContract.IllnessDoctorView> viewProvider;
    private Provider<BaseQuickAdapter<IllnessDoctor>> adapterProvider;
    private MembersInjector<InquiryDoctorFragment> inquiryDoctorFragmentMembersInjector;

    private InquiryDoctorComponent(Builder builder) {
        // This assert runs only when assertions are enabled; build() is the real gate on missing
        // inputs.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.viewProvider = dagger.internal.DoubleCheck.provider(InquiryDoctorPresenterFactory.create(builder.inquiryDoctorModule));
        this.adapterProvider = dagger.internal.DoubleCheck.provider(InquiryDoctorAdapterFactory.create(builder.inquiryDoctorModule));
        // Created last because it keeps the two providers passed in, which must already be
        // non-null at this point.
        this.inquiryDoctorFragmentMembersInjector = InquiryDoctorFragment_MembersInjector.create(viewProvider, adapterProvider);
    }

    @Override
    public void inject(InquiryDoctorFragment fragment) {
        // Repeated injections of different fragments get the same presenter and adapter from this
        // component.
        inquiryDoctorFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private InquiryDoctorModule inquiryDoctorModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Each missing input raises IllegalStateException with its canonical class name; the
         * module is checked first.
         */
        public InquiryDoctorInjector build() {
            if (inquiryDoctorModule == null) {
                throw new IllegalStateException(InquiryDoctorModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new InquiryDoctorComponent(this);
        }

        public Builder inquiryDoctorModule(InquiryDoctorModule inquiryDoctorModule) {
            // A null argument fails at once in checkNotNull instead of later in build().
            this.inquiryDoctorModule = dagger.internal.Preconditions.checkNotNull(inquiryDoctorModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
