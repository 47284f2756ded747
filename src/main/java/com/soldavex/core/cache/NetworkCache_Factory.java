/*
 * Builds NetworkCache objects for Dagger. create wraps a Context provider and a Clock provider.
 * Each get call asks both providers for a value and passes the pair to newInstance, which
 * constructs a new NetworkCache.
 */
package com.soldavex.core.cache;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;

/**
 * A Factory class that creates new instances of {@link NetworkCache}.
 */
public final class NetworkCache_Factory implements Factory<NetworkCache> {

    private final Provider<Context> contextProvider;

    private final Provider<Clock> clockProvider;

    private NetworkCache_Factory(
            Provider<Context> contextProvider,
            Provider<Clock> clockProvider
    ) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public NetworkCache get() {
        // Both providers are read on every call, so each result gets the providers' current values
        // and is a distinct instance.
        return newInstance(this.contextProvider.get(), this.clockProvider.get());
    }

    public static NetworkCache_Factory create(
            Provider<Context> contextProvider,
            Provider<Clock> clockProvider
    ) {
        return new NetworkCache_Factory(contextProvider, clockProvider);
    }

    public static NetworkCache newInstance(Context context, Clock clock) {
        return new NetworkCache(context, clock);
    }
}
