package com.talbemex;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects app and device properties into JSON objects
 */
public class AppInfoCollector {
  private final Context context;
  private String appName = null;
  private String packageName = null;
  private String versionName = null;
  private String sdkVersion = null;

  /**
   * Creates the AppInfo object from this instance of the app's context object
   *
   * @param context The context object this app exists in
   */
  public AppInfoCollector(Context context) {
    this.context = context;
  }

  /**
   * Refreshes the app properties
   */
  void loadAppInfo() {
    // initialize parameters to something meaningful
    this.appName = "Unknown";
    this.versionName = "Unknown";

    try {
      // packageName keeps whatever getPackageName returned even when the lookup below fails, so it
      // may be null in the JSON.
      this.packageName = this.context.getPackageName();
      PackageManager packageManager = this.context.getPackageManager();
      if (this.packageName != null && packageManager != null) {
        PackageInfo packageInfo = packageManager.getPackageInfo(this.packageName, 0);
        if (packageInfo.versionName != null) {
          this.versionName = packageInfo.versionName;
        }
        // If NameNotFoundException is thrown here, versionName may already be updated while
        // appName stays "Unknown".
        this.appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(this.packageName, 0)).toString();
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    // Set outside the try so it is filled even when the package lookup fails.
    this.sdkVersion = "4.0.2";
  }


  /**
   * Gets a json object representing the AppInfo contained in this object
   *
   * @param resolverUser The resolver user name for this session
   * @return The JSON object representing the appInfo contained in this object
   */
  public JSONObject toJsonWithUser(String resolverUser) {
    JSONObject appInfo = new JSONObject();

    loadAppInfo();

    try {
      appInfo.put("appName", this.appName);
      appInfo.put("packageName", this.packageName);
      appInfo.put("resolverUser", resolverUser);
      appInfo.put("appVersion", this.versionName);
      appInfo.put("sdkVersion", this.sdkVersion);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return appInfo;
  }

  /**
   * Collect the device platform information
   *
   * @return JSONObject device platform information
   */
  public JSONObject getDeviceJson() {
    String manufacturer = Build.MANUFACTURER;
    if (manufacturer == null) {
      manufacturer = "None";
    }
    String model = Build.MODEL;
    if (model == null) {
      model = "None";
    }
    String sdkVersion = Integer.toString(Build.VERSION.SDK_INT);
    JSONObject json = new JSONObject();
    try {
      json.put("osName", "Android");
      json.put("osVersion", sdkVersion);
      json.put("manufacturer", manufacturer);
      json.put("device", model);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return json;
  }
}
