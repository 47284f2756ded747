// Stand-in for the Talbemex SDK's resolver server credentials, written from their callers.
package com.talbemex.dms.session;

public interface ServerCredentials {
    String getBaseUrl();

    String getClientId();

    String getClientSecret();
}
