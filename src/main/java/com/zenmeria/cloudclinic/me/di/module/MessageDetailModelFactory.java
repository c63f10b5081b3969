/*
 * Supplies a MessageDetailContract.Presenter to Dagger by delegating each get to
 * MessageDetailModule.provideModel, which builds a new MessageDetailPresenter every time.
 */
package com.zenmeria.cloudclinic.me.di.module;

import com.zenmeria.cloudclinic.me.contract.MessageDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageDetailModelFactory implements Factory<MessageDetailContract.Presenter> {
  private final MessageDetailModule module;

  public MessageDetailModelFactory(MessageDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageDetailContract.Presenter get() {
    return provide();
  }

  public MessageDetailContract.Presenter provide() {
    // Preconditions.checkNotNull returns the presenter unchanged, or throws NullPointerException
    // with this message if the module returned null.
    return Preconditions.checkNotNull(
        module.provideModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageDetailContract.Presenter> create(MessageDetailModule module) {
    return new MessageDetailModelFactory(module);
  }
}
