// Stands in for the Salesforce Mobile SDK's UserAccount: the signed-in user, its session token and the
// instance URL its requests go to.
package com.salesforce.androidsdk.accounts;

public class UserAccount {
    private final String userId;
    private final String authToken;
    private final String instanceUrl;

    UserAccount(String userId, String authToken, String instanceUrl) {
        this.userId = userId;
        this.authToken = authToken;
        this.instanceUrl = instanceUrl;
    }

    public String getUserId() { return userId; }

    public String getAuthToken() { return authToken; }

    public String getInstanceUrlAsString() { return instanceUrl; }
}
