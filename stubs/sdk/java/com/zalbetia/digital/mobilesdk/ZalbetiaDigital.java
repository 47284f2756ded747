// Stands in for the Zalbetia Digital survey SDK's entry point (only a fragment of the SDK is vendored).
// A form is shown as a dialog on the resumed activity, tagged with the custom parameters and collected
// device data. Invitations (intercepts) are targeted by the service; the stand-in's targeting invites to
// a survey whenever a custom parameter is set to true, and accepting shows that survey's form.
package com.zalbetia.digital.mobilesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ZalbetiaDigital {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, Object> collected = new LinkedHashMap<>();
    private static final Map<String, Object> customParameters = new LinkedHashMap<>();
    private static volatile String token;
    private static volatile Activity resumed;
    private static MDFormListener formListener;
    private static MDInterceptListener interceptListener;

    private ZalbetiaDigital() {}

    public static synchronized void init(Context context, String accessToken, MDResultCallback callback) {
        if (accessToken == null || accessToken.isEmpty()) {
            callback.onError(new MDExternalError("No access token"));
            return;
        }
        if (token == null) ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new ResumedActivity());
        token = accessToken;
        g.a(context);
        new l1(new x5(EnumSet.allOf(s0.a.class)), (contract, value) -> collected.put(contract.getKey(), value)).a();
        callback.onSuccess();
    }

    public static void setLogLevel(MDLogLevel level) { a4.level = level; }

    public static synchronized void setFormListener(MDFormListener listener) { formListener = listener; }

    public static synchronized void setInterceptListener(MDInterceptListener listener) { interceptListener = listener; }

    public static synchronized void setCustomParameters(HashMap<String, Object> parameters) {
        customParameters.clear();
        customParameters.putAll(parameters);
        a4.b("Custom parameters: " + customParameters);
        for (Map.Entry<String, Object> parameter : customParameters.entrySet()) {
            if (Boolean.TRUE.equals(parameter.getValue())) {
                MAIN.post(() -> invite(parameter.getKey()));
                return;
            }
        }
    }

    public static void showForm(String formId, MDResultCallback callback) {
        MAIN.post(() -> {
            String error = token == null ? "SDK not initialized" : resumed == null ? "No activity to show the form on" : null;
            if (error != null) {
                callback.onError(new MDExternalError(error));
            } else {
                present(formId);
                callback.onSuccess();
            }
        });
    }

    private static synchronized void present(String formId) {
        Map<String, Object> tags = new LinkedHashMap<>(customParameters);
        tags.putAll(collected);
        new AlertDialog.Builder(resumed).setTitle("Survey " + formId).setMessage(tags.toString())
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener(d -> { if (formListener != null) formListener.onFormClosed(new MDFormListenerData(formId)); })
            .show();
    }

    private static synchronized void invite(String surveyKey) {
        if (resumed == null || !Boolean.TRUE.equals(customParameters.get(surveyKey))) return;
        MDInterceptListenerData data = new MDInterceptListenerData(surveyKey);
        new AlertDialog.Builder(resumed).setTitle("Share your feedback?").setCancelable(false)
            .setPositiveButton(android.R.string.ok, (d, w) -> present(surveyKey))
            .setNeutralButton("Later", (d, w) -> { if (interceptListener != null) interceptListener.onInterceptDeferred(data); })
            .setNegativeButton(android.R.string.cancel, (d, w) -> { if (interceptListener != null) interceptListener.onInterceptDeclined(data); })
            .show();
    }

    private static final class ResumedActivity implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityResumed(Activity activity) { resumed = activity; }
        @Override public void onActivityPaused(Activity activity) { if (resumed == activity) resumed = null; }
        @Override public void onActivityCreated(Activity activity, Bundle state) {}
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
        @Override public void onActivityDestroyed(Activity activity) {}
    }
}
