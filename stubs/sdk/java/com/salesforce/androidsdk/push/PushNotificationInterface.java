// Stands in for the Salesforce Mobile SDK's push receiver contract: the app's receiver is handed the data
// of each push message.
package com.salesforce.androidsdk.push;

import java.util.Map;

public interface PushNotificationInterface {
    void onPushMessageReceived(Map<String, String> data);
}
