/*
 * Receives CameraDevice state changes for one OpenCameraTask and keeps the owning wrapper's
 * cameraDevice and captureSession in step. Disconnects and errors are posted as tasks to the
 * wrapper's handler, and those tasks close the device. The resulting onClosed then clears both
 * fields and calls onCameraClosed.
 */
package com.talbemex.capture.camera;

import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.util.Log;

class DeviceCallback extends CameraDevice.StateCallback {
    final OpenCameraTask task;
    final CameraCaptureSession.StateCallback sessionCallback;

    DeviceCallback(OpenCameraTask task, CameraCaptureSession.StateCallback sessionCallback) {
        this.task = task;
        this.sessionCallback = sessionCallback;
    }

    @Override
    public void onClosed(CameraDevice device) {
        task.owner.cameraDevice = null;
        task.owner.captureSession = null;
        task.owner.onCameraClosed();
    }

    @Override
    public void onDisconnected(final CameraDevice camera) {
        final Handler handler = task.owner.cameraHandler;
        if (handler != null) {
            handler.post(new DisconnectTask(this));
        }
    }

    @Override
    public void onError(CameraDevice device, int error) {
        if (task.owner.cameraHandler != null) {
            Log.i(Camera2Wrapper.TAG, "Cam: onError: " + error);
            task.owner.cameraHandler.post(new IoErrorTask(this));
        }
    }

    /**
     * Stores the device first so that failure tasks and close() can reach it, and resizes the
     * preview texture buffer to previewSize. It builds requestBuilder before the session so the
     * builder exists when notifyCameraAvailable sends the first request. Failures while creating
     * either are posted as an AccessFailedTask carrying the exception.
     */
    @Override
    public void onOpened(CameraDevice device) {
        task.owner.cameraDevice = device;
        // Keep the SurfaceTexture size as latest
        if (task.owner.previewTexture.get() != null) {
            final SurfaceTexture texture = (SurfaceTexture) task.owner.previewTexture.get();
            final Point size = CameraWrapperBase.previewSize;
            texture.setDefaultBufferSize(size.x, size.y);
        }
        try {
            task.owner.requestBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            device.createCaptureSession(task.surfaces, sessionCallback, task.owner.cameraHandler);
        } catch (CameraAccessException | IllegalStateException | NullPointerException | IllegalArgumentException | UnsupportedOperationException e) {
            final Handler handler = task.owner.cameraHandler;
            if (handler != null) {
                handler.post(new AccessFailedTask(this, e));
            }
        }
    }

}
