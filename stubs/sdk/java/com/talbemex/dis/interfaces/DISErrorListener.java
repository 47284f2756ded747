// Stand-in for the Talbemex SDK's detector-view error callback, written from its callers.
package com.talbemex.dis.interfaces;

import com.talbemex.dis.DMSDetectorView;

public interface DISErrorListener {
    void onError(DMSDetectorView.DISError error, String title, String message);
}
