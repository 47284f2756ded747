/*
 * Wraps the legacy android.hardware.Camera API as a singleton and runs every camera operation on
 * one HandlerThread. Public methods only post numbered messages; the worker maps them to internal
 * codes and runs them through a three-state machine (not open, opened, previewing) that drops
 * requests not valid in the current state. Opening applies parameters, focus mode, orientation and
 * the preview texture, caches the resulting parameters and notifies listeners, while close()
 * blocks its caller on a semaphore until the worker has handled the request. Torch requests are
 * remembered as pending and applied once a camera exists, and center focus switches to auto focus
 * and restores the saved mode from the autofocus callback.
 */
package com.talbemex.capture.camera;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;

import com.talbemex.dms.internal.SdkInitProvider;

import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Semaphore;

/**
 * Camera wrapper built on the legacy android.hardware.Camera API.
 * All callback buffers are managed internally.
 */
public class CameraWrapper extends CameraWrapperBase implements Camera.AutoFocusCallback {
    /**
     * Set by updateTorchState and cleared only after the flash mode was written to the camera or
     * when preview stops, so a request made before the camera opens is applied by startPreviewNow.
     */
    private boolean torchPending = false;
    private boolean torchOn = false;
    /**
     * Together with savedFocusMode, marks that onAutoFocus must put back the focus mode that
     * startFocusSequence replaced with auto focus.
     */
    private boolean focusRestorePending = false;
    private String savedFocusMode;
    /**
     * Static and -1 until an orientation is applied; releaseCamera resets it so the next open
     * applies the orientation again.
     */
    private static int displayOrientation = -1;
    private ViewGroup viewGroup = null;
    private boolean autoFocusSupported = false;
    /**
     * Becomes true after a successful open; until then isTorchSupported derives its answer from
     * any cached parameters.
     */
    private boolean parametersReady = false;
    private boolean torchSupported;
    private PixelFormat pixelFormat = null;
    /**
     * Preview size read back from the camera after open; allocateCallbackBuffers sizes its buffers
     * from it.
     */
    private Camera.Size previewSize2;

    private final LegacyPreviewCallback previewCallback;
    private Camera camera = null;
    private boolean previewing = false;
    private Camera.Parameters parameters;
    private WorkerThread workerThread;

    /**
     * Starting the worker here lets its looper be prepared early; requests sent before its handler
     * exists are queued and replayed in order.
     */
    private CameraWrapper() {
        focusState = FocusState2.Focused;
        previewCallback = new LegacyPreviewCallback();
        workerThread = new WorkerThread(this);
        workerThread.start();
    }

    /**
     * The semaphore starts with no permits, so acquire waits until the worker releases it, either
     * in releaseCamera or in the close fallback at the end of handleMsg. An interrupt ends the
     * wait early.
     */
    public void close() {
        final Semaphore locker = new Semaphore(0);
        workerThread.requestClose(locker);
        try {
            locker.acquire(); // wait until the worker thread has handled the close
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acted on only while previewing; in other states the request is dropped.
     */
    public void configureCameraBuffers() {
        workerThread.requestBufferConfig();
    }

    public Camera.Parameters getCachedParameters() {
        return parameters;
    }

    /**
     * Needs an open camera, a running preview and a known size. The size is width times height
     * times bits per pixel over eight, computed in that order so the division comes last; 640x480
     * in a 12-bit format gives 460800 bytes. Up to three buffers are added, a buffer that fails to
     * allocate is skipped, and with none at all the callback falls back to setPreviewCallback
     * without buffers.
     */
    private void allocateCallbackBuffers()  {
        if (camera != null && previewing && previewSize2 != null) {
            previewCallback.setPreviewSize(lastCameraId, previewSize2);
            int buffersAllocated = 0;
            int cameraBufferCount = 3 ;
            Camera.Size s = previewSize2;
            int buf_size = (s.width * s.height * pixelFormat.bitsPerPixel / 8);
            for (int i = 0; i < cameraBufferCount; ++i) {
                byte[] buffer = null;
                try {
                    buffer = new byte[buf_size];
                } catch (OutOfMemoryError oom) {
                    // skip this buffer
                    System.gc();
                }

                if (buffer != null) {
                    camera.addCallbackBuffer(buffer);
                    ++buffersAllocated;
                }
            }
            if (buffersAllocated != 0)
                camera.setPreviewCallbackWithBuffer(previewCallback);
            else
                camera.setPreviewCallback(previewCallback);
        }
    }

    /**
     * Refreshes the cached parameters on success; with no camera or a failing getParameters it
     * returns null and leaves the cache as it was.
     */
    private Camera.Parameters fetchParameters() {
        Camera.Parameters params = null;
        try {
            if (camera != null) {
                params = camera.getParameters();
                this.parameters = params;
            }
        } catch (Exception e) {
        }
        return params;
    }

    static boolean hasCameraFeature(Context context) {
       return context.getPackageManager().hasSystemFeature("android.hardware.camera.any");
    }

    /**
     * Runs on the worker thread. An already open camera returns true without being configured
     * again, though viewGroup is still replaced. Camera 0 is opened up to three times with a
     * one-second sleep after each failure, so a missing camera blocks the worker for about three
     * seconds before the error is reported.
     */
    private boolean openCamera(SurfaceTexture texture, ViewGroup parent, Handler callbackHandler) {
        viewGroup = parent;

        if (camera != null) {
            Log.e("CameraWrapper", "Attempting to open camera that is already open.");
            return true;
        }
        uiHandler = null;

        final int cameraId = 0;
        final Context ctx = SdkInitProvider.getAppContext();
        if (!hasCameraFeature(ctx)) {
            Log.e("CameraWrapper", "Couldn't acquire camera");
            torchSupported = false;
            reportError(CameraHelper.CameraError.Error_No_Cameras_Available);
            return false;
        }

        // opening the camera is retried a few times, waiting between attempts
        int tries = 0;
        int maxTries = 3;
        while (tries < maxTries) {
            try {
                camera = Camera.open(cameraId);
            } catch (Exception e) {
            }
            if (camera != null) {
                Camera.Parameters cameraParameters;
                try {
                    cameraParameters = (Camera.Parameters) getCameraObject().configureCamera(cameraId, camera.getParameters());
                } catch (Exception e) {
                    Log.e("CameraWrapper", "Error getting camera parameters");
                    reportError(CameraHelper.CameraError.Error_Configuration_Failed);
                    // The fresh semaphore has no waiter; it only satisfies releaseCamera's
                    // signature.
                    releaseCamera(new Semaphore(0));
                    return false;
                }
                // The support check reads fresh parameters from the camera, so it looks at the
                // camera's current modes, not at cameraParameters.
                if (isFocusModeSupported(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                pixelFormat = new PixelFormat();
                PixelFormat.getPixelFormatInfo(cameraParameters.getPreviewFormat(), pixelFormat);
                try {
                    camera.setParameters(cameraParameters);
                } catch (Exception ex) {
                    Log.e("CameraWrapper", "Exception while setting camera parameters, params: " + cameraParameters.flatten(), ex);

                    reportError(CameraHelper.CameraError.Error_Configuration_Failed);
                    releaseCamera(new Semaphore(0));
                    return false;
                }
                // Denoise is set in its own try so a device that rejects it still finishes
                // opening.
                try {
                    cameraParameters.set("denoise", "denoise-off");
                    camera.setParameters(cameraParameters);
                } catch (Throwable ex) {
                    Log.e("CameraWrapper", "Exception while setting denoise parameter, ignoring the exception & continuing", ex);
                }

                applyDisplayOrientation();
                try {
                    camera.stopPreview();
                    camera.setPreviewTexture(texture);
                } catch (IOException e) {
                    // The error is reported only when matchesPreviewTexture accepts this texture;
                    // the camera is released in both cases.
                    if (matchesPreviewTexture(texture)) {
                        reportError(CameraHelper.CameraError.Error_IO_Exception);
                        e.printStackTrace();
                    }
                    releaseCamera(new Semaphore(0));
                    return false;
                }

                // Reads the parameters back so the cached size, format and torch support reflect
                // what the camera accepted.
                cameraParameters = fetchParameters();
                lastCameraId = cameraParameters.getPreviewFormat();
                previewSize2 = cameraParameters.getPreviewSize();
                autoFocusSupported = isAutoFocusSupported();
                torchSupported = hasTorchMode(cameraParameters);
                parametersReady = true;
                parameters = cameraParameters;

                // Each listener is called in its own try, so one that throws does not keep the
                // others from hearing that the camera is available.
                for (CameraNotifyListener listener : (Set<CameraNotifyListener>) listeners.keySet()) {
                    try {
                        listener.onCameraAvailable();
                    } catch (Exception e) {
                    }
                }
                return true;
            }
            tries++;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
        }

        Log.e("CameraWrapper", "Couldn't acquire camera");
        torchSupported = false;
        reportError(CameraHelper.CameraError.Error_No_Cameras_Available);
        return false;
    }

    /**
     * A null list of flash modes means the camera has no flash, so torch is reported as
     * unsupported.
     */
    private boolean hasTorchMode(Camera.Parameters cameraParameters) {

        try {
            List<String> modes = cameraParameters.getSupportedFlashModes();
            if (modes == null)
                return false;
            return modes.contains(Camera.Parameters.FLASH_MODE_TORCH);
        } catch (Exception e) {
        }
        return false;

    }

    /**
     * Releases the semaphore only when a camera was actually released; with no camera the waiter
     * depends on the fallback in handleMsg.
     */
    private void releaseCamera(Semaphore locker) {
        if (null != camera) {
            try {
                camera.cancelAutoFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }
            camera.release();
            camera = null;
            viewGroup = null;
            displayOrientation = -1;
            parameters = null;
            locker.release(); // let any waiting threads know we've finished the close
        }
    }

    /**
     * Records the wish first, so if the camera is missing or the write fails the request stays
     * pending for the next preview start.
     */
    private void updateTorchState(boolean enabled) {
        torchOn = enabled;
        torchPending = true;
        applyPendingTorch();
    }

    private void applyPendingTorch() {
        if (torchPending) {
            try {
                if (null != camera) {
                    Camera.Parameters cameraParameters = fetchParameters();
                    if (cameraParameters != null) {
                        if (torchOn) {
                            cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        } else {
                            cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        }
                        // Any running auto focus is cancelled before the new parameters are
                        // written.
                        camera.cancelAutoFocus();
                        camera.setParameters(cameraParameters);
                        if (uiHandler != null)
                            uiHandler.sendEmptyMessage(100);
                        torchPending = false;
                        parameters = cameraParameters;
                    }
                }
            } catch (RuntimeException e) {
                Log.e("CameraWrapper", "Failed to set camera parameters");
                e.printStackTrace();
            }
        }
    }

    /**
     * A torch request made while the camera was not yet open or not previewing is applied once
     * preview is running.
     */
    private void startPreviewNow() {
        if (camera != null && !previewing) {
            try {
                camera.startPreview();
                previewing = true;
                if (torchPending)
                    applyPendingTorch();
            } catch (RuntimeException e) {
                reportError(CameraHelper.CameraError.Error_IO_Exception);
                e.printStackTrace();
            }
        }
    }

    /**
     * Stopping clears the torch state, so the next preview starts with the torch off unless it is
     * requested again.
     */
    private void stopPreviewNow() {
        if (camera != null && previewing) {
            try {
                // A failure to cancel auto focus is ignored so the preview still stops.
                camera.cancelAutoFocus();
            } catch (Exception e) {
                // ignored
            }
            camera.stopPreview();
            camera.setPreviewCallback(null);
            previewing = false;
            torchOn = false;
            torchPending = false; // cancel any pending torch change
        }
    }

    /**
     * Fetching parameters here also refreshes the cached copy. An empty or null list of focus
     * modes counts as unsupported.
     */
    private boolean isFocusModeSupported(String mode) {
        try {
            if (camera != null) {
                Camera.Parameters params = fetchParameters();
                if (params != null) {
                    List<String> supportedFocusModes = params.getSupportedFocusModes();
                    if (supportedFocusModes != null && supportedFocusModes.size() > 0) {
                        return supportedFocusModes.contains(mode);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("CameraWrapper", "CameraWrapper.isFocusModeSupported", e);
        }
        return false;
    }

    /**
     * The instance field is shared with CameraWrapperBase, and only the first call creates the
     * wrapper and its worker thread.
     */
    public static CameraWrapper create() {
        if (instance == null) {
            instance = new CameraWrapper();
        }
        return (CameraWrapper) instance;
    }

    public static CameraWrapper get() {
        return (CameraWrapper) instance;
    }


    /**
     * The arguments are packed into one object because a message carries a single payload; the
     * open itself runs on the worker.
     */
    public void open(SurfaceTexture previewTexture, ViewGroup parent, Handler uiHandler) {
        OpenRequest request = new OpenRequest();
        request.texture = previewTexture;
        request.parent = parent;
        request.callbackHandler = uiHandler;
        workerThread.requestOpen(request);

    }

    /**
     * Returns true as soon as the request is queued, whatever happens on the worker.
     */
    @Override
    public boolean startPreview() {
        workerThread.requestPreview();
        return true;
    }

    @Override
    public void stopPreview() {
        workerThread.requestStopPreview();
    }

    /**
     * Null before a successful open and after release, because both leave the cached parameters
     * null.
     */
    @Override
    public Metadata getMetadata() {
        Metadata metadata = null;
        if (parameters != null)
            metadata = new Metadata(parameters);
        return metadata;
    }

    @Override
    public void triggerAutoFocus() {
        workerThread.requestAutoFocus();
    }

    @Override
    public void triggerCenterFocus() {
        workerThread.requestCenterFocus();
    }

    @Override
    public void triggerRegionFocus(RectF region, int size) {
        Log.i("CameraWrapper", "Region focus is not supported on Camera1 devices");
    }

    private boolean isAutoFocusSupported() {
        return isFocusModeSupported(Camera.Parameters.FOCUS_MODE_AUTO);
    }

    /**
     * Uses the sensor orientation of camera 0 as the display orientation; (x + 360) % 360 maps it
     * into 0..359, so 270 stays 270 and -90 becomes 270. The camera is only updated when no value
     * was applied yet or the value changed.
     */
    private void applyDisplayOrientation() {
        if (camera != null) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            int rotation = (info.orientation + 360) % 360;
            if ((displayOrientation == -1) || (rotation != displayOrientation)) {
                camera.setDisplayOrientation(rotation);
                displayOrientation = rotation;
            }
        }
    }

    @Override
    public void setTorch(boolean on) {
        workerThread.requestTorch(on);
    }

    /**
     * Queries the camera directly instead of the cache, so it needs an open camera.
     */
    @Override
    public int getPreviewFormat() {
        return camera.getParameters().getPreviewFormat();
    }

    @Override
    public Point getPreviewSizeAsPoint() {
        if (parameters == null)
            return null;
        return new Point(parameters.getPreviewSize().width, parameters.getPreviewSize().height);
    }

    @Override
    public int getSensorToDeviceRotation(int cameraID) {
        return 0;
    }

    @Override
    public int getOrientation() {
        return displayOrientation;
    }

    /**
     * Always cancels the finished focus run. After a center focus it restores the saved mode and
     * starts one more focus run; focusRestorePending is cleared first, so that second callback
     * only cancels.
     */
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        try {
            if (this.camera != null) {
                this.camera.cancelAutoFocus();
                if (focusRestorePending) {
                    focusRestorePending = false;
                    applyFocusMode(savedFocusMode);
                    this.camera.autoFocus(this);
                }
            }
        } catch (Exception e) {
            Log.e("CameraWrapper", "CameraWrapper.onAutoFocus", e);
        }
    }

    /**
     * Reads the cached parameters, so it reflects the last mode written or fetched, compared
     * without regard to case.
     */
    @Override
    public boolean isTorchOn() {
        try {
            Camera.Parameters params = parameters;
            if (params != null) {
                String flashMode = params.getFlashMode();
                if (flashMode == null || flashMode.isEmpty())
                    return false;
                return flashMode.compareToIgnoreCase(Camera.Parameters.FLASH_MODE_TORCH) == 0;
            }
        } catch (Exception e) {
            Log.e("CameraWrapper", "CameraWrapper.IsTorchOn", e);
        }
        return false;
    }


    /**
     * After the first successful open the value captured during open is used; before that, cached
     * parameters are checked if any exist.
     */
    @Override
    public boolean isTorchSupported() {
        boolean supported = torchSupported;
        if (!parametersReady) {
            Camera.Parameters parameters = this.parameters;
            if (parameters != null)
                supported = hasTorchMode(parameters);
        }
        return supported;
    }


    /**
     * Does nothing when the mode is unsupported or the camera is closed; on success the cache
     * holds the written parameters.
     */
    private void applyFocusMode(String mode) {
        try {
            if (isFocusModeSupported(mode)) {
                if (camera != null) {
                    Camera.Parameters params = fetchParameters();
                    if (params != null) {
                        params.setFocusMode(mode);
                        camera.setParameters(params);
                        parameters = params;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("CameraWrapper", "CameraWrapper.SetFocusMode", e);
        }
    }

    /**
     * Cancels and restarts a focus run in the current mode without marking a mode restore.
     */
    private void restartAutoFocus() {
        try {
            if (autoFocusSupported && camera != null) {
                camera.cancelAutoFocus();
                camera.autoFocus(this);
            }
        } catch (Exception e) {
            Log.e("CameraWrapper", "CameraWrapper.TriggerAutoFocus", e);
        }
    }

    /**
     * Saves the current focus mode, switches to auto focus and starts a run; onAutoFocus restores
     * the saved mode when it finishes.
     */
    private void startFocusSequence() {
        try {
            if (autoFocusSupported && camera != null) {
                camera.cancelAutoFocus(); // cancel any running auto focus
                focusRestorePending = true; // restore the saved focus mode after the auto focus ends
                Camera.Parameters params = camera.getParameters();
                parameters = params;
                savedFocusMode = params.getFocusMode();
                applyFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.autoFocus(this);
            }
        } catch (Exception e) {
            Log.e("CameraWrapper", "CameraWrapper.TriggerAutoFocus", e);
        }
    }

    /**
     * Two numbering schemes meet here: request methods post message codes (1 start preview, 2 stop
     * preview, 3 orientation, 4 open, 7 close, 8 buffers, 9 auto focus, 10 center focus, 11
     * torch), and handleMessage maps them to the internal codes that handleMsg switches on.
     */
    private static class WorkerThread extends HandlerThread {
        private final CameraWrapper wrapper;
        private final Semaphore lock;
        private final ConcurrentLinkedQueue<PendingMessage> pendingMessages;
        private Handler handler;
        /**
         * One of NotOpen, Opened or Previewing; only handleMsg changes it, on the worker thread.
         */
        private int state;
        private static final int NotOpen = 0;
        private static final int Opened = 1;
        private static final int Previewing = 2;

        WorkerThread(CameraWrapper wrapper) {
            super("CameraWorkerThread");
            this.wrapper = wrapper;
            state = 0;
            // A one-permit semaphore used as a mutex between enqueue and onLooperPrepared, so each
            // message is either sent to the handler or queued and later replayed, never lost
            // between the two.
            lock = new Semaphore(1);
            pendingMessages = new ConcurrentLinkedQueue<>();
        }

        /**
         * Valid moves are NotOpen to Opened on a successful open, Opened to Previewing on start
         * preview, Previewing to Opened on stop, and Opened or Previewing to NotOpen on close;
         * codes not listed for a state are dropped. Torch is accepted in every state. Start
         * preview moves to Previewing even if startPreviewNow failed.
         */
        private void handleMsg(int msgType, Object msgObj) {
            switch (state) {
                case NotOpen:
                    switch (msgType) {
                        case 6: // set torch
                            if (null != msgObj)
                                wrapper.updateTorchState((Boolean) msgObj);
                            break;
                        case 0: // open camera
                            if (null != msgObj) {
                                OpenRequest request = (OpenRequest) msgObj;
                                boolean openGood = wrapper.openCamera(request.texture, request.parent, request.callbackHandler);
                                if (openGood) {
                                    state = Opened;
                                    return;
                                }
                            }
                            break;
                    }
                    break;
                case Opened:
                    switch (msgType) {
                        case 1: // start preview
                            wrapper.startPreviewNow();
                            state = Previewing;
                            break;
                        case 6: // set torch
                            if (null != msgObj)
                                wrapper.updateTorchState((Boolean) msgObj);
                            break;
                        case 8: // close camera
                            if (null != msgObj) {
                                wrapper.releaseCamera((Semaphore) msgObj);
                                state = NotOpen;
                                // Returning here skips the fallback below, so the semaphore that
                                // releaseCamera released is not released twice.
                                return;
                            }
                            break;
                        case 2: // display orientation
                            if (null != msgObj)
                                wrapper.applyDisplayOrientation();
                            break;
                    }
                    break;
                case Previewing:
                    switch (msgType) {
                        case 7: // stop preview
                            wrapper.stopPreviewNow();
                            state = Opened;
                            break;
                        case 8: // close camera
                            if (null != msgObj) {
                                wrapper.stopPreviewNow();
                                wrapper.releaseCamera((Semaphore) msgObj);
                                state = NotOpen;
                                return;
                            }
                            break;
                        case 3: // configure preview buffers
                            wrapper.allocateCallbackBuffers();
                            break;
                        case 2: // display orientation
                            if (null != msgObj)
                                wrapper.applyDisplayOrientation();
                            break;
                        case 4: // auto focus
                            wrapper.restartAutoFocus();
                            break;
                        case 5: // center focus
                            wrapper.startFocusSequence();
                            break;
                        case 6: // set torch
                            if (null != msgObj)
                                wrapper.updateTorchState((Boolean) msgObj);
                            break;
                    }
                    break;
            }
            // a close request that did not release the camera still frees the waiting caller
            if (msgType == 8) {
                Semaphore semaphor = (Semaphore) msgObj;
                if (semaphor != null)
                    semaphor.release();
            }
        }

        /**
         * Callable from any thread. Holding the lock while checking the handler keeps a message
         * from being queued after onLooperPrepared has already drained the queue.
         */
        private void enqueue(int msgType, Object msg) {
            try {
                lock.acquire();
                Handler handler = this.handler;
                if (handler != null)
                    handler.obtainMessage(msgType, msg).sendToTarget();
                else
                    pendingMessages.add(new PendingMessage(msgType, msg));
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                lock.release();
            }
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            try {
                lock.acquire();
                handler = new Handler(getLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        int msgType = msg.what;
                        switch (msgType) {
                            case 1: // start preview
                                handleMsg(1, null);
                                break;
                            case 2: // stop preview
                                handleMsg(7, null);
                                break;
                            case 3: // display orientation
                                handleMsg(2, null);
                                break;
                            case 4: // open camera
                                OpenRequest request = (OpenRequest) msg.obj;
                                handleMsg(0, request);
                                break;
                            case 7: // close camera
                                handleMsg(8, msg.obj);
                                break;
                            case 8: // configure preview buffers
                                handleMsg(3, null);
                                break;
                            case 9: // auto focus
                                handleMsg(4, null);
                                break;
                            case 10: // center focus
                                handleMsg(5, null);
                                break;
                            case 11: // set torch
                                handleMsg(6, msg.obj);
                                break;
                            default:
                                super.dispatchMessage(msg);
                                break;
                        }
                    }
                };
                // send out any pending messages
                PendingMessage pendingMsg;
                while ((pendingMsg = pendingMessages.poll()) != null)
                    handler.obtainMessage(pendingMsg.what, pendingMsg.payload).sendToTarget();

            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                lock.release();
            }
        }

        void requestBufferConfig() {
            enqueue(8, null);
        }

        /**
         * Drops queued start preview and open messages so they cannot run after this close. Before
         * the handler exists the call throws NullPointerException, which is caught, and the close
         * is still enqueued.
         */
        void requestClose(Semaphore locker) {
            try {
                handler.removeMessages(1);
                handler.removeMessages(4);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            enqueue(7, locker);
        }

        void requestPreview() {
            enqueue(1, null);
        }

        void requestOpen(OpenRequest request) {
            enqueue(4, request);
        }

        void requestTorch(boolean on) {
            enqueue(11, on);
        }

        void requestStopPreview() {
            enqueue(2, null);
        }

        void requestAutoFocus() {
            enqueue(9, null);
        }

        void requestCenterFocus() {
            enqueue(10, null);
        }
    }

    private static class OpenRequest {
        SurfaceTexture texture;
        ViewGroup parent;
        Handler callbackHandler;
    }

    private static class PendingMessage {
        final int what;
        final Object payload;

        PendingMessage(int what, Object payload) {
            this.what = what;
            this.payload = payload;
        }
    }
}
