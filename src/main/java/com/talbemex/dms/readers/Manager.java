/*
 * Central singleton that pushes reader options into shared components and maps error codes to
 * localized messages. getInstance lazily builds the single Manager, which creates its
 * ReaderSettings and touches the KbManager and MetricsReporter instances. applyOptions first
 * stores the options in the settings object. It then feeds values read back from that object to
 * KbManager, MetricsReporter and TaskScheduler, so that order must be kept. Camera queries are
 * passed straight through to KbManager.
 */
package com.talbemex.dms.readers;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;

import com.talbemex.ImageReaderFactory;
import com.talbemex.KbManager;
import com.talbemex.MetricsReporter;
import com.talbemex.ReaderSettings;
import com.talbemex.TaskScheduler;
import com.talbemex.dms.R;
import com.talbemex.dms.internal.SdkInitProvider;
import com.talbemex.dms.resolver.Resolver;

/**
 * Main class for controlling DMSDK library configuration and initialization.
 */
public class Manager {
  /**
   * Callback that writes each result string to the Android log under the "DMSDK" tag.
   */
  public static final ImageReaderFactory.ResultCallback mLogger = new ImageReaderFactory.ResultCallback() {
    @Override
    public void onResult(String events) {
      Log.i("DMSDK", events);
    }
  };
  private static Manager instance;
  private final ReaderSettings components;

  /**
   * Fetches the KbManager and MetricsReporter instances when the Manager is built; the returned
   * objects are not kept.
   */
  private Manager() {
    components = new ReaderSettings();
    KbManager.getInstance();
    MetricsReporter.getInstance();
  }

  /**
   * Looks up a localized string through the app context from SdkInitProvider. Any resolver error
   * not listed falls out of the switch and gets the invalid-response message.
   */
  public static String getDescriptionForErrorCode(Resolver.ResolveError error) {
    Context ctx = SdkInitProvider.getAppContext();

    switch (error) {
      case None:
        return ctx.getString(R.string.error_success);
      case Error_Invalid_License_Key:
        return ctx.getString(R.string.error_dms_invalid_key);
      case Error_Unsupported_Symbology:
        return ctx.getString(R.string.error_dms_resolver_unsupported_symbology);
      case Error_Unsupported_Resolver:
        return ctx.getString(R.string.error_dms_resolver_unsupported_resolver);
      case Error_Network:
        return ctx.getString(R.string.error_dms_resolver_network);
      case Error_Secure_Watermark_Failure:
        return ctx.getString(R.string.error_dms_resolver_secure_failure);
    }

    return ctx.getString(R.string.error_dms_resolver_invalid_response);
  }

  /**
   * Uses the same scheme for reader errors: each listed code has its own string, and any other
   * code, including Error_Internal, returns the internal-error string.
   */
  public static String getDescriptionForErrorCode(BaseReader.ReaderError error) {
    Context ctx = SdkInitProvider.getAppContext();

    switch (error) {
      case None:
        return ctx.getString(R.string.error_success);
      case Error_Invalid_License_Key:
        return ctx.getString(R.string.error_dms_invalid_key);
      case Error_No_Valid_Symbology:
        return ctx.getString(R.string.error_dms_reader_no_valid_symbology);
      case Error_Invalid_Symbology:
        return ctx.getString(R.string.error_dms_reader_invalid_symbology);
      case Error_Unsupported_Audio_Format:
        return ctx.getString(R.string.error_dms_reader_audio_unsupported_audio_config);
      case Error_Unsupported_Bitmap_Format:
        return ctx.getString(R.string.error_dms_reader_image_unsupported_bitmap_format);
      case Error_Unsupported_Read_Type:
        return ctx.getString(R.string.error_dms_reader_image_unsupported_read_type);
      case Error_Invalid_Reader_Option:
        return ctx.getString(R.string.error_dms_reader_invalid_option);
      case Error_Allocation_Failed:
        return ctx.getString(R.string.error_dms_reader_image_alloc_failed);
      case Error_Missing_Module:
        return ctx.getString(R.string.error_dms_reader_missing_module);
      case Error_Invalid_Image_Region:
        return ctx.getString(R.string.error_dms_reader_invalid_image_region);
      case Error_Not_Initialized:
        return ctx.getString(R.string.error_dms_reader_not_initialized);
    }

    return ctx.getString(R.string.error_dms_reader_internal);
  }

  // self-managed instance access
  public static Manager getInstance() {
    // Builds the Manager on the first call and returns that same object afterwards.
    if (instance == null) {
      instance = new Manager();
    }

    return instance;
  }

  /**
   * Called from BaseReader.initialize, which setReaderOptions runs after storing new options. The
   * settings must take the options before the camera KB, metrics and scheduler are configured from
   * it.
   */
  void applyOptions(ReaderOptions options) {
    components.applyOptions(options);
    KbManager.getInstance().initialize(components.getCameraKbJson(),
        components.getResolutionMode());
    MetricsReporter.getInstance().setUsageDataEnabled(components.isLegacyMode());
    TaskScheduler.getInstance().setEnabled(components.isOptionEntry6Enabled());
  }

  public String getCameraSettingsKBCurrentRuleName() {
    return KbManager.getInstance().getKbPath();
  }

  public String getCameraSettingsKBVersion() {
    return KbManager.getInstance().getKbId();
  }

  public Object getRecommendedCameraParameters(int physicalCameraId, Object parameters) {
    return KbManager.getInstance().adaptParameter(physicalCameraId, parameters);
  }

  public Point getRecommendedResolution(int orientation) {
    return KbManager.getInstance().getPreviewSize(orientation);
  }

  public String getSdkVersion() {
    return "4.0.2";
  }
}
