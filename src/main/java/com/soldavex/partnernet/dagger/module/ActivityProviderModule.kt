package com.soldavex.partnernet.dagger.module

import android.app.Activity

import com.soldavex.partnernet.features.home.view.HEBHomeActivity

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Provider for an activity.
 */
@Module
class ActivityProviderModule {
    /**
     * Provides an activity.
     *
     * @param activity Instance of the HEB home activity
     *
     * @return [Activity]
     */
    @Provides @Singleton fun providePushNotificationActivity(activity: HEBHomeActivity): Activity {
        // Held as a Singleton, so the first HEBHomeActivity injected here is kept for the
        // component's lifetime and later home activities are not returned.
        return activity
    }
}
