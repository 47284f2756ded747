/*
 * Contract for turning a payload into a ResolveResponse, plus a secure flag that the dispatcher
 * checks before any network resolve.
 */
package com.talbemex;

import com.talbemex.dms.payload.Payload;
import com.talbemex.dms.resolver.ResolvedContentException;

import java.io.IOException;

public interface PayloadResolver {
    boolean isSecure();
    ResolveResponse resolve(Payload payload) throws ResolvedContentException, IOException;
}
