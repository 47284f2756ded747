// Stand-in for the Talbemex SDK's exception for resolver answers that cannot be read.
package com.talbemex.dms.resolver;

public class ResolvedContentException extends Exception {
    public ResolvedContentException(String message) {
        super(message);
    }
}
