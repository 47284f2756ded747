/*
 * Fills six dependency fields on a notification management fragment. create stores one provider
 * per dependency, and injectMembers pulls one value from each and hands it to a static helper that
 * writes the matching fragment field directly. The helpers are public and static, so a caller can
 * set a single field without holding the providers. Because assignment is direct, those fields
 * must be visible from this package. The fragment's fields are set only when injectMembers or a
 * helper is called.
 */
package com.soldavex.settings.view;

import androidx.lifecycle.ViewModelProvider;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.exceptions.ExceptionHandler;
import com.soldavex.core.features.home.repository.UserProfileRepository;
import com.soldavex.core.network.BaseSalesforceService;
import com.soldavex.core.utils.WebContentUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

/**
 * The providers are final and set once in the constructor. Repeated injectMembers calls on
 * different fragments reuse the same providers.
 */
public final class NotificationManagementFragment_MembersInjector implements MembersInjector<NotificationManagementFragment> {
    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

    private final Provider<BaseSalesforceService> baseSalesforceServiceProvider;

    private final Provider<ExceptionHandler> exceptionHandlerProvider;

    private final Provider<UserProfileRepository> userProfileRepositoryProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<WebContentUtil> webContentUtilProvider;

    private NotificationManagementFragment_MembersInjector(
            Provider<UserProfileRepository> userProfileRepositoryProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<WebContentUtil> webContentUtilProvider,
            Provider<AnalyticsRepository> analyticsRepositoryProvider,
            Provider<ExceptionHandler> exceptionHandlerProvider,
            Provider<BaseSalesforceService> baseSalesforceServiceProvider) {
        this.userProfileRepositoryProvider = userProfileRepositoryProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.webContentUtilProvider = webContentUtilProvider;
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        this.baseSalesforceServiceProvider = baseSalesforceServiceProvider;
    }

    /**
     * The arguments are forwarded positionally to the constructor, so their order must match the
     * constructor's parameter list exactly. The types differ, so a swap would not compile.
     */
    public static MembersInjector<NotificationManagementFragment> create(
            Provider<UserProfileRepository> userProfileRepositoryProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<WebContentUtil> webContentUtilProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider,
            Provider<ExceptionHandler> exceptionHandlerProvider,
            Provider<BaseSalesforceService> baseSalesforceServiceProvider) {
        return new NotificationManagementFragment_MembersInjector(userProfileRepositoryProvider, viewModelFactoryProvider, webContentUtilProvider, analyticsRepositoryProvider, exceptionHandlerProvider, baseSalesforceServiceProvider);
    }

    /**
     * Each provider's get() is called exactly once per injection, in the listed order. If a
     * provider throws, the fields after it are left unset while the earlier ones have already been
     * assigned.
     */
    public void injectMembers(NotificationManagementFragment instance) {
        injectUserProfileRepository(instance, this.userProfileRepositoryProvider.get());
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
        injectWebContentUtil(instance, this.webContentUtilProvider.get());
        injectAnalyticsRepository(instance, this.analyticsRepositoryProvider.get());
        injectExceptionHandler(instance, this.exceptionHandlerProvider.get());
        injectBaseSalesforceService(instance, this.baseSalesforceServiceProvider.get());
    }

    /**
     * The annotation records the fully qualified field that this helper writes, tying the helper
     * to that field by name.
     */
    @InjectedFieldSignature("com.soldavex.settings.view.NotificationManagementFragment.userProfileRepository")
    public static void injectUserProfileRepository(NotificationManagementFragment instance,
            UserProfileRepository userProfileRepository) {
        // This is a plain assignment with no null check, so a null from the provider is stored as
        // is.
        instance.userProfileRepository = userProfileRepository;
    }

    @InjectedFieldSignature("com.soldavex.settings.view.NotificationManagementFragment.viewModelFactory")
    public static void injectViewModelFactory(NotificationManagementFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Like the other helpers, this one overwrites any value already in the field. Calling
     * injectMembers twice replaces every dependency.
     */
    @InjectedFieldSignature("com.soldavex.settings.view.NotificationManagementFragment.webContentUtil")
    public static void injectWebContentUtil(NotificationManagementFragment instance,
            WebContentUtil webContentUtil) {
        instance.webContentUtil = webContentUtil;
    }

    @InjectedFieldSignature("com.soldavex.settings.view.NotificationManagementFragment.analyticsRepository")
    public static void injectAnalyticsRepository(NotificationManagementFragment instance,
            AnalyticsRepository analyticsRepository) {
        instance.analyticsRepository = analyticsRepository;
    }

    @InjectedFieldSignature("com.soldavex.settings.view.NotificationManagementFragment.exceptionHandler")
    public static void injectExceptionHandler(NotificationManagementFragment instance,
            ExceptionHandler exceptionHandler) {
        instance.exceptionHandler = exceptionHandler;
    }

    /**
     * This is the last of the six helpers. Each one writes a single field and touches no other
     * state.
     */
    @InjectedFieldSignature("com.soldavex.settings.view.NotificationManagementFragment.baseSalesforceService")
    public static void injectBaseSalesforceService(NotificationManagementFragment instance,
            BaseSalesforceService baseSalesforceService) {
        instance.baseSalesforceService = baseSalesforceService;
    }
}
