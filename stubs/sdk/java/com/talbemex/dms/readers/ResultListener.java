// Stand-in for the Talbemex SDK's reader result callback, written from its callers.
package com.talbemex.dms.readers;

public interface ResultListener {
    void onReaderResult(ReaderResult result, BaseReader.ResultType resultType);

    void onError(BaseReader.ReaderError error, BaseReader.ResultType resultType);
}
