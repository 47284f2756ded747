// Stand-in for the Talbemex SDK's resolve callback, written from its callers.
package com.talbemex.dms.resolver;

import com.talbemex.dms.payload.Payload;

public interface ResolveListener {
    void onPayloadResolved(ResolvedContent resolvedContent);

    void onError(Payload payload, Resolver.ResolveError error);
}
