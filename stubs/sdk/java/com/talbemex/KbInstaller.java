// Stand-in for the Talbemex SDK's KB installer, written from its callers: the installed KB is the file
// CameraSettingsWatcher watches; the bundled KB is the app asset of the same name, if the app ships one.
package com.talbemex;

import com.talbemex.dms.internal.SdkInitProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import android.content.Context;

final class KbInstaller {
    private static final String NAME = "CameraSettingsKB_Android.json";

    private KbInstaller() {
    }

    static String getInstalledPath() {
        return new File(SdkInitProvider.getAppContext().getDir("camerasettings", Context.MODE_PRIVATE), NAME).getAbsolutePath();
    }

    static boolean isInstalled() {
        return new File(getInstalledPath()).exists();
    }

    /** The KB text the app bundles as an asset, or null when it bundles none. */
    static String getBundledSource() {
        try (InputStream in = SdkInitProvider.getAppContext().getAssets().open(NAME)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /** Installs a valid KB; anything else leaves the installed one in place. */
    static boolean install(String kbData) {
        if (!KbValidator.isValid(kbData)) return false;
        try {
            Files.write(new File(getInstalledPath()).toPath(), kbData.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
