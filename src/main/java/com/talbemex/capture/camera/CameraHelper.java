/*
 * Sets up a process-wide camera wrapper, choosing either a Camera2 or a Camera1 implementation,
 * and connects it to listeners supplied through a Builder or through setters. The constructor
 * registers the helper and its surface view with CameraSurfaceRepository. A background task then
 * waits for CameraApiOverride and creates a wrapper only if none exists yet. Most public queries
 * read CameraWrapperBase.get() on every call and return a default such as false, null or 90 while
 * no wrapper exists. The package-private configuration and callback methods use a listener when
 * one is set, and otherwise fall back to Manager recommendations, a default alert activity, or
 * nothing.
 */
package com.talbemex.capture.camera;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.util.Log;
import android.view.TextureView;
import android.view.View;

import com.talbemex.BackgroundExecutor;
import com.talbemex.KbManager;
import com.talbemex.capture.camera.blacklist.CameraApiOverride;
import com.talbemex.dms.R;
import com.talbemex.dms.internal.SdkInitProvider;
import com.talbemex.dms.readers.Manager;
import com.talbemex.dms.readers.image.DetectionRegion;

/**
 * Helper class to configure the platform-specific camera implementation
 * and dispatch its callbacks to the configured listeners.
 */

public class CameraHelper {

    /**
     * Fixed at construction. Only Camera1 forces the Camera1 wrapper; any other level uses Camera2
     * whenever Camera2Wrapper.isSupported() is true.
     */
    private final CameraLevel cameraLevel;
    private CameraDataListener dataListener;
    private CameraErrorListener errorListener;
    private CameraRegionListener regionListener;
    private CameraConfigurationListener configurationListener;
    private CameraNotifyListener notifyListener;
    private CameraSurfaceView surfaceView;
    private final TextureView.SurfaceTextureListener surfaceTextureListener;

    /**
     * Counts background initialization runs across the retry chain in scheduleInitialization and
     * is never reset. The first run schedules a second one, and a second run that still finds the
     * override unready only logs, so each helper makes at most two attempts.
     */
    private int     initAttempts           =  0;

    public enum CameraLevel {
        Camera1,
        Camera2,
        @Deprecated Camera2_Raw
    }

    public enum CameraError {
        None,
        Error_IO_Exception,
        Error_Camera_Not_Available,
        Error_Access_Exception,
        Error_No_Cameras_Available,
        Error_Camera_Already_Open,
        Error_Camera_Disconnected,
        Error_Configuration_Failed
    }

    public enum MeteringRegion {
        /**
         * Each constant is a single bit, so regions combine with OR; AUTO_ALL is 1|2|4 = 7, the
         * mask that asks for focus, exposure and white balance together.
         */
        af(1), ae(2), awb(4);

        public static int AUTO_FOCUS = af.getMask();
        public static int AUTO_EXPOSURE = ae.getMask();
        public static int AUTO_WHITE_BALANCE = awb.getMask();
        public static int AUTO_ALL = AUTO_FOCUS | AUTO_EXPOSURE | AUTO_WHITE_BALANCE;

        private final int mask;
        MeteringRegion(final int maskVal) {
            mask = maskVal;
        }

        public int getMask() {
            return mask;
        }
    }

    public static Builder Builder() {
        return new Builder();
    }

    /**
     * Collects optional listeners and the surface view. Only cameraLevel has a default, Camera2,
     * and every listener left unset stays null, which the helper treats as absent.
     */
    public static class Builder {

        private CameraLevel cameraLevel = CameraLevel.Camera2;
        private CameraDataListener dataListener;
        private CameraConfigurationListener configurationListener;
        private CameraErrorListener errorListener;
        private CameraNotifyListener notifyListener;
        private TextureView.SurfaceTextureListener surfaceTextureListener;
        private CameraRegionListener regionListener;
        private CameraSurfaceView surfaceView;

        private Builder() {}

        /**
         * Each build creates a new helper, and its constructor immediately registers with the
         * repository and schedules wrapper initialization.
         */
        public CameraHelper build() {
            return new CameraHelper(cameraLevel, dataListener, configurationListener,
                    errorListener, notifyListener, surfaceTextureListener, regionListener, surfaceView);
        }

        public Builder setCameraLevel(CameraLevel level) {
            this.cameraLevel = level;
            return this;
        }

        public Builder setCameraSurfaceView(CameraSurfaceView surfaceView) {
            this.surfaceView = surfaceView;
            return this;
        }

        public Builder setConfigurationListener(CameraConfigurationListener listener) {
            configurationListener = listener;
            return this;
        }

        public Builder setDataListener(CameraDataListener listener) {
            this.dataListener = listener;
            return this;
        }

        public Builder setErrorListener(CameraErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public Builder setNotifyListener(CameraNotifyListener listener) {
            this.notifyListener = listener;
            return this;
        }

        public Builder setRegionListener(CameraRegionListener listener) {
            this.regionListener = listener;
            return this;
        }

        public Builder setSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
            this.surfaceTextureListener = listener;
            return this;
        }
    }

    private CameraHelper(
            final CameraLevel level,
            final CameraDataListener dataListener,
            final CameraConfigurationListener configurationListener,
            final CameraErrorListener errorListener,
            final CameraNotifyListener notifyListener,
            final TextureView.SurfaceTextureListener surfaceTextureListener,
            final CameraRegionListener regionListener,
            final CameraSurfaceView surfaceView) {
        this.cameraLevel = level;
        KbManager.getInstance();
        this.dataListener = dataListener;
        this.configurationListener = configurationListener;
        this.errorListener = errorListener;
        this.notifyListener = notifyListener;
        this.surfaceTextureListener = surfaceTextureListener;
        this.regionListener = regionListener;
        this.surfaceView = surfaceView;
        // release() is the counterpart that removes this helper from the repository again.
        CameraSurfaceRepository.getInstance().register(this, this.surfaceView);

        // When a wrapper already exists, the notify listener is attached right away.
        // scheduleInitialization still runs, but its own get() check then skips creating a
        // wrapper.
        if (CameraWrapperBase.get() != null) { initializeCameraObjects(); }
        scheduleInitialization();
    }

    private void scheduleInitialization() {

        BackgroundExecutor.getInstance().getExecutor().execute(new Runnable() {
               @Override
               public void run() {
                   // CameraApiOverride must be initialized before the camera wrapper is created,
                   // so retry once if it is not ready yet.
                   initAttempts++;
                   // If the override is still not ready on the second run, initialization ends
                   // with only a log entry and this helper creates no wrapper.
                   if (!CameraApiOverride.getInstance().isInitialized()) {
                       if (initAttempts < 2) { scheduleInitialization(); }
                       else { Log.e("CameraHelper", "Camera: CameraApiOverride not initialized"); }
                   } else {
                       // A wrapper is created only if none exists at this point, so an existing
                       // wrapper is reused rather than replaced.
                       if (CameraWrapperBase.get() == null) {
                           if (cameraLevel != CameraLevel.Camera1 && Camera2Wrapper.isSupported()) {
                               Camera2Wrapper.create();
                           } else {
                               CameraWrapper.create();
                           }
                           initializeCameraObjects();
                       }
                   }
               }
           });
    }

    /**
     * Attaches notifyListener to the current wrapper; it does nothing when either the wrapper or
     * the listener is missing.
     */
    private void initializeCameraObjects() {
        Log.i("CameraHelper", "Camera: initializeCameraObjects");
        CameraWrapperBase ref = CameraWrapperBase.get();
        if (ref != null && notifyListener != null) {
            ref.addCameraListener(notifyListener);
        }
    }

    /**
     * A SecurityException from the feature check is reported as no camera instead of being
     * propagated.
     */
    public static boolean deviceHasCamera() {
        try {
            return CameraWrapper.hasCameraFeature(SdkInitProvider.getAppContext());
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Maps each error to a localized string from the application context.
     * Error_Camera_Not_Available and Error_No_Cameras_Available share the no-camera text, and
     * every current constant has its own case, so the default branch only applies to a constant
     * without one. A null error throws NullPointerException at the switch.
     */
    public static String getDescriptionForErrorCode(final CameraError error) {
        switch(error) {
            case None:
                return SdkInitProvider.getAppContext().getString(R.string.error_success);
            case Error_Access_Exception:
                return SdkInitProvider.getAppContext().getString(R.string.error_camera_text_permission_error);
            case Error_Camera_Not_Available:
            case Error_No_Cameras_Available:
                return SdkInitProvider.getAppContext().getString(R.string.error_camera_text_no_camera);
            case Error_Camera_Already_Open:
                return SdkInitProvider.getAppContext().getString(R.string.error_camera_text_already_open);
            case Error_Camera_Disconnected:
                return SdkInitProvider.getAppContext().getString(R.string.error_camera_text_disconnected);
            case Error_Configuration_Failed:
                return SdkInitProvider.getAppContext().getString(R.string.error_camera_text_configuration_failed);
            case Error_IO_Exception:
                return SdkInitProvider.getAppContext().getString(R.string.error_camera_text_io_error);
            default:
                return SdkInitProvider.getAppContext().getString(R.string.error_camera_text_unknown);
        }
    }

    CameraLevel getCameraLevel() {
        return cameraLevel;
    }

    CameraRegionListener getRegionListener() {
        return regionListener;
    }

    /**
     * Returns camera orientation relative to the device's natural orientation,
     * or 90 if no camera is available.
     */

    public int getCameraRotation() {
        CameraWrapperBase ref = CameraWrapperBase.get();
        if (ref != null) {
            return ref.getOrientation();
        }
        return 90;
    }

    public Metadata getMetadata() {
        CameraWrapperBase ref = CameraWrapperBase.get();
        if (ref != null) {
            return ref.getMetadata();
        }
        return null;
    }

    /**
     * Returns the full unit rectangle (0,0)-(1,1) when no surface view is set. Otherwise the view
     * supplies its visible region as fractions, which setFocusPoint divides by.
     */
    public RectF getRectForVisibleSurface() {
        RectF rect = new RectF(0f, 0f, 1f, 1f);
        if (surfaceView != null) {
            rect = surfaceView.getVisibleRegion();
        }
        return rect;
    }

    /**
     * Returns null until a wrapper exists, and setFocusPoint does nothing unless this value is
     * non-null.
     */
    public Point getResolution() {
        CameraWrapperBase ref = CameraWrapperBase.get();
        if (ref != null) {
            return ref.getPreviewSizeAsPoint();
        }
        return null;
    }

    public boolean isCameraFocusing() {
        CameraWrapperBase ref = CameraWrapperBase.get();
        if (ref != null) {
            return ref.isFocusing();
        }
        return false;
    }

    /**
     * Each region-support query returns false while no wrapper exists, so callers can test support
     * before initialization finishes without a null check.
     */
    public boolean isRegionAESupported() {
        CameraWrapperBase ref = CameraWrapperBase.get();
        return (ref != null) && ref.isRegionAESupported();
    }

    public boolean isRegionAFSupported() {
        CameraWrapperBase ref = CameraWrapperBase.get();
        return (ref != null) && ref.isRegionAFSupported();
    }

    public boolean isRegionAWBSupported() {
        CameraWrapperBase ref = CameraWrapperBase.get();
        return (ref != null)  && ref.isRegionAWBSupported();
    }

    public boolean isTorchOn() {
        CameraWrapperBase ref = CameraWrapperBase.get();
        return (ref != null) && ref.isTorchOn();
    }

    public boolean isTorchSupported() {
        CameraWrapperBase ref = CameraWrapperBase.get();
        return (ref != null) && ref.isTorchSupported();
    }

    /**
     * Releases the Camera2 outputs, detaches from the repository and clears every listener;
     * CameraWrapperBase itself is left in place. setNotifyListener(null) removes the current
     * notify listener from the wrapper but does not clear the field, so notifyListener is nulled
     * afterwards. Nulling it first would skip that removal.
     */
    public void release() {
        CameraWrapperBase ref = CameraWrapperBase.get();
        if (ref instanceof Camera2Wrapper) {
            ((Camera2Wrapper)ref).releaseOutputs();
        }
        CameraSurfaceRepository.getInstance().removeHelper(this);
        dataListener = null;
        errorListener = null;
        regionListener = null;
        configurationListener = null;
        surfaceView = null;
        setNotifyListener(null);
        setUIHandler(null);
        notifyListener = null;
    }

    /**
     * Sets the number of image buffers used by the Camera2 implementation.
     * Has no effect when the Camera1 implementation is in use.
     */

    public void setCamera2ImageBufferCount(int camera2BufferCount) {
        CameraWrapperBase ref = CameraWrapperBase.get();
        if (ref instanceof Camera2Wrapper) {
            ((Camera2Wrapper)ref).setMeteringFlags(camera2BufferCount);
        }
    }

    /**
     * Sets a listener that replaces the recommended camera parameters and
     * resolution with its own configuration.
     */

    public void setConfigurationListener(CameraConfigurationListener listener) {
        configurationListener = listener;
    }

    /**
     * Set listener to receive camera frame data.
     */

    public void setDataListener(CameraDataListener listener) {
        dataListener = listener;
    }

    /**
     * Set listener to receive camera errors and do something different than
     * CameraHelper.notifyError does by default.
     */

    public void setErrorListener(CameraErrorListener listener) {
        errorListener = listener;
    }

    /**
     * Configure camera to use given 'x' and 'y' coordinates to focus on by
     * triggering a region focus... ie, "tap to focus."
     * Note that x and y are relative to the CameraSurfaceView used to
     * generate the location from, whereas the coordinates passed to the
     * camera are normalized to the camera preview.
     */

    public void setFocusPoint(float x, float y, int uiRotation, int meteringRegions) {

        CameraWrapperBase ref = CameraWrapperBase.get();
        // Nothing happens without a wrapper or before the wrapper reports a preview size.
        if (ref != null) {

            View view = surfaceView;
            Point resolution = ref.getPreviewSizeAsPoint();
            if (resolution != null) {

                RectF rectForSurface = getRectForVisibleSurface();
                int deviceW = view.getWidth();
                int deviceH = view.getHeight();
                String.format("UI focus point: (%f,%f) within bounds %dx%d", x, y, deviceW, deviceH);

                // The visible region is a fraction of the whole surface, so dividing the view size
                // by it recovers the full surface size, rounded to the nearest pixel. The touch
                // point is then shifted by half the hidden margin. For example, a 1080x1920 view
                // with a visible width fraction of 0.75 gives surW = 1440, and x moves right by
                // (1440-1080)/2 = 180.
                int surW = (int) (deviceW / rectForSurface.width() + 0.5f);
                int surH = (int) (deviceH / rectForSurface.height() + 0.5f);
                x += (surW - deviceW)/ 2f;
                y += (surH - deviceH)/ 2f;

                // In order to convert the SurfaceView coordinates to camera preview coordinates, we compensate
                // for two things - the rotation of the device relative to the camera's orientation, and
                // the part of the surface that is actually visible.

                float camX;
                float camY;
                // Rotation between the camera sensor and the UI, kept within 0..359 by adding 360
                // before the modulo. Orientation 90 with uiRotation 0 gives 90, and with
                // uiRotation 270 gives (90-270+360)%360 = 180. Values other than the four right
                // angles fall to the unrotated mapping.
                int rotation = (ref.getOrientation() - uiRotation + 360) % 360;
                switch (rotation) {
                    case 0:
                        camX = x;
                        camY = y;
                        break;
                    case 90:
                        // For example, on a 1440x1920 surface a tap at (360, 480) maps to camX =
                        // 480 and camY = 1440 - 360 = 1080.
                        camX = y;
                        camY = surW - x;
                        break;
                    case 180:
                        camX = surW - x;
                        camY = surH - y;
                        break;
                    case 270:
                        camX = surH - y;
                        camY = x;
                        break;
                    default:
                        camX = x;
                        camY = y;
                }
                // Quarter turns swap the preview axes, so the bounds are swapped before
                // normalizing. Continuing the 90 example, the bounds become 1920x1440 and the
                // point normalizes to (0.25, 0.75).
                if (rotation == 90 || rotation == 270) {
                    int tmp = surW;
                    surW = surH;
                    surH = tmp;
                }
                String.format("Focus: Preview focus point: (%f,%f) within bounds %dx%d", camX, camY, surW, surH);

                float xf = camX / surW;
                float yf = camY / surH;
                float xo = 0.05f;
                float yo = 0.05f;
                // A 0.1 by 0.1 box is centered on the normalized point and each edge is clamped to
                // [0,1], so boxes near an edge shrink rather than shift. A point at (0.02, 0.5)
                // gives left 0, top 0.45, right 0.07 and bottom 0.55.
                RectF rect = new RectF(Math.max(xf - xo, 0), Math.max(yf - yo, 0), Math.min(xf + xo, 1), Math.min(yf + yo, 1));
                // meteringRegions is a MeteringRegion mask such as AUTO_ALL and is passed to the
                // wrapper unchanged.
                ref.triggerRegionFocus(rect, meteringRegions);
            }
        }
    }

    @Deprecated
    public void setFocusRegion(DetectionRegion region, int meteringRegions) {
        CameraWrapperBase ref = CameraWrapperBase.get();
        if (ref != null) {
            RectF rect = region.getRect();
            String.format("Focus: Preview focus (%.3f, %.3f - %.3f, %.3f)", rect.left, rect.top, rect.right, rect.bottom);
            // The region's rectangle goes to the wrapper as it is, without the surface or rotation
            // conversion that setFocusPoint applies.
            ref.triggerRegionFocus(rect, meteringRegions);
        }
    }

    /**
     * Detaches the current listener when both it and a wrapper exist, so passing the same listener
     * again never attaches it twice. A null argument only detaches and leaves the field set. A
     * non-null argument replaces the field and is attached now if a wrapper exists, or later by
     * initializeCameraObjects when this helper creates the wrapper.
     */
    public void setNotifyListener(CameraNotifyListener listener) {
        CameraWrapperBase ref = CameraWrapperBase.get();
        if (notifyListener != null && ref != null) {
            ref.removeCameraListener(notifyListener);
        }
        if (listener != null) {
            notifyListener = listener;
            if (ref != null) { ref.addCameraListener(listener); }
        }
    }

    public void setRegionListener(CameraRegionListener listener) {
        regionListener = listener;
    }

    /**
     * Goes straight to the current surface view and leaves the stored surfaceTextureListener field
     * untouched; that field is what setSurfaceView installs. With no surface view the call has no
     * effect.
     */
    public void setSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
        if (surfaceView != null) {
            surfaceView.setSurfaceTextureListener(listener);
        }
    }

    public void setTorch(boolean on) {
        CameraWrapperBase ref = CameraWrapperBase.get();
        if (ref != null) {
            ref.setTorch(on);
        }
    }

    /**
     * Passing null, as release() does, clears the wrapper's UI handler.
     */
    public void setUIHandler(Handler uiHandler) {
        CameraWrapperBase ref = CameraWrapperBase.get();
        if (ref != null) {
            ref.setUIHandler(uiHandler);
        }
    }

    @Deprecated
    public void startPreview() {
        CameraWrapperBase ref = CameraWrapperBase.get();
        if (ref != null) { ref.startPreview(); }
    }

    @Deprecated
    public void stopPreview() {
        CameraWrapperBase ref = CameraWrapperBase.get();
        if (ref != null) { ref.stopPreview(); }
    }

    public void triggerCenterFocus() {
        CameraWrapperBase ref = CameraWrapperBase.get();
        if (ref != null) {
            ref.triggerCenterFocus();
        }
    }

    /**
     * Checks the CAMERA runtime permission against the application context.
     */
    public static boolean haveCameraPermission() {
        return SdkInitProvider.getAppContext().checkSelfPermission(Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A set configuration listener fully replaces Manager's recommendations for every key, and its
     * result, even null, is returned unchanged.
     */
    Object configureCamera(final int key, final Object argument) {
        Object result = null;
        if (configurationListener != null) {
            result = configurationListener.onConfigureCamera(key, argument);
        } else {
            result = Manager.getInstance().getRecommendedCameraParameters(key, argument);
        }
        return result;
    }

    void notifyError(CameraError error) {
        if (errorListener != null) {
            errorListener.onError(error);
        }
        else {
            // No error listener is set, so show a default alert.
            Intent intent = new Intent(SdkInitProvider.getAppContext(), AlertDialogActivity.class);
            // The ordinal travels under ErrorCode, and AlertDialogActivity turns it back into a
            // constant with values()[ordinal].
            intent.putExtra("ErrorCode", error.ordinal());
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context rather than from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SdkInitProvider.getAppContext().startActivity(intent);
        }
    }

    /**
     * Frames are dropped when no data listener is set, which includes every frame after release().
     */
    void dispatchPreviewFrame(final ImageData image) {
        if (dataListener != null) {
            dataListener.onPreviewFrame(image);
        }
    }

    /**
     * displayRotation is passed to whichever source supplies the resolution, and a null result
     * from either source is returned as it is.
     */
    Point configureResolution(final int displayRotation) {

        Point resolution = null;
        if (configurationListener != null) {
            resolution = configurationListener.onConfigureResolution(displayRotation);
        } else {
            resolution = Manager.getInstance().getRecommendedResolution(displayRotation);
        }
        return resolution;
    }

    /**
     * Stores the view when it differs from the current one, adds the helper's surface texture
     * listener to whichever view is then current, and points the wrapper back at this helper when
     * a wrapper exists.
     */
    void setSurfaceView(CameraSurfaceView view) {
        CameraSurfaceView surface = surfaceView;
        if (surface == null || !surface.equals(view)) {
            surfaceView = view;
        }
        if (surfaceTextureListener != null) {
            surfaceView.addSurfaceTextureListener(surfaceTextureListener);
        }
        CameraWrapperBase ref = CameraWrapperBase.get();
        if (ref != null) {
            ref.setCameraHelper(this);
        }
    }
}
