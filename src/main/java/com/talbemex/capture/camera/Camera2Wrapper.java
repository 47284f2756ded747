/*
 * Drives one Android Camera2 camera for a live preview, with YUV frames and optional RAW frames
 * delivered to listeners. startPreview sizes the preview, builds the image readers and connects a
 * MediaScannerConnection. The scanner's connect callback runs configureOutputs, which posts
 * OpenCameraTask to a dedicated handler thread. The device and session callbacks then fill
 * cameraDevice, requestBuilder and captureSession and call notifyCameraAvailable, which starts the
 * repeating request. Each capture result updates sensitivity and focus state and applies at most
 * one queued RequestSetting, so torch, focus and metering changes reach the camera one result at a
 * time. close tears this down and leaves readers and surfaces for releaseOutputs.
 */
package com.talbemex.capture.camera;

import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;

import com.talbemex.capture.camera.blacklist.Camera2Blacklist;
import com.talbemex.dms.internal.SdkInitProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Kept as one shared object in CameraWrapperBase.instance through create(). Its cameraDevice,
 * captureSession, requestBuilder and cameraHandler fields are written directly by the callback and
 * task classes in this package, which run on cameraHandler.
 */
public class Camera2Wrapper extends CameraWrapperBase {

    static final String TAG = Camera2Wrapper.class.getName();

    /**
     * The AF mode that applyRequest sets and that every focus trigger queues again after AUTO, so
     * focus returns to continuous picture mode after a one-off AUTO request.
     */
    private static final Integer afMode = CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE;

    /**
     * Static and overwritten by parseSettings. While it is 0 or negative, onCaptureCompleted stops
     * copying the reported ISO into sensitivity, so frame gating keeps using the last stored
     * value.
     */
    static int sensitivityThreshold = 70;

    /**
     * Shared by all instances and created once when the class loads. The camera id, sizes, region
     * support, flash, orientation and sensitivity checks all go through it.
     */
    private static final CameraController cameraSettings;


    static {
        cameraSettings = new CameraController(35);

    }

    @Override
    protected void onCameraClosed() {
    }

    /**
     * Set by setTorch at once, before the queued FLASH_MODE change has reached the camera, so
     * isTorchOn reports the requested state rather than the applied one.
     */
    private boolean torchOn = false;

    /**
     * Starts at -1, which matches no AF state constant, so the first result that carries an AF
     * state counts as a change in handleAfState.
     */
    private int lastAfState = -1;

    private int meteringFlags = 3;

    private MediaScannerConnection mediaScanner;
    /**
     * Readers and surfaces that close() detached. They stay open until releaseOutputs closes them
     * and clears both lists.
     */
    private final List readersToClose = new ArrayList();
    private final List surfacesToRelease = new ArrayList();

    /**
     * Created in DeviceCallback.onOpened and reused for the life of the session, so each set() on
     * it, including queued settings, carries into all later repeating requests until overwritten.
     */
    CaptureRequest.Builder requestBuilder;

    /**
     * One deferred change to requestBuilder. Instances wait in pendingActions until handleAfState
     * applies them to the builder.
     */
    private static class RequestSetting {
        final CaptureRequest.Key key;
        final Object value;

        RequestSetting(CaptureRequest.Key key, Object value) {
            this.key = key;
            this.value = value;
        }
        void applyTo(CaptureRequest.Builder builder) {
            builder.set(key, value);
        }
    }

    /**
     * Carries up to three region arrays. A null array leaves that region key in the builder as it
     * was.
     */
    private static class MeteringSetting extends RequestSetting {
        MeteringRectangle[] afRegions;
        MeteringRectangle[] aeRegions;
        MeteringRectangle[] awbRegions;

        MeteringSetting(CaptureRequest.Key key, Object value, MeteringRectangle[] afRegions, MeteringRectangle[] aeRegions,  MeteringRectangle[] awbRegions) {
            super(key, value);
            this.afRegions = afRegions;
            this.aeRegions = aeRegions;
            this.awbRegions = awbRegions;
        }
        /**
         * Only the region arrays are written; this override does not apply the key and value held
         * by the base class.
         */
        @Override
        void applyTo(CaptureRequest.Builder builder) {
            if (afRegions != null) {
                builder.set(CaptureRequest.CONTROL_AF_REGIONS, afRegions);
            }
            if (aeRegions != null) {
                builder.set(CaptureRequest.CONTROL_AE_REGIONS, aeRegions);
            }
            if (awbRegions != null) {
                builder.set(CaptureRequest.CONTROL_AWB_REGIONS, awbRegions);
            }
        }
    }

    /**
     * A FIFO that setTorch, triggerCenterFocus and triggerRegionFocus fill and that handleAfState
     * drains one entry per capture result. For example, triggerCenterFocus queues AUTO and then
     * continuous AF, and these reach the camera on two successive results.
     */
    private final ConcurrentLinkedQueue pendingActions = new ConcurrentLinkedQueue();

    /**
     * Receives the results of the repeating request on cameraHandler. It passes itself again
     * whenever a queued setting triggers a new repeating request.
     */
    private final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {

        // Converts LENS_FOCUS_DISTANCE, which Camera2 reports in diopters, to centimeters. For
        // example, 2 diopters gives 100 / 2 = 50 cm, and 0 (focus at infinity) gives float
        // Infinity.
        private float computeFocusScale(final float focalLengthInDiopters) {
            final float focalLengthInCentimeters = 100f / focalLengthInDiopters;
            return focalLengthInCentimeters;
        }

        // Maps the AF state onto focusState: INACTIVE becomes Inactive, the two scan states become
        // Focusing, PASSIVE_FOCUSED and FOCUSED_LOCKED become Focused, and the two unfocused
        // states become Unfocused. sawFocusChange is set only on entry into PASSIVE_SCAN,
        // PASSIVE_FOCUSED, PASSIVE_UNFOCUSED or NOT_FOCUSED_LOCKED.
        private void handleAfState(CaptureResult result) {
            Integer afState = null;
            Float focusDistance;
            if (result != null) {
                afState = result.get(CaptureResult.CONTROL_AF_STATE);
                result.get(CaptureResult.CONTROL_AF_MODE);
                focusDistance = result.get(CaptureResult.LENS_FOCUS_DISTANCE);
            } else {
                return;
            }
            boolean sawFocusChange = false;
            if (afState != null) {
                switch (afState) {

                    case CaptureResult.CONTROL_AF_STATE_INACTIVE:
                        if (lastAfState != afState) {
                            if (focusDistance != null) {
                                computeFocusScale(focusDistance);
                            }
                        }
                        focusState = FocusState2.Inactive;
                        break;

                    case CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN:
                        if (lastAfState != afState) {
                            sawFocusChange = true;
                            if (focusDistance != null) {
                                computeFocusScale(focusDistance);
                            }
                        }
                        focusState = FocusState2.Focusing;
                        break;

                    case CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED:
                        if (lastAfState != afState) {
                            sawFocusChange = true;
                            if (focusDistance != null) {
                                computeFocusScale(focusDistance);
                            }
                        }
                        focusState = FocusState2.Focused;
                        break;

                    case CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN:
                        if (lastAfState != afState) {
                            if (focusDistance != null) {
                                computeFocusScale(focusDistance);
                            }
                        }
                        focusState = FocusState2.Focusing;
                        break;

                    case CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED:
                        if (lastAfState != afState) {
                            if (focusDistance != null) {
                                computeFocusScale(focusDistance);
                            }
                        }
                        focusState = FocusState2.Focused;
                        break;

                    case CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED:
                        if (lastAfState != afState) {
                            sawFocusChange = true;
                        }
                        focusState = FocusState2.Unfocused;
                        break;

                    case CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED:
                        if (lastAfState != afState) {
                            sawFocusChange = true;
                            if (focusDistance != null) {
                                computeFocusScale(focusDistance);
                            }
                        }
                        focusState = FocusState2.Unfocused;
                        break;
                }
                // Recorded after the switch so the next result compares against this one. A result
                // without an AF state keeps the previous value.
                lastAfState = afState;
            }

            if (sawFocusChange) {
                MeteringRectangle[] rects = result.get(CaptureResult.CONTROL_AF_REGIONS);
                if (rects != null) {
                    for (int ii = 0; ii < rects.length; ii++) {
                        final Rect rect = rects[ii].getRect();
                        String.format("Focus: CONTROL_AF_REGION %d - l: %d, t: %d, r: %d, b: %d, weight: %d",
                                ii, rect.left, rect.top, rect.right, rect.bottom, rects[ii].getMeteringWeight());
                    }
                }
            }

            // Apply one queued request change per capture result
            if (afState != null && !pendingActions.isEmpty()) {
                // The setting is removed before it is applied, so it is not retried if
                // setRepeatingRequest fails. Its value still stays in requestBuilder for the next
                // request that succeeds.
                RequestSetting setting = (RequestSetting) pendingActions.remove();
                setting.applyTo(requestBuilder);
                try {
                    captureSession.setRepeatingRequest(requestBuilder.build(), captureCallback, cameraHandler);
                } catch (CameraAccessException | IllegalStateException | NullPointerException e) {
                }
            }
        }

        // Stores the reported ISO in sensitivity and forwards it to cameraSettings. It then keeps
        // the result as lastResult for getMetadata and the frame listeners, and finally handles
        // focus state and queued settings.
        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            Integer iso = result.get(CaptureResult.SENSOR_SENSITIVITY);
            // A result without SENSOR_SENSITIVITY, or a threshold of 0 or below, leaves
            // sensitivity unchanged.
            if (iso != null && sensitivityThreshold > 0) {
                sensitivity = iso;
                cameraSettings.updateSensitivity(sensitivity);
            }
            lastResult = result;
            handleAfState(result);
        }

        @Override
        public void onCaptureProgressed(
                CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
        }
    };

    /**
     * Created lazily by openCamera and quit and nulled by close, so each open after a close starts
     * a new thread and handler.
     */
    private HandlerThread cameraThread = null;
    Handler cameraHandler = null;
    CameraDevice cameraDevice = null;
    CameraCaptureSession captureSession = null;

    /**
     * The last ISO from a capture result, or the parsed threshold until a result arrives. Both
     * frame listeners pass it to cameraSettings.isWithinSensitivity to decide whether a frame is
     * delivered or closed.
     */
    private int sensitivity = 0;


    /**
     * True only when the settings ask for raw and the helper reports CameraLevel Camera2_Raw. It
     * decides whether startPreview builds rawReader and whether configureOutputs requires it.
     */
    private boolean rawFormat = false;
    private int previewFormat;

    private boolean noiseReduction;

    /**
     * The most recent TotalCaptureResult. It is handed to the frame listeners with each image and
     * wrapped by getMetadata.
     */
    private CaptureResult lastResult;

    private ImageReader yuvReader;
    private ImageReader rawReader = null;
    private Surface previewSurface;

    private FrameCallback yuvListener;
    private FrameCallback rawListener;


    private CameraDevice getCameraDevice() {
        return cameraDevice;
    }
    private Handler getCameraHandler() {
        return cameraHandler;
    }
    private CameraCaptureSession getCaptureSession() {
        return captureSession;
    }

    /**
     * Closes and forgets everything close() queued. A second call finds empty lists and does
     * nothing.
     */
    void releaseOutputs() {
        for (Object reader : readersToClose) {
            ((ImageReader)reader).close();
        }
        readersToClose.clear();
        for (Object surface : surfacesToRelease) {
            ((Surface)surface).release();
        }
        surfacesToRelease.clear();
    }

    /**
     * Logs the throwable only when present, since several callers pass null, and always reports
     * the CameraError through reportError.
     */
    @Override protected void onError(Throwable error, CameraHelper.CameraError cameraError) {
        if (error != null) {
            Log.e(TAG, "Camera Error", error);
        }
        reportError(cameraError);
    }

    void setListeners(FrameCallback yuvListener, FrameCallback rawListener) {
        this.yuvListener = yuvListener;
        this.rawListener = rawListener;
    }

    /**
     * Reads semicolon-separated key=value pairs. For example,
     * "sensitivityThreshold=50;imageFormat=raw" sets sensitivity and sensitivityThreshold to 50
     * and sets rawFormat only on a Camera2_Raw device. Groups without a value and unknown keys are
     * skipped, and a bad number is logged and leaves both fields unchanged.
     */
    private void parseSettings(String settings) {
        if (settings == null) return;
        final String[] groups = settings.split(";");
        for (String group : groups) {
            String[] items = group.split("=");
            if (items[0] == null) continue;
            if (items.length <= 1 || items[1] == null) continue;
            if (items[0].contentEquals("sensitivityThreshold")) {
                try {
                    sensitivity = sensitivityThreshold = Integer.parseInt(items[1]);
                } catch (Exception exception) {
                    Log.e(TAG, "Failed to parse camera2 settings");
                }
            } else if (items[0].contentEquals("imageFormat")) {
                try {
                    rawFormat = items[1].contentEquals("raw");
                    // The &= keeps raw only on Camera2_Raw devices; any other level clears it even
                    // when raw was requested. Any imageFormat value other than raw also clears it.
                    rawFormat &= cameraHelper.getCameraLevel() == CameraHelper.CameraLevel.Camera2_Raw;
                } catch (Exception exception) {
                    Log.e(TAG, "Failed to parse camera2 settings");
                }
            }
        }
    }

    /**
     * Private so that instances come only from create().
     */
    private Camera2Wrapper() {
    }

    /**
     * Passes the decoded camera id to cameraHelper.configureCamera and parses the returned string.
     * It returns early when there is no camera id, and Integer.decode throws NumberFormatException
     * for an id that is not numeric.
     */
    private void applySettings(CameraHelper cameraHelper) {
        final String id = cameraSettings.getCameraId();
        if (id == null) return;
        final int cameraId = Integer.decode(id);
        final String recommendedSettings = (String) cameraHelper.configureCamera(cameraId, "");
        parseSettings(recommendedSettings);
    }

    /**
     * Determine whether Camera2 will be used when {@link #create()} is called.
     *
     * @return true if Camera2 device API is available, false to use Camera1 API
     */
    static boolean isSupported() {
        // Checked first, so a forced Camera1 setting returns false without calling
        // cameraSettings.openCamera().
        if (isBlacklisted()) {
            return false;
        }
        final boolean isBlacklistedCamera2 = Camera2Blacklist.isSupported(Build.MODEL, Build.VERSION.SDK_INT);
        // Both the model and SDK check and cameraSettings.openCamera() must pass. The && skips
        // openCamera when the first check is false.
        return isBlacklistedCamera2 && isCamera2Capable();
    }

    /**
     * Creates the shared Camera2 wrapper instance, or returns the existing one.
     */
    public static Camera2Wrapper create() {
        // The first call constructs the wrapper; later calls return the same object.
        if (CameraWrapperBase.instance == null) {
            CameraWrapperBase.instance = new Camera2Wrapper();
        }
        return (Camera2Wrapper) CameraWrapperBase.instance;
    }

    private static boolean isBlacklisted() {
        return cameraSettings != null && cameraSettings.isForcedCamera1Api2();
    }

    public static Camera2Wrapper get() {
        return ((Camera2Wrapper) CameraWrapperBase.instance);
    }

    private static boolean isCamera2Capable() {
        return cameraSettings.openCamera();
    }

    /**
     * Opens the camera indirectly: configureOutputs runs only once the scanner service connects,
     * and a false result closes the wrapper. startPreview therefore returns true before the camera
     * is open.
     */
    private void connectMediaScanner() {
        mediaScanner = new MediaScannerConnection(
                SdkInitProvider.getAppContext(),
                new MediaScannerConnection.MediaScannerConnectionClient() {

                    @Override
                    public void onMediaScannerConnected() {
                        if (!configureOutputs()) {
                            close();
                        }
                    }

                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        // Not used.
                    }
                }
        );
        mediaScanner.connect();
    }

    void setMeteringFlags(int meteringFlags) {
        this.meteringFlags = meteringFlags;
    }

    /**
     * Maps a rectangle in normalized preview coordinates (0 to 1) onto the sensor active array,
     * then queues AUTO focus, continuous focus and the new regions as three pending settings.
     * Example: a 1920x1080 preview on a 4000x3000 array is wider (16:9 against 4:3), so scale =
     * 4000/1920 ≈ 2.083 and yOff = (3000 - 4000/(16/9)) / 2 = 375. The rect 0.4,0.4,0.6,0.6
     * becomes 768,432,1152,648 in the preview and 1600,1275,2400,1725 on the sensor.
     */
    @Override public void triggerRegionFocus(RectF rect, int regionFlags) {
        // An empty rect would give a zero-size metering area, so it is ignored.
        if (rect.width() == 0 || rect.height() == 0) {
            return;
        }

        final CameraController settings = cameraSettings;

        final Rect activeArraySize = settings.getActiveArraySize();

        // Without a known active array or preview size there is nothing to map against.
        if (activeArraySize == null || previewSize == null) {
            return;
        }

        final int sensorWidth = activeArraySize.width();
        final int sensorHeight = activeArraySize.height();

        final Rational rectRatio = new Rational(previewSize.x, previewSize.y);
        final Rational sensorRatio = new Rational(sensorWidth, sensorHeight);

        float scale;
        int xOff = 0;
        int yOff = 0;

        // Rational compares reduced values, so 1920/1080 equals 16/9. When the ratios differ, the
        // preview covers only a centered band of the sensor: a wider preview is scaled by width
        // and offset vertically, and a taller one is scaled by height and offset horizontally.
        if (!rectRatio.equals(sensorRatio)) {
            if (rectRatio.compareTo(sensorRatio) > 0) {
                scale = (float) activeArraySize.width() / previewSize.x;
                final float yScale = (float) (activeArraySize.width() / rectRatio.doubleValue());
                yOff = (int) (activeArraySize.height() - yScale) / 2;
            } else {
                scale = (float) activeArraySize.height() / previewSize.y;
                final float xScale = (float) (activeArraySize.height() * rectRatio.doubleValue());
                xOff = (int) (activeArraySize.width() - xScale) / 2;
            }
        } else {
            // With equal ratios no offset is needed, and scaling by height gives the same factor
            // as scaling by width.
            scale = (float) activeArraySize.height() / previewSize.y;
        }

        final Rect previewRect = new Rect(
                (int) (rect.left * previewSize.x),
                (int) (rect.top * previewSize.y),
                (int) (rect.right * previewSize.x),
                (int) (rect.bottom * previewSize.y));

        final Rect finalRect = new Rect(
                (int) (previewRect.left * scale + xOff),
                (int) (previewRect.top * scale + yOff),
                (int) (previewRect.right * scale + xOff),
                (int) (previewRect.bottom * scale + yOff)
        );

        // Clamping keeps each edge inside the active array. A region lying wholly outside
        // collapses to zero width or height and is dropped by the check below.
        finalRect.left = clamp(finalRect.left, activeArraySize.left, activeArraySize.right);
        finalRect.top = clamp(finalRect.top, activeArraySize.top, activeArraySize.bottom);
        finalRect.right = clamp(finalRect.right, activeArraySize.left, activeArraySize.right);
        finalRect.bottom = clamp(finalRect.bottom, activeArraySize.top, activeArraySize.bottom);
        String.format(
                "Focus: Sensor focus rect: l: %d, t: %d, r: %d, b: %d",
                finalRect.left, finalRect.top, finalRect.right, finalRect.bottom);
        final MeteringRectangle meteringRectangle = new MeteringRectangle(finalRect, MeteringRectangle.METERING_WEIGHT_MAX);

        if (meteringRectangle.getWidth() <= 0 || meteringRectangle.getHeight() <= 0) {
            return;
        }

        // A region array is built only when its flag is in regionFlags and the cameraSettings
        // support query beside it returns true. Otherwise it stays null and MeteringSetting leaves
        // that key alone.
        MeteringRectangle[] afRects = ((regionFlags & CameraHelper.MeteringRegion.AUTO_FOCUS) != 0 && settings.hasAeRegions()) ?
                new MeteringRectangle[]{meteringRectangle} : null;
        MeteringRectangle[] aeRects = ((regionFlags & CameraHelper.MeteringRegion.AUTO_EXPOSURE) != 0 && settings.hasAfRegions()) ?
                new MeteringRectangle[]{meteringRectangle} : null;
        MeteringRectangle[] awbRects = ((regionFlags & CameraHelper.MeteringRegion.AUTO_WHITE_BALANCE) != 0 && settings.hasAwbRegions()) ?
                new MeteringRectangle[]{meteringRectangle} : null;
        // The three settings apply on three successive capture results: AUTO mode, then continuous
        // mode, then the regions.
        pendingActions.add(new RequestSetting(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO));
        pendingActions.add(new RequestSetting(CaptureRequest.CONTROL_AF_MODE, afMode));
        pendingActions.add(new MeteringSetting(CaptureRequest.CONTROL_AF_MODE, afMode, afRects, aeRects, awbRects));
    }

    /**
     * Returns val limited to the range min to max. If min is greater than max, the result is max.
     */
    public int clamp(int val, int min, int max) {
        return Math.min(Math.max(val, min), max);
    }

    /**
     * Prepares everything up to opening the camera: preview surface, preview size, parsed settings
     * and image readers. It then connects the media scanner, whose callback continues with
     * configureOutputs. Returns false when there is no helper, when cameraSettings.startPreview
     * rejects the surface, or when there is no camera id.
     */
    @Override public boolean startPreview() {
        final CameraWrapperBase wrapperBase = get();
        final CameraHelper cameraHelper = wrapperBase != null ? wrapperBase.getCameraObject() : null;
        if (cameraHelper == null) {
            return false;
        }
        // A surface given through setSurface is kept; otherwise a new one wraps previewTexture.
        if (previewSurface == null) {
            previewSurface = new Surface((SurfaceTexture) previewTexture.get());
        }
        final CameraController settings = cameraSettings;
        if (!settings.startPreview(previewSurface)) {
            return false;
        }
        final String id = settings.getCameraId();
        if (id == null) return false;
        final int cameraId = Integer.decode(id);
        // The helper's resolution is replaced by cameraSettings.getPreviewSize when that returns a
        // size. previewSize must be set before setupYuvReader, which sizes the YUV reader from it.
        Point pointSize = cameraHelper.configureResolution(cameraId);
        Size sz = settings.getPreviewSize(pointSize);

        if (sz != null) {
            pointSize = new Point(sz.getWidth(), sz.getHeight());
        }
        previewSize = pointSize;
        previewFormat = ImageFormat.YUV_420_888;

        // applySettings must run before the raw check, because parseSettings is what sets
        // rawFormat.
        applySettings(cameraHelper);
        setupYuvReader();
        if (rawFormat) {
            setupRawReader();
        }
        connectMediaScanner();
        return true;
    }

    /**
     * Closes the camera first, then resets cameraSettings and disconnects the media scanner. The
     * detached readers and surfaces still wait for releaseOutputs.
     */
    @Override public void stopPreview() {
        close();
        cameraSettings.reset();
        if (mediaScanner != null) {
            mediaScanner.disconnect();
            mediaScanner = null;
        }
    }

    /**
     * The flash change is only queued, so it reaches the camera after a later capture result,
     * while torchOn changes immediately.
     */
    @Override public void setTorch(boolean on) {
        pendingActions.add(new RequestSetting(CaptureRequest.FLASH_MODE, on ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF));
        torchOn = on;
    }

    @Override public void triggerAutoFocus() {
        try {
            triggerCenterFocus();
        } catch (SecurityException e) {
        }
    }

    @Override
    public void triggerCenterFocus() {
        // The switch to AUTO and back to continuous happens on two successive results. The mode
        // change resets the AF state, so focusing starts again with whatever regions are already
        // in requestBuilder.
        pendingActions.add(new RequestSetting(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO));
        pendingActions.add(new RequestSetting(CaptureRequest.CONTROL_AF_MODE, afMode));
    }

    @Override public boolean isTorchSupported() {
        return cameraSettings.isFlashAvailable();
    }

    @Override public boolean isRegionAESupported() {
        return cameraSettings.hasAfRegions();
    }

    @Override public boolean isRegionAFSupported() {
        return cameraSettings.hasAeRegions();
    }

    @Override public boolean isRegionAWBSupported() {
        return cameraSettings.hasAwbRegions();
    }

    public String getCameraId() {
        return cameraSettings.getCameraId();
    }

    /**
     * Returns null until a capture result has arrived, and while no camera id is known.
     */
    @Override
    public Metadata getMetadata() {
        if (lastResult != null) {
            final CameraController settings = cameraSettings;
            if (settings != null && settings.getCameraId() != null) {
                return new Metadata(lastResult, settings);
            }
        }
        return null;
    }

    @Override
    public int getOrientation() {
        return cameraSettings.getOrientation();
    }

    @Override
    public int getSensorToDeviceRotation(int deviceRotation) {
        return cameraSettings.getCaptureOrientation(deviceRotation);
    }

    @Override
    public int getAdjustedRotation() {
        return cameraSettings.getDisplayRotation();
    }

    public boolean getNoiseReduction() {
        return noiseReduction;
    }

    /**
     * Resends the repeating request only when the value changes. Before a session exists
     * applyRequest returns early, and the value takes effect when notifyCameraAvailable calls it.
     * setupYuvReader resets it to off on each startPreview.
     */
    public void setNoiseReduction(boolean noiseReduction) {
        if (noiseReduction != this.noiseReduction) {
            this.noiseReduction = noiseReduction;
            applyRequest(getCameraDevice(), getCaptureSession());
        }
    }

    @Override
    public boolean isTorchOn() {
        return torchOn;
    }

    int getMeteringFlags() {
        return meteringFlags;
    }

    /**
     * Called from SessionCallback.onConfigured after captureSession is set. A listener's exception
     * is swallowed so the remaining listeners are still notified, and the repeating request starts
     * only if the preview surface is still valid.
     */
    final void notifyCameraAvailable() {
        synchronized (listeners) {
            for (CameraNotifyListener listener : (Set<CameraNotifyListener>) listeners.keySet()) {
                try {
                    listener.onCameraAvailable();
                } catch (Exception ignored) {
                }
            }
        }
        if (previewSurface != null && previewSurface.isValid()) {
            applyRequest(getCameraDevice(), getCaptureSession());
        }
    }

    @Override
    public void setPreviewSize(Point size) {
        super.setPreviewSize(size);
    }

    public void setSurface(Surface surface) {
        previewSurface = surface;
    }

    /**
     * Close the open camera.
     */
    public void close() {
        // Tears down in dependency order: captures are aborted and the session closed before the
        // device, readers and the surface move to the release lists, queued settings are dropped,
        // and then the handler is emptied and its thread quit. Exceptions inside the try are
        // caught and ignored.
        final Handler handler = cameraHandler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        handler.removeCallbacks(this);
                    } catch (Exception ignored) {
                    }
                }
            });
        }

        try {
            if (captureSession != null) {
                try {
                    // A failure to abort is ignored so that the session still gets closed.
                    captureSession.abortCaptures();
                } catch (Exception ignored) {
                }
                captureSession.close();
                captureSession = null;
            }
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            // Readers and the surface are not closed here; they wait in the release lists for
            // releaseOutputs.
            if (yuvReader != null) {
                readersToClose.add(yuvReader);
                yuvReader = null;
            }
            if (rawReader != null) {
                readersToClose.add(rawReader);
                rawReader = null;
            }
            if (previewSurface != null) {
                surfacesToRelease.add(previewSurface);
                previewSurface = null;
            }
            yuvListener = rawListener = null;
            pendingActions.clear();
            cameraHandler.removeCallbacksAndMessages(null);
            if (cameraThread != null) {
                cameraThread.quit();
            }
            cameraHandler = null;
            cameraThread = null;
        } catch (Exception e) {
        }
    }

    /**
     * isCameraReady needs only a session, while isPreviewing also needs the device.
     * DeviceCallback.onClosed clears both.
     */
    public boolean isCameraReady() {
        return captureSession != null;
    }

    public boolean isPreviewing() {
        return getCameraDevice() != null && getCaptureSession() != null;
    }

    /**
     * Runs from the media scanner connect callback. It fails with Error_Configuration_Failed if a
     * required reader is missing, hands the RAW or YUV reader surface to
     * cameraSettings.startPreview, and opens the camera with the preview, YUV and, when present,
     * RAW surfaces. The same list is later used to create the capture session.
     */
    boolean configureOutputs() {
        if (yuvReader == null || (rawFormat && rawReader == null)) {
            onError(null, CameraHelper.CameraError.Error_Configuration_Failed);
            return false;
        }
        final Surface imageSurface = (rawFormat ? rawReader : yuvReader).getSurface();

        final CameraController settings = cameraSettings;
        settings.startPreview(imageSurface);

        final String cameraId = settings.getCameraId();
        if (cameraId != null) {
            final List surfaces = rawReader == null
                    ? Arrays.asList(previewSurface, yuvReader.getSurface())
                    : Arrays.asList(previewSurface, yuvReader.getSurface(), rawReader.getSurface());
            openCamera(cameraId, surfaces);
        } else {
            onError(null, CameraHelper.CameraError.Error_Camera_Not_Available);
            return false;
        }
        return true;
    }

    /**
     * The task runs on the handler thread, and it passes cameraHandler to
     * CameraManager.openCamera, so all device and session callbacks arrive on that same thread.
     */
    private void openCamera(String cameraId, List surfaces) {
        // Open the camera in a thread.
        if (cameraThread == null) {
            cameraThread = new HandlerThread(TAG);
            cameraThread.start();
            cameraHandler = new Handler(cameraThread.getLooper());
        }
        cameraHandler.post(new OpenCameraTask(this, surfaces, cameraId));
    }


    /**
     * Builds a YUV_420_888 reader of previewSize holding up to 4 images and resets noiseReduction
     * to off. If cameraHandler is still null here, as it is before the first openCamera,
     * ImageReader runs the listener on the calling thread's looper.
     */
    private void setupYuvReader() {
        // open image reader
        yuvReader = ImageReader.newInstance(previewSize.x, previewSize.y, ImageFormat.YUV_420_888, 4);
        noiseReduction = false;
        yuvReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {

            @Override
            public void onImageAvailable(ImageReader reader) {
                // When no listener is set or it has no room, no image is acquired. The next
                // acquireLatestImage then skips to the newest frame and drops the older ones.
                final FrameCallback listener = yuvListener;
                if (listener == null) {
                    return;
                }
                if (!listener.hasRemaining()) {
                    return;
                }
                try {
                    Image image = reader.acquireLatestImage();

                    if (image == null) {
                        return;
                    }
                    if (image.getHeight() <= 0 || image.getWidth() <= 0) {
                        image.close();
                        return;
                    }
                    final CameraController settings = cameraSettings;
                    // Frames pass only while cameraSettings accepts the current sensitivity. A
                    // forwarded image is not closed here; a rejected one is.
                    if (settings.isWithinSensitivity(sensitivity)) {
                        yuvListener.onFrame(image, HelperCaptureFormat.YUV420P, lastResult);
                    } else {
                        image.close();
                    }
                } catch (IllegalStateException e) {
                    // the image reader may already have been closed
                    return;
                }
            }
        }, getCameraHandler());
    }

    /**
     * Sized from cameraSettings.getLargestSize() and holding up to 2 images. No reader is made
     * when that size is null, and configureOutputs then reports Error_Configuration_Failed because
     * rawFormat still requires one.
     */
    private void setupRawReader() {
        final CameraController settings = cameraSettings;
        final Size targetSize = settings.getLargestSize();
        if (targetSize != null) {
            rawReader = ImageReader.newInstance(targetSize.getWidth(), targetSize.getHeight(), ImageFormat.RAW_SENSOR, 2);
            rawReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    final FrameCallback listener = rawListener;
                    if (listener == null) {
                        return;
                    }
                    if (!listener.hasRemaining()) {
                        return;
                    }
                    try {
                        Image image = reader.acquireLatestImage();
                        if (image == null) {
                            return;
                        }
                        // shouldCapture lets the listener refuse a frame; the image is then closed
                        // so the reader can reuse its buffer.
                        if (!rawListener.shouldCapture()) {
                            image.close();
                            return;
                        }
                        if (image.getHeight() <= 0 || image.getWidth() <= 0) {
                            return;
                        }
                        if (settings.isWithinSensitivity(sensitivity)) {
                            rawListener.onFrame(image, HelperCaptureFormat.SENSOR_RAW, lastResult);
                        } else {
                            image.close();
                        }
                    } catch (IllegalStateException e) {
                        // the image reader may already have been closed
                        return;
                    }
                }
            }, getCameraHandler());
        }
    }

    /**
     * Sends the repeating capture request to the camera device.
     */
    private void applyRequest(CameraDevice device, CameraCaptureSession session) {
        // Returns at once until both device and session exist. It adds each output surface as a
        // target and sets noise reduction, edge mode, AE, AWB and continuous AF before
        // setRepeatingRequest. Access or state errors report Error_Access_Exception, a rejected
        // argument reports Error_Configuration_Failed, and both then close the camera.
        if (device == null || session == null) {
            return;
        }
        try {
            requestBuilder.addTarget(previewSurface);
            if (yuvReader != null) {
                requestBuilder.addTarget(yuvReader.getSurface());
            }
            if (rawReader != null) {
                requestBuilder.addTarget(rawReader.getSurface());
            }

            if (noiseReduction) {
                requestBuilder.set(CaptureRequest.NOISE_REDUCTION_MODE, CaptureRequest.NOISE_REDUCTION_MODE_HIGH_QUALITY);
            } else {
                requestBuilder.set(CaptureRequest.NOISE_REDUCTION_MODE, CaptureRequest.NOISE_REDUCTION_MODE_OFF);
            }
            final CameraController settings = cameraSettings;
            // EDGE_MODE is written only when cameraSettings reports edge modes.
            if (settings.hasEdgeModes()) {
                requestBuilder.set(CaptureRequest.EDGE_MODE, CaptureRequest.EDGE_MODE_OFF);
            }
            // Turn Auto Exposure ON
            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            // Turn Auto White Balance ON
            requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CaptureRequest.CONTROL_AWB_MODE_AUTO);
            // Use continuous auto focus
            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, afMode);
            session.setRepeatingRequest(requestBuilder.build(), captureCallback, getCameraHandler());
        } catch (CameraAccessException | IllegalStateException e) {
            onError(e, CameraHelper.CameraError.Error_Access_Exception);
            close();
        } catch (IllegalArgumentException e) {
            onError(e, CameraHelper.CameraError.Error_Configuration_Failed);
            close();
        }
    }

}
