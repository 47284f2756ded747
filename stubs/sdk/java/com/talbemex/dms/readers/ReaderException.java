// Stand-in for the Talbemex SDK's reader exception, written from its callers: a message given as text
// or as a string resource of the SDK.
package com.talbemex.dms.readers;

import com.talbemex.dms.internal.SdkInitProvider;

public class ReaderException extends Exception {
    public ReaderException(String message) {
        super(message);
    }

    public ReaderException(int messageId) {
        super(SdkInitProvider.getAppContext().getString(messageId));
    }
}
