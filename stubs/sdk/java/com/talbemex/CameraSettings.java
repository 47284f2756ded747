// Stand-in for the Talbemex SDK's camera settings types, written from their callers.
package com.talbemex;

public final class CameraSettings {
    private CameraSettings() {
    }

    public enum ResolutionMode { NormalResolution, HighResolution }
}
