/*
 * Builds PartnerProfileViewModel instances for Dagger. create() captures six providers once. Each
 * get() pulls one value from every provider and passes them to newInstance(), which calls the
 * ViewModel constructor. The providers sit in final fields, so a factory cannot change after
 * create(). Whether get() yields fresh or shared dependencies depends on the providers passed in,
 * not on this class. newInstance() can also be called on its own when all six dependencies are
 * already at hand.
 */
package com.soldavex.partnerprofile.models;

import androidx.lifecycle.SavedStateHandle;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;
import com.soldavex.core.utils.ViewModelLoadingUtil;
import com.soldavex.partnerprofile.analytics.PartnerProfileAmplitudeManager;
import com.soldavex.partnerprofile.repository.PartnerProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PartnerProfileViewModel_Factory implements Factory<PartnerProfileViewModel> {
    private final Provider<PartnerProfileRepository> repositoryProvider;

    private final Provider<ViewModelLoadingUtil> loadingUtilProvider;

    private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

    private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private final Provider<PartnerProfileAmplitudeManager> partnerProfileAmplitudeManagerProvider;

    /**
     * Private, so create() is the only way to obtain a factory; each argument is stored as given,
     * with no null checks.
     */
    private PartnerProfileViewModel_Factory(Provider<PartnerProfileRepository> repositoryProvider,
            Provider<ViewModelLoadingUtil> loadingUtilProvider,
            Provider<DebugToolPreferences> debugToolPreferencesProvider,
            Provider<CoroutineDispatcher> defaultDispatcherProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<PartnerProfileAmplitudeManager> partnerProfileAmplitudeManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.loadingUtilProvider = loadingUtilProvider;
        this.debugToolPreferencesProvider = debugToolPreferencesProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.partnerProfileAmplitudeManagerProvider = partnerProfileAmplitudeManagerProvider;
    }

    @Override
    public PartnerProfileViewModel get() {
        // All six providers are read in constructor-parameter order on every call. A provider that
        // does work or throws does so each time a ViewModel is requested, and an exception from
        // any of them propagates before the constructor runs.
        return newInstance(repositoryProvider.get(), loadingUtilProvider.get(), debugToolPreferencesProvider.get(), defaultDispatcherProvider.get(), savedStateHandleProvider.get(), partnerProfileAmplitudeManagerProvider.get());
    }

    public static PartnerProfileViewModel_Factory create(
            Provider<PartnerProfileRepository> repositoryProvider,
            Provider<ViewModelLoadingUtil> loadingUtilProvider,
            Provider<DebugToolPreferences> debugToolPreferencesProvider,
            Provider<CoroutineDispatcher> defaultDispatcherProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<PartnerProfileAmplitudeManager> partnerProfileAmplitudeManagerProvider) {
        return new PartnerProfileViewModel_Factory(repositoryProvider, loadingUtilProvider, debugToolPreferencesProvider, defaultDispatcherProvider, savedStateHandleProvider, partnerProfileAmplitudeManagerProvider);
    }

    public static PartnerProfileViewModel newInstance(PartnerProfileRepository repository,
            ViewModelLoadingUtil loadingUtil, DebugToolPreferences debugToolPreferences,
            CoroutineDispatcher defaultDispatcher, SavedStateHandle savedStateHandle,
            PartnerProfileAmplitudeManager partnerProfileAmplitudeManager) {
        // Calls the constructor directly without going through any provider, so a caller that
        // already holds the six dependencies gets the same wiring that get() produces.
        return new PartnerProfileViewModel(repository, loadingUtil, debugToolPreferences, defaultDispatcher, savedStateHandle, partnerProfileAmplitudeManager);
    }
}
