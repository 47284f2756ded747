/*
 * Picks a back-facing Camera2 device, caches its characteristics in a CameraConfig, and answers
 * the preview pipeline's questions about it: preview size, orientation, metering regions, flash
 * and sensitivity. openCamera probes camera ids through one shared CharacteristicsHolder. It keeps
 * the first back-facing camera only if its hardware level is LIMITED, FULL or LEVEL_3; otherwise
 * cameraConfig stays null and the config-backed getters return null, 0 or false. startPreview
 * reopens when no config is loaded, then checks the preview surface against the stream map. A
 * rejected surface sets the Camera1 override, relaunches the app and kills the process. reset
 * drops the manager and config, so the next startPreview reopens.
 */
package com.talbemex.capture.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.WindowManager;

import com.talbemex.capture.camera.blacklist.CameraApiOverride;
import com.talbemex.dms.internal.SdkInitProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class CameraController {
    private static final String TAG = "com.talbemex.capture.camera.c";


    /**
     * Null until openCamera finds a supported back camera, and cleared again by openCamera and
     * reset; each accessor treats null as "no camera".
     */
    private CameraConfig cameraConfig = null;
    private int orientation = 0;
    private CameraManager cameraManager = null;
    /**
     * A single holder is reused for every probed id, so each load overwrites it; when the scan
     * breaks on a back camera, it holds that camera's data.
     */
    private CharacteristicsHolder characteristics = null;

    /**
     * ImageFormat constant passed to getOutputSizes when choosing preview sizes.
     */
    private final int outputFormat;
    /**
     * Maps Surface.ROTATION_* constants to degrees; SparseIntArray.get returns 0 for any other
     * key.
     */
    private final SparseIntArray rotationMap = new SparseIntArray();


    CameraController(int outputFormat) {

        rotationMap.append(Surface.ROTATION_0, 0);
        rotationMap.append(Surface.ROTATION_90, 90);
        rotationMap.append(Surface.ROTATION_180, 180);
        rotationMap.append(Surface.ROTATION_270, 270);

        this.outputFormat = outputFormat;
    }


    /**
     * Starts this package's launch intent with CLEAR_TOP and then kills the current process, so
     * nothing after killProcess runs here.
     */
    private void restartApp() {
        Intent i = SdkInitProvider.getAppContext().getPackageManager()
                .getLaunchIntentForPackage(SdkInitProvider.getAppContext().getPackageName());

        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        SdkInitProvider.getAppContext().startActivity(i);
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    /**
     * Returns null without an opened camera; otherwise returns the outputFormat size whose pixel
     * area is nearest to viewSize's area.
     */
    Size getPreviewSize(Point viewSize) {
        Size previewSize = null;

        if (cameraConfig != null) {
            previewSize = cameraConfig.getPreviewSize(viewSize, this.outputFormat);
        }

        return previewSize;
    }


    /**
     * Returns false when no camera could be opened. It also returns false when the surface check
     * reports an error and a Camera2Wrapper exists to receive it, or when the Camera1 fallback is
     * triggered. An error with no wrapper still returns true.
     */
    boolean startPreview(Surface previewSurface) {

        boolean success = true;

        // reopen the camera when no configuration is loaded
        if (cameraConfig == null || !cameraConfig.isLoaded()) {
            // openCamera's result is ignored here; the cameraConfig null check below covers a
            // failed open.
            openCamera();
        }

        if (cameraConfig != null) {
            try {
                CameraHelper.CameraError error = checkSurface(previewSurface);
                if (CameraHelper.CameraError.None != error) {
                    Camera2Wrapper camera2 = Camera2Wrapper.get();
                    if (null != camera2) {
                        camera2.onError(null, error);
                        success = false;
                    }
                }

            } catch (UnsupportedOperationException e) {
                // the surface is not supported: force Camera1 and restart the app
                forceCamera1Fallback();
                success = false;
            }
        }
        else {
            success = false;
        }

        return success;
    }


    /**
     * Front camera yields the display angle itself; back camera yields its complement. Example
     * ROTATION_90: front (90+360)%360 = 90, back (360-90)%360 = 270; ROTATION_0 on back gives
     * 360%360 = 0.
     */
    int getDisplayRotation() {
        int rotation = 0;
        WindowManager windowManager = (WindowManager) SdkInitProvider.getAppContext()
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null && cameraConfig != null) {

            int displayRotation = windowManager.getDefaultDisplay().getRotation();
            if (cameraConfig.isFrontFacing()) {
                rotation = (rotationMap.get(displayRotation) + 360) % 360;
            } else {
                rotation = (360 - rotationMap.get(displayRotation)) % 360;
            }

        }
        return rotation;
    }


    /**
     * Lazily creates the holder once; later calls and openCamera reuse the same instance.
     */
    CharacteristicsHolder getCharacteristicsHolder() {
        if (characteristics == null) {
            characteristics = new CharacteristicsHolder();
        }

        return characteristics;
    }


    boolean openCamera() {
        characteristics = getCharacteristicsHolder();
        boolean success = false;
        // Cleared first so that any failure below leaves no config from an earlier open.
        cameraConfig = null;

        if (cameraManager == null) {
            cameraManager = (CameraManager) SdkInitProvider.getAppContext().getSystemService(Context.CAMERA_SERVICE);
        }

        if (cameraManager != null) {
            try {
                String[] cameraIdList = cameraManager.getCameraIdList();

                CameraConfig backFacing = null;
                if (cameraConfig == null) {
                    for (String id : cameraIdList) {
                        // A CameraAccessException here aborts the whole scan into the catch below,
                        // returning false.
                        characteristics.load(cameraManager, id);
                        backFacing = new CameraConfig(characteristics);
                        if (backFacing.isBackFacing()) {
                            break;
                        }
                        // Reset so a non-back camera is never kept when the loop runs out of ids
                        // without breaking.
                        backFacing = null;
                    }
                }
                // Only the first back camera is considered; if it reports LEGACY, cameraConfig
                // stays null and the result is false.
                if (backFacing != null && backFacing.isHardwareLevelSupported()) {
                    cameraConfig = backFacing;
                }
                success = (cameraConfig != null);
            } catch (CameraAccessException | IllegalArgumentException e) {
            }
        }
        else {
            // Without a CameraManager, the failure is reported as Error_Camera_Not_Available, but
            // only if a Camera2Wrapper currently exists.
            Camera2Wrapper api2 = Camera2Wrapper.get();
            if (api2 != null) {
                api2.onError(null, CameraHelper.CameraError.Error_Camera_Not_Available);
            }
        }

        return success;
    }

    /**
     * Sensor orientation in degrees, or 0 without a camera; the value is also stored in the
     * orientation field.
     */
    int getOrientation() {
        int orient = 0;
        if (cameraConfig != null) {
            orient = cameraConfig.getSensorOrientation();
        }

        this.orientation = orient;
        return orient;
    }


    String getCameraId() {
        String id = null;
        if (cameraConfig != null) {
            id = cameraConfig.getCameraId();
        }

        return id;
    }


    Size getLargestSize() {
        Size large = null;
        if (cameraConfig != null) {
            large = cameraConfig.getLargestSize();
        }

        return large;
    }


    Rect getActiveArraySize() {
        Rect size = null;
        if (cameraConfig != null) {
            size = cameraConfig.getActiveArraySize();
        }

        return size;
    }


    boolean hasAfRegions() {
        return (cameraConfig != null && cameraConfig.getMaxAeRegions() > 0);
    }

    boolean hasAeRegions() {
        return (cameraConfig != null && cameraConfig.getMaxAfRegions() > 0);
    }


    /**
     * True only with a config whose AWB region count is at least one; a missing key counts as 0.
     */
    boolean hasAwbRegions() {
        return (cameraConfig != null && cameraConfig.getMaxAwbRegions() > 0);
    }


    boolean hasEdgeModes() {
        boolean has = false;
        if (cameraConfig != null) {
            has = cameraConfig.hasEdgeModes();
        }
        return has;
    }


    /**
     * Reads the global override that forceCamera1Fallback sets before the app restarts.
     */
    boolean isForcedCamera1Api2() {
        return CameraApiOverride.getInstance().isForcedCamera1Api();
    }


    boolean isFlashAvailable() {
        boolean aviail = false;
        if (cameraConfig != null) {
            aviail = cameraConfig.isFlashAvailable();
        }
        return aviail;
    }


    /**
     * Raw characteristic value for the key, or null when no camera is open or the key is absent.
     */
    Object getCharacteristic(CameraCharacteristics.Key key) {
        Object ret = null;
        if (cameraConfig != null) {
            ret = cameraConfig.getCharacteristic(key);
        }

        return ret;
    }


    /**
     * Called only after cameraConfig was checked non-null. supportsOutput returns false for a null
     * surface, a missing stream map, or a device whose isOutputSupportedFor throws, so each of
     * those leads to the Camera1 fallback. Any other exception becomes Error_Access_Exception.
     */
    private CameraHelper.CameraError checkSurface(Surface previewSurface) {
        CameraHelper.CameraError error = CameraHelper.CameraError.None;

        try {
            if (!cameraConfig.supportsOutput(previewSurface)) {
                /*
                bail out as we need to fallback to Camera1
                 */
                throw new UnsupportedOperationException();
            }
        } catch (Exception e) {
            // Rethrown so the broad catch does not turn the fallback signal into an access error.
            if (e instanceof UnsupportedOperationException) {
                throw e;
            }
            error = CameraHelper.CameraError.Error_Access_Exception;
        }

        return error;
    }


    void updateSensitivity(int sensitivity) {
        if (null != cameraConfig) {
            cameraConfig.updateSensitivity(sensitivity);
        }
    }


    /**
     * The override must be stored before restartApp, because that call ends the process.
     */
    private void forceCamera1Fallback() {
        CameraApiOverride.getInstance().setForceCamera1(true);
        restartApp();
    }


    /**
     * Sensor angle plus display angle, with the display angle negated for the front lens,
     * normalised by +360 and %360. Example: back lens, sensor 90, ROTATION_90 gives
     * (90+90+360)%360 = 180. Front lens, sensor 270, ROTATION_90 gives (270-90+360)%360 = 180.
     * Without a camera the result is 0.
     */
    int getCaptureOrientation(int displayRotation) {
        int sensorOrientation = 0;
        int deviceOrientation = 0;
        if (cameraConfig != null) {
            sensorOrientation = cameraConfig.getSensorOrientation();
            deviceOrientation = rotationMap.get(displayRotation);
            if (cameraConfig.isFrontFacing()) {
                deviceOrientation = -deviceOrientation;
            }
        }
        return (sensorOrientation + deviceOrientation + 360) % 360;
    }


    /**
     * Returns true unless a positive threshold is set, a sensitivity range exists, and the value
     * reaches the thresholded maximum sensitivity.
     */
    boolean isWithinSensitivity(int sensitivity) {
        // Example: threshold 80 and range upper 1600 give a max of 1280, so 1280 returns false and
        // 1279 returns true.
        return !(Camera2Wrapper.sensitivityThreshold > 0 && cameraConfig != null && cameraConfig.hasSensitivityRange()
                && sensitivity >= cameraConfig.getMaxSensitivity());
    }


    /**
     * The characteristics holder is kept; the null config makes the next startPreview call
     * openCamera again.
     */
    public void reset() {
        cameraManager = null;
        orientation = 0;
        cameraConfig = null;
    }


    /**
     * Orders sizes by pixel area; the products are taken in long so large sensors cannot overflow
     * int, and signum reduces the difference to -1, 0 or 1.
     */
    static class SizeAreaComparator implements Comparator<Size> {
        @Override
        public int compare(Size o1, Size o2) {
            return compareArea(o1, o2);
        }


        public int compareArea(Size o1, Size o2) {
            return Long.signum((long)o1.getWidth() * o1.getHeight() - (long)o2.getWidth() * o2.getHeight());
        }
    }


    /**
     * Wraps one camera's CameraCharacteristics and its id; every getter returns null or the given
     * default while nothing is loaded.
     */
    static class CharacteristicsHolder {
        private CameraCharacteristics characteristics;
        private String cameraId;


        /**
         * The id is cleared before the lookup so a failed load leaves both id and characteristics
         * null. The exception is rethrown so openCamera stops scanning.
         */
        void load(CameraManager manager, String cameraId) throws CameraAccessException {
            this.cameraId = null;

            try {
                characteristics = manager.getCameraCharacteristics(cameraId);
                this.cameraId = cameraId;
            } catch (CameraAccessException e) {
                characteristics = null;
                throw e;
            }
        }

        /**
         * Linear search of an int[] characteristic; false when unloaded, when the key is absent,
         * or when the value is not an int[] (the cast failure is swallowed).
         */
        boolean supportsValue(CameraCharacteristics.Key key, int value) {
            boolean supports = false;
            if (characteristics != null) {
                try {
                    int[] list = (int[]) characteristics.get(key);
                    if (list != null) {
                        for (int v : list) {
                            if (v == value) {
                                supports = true;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
            return supports;
        }


        boolean isLoaded() {
            return characteristics != null;
        }


        String getCameraId() {
            return cameraId;
        }


        /**
         * Default is returned when nothing is loaded or the key has no value.
         */
        int getInt(CameraCharacteristics.Key key, int defaultValue) {
            int value = defaultValue;
            if (characteristics != null) {
                Integer temp = (Integer) characteristics.get(key);
                if (temp != null) {
                    value = temp;
                }
            }
            return value;
        }


        boolean getBoolean(CameraCharacteristics.Key key, boolean defaultValue) {
            boolean value = defaultValue;
            if (characteristics != null) {
                Boolean temp = (Boolean) characteristics.get(key);
                if (temp != null) {
                    value = temp;
                }
            }

            return value;
        }


        Object get(CameraCharacteristics.Key key) {
            Object repsonse = null;
            if (characteristics != null) {
                repsonse = characteristics.get(key);
            }

            return repsonse;
        }
    }


    /**
     * Reads most characteristics once, at construction; only maxSensitivity changes afterwards,
     * through updateSensitivity. Stream-map lookups go through the shared holder at call time, so
     * they see whatever camera it last loaded.
     */
    static class CameraConfig {
        private final boolean edgeModesAvailable;
        private final int sensorOrientation;
        private final int lensFacing;
        private final boolean flashAvailable;
        private final Range sensitivityRange;
        private final Integer maxAfRegions;
        private final Integer maxAeRegions;
        private final Integer maxAwbRegions;
        private final int hardwareLevel;
        private Integer maxSensitivity;
        private final Rect activeArray;
        private final CharacteristicsHolder characteristics;


        CameraConfig(CharacteristicsHolder characteristics) {
            this.characteristics = characteristics;
            // May be null when the camera does not report an active array.
            this.activeArray = (Rect) characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);

            maxAfRegions = (Integer) characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
            maxAeRegions = (Integer) characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
            maxAwbRegions = (Integer) characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);

            // A missing key defaults to LEGACY, which isHardwareLevelSupported rejects.
            this.hardwareLevel = characteristics.getInt(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                    CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);

            sensitivityRange = (Range) characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
            if (sensitivityRange != null) {

                // The threshold is a percentage of the range's upper bound, truncated to int.
                // Example: threshold 80 and upper 3200 give (int)(3200 × 80 / 100) = 2560.
                if (Camera2Wrapper.sensitivityThreshold > 0) {
                    float max = ((Integer) sensitivityRange.getUpper()).floatValue();
                    maxSensitivity = (int) (max * ((float)Camera2Wrapper.sensitivityThreshold) / 100);
                }
                else {
                    maxSensitivity = ((Integer) sensitivityRange.getUpper());
                }
            }

            flashAvailable = characteristics.getBoolean(CameraCharacteristics.FLASH_INFO_AVAILABLE, false);

            // True only when EDGE_MODE_OFF appears in the available edge modes.
            edgeModesAvailable = characteristics.supportsValue(CameraCharacteristics.EDGE_AVAILABLE_EDGE_MODES, CameraMetadata.EDGE_MODE_OFF);

            // Reads the holder's wrapped object directly with the typed key; a missing orientation
            // becomes 0.
            Integer orientation = characteristics.characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            sensorOrientation = (orientation != null) ? orientation : 0;

            // A missing LENS_FACING defaults to FRONT, so such a camera is never selected as
            // back-facing.
            lensFacing = characteristics.getInt(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        }


        /**
         * False when the stream map or surface is null, or when the device throws
         * UnsupportedOperationException, which is logged.
         */
        private boolean supportsOutput(Surface surface) {
            StreamConfigurationMap map = (StreamConfigurationMap) characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            boolean supports = false;

            if (map != null && surface != null) {
                try {
                    supports = map.isOutputSupportedFor(surface);
                } catch (UnsupportedOperationException unsop) {
                    Log.i(TAG, "Device does not implement isOutputSupportedFor()");
                }
            }

            return supports;
        }


        /**
         * A missing region count reads as 0.
         */
        int getMaxAeRegions() {
            int max = 0;
            if (maxAeRegions != null) {
                max = maxAeRegions.intValue();
            }
            return max;
        }

        int getMaxAfRegions() {
            int max = 0;
            if (maxAfRegions != null) {
                max = maxAfRegions.intValue();
            }
            return max;
        }


        int getMaxAwbRegions() {
            int max = 0;
            if (maxAwbRegions != null) {
                max = maxAwbRegions.intValue();
            }
            return max;
        }


        /**
         * Picks the RAW_SENSOR output size with the largest area, or returns null when the camera
         * reports no RAW_SENSOR sizes.
         */
        Size getLargestSize() {
            StreamConfigurationMap map = (StreamConfigurationMap) characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Size largest = null;
            if (map != null) {
                Size[] sizes = map.getOutputSizes(ImageFormat.RAW_SENSOR);
                if (sizes != null && sizes.length > 0) {
                    List<Size> list = Arrays.asList(sizes);
                    largest = Collections.max(list, new SizeAreaComparator());
                }
            }

            return largest;
        }


        int getLensFacing() {
            return lensFacing;
        }


        int getSensorOrientation() {
            return sensorOrientation;
        }


        /**
         * Returns the thresholded maxSensitivity, and requires hasSensitivityRange() to be true.
         */
        int getMaxSensitivity() {
            return maxSensitivity;
        }


        Rect getActiveArraySize() {
            return activeArray;
        }


        boolean hasSensitivityRange() {
            return sensitivityRange != null;
        }


        /**
         * Checks whether the camera reports a LIMITED, FULL or LEVEL_3 hardware level
         *
         * @return true if the hardware level is LIMITED, FULL or LEVEL_3, false otherwise (e.g. LEGACY)
         */
        boolean isHardwareLevelSupported() {
            boolean supported = false;

            if (hardwareLevel == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL ||
                    hardwareLevel == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED ||
                    hardwareLevel == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_3) {
                supported = true;
            }

            return supported;
        }


        boolean hasEdgeModes() {
            return edgeModesAvailable;
        }


        boolean isFrontFacing() {
            return lensFacing == CameraCharacteristics.LENS_FACING_FRONT;
        }


        boolean isLoaded() {
            return characteristics.isLoaded();
        }


        boolean isBackFacing() {
            return lensFacing == CameraCharacteristics.LENS_FACING_BACK;
        }


        boolean isFlashAvailable() {
            return flashAvailable;
        }


        /**
         * Treats point.x as width and point.y as height when building the target size.
         */
        Size getPreviewSize(Point point, int outputFormat) {
            Size size = null;

            StreamConfigurationMap map = (StreamConfigurationMap) characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map != null) {
                Size[] sizes = map.getOutputSizes(outputFormat);

                size = findClosestSize(new Size(point.x, point.y), sizes);
            }

            return size;
        }


        /**
         * Picks the candidate with the smallest absolute area difference; the strict comparison
         * keeps the first of equal candidates. An empty array gives null, and one candidate is
         * returned without comparing. Example: target 1080x1920 (2,073,600) against 1920x1080
         * (diff 0) and 1280x720 (diff 1,152,000) picks 1920x1080.
         */
        Size findClosestSize(Size size, Size[] sizes) {
            Size closestSize = (sizes.length > 0) ? sizes[0] : null;
            if (sizes.length > 1) {

                int size1 = size.getWidth() * size.getHeight();
                int closestDiff = Integer.MAX_VALUE;
                for (Size candidateSize : sizes) {
                    int size2 = candidateSize.getWidth() * candidateSize.getHeight();
                    int diff = Math.abs(size2 - size1);
                    if (closestDiff > diff) {
                        closestDiff = diff;
                        closestSize = candidateSize;
                    }

                }
            }
            return closestSize;
        }


        String getCameraId() {
            return characteristics.getCameraId();
        }


        Object getCharacteristic(CameraCharacteristics.Key key) {
            return characteristics.get(key);
        }


        /**
         * Raises the limit only when the new value exceeds it by more than 200, never lowers it,
         * and does nothing without a sensitivity range. Example: current 1280 ignores 1480 but
         * takes 1481.
         */
        void updateSensitivity(int newMaxSensitivity) {
            if (null != maxSensitivity) {
                if (maxSensitivity + 200 < newMaxSensitivity) {
                    maxSensitivity = newMaxSensitivity;
                }
            }
        }
    }
}
