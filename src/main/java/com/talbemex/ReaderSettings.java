/*
 * Turns key/value reader options into typed settings. Each applyOptions call first restores
 * defaults, so keys missing from a new option set do not keep earlier values.
 */
package com.talbemex;

import com.talbemex.dms.readers.ReaderOptions;

public class ReaderSettings {

    private boolean legacyMode;
    private String cameraKbJson;
    private boolean optionEntry6Enabled;
    private CameraSettings.ResolutionMode resolutionMode;

    public ReaderSettings() {
        reset();
    }

    private void reset() {
        legacyMode = false;
        cameraKbJson = null;
        optionEntry6Enabled = false;
        resolutionMode = CameraSettings.ResolutionMode.NormalResolution;
    }

    public boolean isLegacyMode() {
        return legacyMode;
    }

    public String getCameraKbJson() {
        return cameraKbJson;
    }

    public boolean isOptionEntry6Enabled() {
        return optionEntry6Enabled;
    }

    public CameraSettings.ResolutionMode getResolutionMode() {
        return resolutionMode;
    }

    public void applyOptions(ReaderOptions options) {
        reset();
        if (options == null) {
            return;
        }
        // Unknown keys are ignored, and null or empty values are skipped, leaving the default in
        // place.
        for (String name : options.getKeys()) {
            String value = options.getValue(name);
            if (value == null || value.isEmpty()) {
                continue;
            }
            switch (name) {
                case "OptionEntry2":
                    // Legacy mode is on for any non-empty value except exactly "1".
                    legacyMode = !value.equals("1");
                    break;
                case "CameraKbJson":
                    cameraKbJson = value;
                    break;
                case "OptionEntry6":
                    optionEntry6Enabled = value.equals("1");
                    break;
                case "TraditionalBarcodeReadDistance":
                    // "Distance_Far" and "Distance_FullRange" select high resolution; any other
                    // distance falls back to normal resolution.
                    switch (value) {
                        case "Distance_Far":
                        case "Distance_FullRange":
                            resolutionMode = CameraSettings.ResolutionMode.HighResolution;
                            break;
                        default:
                            resolutionMode = CameraSettings.ResolutionMode.NormalResolution;
                            break;
                    }
                    break;
            }
        }
    }
}
