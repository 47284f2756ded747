// Stand-in for the Talbemex SDK's detector-view result callback, written from its callers: the
// listener picks which read payloads are resolved and receives the resolved content.
package com.talbemex.dis.interfaces;

import com.talbemex.dms.payload.Payload;
import com.talbemex.dms.readers.ReaderResult;
import com.talbemex.dms.resolver.ResolvedContent;

import java.util.List;

public interface DISResultListener {
    List<Payload> onImageResult(ReaderResult result);

    List<Payload> onAudioResult(ReaderResult result);

    void onResolved(ResolvedContent content);
}
