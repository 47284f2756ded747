/*
 * Builds PartnerProfileService instances from a single DebugToolPreferences dependency. create()
 * captures the provider, and get() reads it on each call and passes the value to newInstance(),
 * which calls the constructor directly.
 */
package com.soldavex.partnerprofile.repository;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PartnerProfileSalesforceService_Factory implements Factory<PartnerProfileSalesforceService> {
    private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

    private PartnerProfileSalesforceService_Factory(
            Provider<DebugToolPreferences> debugToolPreferencesProvider) {
        this.debugToolPreferencesProvider = debugToolPreferencesProvider;
    }

    @Override
    public PartnerProfileSalesforceService get() {
        // The provider is read again on every call, so whether several services share one
        // preferences object depends on that provider's binding.
        return newInstance(debugToolPreferencesProvider.get());
    }

    public static PartnerProfileSalesforceService_Factory create(
            Provider<DebugToolPreferences> debugToolPreferencesProvider) {
        return new PartnerProfileSalesforceService_Factory(debugToolPreferencesProvider);
    }

    public static PartnerProfileSalesforceService newInstance(
            DebugToolPreferences debugToolPreferences) {
        return new PartnerProfileSalesforceService(debugToolPreferences);
    }
}
