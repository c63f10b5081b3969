/*
 * Wires a MeMessageDetailActivity with a MessageDetailContract presenter that
 * MessageDetailModelFactory builds from a MessageDetailModule. The Builder gathers that module and
 * an AppComponent, and build rejects a missing one. initialize caches the presenter provider
 * before handing it to the activity's members injector.
 */
package com.zenmeria.cloudclinic.me.injection;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.me.contract.MessageDetailContract;
import com.zenmeria.cloudclinic.me.di.module.MessageDetailModelFactory;
import com.zenmeria.cloudclinic.me.di.module.MessageDetailModule;
import com.zenmeria.cloudclinic.me.ui.activity.MeMessageDetailActivity;
import com.zenmeria.cloudclinic.me.ui.activity.MeMessageDetailActivityInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerMessageDetailActivityInjector implements MessageDetailActivityInjector {

  private MembersInjector<MeMessageDetailActivity> activityInjector;

  private Provider<MessageDetailContract.Presenter> detailModelProvider;

  private DaggerMessageDetailActivityInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes the presenter a single instance per injector, created on first request.
    this.detailModelProvider =
        DoubleCheck.provider(MessageDetailModelFactory.create(builder.messageDetailModule));

    this.activityInjector = MeMessageDetailActivityInjector.create(detailModelProvider);
  }

  @Override
  public void inject(MeMessageDetailActivity activity) {
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MessageDetailModule messageDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming MessageDetailModule or AppComponent, whichever is found
     * unset first, in that order.
     */
    public MessageDetailActivityInjector build() {
      if (messageDetailModule == null) {
        throw new IllegalStateException(MessageDetailModule.class.getCanonicalName()
          + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
          + " must be set");
      }
      return new DaggerMessageDetailActivityInjector(this);
    }

    public Builder messageDetailModule(MessageDetailModule messageDetailModule) {
      // A null argument fails immediately with NullPointerException rather than later in build.
      this.messageDetailModule = Preconditions.checkNotNull(messageDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
