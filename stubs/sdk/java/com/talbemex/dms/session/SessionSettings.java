// Stand-in for the Talbemex SDK's session settings seen by the resolver, written from their callers.
package com.talbemex.dms.session;

public interface SessionSettings extends ServerCredentials {
}
