// Stand-in for the Talbemex SDK's base of its native readers, written from its callers.
package com.talbemex;

import com.talbemex.dms.readers.BaseReader;
import com.talbemex.dms.readers.ReaderResult;
import com.talbemex.dms.readers.ResultListener;

public class ReaderBase {
    private final ResultDispatcher dispatcher = new ResultDispatcher();

    protected void notifyListener(ResultListener listener, ReaderResult result, BaseReader.ResultType type) {
        dispatcher.dispatch(listener, result, type);
    }
}
