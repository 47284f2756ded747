/*
 * Groups the callback and hook interfaces used around image reading and offers a single helper
 * that builds a ResolveRequest with a ResultCallback already attached.
 */
package com.talbemex;

import android.content.Context;

import java.io.File;

public abstract class ImageReaderFactory {

    public interface Marker {}

    public interface ResultCallback {

        void onResult(String result);
    }

    public interface Marker2 {
        void onStart(Context context, String[] scanMediums, String scanLayoutId, File file, ResolveRequest request);
    }

    public interface KbStore {

        String[] getNames();

        String lookup(String name);

        void setKey(String key);

        String resolve(String bytes );

        void onMessage(String message );
    }

    /**
     * Builds a new ResolveRequest and returns the value of its setCallback call with the given
     * callback.
     */
    public static ResolveRequest createRequest(ResultCallback callback) {
        return new ResolveRequest().setCallback(callback);
    }
}
