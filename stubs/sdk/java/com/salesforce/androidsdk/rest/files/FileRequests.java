// Stands in for the Salesforce Mobile SDK's FileRequests: builds the request that shares a file with a
// record (a ContentDocumentLink).
package com.salesforce.androidsdk.rest.files;

import com.salesforce.androidsdk.rest.RestRequest;
import org.json.JSONException;
import org.json.JSONObject;

public class FileRequests {
    private static final String API_VERSION = "v42.0"; // the version the app pins on all its requests

    public static RestRequest addFileShare(String fileId, String entityId, String shareType) {
        try {
            JSONObject link = new JSONObject().put("ContentDocumentId", fileId).put("LinkedEntityId", entityId).put("ShareType", shareType);
            return new RestRequest(RestRequest.RestMethod.POST, "/services/data/" + API_VERSION + "/sobjects/ContentDocumentLink", link);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
