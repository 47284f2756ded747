/*
 * Builds PartnerProfileRepository instances for Dagger. It pulls six dependencies from the
 * providers captured in create() and passes them to newInstance(), which calls the repository
 * constructor. The salesforce service arrives through its own provider, so the repository gets
 * whatever that provider yields. Two providers share the type CoroutineDispatcher, so their
 * position, not their type, decides which dispatcher the repository gets as the IO one and which
 * as the default one.
 */
package com.soldavex.partnerprofile.repository;

import com.soldavex.core.network.CoreSalesforceWebService;
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;
import com.soldavex.core.utils.WebContentUtil;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PartnerProfileRepository_Factory implements Factory<PartnerProfileRepository> {
    /**
     * Supplies the first constructor argument. It has the same type as defaultDispatcherProvider,
     * so swapping the two still compiles but gives the repository each dispatcher in the other's
     * role.
     */
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

    private final Provider<PartnerProfileSalesforceService> salesforceServiceProvider;

    private final Provider<WebContentUtil> webContentUtilProvider;

    private final Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider;

    private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

    /**
     * Private, so create() is the only entry point; each provider is stored as given.
     */
    private PartnerProfileRepository_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<CoroutineDispatcher> defaultDispatcherProvider,
            Provider<PartnerProfileSalesforceService> salesforceServiceProvider,
            Provider<WebContentUtil> webContentUtilProvider,
            Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider,
            Provider<DebugToolPreferences> debugToolPreferencesProvider) {
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
        this.salesforceServiceProvider = salesforceServiceProvider;
        this.webContentUtilProvider = webContentUtilProvider;
        this.coreSalesforceWebServiceProvider = coreSalesforceWebServiceProvider;
        this.debugToolPreferencesProvider = debugToolPreferencesProvider;
    }

    @Override
    public PartnerProfileRepository get() {
        // Each call queries all six providers in order. If any of them throws, the exception
        // propagates and no repository is created.
        return newInstance(ioDispatcherProvider.get(), defaultDispatcherProvider.get(), salesforceServiceProvider.get(), webContentUtilProvider.get(), coreSalesforceWebServiceProvider.get(), debugToolPreferencesProvider.get());
    }

    public static PartnerProfileRepository_Factory create(
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<CoroutineDispatcher> defaultDispatcherProvider,
            Provider<PartnerProfileSalesforceService> salesforceServiceProvider,
            Provider<WebContentUtil> webContentUtilProvider,
            Provider<CoreSalesforceWebService> coreSalesforceWebServiceProvider,
            Provider<DebugToolPreferences> debugToolPreferencesProvider) {
        return new PartnerProfileRepository_Factory(ioDispatcherProvider, defaultDispatcherProvider, salesforceServiceProvider, webContentUtilProvider, coreSalesforceWebServiceProvider, debugToolPreferencesProvider);
    }

    public static PartnerProfileRepository newInstance(CoroutineDispatcher ioDispatcher,
            CoroutineDispatcher defaultDispatcher,
            PartnerProfileSalesforceService salesforceService, WebContentUtil webContentUtil,
            CoreSalesforceWebService coreSalesforceWebService,
            DebugToolPreferences debugToolPreferences) {
        // Argument order mirrors the constructor. The two dispatcher parameters are the only pair
        // whose order the compiler cannot check.
        return new PartnerProfileRepository(ioDispatcher, defaultDispatcher, salesforceService, webContentUtil, coreSalesforceWebService, debugToolPreferences);
    }
}
