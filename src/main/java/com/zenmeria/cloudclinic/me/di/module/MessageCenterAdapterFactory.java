/*
 * Supplies the message center adapter to Dagger by calling MessageCenterModule.provideAdapter on
 * each get; unlike the presenter binding it needs no other dependency, and each call builds a new
 * adapter.
 */
package com.zenmeria.cloudclinic.me.di.module;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.cloudclinic.me.entity.MessageCenterInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageCenterAdapterFactory implements Factory<BaseQuickAdapter<MessageCenterInfo>> {
    private final MessageCenterModule module;

    public MessageCenterAdapterFactory(MessageCenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseQuickAdapter<MessageCenterInfo> get() {
        return provide();
    }

    public BaseQuickAdapter<MessageCenterInfo> provide() {
        // A null adapter becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseQuickAdapter<MessageCenterInfo>> create(MessageCenterModule module) {
        return new MessageCenterAdapterFactory(module);
    }
}
