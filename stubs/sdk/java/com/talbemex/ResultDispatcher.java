// Stand-in for the Talbemex SDK's result dispatcher, written from its callers: hands reader results
// and errors to the listener on the main thread.
package com.talbemex;

import android.os.Handler;
import android.os.Looper;

import com.talbemex.dms.readers.BaseReader;
import com.talbemex.dms.readers.ReaderResult;
import com.talbemex.dms.readers.ResultListener;

public class ResultDispatcher {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void dispatch(final ResultListener listener, final ReaderResult result, final BaseReader.ResultType type) {
        if (listener != null) handler.post(() -> listener.onReaderResult(result, type));
    }

    public void dispatch(final ResultListener listener, final BaseReader.ReaderError error, final BaseReader.ResultType type) {
        if (listener != null) handler.post(() -> listener.onError(error, type));
    }
}
