/*
 * Wires a MeMessageCenterActivity with a presenter and a MessageCenterInfo list adapter, both made
 * from one MessageCenterModule. The adapter factory takes only the module, so neither provider
 * depends on the other. Both must exist before the members injector is created. DoubleCheck
 * caching means one injector gives every activity it injects the same presenter and the same
 * adapter.
 */
package com.zenmeria.cloudclinic.me.injection;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.me.contract.MessageCenterContract;
import com.zenmeria.cloudclinic.me.di.module.MessageCenterAdapterFactory;
import com.zenmeria.cloudclinic.me.di.module.MessageCenterModule;
import com.zenmeria.cloudclinic.me.di.module.MessageCenterPresenterFactory;
import com.zenmeria.cloudclinic.me.entity.MessageCenterInfo;
import com.zenmeria.cloudclinic.me.ui.activity.MeMessageCenterActivity;
import com.zenmeria.cloudclinic.me.ui.activity.MeMessageCenterActivityInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerMessageCenterActivityInjector implements MessageCenterActivityInjector {

  private MembersInjector<MeMessageCenterActivity> activityInjector;

  private Provider<MessageCenterContract.Presenter> messageModelProvider;

  private Provider<BaseQuickAdapter<MessageCenterInfo>> adapterProvider;

  private DaggerMessageCenterActivityInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Memoized: the first get creates the presenter, and later gets return that instance.
    this.messageModelProvider =
        DoubleCheck.provider(MessageCenterPresenterFactory.create(builder.messageCenterModule));

    this.adapterProvider =
        DoubleCheck.provider(MessageCenterAdapterFactory.create(builder.messageCenterModule));

    // Takes the presenter provider first and the adapter provider second.
    this.activityInjector =
        MeMessageCenterActivityInjector.create(messageModelProvider, adapterProvider);
  }

  @Override
  public void inject(MeMessageCenterActivity activity) {
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MessageCenterModule messageCenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the AppComponent, and either one missing throws
     * IllegalStateException.
     */
    public MessageCenterActivityInjector build() {
      if (messageCenterModule == null) {
        throw new IllegalStateException(MessageCenterModule.class.getCanonicalName()
          + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
          + " must be set");
      }
      return new DaggerMessageCenterActivityInjector(this);
    }

    public Builder messageCenterModule(MessageCenterModule messageCenterModule) {
      this.messageCenterModule = Preconditions.checkNotNull(messageCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
