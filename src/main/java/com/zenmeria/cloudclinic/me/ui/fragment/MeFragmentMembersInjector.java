/*
 * Fills MeFragment's injected members from two providers: the presenter through
 * BaseFragment_MembersInjector, and loginUser directly from the LoginUser provider. create and the
 * constructor only store the providers, and injectMembers forwards to injectFragment, which does
 * the work.
 */
package com.zenmeria.cloudclinic.me.ui.fragment;

import com.zenmeria.base.ui.fragment.BaseFragment_MembersInjector;
import com.zenmeria.cloudclinic.entity.LoginUser;
import com.zenmeria.cloudclinic.me.contract.ShareContract;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MeFragmentMembersInjector implements MembersInjector<MeFragment> {
    private final Provider<ShareContract.Presenter> presenterProvider;
    private final Provider<LoginUser> userProvider;

    public MeFragmentMembersInjector(Provider<ShareContract.Presenter> presenterProvider,
            Provider<LoginUser> userProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null provider is
        // stored, and a null userProvider fails when injection reaches get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
    }

    public static MembersInjector<MeFragment> create(
            Provider<ShareContract.Presenter> presenterProvider, Provider<LoginUser> userProvider) {
        return new MeFragmentMembersInjector(presenterProvider, userProvider);
    }

    @Override
    public void injectMembers(MeFragment instance) {
        this.injectFragment(instance);
    }

    public void injectFragment(MeFragment fragment) {
        // A null fragment is rejected before any provider is read.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectPresenter(fragment, presenterProvider);
        fragment.loginUser = userProvider.get();
    }
}
