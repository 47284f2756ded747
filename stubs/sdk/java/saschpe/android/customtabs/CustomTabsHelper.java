// Stands in for saschpe android-customtabs' CustomTabsHelper (not served): opens a URI in a Custom Tab
// when a browser on the device offers them, otherwise hands it to the fallback.
package saschpe.android.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

public final class CustomTabsHelper {
    private static final String EXTRA_KEEP_ALIVE = "android.support.customtabs.extra.KEEP_ALIVE";

    private CustomTabsHelper() {}

    public interface CustomTabFallback {
        void openUri(Context context, Uri uri);
    }

    /** Asks the browser to bind KeepAliveService, so the app's process lives while the tab is in front. */
    public static void addKeepAliveExtra(Context context, Intent intent) {
        intent.putExtra(EXTRA_KEEP_ALIVE, new Intent().setClassName(context.getPackageName(), KeepAliveService.class.getName()));
    }

    public static void openCustomTab(Context context, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        String browser = CustomTabsClient.getPackageName(context, null);
        if (browser == null) {
            if (fallback != null) fallback.openUri(context, uri);
            return;
        }
        customTabsIntent.intent.setPackage(browser);
        customTabsIntent.launchUrl(context, uri);
    }
}
