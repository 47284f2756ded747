/*
 * Builds MyFacilitySalesforceService objects for Dagger from a DebugToolPreferences provider. The
 * create method stores the provider. Each get call resolves it and passes the value to
 * newInstance, which calls the constructor.
 */
package com.soldavex.core.features.myfacility.repository;

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyFacilitySalesforceService_Factory implements Factory<MyFacilitySalesforceService> {
    private final Provider<DebugToolPreferences> debugToolPreferencesProvider;

    private MyFacilitySalesforceService_Factory(
            Provider<DebugToolPreferences> debugToolPreferencesProvider) {
        this.debugToolPreferencesProvider = debugToolPreferencesProvider;
    }

    @Override
    public MyFacilitySalesforceService get() {
        // The provider is queried on every call instead of once at construction. Each service
        // therefore receives the preferences object the provider returns at that moment.
        return newInstance(debugToolPreferencesProvider.get());
    }

    public static MyFacilitySalesforceService_Factory create(
            Provider<DebugToolPreferences> debugToolPreferencesProvider) {
        return new MyFacilitySalesforceService_Factory(debugToolPreferencesProvider);
    }

    /**
     * Direct path for callers that already hold a preferences value, skipping the provider
     * entirely.
     */
    public static MyFacilitySalesforceService newInstance(DebugToolPreferences debugToolPreferences) {
        return new MyFacilitySalesforceService(debugToolPreferences);
    }
}
