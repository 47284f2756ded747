// Stand-in for the Talbemex SDK's camera-settings KB store, written from KbManager's calls: it loads
// a KB (given JSON, else the installed file), picks the first rule matching this device, and adapts
// camera parameters and resolution by that rule's actions.
package com.talbemex;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

class KbController {
    private KbHeader kb;
    private ProfileData rule;
    private CameraSettings.ResolutionMode mode = CameraSettings.ResolutionMode.NormalResolution;
    private volatile boolean ready;

    synchronized void load(String kbData) {
        KbHeader loaded = kbData != null ? KbHeaderReader.fromKbId(kbData) : KbHeaderReader.fromPath(KbInstaller.getInstalledPath());
        if (loaded != null) {
            if (kbData != null) KbInstaller.install(kbData);
            kb = loaded;
            rule = null;
            if (loaded.getProfiles() != null) {
                for (Object each : loaded.getProfiles()) {
                    if (matches((ProfileData) each)) {
                        rule = (ProfileData) each;
                        break;
                    }
                }
            }
        }
        ready = true;
    }

    boolean isReady() {
        return ready;
    }

    String getKbId() {
        return kb == null ? null : kb.getKbId();
    }

    /** The name of the rule in use. */
    String getKbPath() {
        return rule == null ? null : rule.getName();
    }

    void setKbType(CameraSettings.ResolutionMode mode) {
        this.mode = mode;
    }

    /** The preview size of the rule's action for the current resolution mode, else of its first sized action. */
    Point getPreviewSize(boolean fallbackToAny) {
        ScreenConfig chosen = null;
        for (ScreenConfig each : parameters()) {
            if (mode.name().equals(each.getIdentifier())) chosen = each;
            else if (chosen == null && fallbackToAny) chosen = each;
        }
        return chosen == null ? null : new Point(chosen.getWidth(), chosen.getHeight());
    }

    Camera.Parameters adaptCameraParameters(Camera.Parameters parameters) {
        for (String[] setting : settings()) parameters.set(setting[0], setting[1]);
        return parameters;
    }

    /** Adds the rule's "key=value" settings to a camera2 settings string. */
    String adaptString(String settings) {
        StringBuilder sb = new StringBuilder(settings);
        for (String[] setting : settings()) sb.append(sb.length() == 0 ? "" : ";").append(setting[0]).append('=').append(setting[1]);
        return sb.toString();
    }

    private List<ScreenConfig> parameters() {
        List<ScreenConfig> list = new ArrayList<>();
        if (rule != null && rule.getItems() != null) {
            for (Object action : rule.getItems()) {
                if (((KbAction) action).getParameters() != null) list.add(((KbAction) action).getParameters());
            }
        }
        return list;
    }

    private List<String[]> settings() {
        List<String[]> list = new ArrayList<>();
        for (ScreenConfig each : parameters()) {
            if (each.getPath() == null) continue;
            for (String pair : each.getPath().split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) list.add(new String[] {pair.substring(0, eq).trim(), pair.substring(eq + 1).trim()});
            }
        }
        return list;
    }

    private static boolean matches(ProfileData profile) {
        return matches(profile.getHeader(), Build.MODEL) && matches(profile.getSidebar(), Build.BRAND)
                && matches(profile.getFooter(), Build.HARDWARE) && matches(profile.getBody(), Build.MANUFACTURER);
    }

    /** No rules match anything; otherwise the value must equal, contain or start with one of them. */
    private static boolean matches(MatchRules rules, String value) {
        if (rules == null) return true;
        if (value == null) return false;
        for (Object s : list(rules.getMatches())) if (value.equalsIgnoreCase((String) s)) return true;
        for (Object s : list(rules.getContains())) if (value.toLowerCase().contains(((String) s).toLowerCase())) return true;
        for (Object s : list(rules.getStartsWith())) if (value.toLowerCase().startsWith(((String) s).toLowerCase())) return true;
        return false;
    }

    private static List list(List l) {
        return l == null ? new ArrayList() : l;
    }
}
