// Stands in for the Salesforce Mobile SDK's UserAccountManager. Sign-in is a plain stand-in: the user
// id and instance URL come from the system properties salesforce.userId and salesforce.instanceUrl
// (defaults below, the local backend), and each sign-in gets a fresh session token.
package com.salesforce.androidsdk.accounts;

import java.util.UUID;

public class UserAccountManager {
    public static final String INSTANCE_URL_PROPERTY = "salesforce.instanceUrl";
    public static final String USER_ID_PROPERTY = "salesforce.userId";

    private volatile UserAccount currentUser;

    /** The signed-in user, or null when signed out. */
    public UserAccount getCurrentUser() { return currentUser; }

    public String getStoredUserId() {
        UserAccount user = currentUser;
        return user == null ? null : user.getUserId();
    }

    public synchronized UserAccount signIn() {
        if (currentUser == null) {
            currentUser = new UserAccount(
                System.getProperty(USER_ID_PROPERTY, "005000000000001AAA"),
                UUID.randomUUID().toString(),
                System.getProperty(INSTANCE_URL_PROPERTY, "http://127.0.0.1:8080"));
        }
        return currentUser;
    }

    public void signOut() { currentUser = null; }
}
