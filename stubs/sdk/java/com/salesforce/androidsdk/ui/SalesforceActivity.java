// Stands in for the Salesforce Mobile SDK's SalesforceActivity: on every resume it makes sure a user is
// signed in (the stand-in's login) and hands the subclass a RestClient for that user.
package com.salesforce.androidsdk.ui;

import androidx.appcompat.app.AppCompatActivity;
import com.salesforce.androidsdk.app.SalesforceSDKManager;
import com.salesforce.androidsdk.rest.ClientManager;
import com.salesforce.androidsdk.rest.RestClient;

public abstract class SalesforceActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        SalesforceSDKManager sdk = SalesforceSDKManager.getInstance();
        if (!sdk.isLoggingOut()) sdk.getUserAccountManager().signIn();
        onResume(new ClientManager(this, sdk.getAccountType(), sdk.shouldLogoutWhenTokenRevoked()).peekRestClient());
    }

    public abstract void onResume(RestClient client);

    public abstract void onLogoutComplete();

    public abstract void onUserSwitched();
}
