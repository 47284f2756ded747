// Stands in for the Salesforce Mobile SDK's ClientManager: gives the RestClient of the signed-in user.
package com.salesforce.androidsdk.rest;

import android.content.Context;
import com.salesforce.androidsdk.accounts.UserAccount;
import com.salesforce.androidsdk.app.SalesforceSDKManager;

public class ClientManager {
    private final String accountType;
    private final boolean logoutWhenTokenRevoked;

    public ClientManager(Context context, String accountType, boolean logoutWhenTokenRevoked) {
        this.accountType = accountType;
        this.logoutWhenTokenRevoked = logoutWhenTokenRevoked;
    }

    /** The client of the signed-in user of this account type, or null when nobody is signed in. */
    public RestClient peekRestClient() {
        SalesforceSDKManager sdk = SalesforceSDKManager.getInstance();
        UserAccount user = sdk.getUserAccountManager().getCurrentUser();
        // When nobody is signed in, this returns null, whereas the real ClientManager throws
        // AccountInfoNotFoundException.
        if (user == null || !accountType.equals(sdk.getAccountType())) return null;
        return new RestClient(user, logoutWhenTokenRevoked);
    }
}
