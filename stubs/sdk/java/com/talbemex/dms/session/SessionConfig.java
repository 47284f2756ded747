// Stand-in for the Talbemex SDK's session configuration, written from its callers: what a validated
// license gives the session (its key, the resolver user, password and server) and the app's id.
package com.talbemex.dms.session;

import com.talbemex.dms.internal.SdkInitProvider;

public class SessionConfig implements SessionSettings {
    private final String licenseId;
    private final String user;
    private final String password;
    private final String server;

    public SessionConfig(String licenseId, String user, String password, String server) {
        this.licenseId = licenseId;
        this.user = user;
        this.password = password;
        this.server = server;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public String getCustomerId() {
        return user;
    }

    public String getApplicationId() {
        return SdkInitProvider.getAppContext().getPackageName();
    }

    /** The resolver user the session reports usage under. */
    public String getSessionToken() {
        return user;
    }

    public String getResolverUrl() {
        return server;
    }

    @Override
    public String getBaseUrl() {
        return server;
    }

    @Override
    public String getClientId() {
        return user;
    }

    @Override
    public String getClientSecret() {
        return password;
    }
}
