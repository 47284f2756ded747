/*
 * Checks a license string through the ImageWatermark native library and keeps the user, password
 * and server it reports, handing them out only while the status is Valid. validate runs the native
 * check and parses its JSON into the fields and status, and the getters then read that state.
 */
package com.talbemex.dms.internal;

import com.talbemex.ImageReaderFactory;
import com.talbemex.dms.readers.Manager;
import com.talbemex.natives.ImageWatermark;

import org.json.JSONException;
import org.json.JSONObject;

public class License
{
    // Failed validation will not return password and server information to caller!

    public enum LicenseStatus {Valid, Expired, Invalid, Unknown}
    private String userName;
    private String password;
    private String server;
    private LicenseStatus status;

    static
    {
        // Loads the native library when the class is first initialized, before any validateLicense
        // call can run.
        ImageReaderFactory.createRequest(Manager.mLogger).loadLibrary(SdkInitProvider.getAppContext(), "ImageWatermark");
    }

    public License()
    {
        this.status = LicenseStatus.Unknown;
    }

    public String getPassword()
    {
        return (this.status == LicenseStatus.Valid) ? this.password : null;
    }

    public LicenseStatus validate(String license)
    {
        // An empty string skips the native check and a null result skips parsing; either way the
        // previous status is returned, which is Unknown for a fresh object.
        String json = license.isEmpty() ? null : validateLicense(license);

        if (json != null)
            parseLicenseJson(json);

        return this.status;
    }

    public String getUser()
    {
        return (this.status == LicenseStatus.Valid) ? this.userName : null;
    }

    private void parseLicenseJson(String json)
    {
        try
        {
            JSONObject jobj = new JSONObject(json);

            this.userName = jobj.getString("user");
            this.password = jobj.getString("pass");
            this.server = jobj.getString("server");

            // The integer indexes the enum by declaration order: 0 is Valid, 1 Expired, 2 Invalid,
            // 3 Unknown.
            this.status = LicenseStatus.values()[jobj.getInt("result")];
        }
        catch (JSONException e)
        {
            // A JSON error leaves the status unchanged, though fields read before the failing key
            // keep their new values.
            e.printStackTrace();
        }
    }

    public String getServer()
    {
        return (this.status == LicenseStatus.Valid) ? this.server : null;
    }

    private String validateLicense(String license)
    {
        return ImageWatermark.validateLicense(license);
    }
}
