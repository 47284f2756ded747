// Stands in for the Salesforce Mobile SDK's SalesforceSDKManager (the SDK is not served): sign-in is a
// plain stand-in, a signed-in user whose instance URL is the local backend (see UserAccountManager).
package com.salesforce.androidsdk.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.salesforce.androidsdk.accounts.UserAccountManager;
import com.salesforce.androidsdk.push.PushNotificationInterface;
import com.salesforce.androidsdk.ui.SalesforceActivity;
import java.util.Set;
import java.util.TreeSet;

public class SalesforceSDKManager {
    private static SalesforceSDKManager instance;

    private final Context context;
    private final Class<? extends Activity> mainActivity;
    private final UserAccountManager userAccountManager = new UserAccountManager();
    private final Set<String> features = new TreeSet<>();
    private PushNotificationInterface pushNotificationReceiver;
    private volatile boolean loggingOut;

    private SalesforceSDKManager(Context context, Class<? extends Activity> mainActivity) {
        this.context = context.getApplicationContext();
        this.mainActivity = mainActivity;
    }

    public static synchronized void initNative(Context context, Class<? extends Activity> mainActivity) {
        instance = new SalesforceSDKManager(context, mainActivity);
    }

    public static synchronized SalesforceSDKManager getInstance() {
        if (instance == null) throw new IllegalStateException("SalesforceSDKManager.initNative was not called");
        return instance;
    }

    /** The stand-in has no login screen (sign-in is automatic), so the choice of login UI changes nothing. */
    public void setBrowserLoginEnabled(boolean browserLoginEnabled, boolean shareBrowserSessionEnabled) {
    }

    public PushNotificationInterface getPushNotificationReceiver() { return pushNotificationReceiver; }

    public void setPushNotificationReceiver(PushNotificationInterface receiver) { pushNotificationReceiver = receiver; }

    /** Features are reported to the server in the User-Agent of every request. */
    public synchronized void registerUsedAppFeature(String feature) { features.add(feature); }

    /**
     * The real SDK's user agent also carries the SDK version, the Android version, the device
     * model, the app name, version and type, and an install id. This stub sends only a fixed
     * prefix, the package name and the features.
     */
    public synchronized String getUserAgent() {
        return "SalesforceMobileSDK-standin " + context.getPackageName() + " ftr_" + String.join(".", features);
    }

    public UserAccountManager getUserAccountManager() { return userAccountManager; }

    public String getAccountType() { return context.getPackageName(); }

    public boolean shouldLogoutWhenTokenRevoked() { return true; }

    public boolean isLoggingOut() { return loggingOut; }

    /**
     * Signs the user out, then on the main thread tells the activity (onLogoutComplete) and starts the
     * main activity again, where the next resume signs in (the stand-in's login flow).
     */
    public void logout(Activity activity) {
        // Unlike the real SDK's logout, nothing is revoked on the server and no stored account is
        // removed. Only the user held in memory is cleared.
        loggingOut = true;
        userAccountManager.signOut();
        new Handler(Looper.getMainLooper()).post(() -> {
            loggingOut = false;
            if (activity instanceof SalesforceActivity) ((SalesforceActivity) activity).onLogoutComplete();
            context.startActivity(new Intent(context, mainActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        });
    }
}
