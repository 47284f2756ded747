/*
 * Fills the view-model factory field of a release-notes fragment. create wraps a provider, and
 * each injectMembers call asks that provider for a factory and passes it to the static setter,
 * which writes the fragment's field directly.
 */
package com.soldavex.releasenotes.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class ReleaseNotesFragment_MembersInjector implements MembersInjector<ReleaseNotesFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private ReleaseNotesFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<ReleaseNotesFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new ReleaseNotesFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ReleaseNotesFragment instance) {
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }

    /**
     * The annotation names the field this setter targets; the write needs that field to be visible
     * from this package, and it stores whatever value is passed.
     */
    @InjectedFieldSignature("com.soldavex.releasenotes.view.ReleaseNotesFragment.viewModelFactory")
    public static void injectViewModelFactory(ReleaseNotesFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
