/*
 * Builds the resolver for a payload from the stored session configuration and server credentials.
 * The payload argument is not used, so every call returns a new CpmResolver with the same
 * settings.
 */
package com.talbemex;

import com.talbemex.dms.payload.Payload;
import com.talbemex.dms.session.ServerCredentials;

public class ResolverFactory {

    private final SessionConfig settings;
    private final ServerCredentials session;

    public PayloadResolver createResolver(Payload payload) {
        return new CpmResolver(session, settings);
    }

    public ResolverFactory(SessionConfig settings, ServerCredentials session) {
        this.settings = settings;
        this.session = session;
    }

}
