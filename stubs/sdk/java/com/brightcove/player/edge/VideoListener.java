// Stand-in for the Brightcove Player SDK's VideoListener (com.brightcove.player.edge): the answer
// of one Catalog look-up.
package com.brightcove.player.edge;

import android.util.Log;
import com.brightcove.player.model.Video;
import java.util.List;

public abstract class VideoListener {
    public abstract void onVideo(Video video);

    /** Logs each error; callers that override it may call it first. */
    public void onError(List<CatalogError> errors) {
        for (CatalogError error : errors) Log.e("VideoListener", error.getCatalogErrorCode());
    }
}
