/*
 * Injects InquiryTabUpdateActivity with an IllnessUpdateView presenter and an ImageViewAdapter.
 * Both are produced by InquiryTabVideoModule factories and cached, so each component creates them
 * once. build() demands both the module and an AppComponent, and inject passes the cached pair to
 * the activity's members injector.
 */
package com.zenmeria.cloudclinic.doctor.di;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.doctor.contract.IllnessUpdateContract;
import com.zenmeria.cloudclinic.doctor.di2.InquiryTabVideoAdapterFactory;
import com.zenmeria.cloudclinic.doctor.di2.InquiryTabVideoModule;
import com.zenmeria.cloudclinic.doctor.di2.InquiryTabVideoPresenterFactory;
import com.zenmeria.cloudclinic.doctor.ui.activity.InquiryTabUpdateActivity;
import com.zenmeria.cloudclinic.doctor.ui.activity.InquiryTabUpdateActivity_MembersInjector;
import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InquiryTabUpdateComponent implements InquiryTabUpdateInjector {
/**
 * After the first get(), returns the same presenter, so its cached order detail lasts across
 * repeated injections.
 */
private Provider<IllnessUpdateContract.IllnessUpdateView> viewProvider;
private Provider<ImageViewAdapter> adapterProvider;
private MembersInjector<InquiryTabUpdateActivity>

inquiryTabUpdateActivityMembersInjector;

/**
 * Only reached from build(), after both required inputs were checked.
 */
private InquiryTabUpdateComponent(Builder builder) {
    assert builder != null;
initialize(builder);
    }

public static Builder builder() {
    return new Builder();
    }

    private void initialize(final Builder builder) {

// The presenter and adapter factories both read the same module instance.
this.viewProvider = dagger.internal.DoubleCheck.provider(InquiryTabVideoPresenterFactory.create(builder.inquiryTabVideoModule));

this.adapterProvider = dagger.internal.DoubleCheck.provider(InquiryTabVideoAdapterFactory.create(builder.inquiryTabVideoModule));

// Assigned after both providers so it receives non-null references.
this.inquiryTabUpdateActivityMembersInjector =
InquiryTabUpdateActivity_MembersInjector.create(

viewProvider,

adapterProvider);
            }

@Override
public void inject(InquiryTabUpdateActivity activity) {
inquiryTabUpdateActivityMembersInjector.injectMembers(activity);
        }


    public static final class Builder {
    private InquiryTabVideoModule inquiryTabVideoModule;
    private AppComponent appComponent;

private Builder() {
        }

/**
 * A skipped setter shows up here as IllegalStateException, module before AppComponent.
 */
public InquiryTabUpdateInjector build() {
            if (inquiryTabVideoModule == null) {
            throw new IllegalStateException(

InquiryTabVideoModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
            throw new IllegalStateException(

AppComponent.class.getCanonicalName() + " must be set");
            }
        return new

InquiryTabUpdateComponent(this);
        }

public Builder inquiryTabVideoModule(InquiryTabVideoModule inquiryTabVideoModule) {
// Null is rejected immediately by checkNotNull.
this.inquiryTabVideoModule = dagger.internal.Preconditions.checkNotNull(inquiryTabVideoModule);
    return this;
           }

public Builder appComponent(AppComponent appComponent) {
// Also rejects null at once; build() still requires this to have been called.
this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
    return this;
    }
}
}
