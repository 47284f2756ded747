/*
 * Builds VersionAndDetailsViewModel instances for Dagger. create() stores three providers. get()
 * reads each one once per call, in parameter order, and hands the values to newInstance(), which
 * calls the ViewModel constructor directly. Whether dependencies are shared across ViewModels
 * depends on the supplied providers.
 */
package com.soldavex.partnerprofile.models;

import android.app.Application;

import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VersionAndDetailsViewModel_Factory implements Factory<VersionAndDetailsViewModel> {
    private final Provider<Application> appProvider;

    private final Provider<UserProfileRepository> userProfileRepositoryProvider;

    private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

    /**
     * Private, so instances come only from create(); the providers are stored as given, without
     * null checks.
     */
    private VersionAndDetailsViewModel_Factory(Provider<Application> appProvider,
            Provider<UserProfileRepository> userProfileRepositoryProvider,
            Provider<DebugToolPreferences> debugToolPreferencesProvider) {
        this.appProvider = appProvider;
        this.userProfileRepositoryProvider = userProfileRepositoryProvider;
        this.debugToolPreferencesProvider = debugToolPreferencesProvider;
    }

    @Override
    public VersionAndDetailsViewModel get() {
        // An exception from any provider propagates before the constructor runs, so no partly
        // built ViewModel is returned.
        return newInstance(appProvider.get(), userProfileRepositoryProvider.get(), debugToolPreferencesProvider.get());
    }

    public static VersionAndDetailsViewModel_Factory create(Provider<Application> appProvider,
            Provider<UserProfileRepository> userProfileRepositoryProvider,
            Provider<DebugToolPreferences> debugToolPreferencesProvider) {
        return new VersionAndDetailsViewModel_Factory(appProvider, userProfileRepositoryProvider, debugToolPreferencesProvider);
    }

    public static VersionAndDetailsViewModel newInstance(Application app,
            UserProfileRepository userProfileRepository,
            DebugToolPreferences debugToolPreferences) {
        // Can be used without providers when the application, repository and preferences are
        // already available.
        return new VersionAndDetailsViewModel(app, userProfileRepository, debugToolPreferences);
    }
}
