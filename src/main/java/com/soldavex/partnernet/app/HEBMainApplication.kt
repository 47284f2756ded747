/*
 * Sets up process-wide services once, when the app process starts: Dagger and Hilt injection,
 * logging, crash reporting, analytics, monitoring, the Salesforce SDK and push notifications.
 * onCreate runs the setup in a fixed order, starting with super.onCreate, which performs Hilt
 * field injection so the injected managers are ready for the later steps. Logging goes through
 * Timber, which passes each call to two planted trees. CrashReportingTree sends info and above to
 * Crashlytics, and DatadogLogTree, planted only once Datadog is initialized, forwards warnings and
 * errors to a Datadog logger.
 */
package com.soldavex.partnernet.app

import android.util.Log
import com.amplitude.ampli.Ampli
import com.amplitude.ampli.LoadOptions
import com.amplitude.ampli.ampli
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.log.Logger
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.google.firebase.Firebase
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.initialize
import com.soldavex.core.R
import com.soldavex.core.analytics.ZalbetiaManager
import com.soldavex.core.app.pushnotifications.receivers.PushNotificationReceiver
import com.soldavex.core.constants.ALL_FIRST_PARTY_OKHTTP_HOSTS
import com.soldavex.core.network.Synk
import com.soldavex.core.utils.PushNotificationUtil
import com.soldavex.myschedule3.compose.common.Ms3StringResourceMap
import com.soldavex.partnernet.features.home.view.HEBHomeActivity
import com.zalbetia.digital.mobilesdk.MDExternalError
import com.zalbetia.digital.mobilesdk.MDResultCallback
import com.zalbetia.digital.mobilesdk.ZalbetiaDigital
import com.salesforce.androidsdk.app.SalesforceSDKManager
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.components.SingletonComponent
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import timber.log.Timber

/**
 * Main application for the PartnerNet app.  This file also contains a simple Timber CrashReportingTree for
 * releasing logging statements during release builds.
 * @property dispatchingAndroidInjector Dispatching android injector
 */
@HiltAndroidApp(DaggerApplication::class)
class HEBMainApplication : Hilt_HEBMainApplication(), HasAndroidInjector {
    /**
     * Supplies injectors to dagger.android components through androidInjector; Hilt fills it and
     * the two fields below during super.onCreate, so none of them may be read before that call.
     */
    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var zalbetiaManager: ZalbetiaManager
    @Inject lateinit var pushNotificationReceiver: PushNotificationReceiver

    override fun androidInjector(): AndroidInjector<Any>? {
        return dispatchingAndroidInjector
    }

    /**
     * Builds DaggerApplication's application injector from Hilt's singleton component through the
     * ApplicationInjector entry point, so both injection styles share one graph.
     */
    override fun applicationInjector(): AndroidInjector<out HEBMainApplication?>? {
        return EntryPoints.get(this, ApplicationInjector ::class.java)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ApplicationInjector: AndroidInjector<HEBMainApplication?>

    companion object {
        // Tag for logging
        private const val TAG = "HEBMainApplication"
        private const val DATA_DOG_SERVICE_NAME = "pnet-android"
        /**
         * Percentage of logs the Datadog logger keeps, in the range 0 to 100; 100 keeps every log.
         */
        private const val DATADOG_SAMPLE_RATE = 100F

        /**
         * Build type name of release builds
         */
        private  const val RELEASE_BUILD_TYPE = RELEASE
        /**
         *  Feature tag registered with the Salesforce SDK to call out that the app uses Kotlin
         */
        private const val FEATURE_APP_USES_KOTLIN = "KT"
    }

    override fun onCreate() {
        super.onCreate()
        // Planted first so that every later Timber call made during startup reaches Crashlytics;
        // the Datadog tree is added later, inside initDatadog.
        Timber.plant(CrashReportingTree())
        // the addition of RxJava2 to our project can lead to some pitfalls related to unexpected termination
        // of flows, this should resolve that by logging the core RX endpoint so it is easier to find.
        RxJavaPlugins.setErrorHandler { e: Throwable ->
            Timber.e(
                e
            )
        }

        // initialize firebase which will handle analytics and crashlytics for us.
        // Can get these options from resources using Firebase's method
        val options = FirebaseOptions.fromResource(this)
        // Firebase is initialized only when the resources provide options; when fromResource
        // returns null this step is skipped without any log.
        options?.let {
            val projectName = getString(R.string.app_name)
            Firebase.initialize(this, it, projectName)
        }

        initDatadog()

        // Registers HEBHomeActivity with the Salesforce SDK; the getInstance calls that follow
        // rely on this initialization having already run.
        SalesforceSDKManager.initNative(this, HEBHomeActivity::class.java)
        SalesforceSDKManager.getInstance().setBrowserLoginEnabled(true, false)
        SalesforceSDKManager.getInstance().pushNotificationReceiver = pushNotificationReceiver
        SalesforceSDKManager.getInstance().registerUsedAppFeature(FEATURE_APP_USES_KOTLIN)
        val channelName = getString(R.string.notificationchannel_name_primary)
        val channelDescription = getString(R.string.notificationchannel_description_primary)
        // Creates the channel with id primary, which notifications posted to it must name; on
        // Android 8 and later a notification without a matching channel is not shown.
        PushNotificationUtil.createNotificationChannel(
            this,
            "primary",
            channelName,
            channelDescription
        )

        Synk.init(this)
        // Analytics events always go to the production environment, whatever the build type.
        ampli.load(this, LoadOptions(Ampli.Environment.PRODUCTION))

        // initialize Zalbetia using our access token, set listeners for survey trigger based on Zalbetia counters
        ZalbetiaDigital.init(this, getString(R.string.ZALBETIA_TOKEN), object : MDResultCallback {
            override fun onSuccess() {
                Timber.i("Zalbetia successfully initialized")
            }

            override fun onError(error: MDExternalError) {
                Timber.e("Error initializing Zalbetia: ${error.message}")
            }
        })
        // Runs as soon as the init call returns rather than from onSuccess, so the listeners are
        // set up without waiting for either callback.
        zalbetiaManager.initListeners()
        Ms3StringResourceMap.registerStrings()
    }

    private fun initDatadog() {
        val clientToken = getString(R.string.DATADOG_CLIENT_TOKEN)

        // initialize DataDog, this sets fields that are used in logs and
        // indicate data source or trace firstparty hosts.  Build type, for now, will always be production, but we can change
        // this in the future if it helps with keeping our datadog consoles less cluttered with releases that we don't want to track.
        val configuration = Configuration.Builder(
            clientToken = clientToken,
            env = "production",
            variant = "",
            service = DATA_DOG_SERVICE_NAME
        ).useSite(DatadogSite.US1) // Using US1 for endpoint
            .setFirstPartyHosts(
                ALL_FIRST_PARTY_OKHTTP_HOSTS
            ).build()

        // Rum, Logs and the logger built below attach to the SDK instance created here, so this
        // call has to come first; GRANTED means data is collected and uploaded without any consent
        // step.
        Datadog.initialize(this, configuration, TrackingConsent.GRANTED)


        // initialize RUM.  This will automatically be done for any type of action, gesture, long loading action, etc.
        // we just need to tell it the ID.
        val applicationId = getString(R.string.DATADOG_APP_ID)
        val rumConfig = RumConfiguration.Builder(applicationId = applicationId)
            .trackUserInteractions()
            .trackLongTasks()
            .trackBackgroundEvents(enabled = true)
            .trackFrustrations(enabled = true)
            .build()
        Rum.enable(rumConfig)

        // Sending logs, config uses default settings, logger config is enabling several log things that we want for filtering.
        // Also, remote sample rate can be adjusted but we are sending 100% of logs for now.
        val loggerConfiguration = LogsConfiguration.Builder().build()
        Logs.enable(loggerConfiguration)

        // Logs sent through this logger also go to Logcat, carry network info and are bundled with
        // the active trace when there is one.
        val logger: Logger = Logger.Builder()
            .setNetworkInfoEnabled(true)
            .setLogcatLogsEnabled(true)
            .setRemoteSampleRate(DATADOG_SAMPLE_RATE)
            .setBundleWithTraceEnabled(true)
            .build()

        logger.addTag("team", "pnet-mobile")

        // Because this tree is planted only here, warnings and errors logged before this point are
        // not sent to Datadog.
        Timber.plant(DatadogLogTree(logger))
    }

    /**
     * Simple crash reporting implementation.   We could add more general logging here too if we wish.
     */
    class CrashReportingTree : Timber.Tree() {
        /**
         * Obtained once, when the tree is constructed at the start of onCreate.
         */
        private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

        override fun log(
            priority: Int,
            tag: String?,
            message: String,
            t: Throwable?
        ) {
            // don't log verbose or debug messages
            if (priority == Log.VERBOSE || priority == Log.DEBUG) return
            // The numeric priority is written as is; for example Timber.tag("Net").w("timeout")
            // gives 5/Net: timeout, since Log.WARN is 5.
            val logLine = "$priority/$tag: $message"
            crashlytics.log(logLine)

            // record exceptions attached to error logs
            if (t == null || priority != Log.ERROR) return
            // Only errors that carry a throwable become recorded non-fatal exceptions; a warning
            // with a throwable is kept only as the text line above.
            crashlytics.recordException(t)
        }

        /**
         * Timber checks this before it calls log, so verbose and debug messages normally never
         * reach log, while info, warn, error and assert pass.
         */
        override fun isLoggable(
            tag: String?,
            priority: Int
        ): Boolean {
            // only log info and above
            return priority >= Log.INFO
        }
    }

    /**
     * Simple logging implementation.  Forwards warnings and errors to the given Datadog logger.
     */
    class DatadogLogTree(private val logger: Logger) : Timber.Tree() {
        /**
         * The tag is dropped and t may be null, so Datadog receives just the message and any
         * throwable.
         */
        override fun log(
            priority: Int,
            tag: String?,
            message: String,
            t: Throwable?
        ) {
            // Only WARN and ERROR are forwarded; every other priority, ASSERT included, is
            // discarded.
            when (priority) {
                Log.ERROR -> {
                    logger.e(message, t)
                }

                Log.WARN -> {
                    logger.w(message, t)
                }

                else -> return
            }
        }
    }
}
