// Stand-in for the Talbemex SDK's KB download address, written from its caller. The vendor's host is
// not known; the address follows the SDK's other placeholder hosts.
package com.talbemex;

final class KbSource {
    private KbSource() {
    }

    static String getUrl() {
        return "https://kb.talbemex.example/camerasettings/CameraSettingsKB_Android.json";
    }
}
