/*
 * Registers generated Dagger injectors for the two push notification receivers.
 */
package com.soldavex.partnernet.dagger.module

import com.soldavex.core.app.pushnotifications.receivers.PushNotificationActionReceiver
import com.soldavex.core.app.pushnotifications.receivers.PushNotificationReceiver

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module for broadcast receivers.
 */
@Module
abstract class BroadcastReceiverModule {
    /**
     * The injector map is keyed by class, so a subclass of this receiver gets no injector of its
     * own.
     */
    @ContributesAndroidInjector
    internal abstract fun contributesPushNotificationActionReceiver(): PushNotificationActionReceiver

    @ContributesAndroidInjector
    internal abstract fun contributesPushNotificationReceiver(): PushNotificationReceiver
}
