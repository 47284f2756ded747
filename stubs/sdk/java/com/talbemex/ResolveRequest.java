// Stand-in for the Talbemex SDK's native-library load request, written from its callers. The SDK's
// native libraries (ImageBarcode, ImageWatermark, AudioWatermark) are stood in for by Java classes in
// com.talbemex.natives, so loading a library means finding its stand-in.
package com.talbemex;

import android.content.Context;

public class ResolveRequest {
    private ImageReaderFactory.ResultCallback callback;

    ResolveRequest setCallback(ImageReaderFactory.ResultCallback callback) {
        this.callback = callback;
        return this;
    }

    public void loadLibrary(Context context, String library) {
        try {
            Class.forName("com.talbemex.natives." + library);
        } catch (ClassNotFoundException e) {
            throw new UnsatisfiedLinkError("No library " + library);
        }
        if (callback != null) callback.onResult("Loaded library " + library);
    }
}
