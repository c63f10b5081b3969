/*
 * Supplies a MessageCenterContract.Presenter to Dagger by calling
 * MessageCenterModule.providePresenter on each get; every request gets a new
 * MessageCenterPresenter and nothing is cached.
 */
package com.zenmeria.cloudclinic.me.di.module;

import com.zenmeria.cloudclinic.me.contract.MessageCenterContract;

import dagger.internal.Preconditions;

public final class MessageCenterPresenterFactory implements dagger.internal.Factory<MessageCenterContract.Presenter> {
    private final MessageCenterModule module;

    public MessageCenterPresenterFactory(MessageCenterModule module) {
        // Checked only when assertions are enabled; with them off a null module fails on the first
        // provide call instead.
        assert module != null;
        this.module = module;
    }

    @Override
    public MessageCenterContract.Presenter get() {
        return provide();
    }

    public MessageCenterContract.Presenter provide() {
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<MessageCenterContract.Presenter> create(MessageCenterModule module) {
        return new MessageCenterPresenterFactory(module);
    }
}
