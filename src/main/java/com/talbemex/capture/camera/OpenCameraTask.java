/*
 * Opens one camera on the wrapper's handler thread, using a fixed surface list and camera id. run
 * builds the SessionCallback before the DeviceCallback because onOpened creates the session with
 * it. Both callbacks keep this task to reach the owner, surfaces and id.
 */
package com.talbemex.capture.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import com.talbemex.dms.internal.SdkInitProvider;

import java.util.List;

class OpenCameraTask implements Runnable {
    final Camera2Wrapper owner;
    final List surfaces;
    final String cameraId;

    OpenCameraTask(Camera2Wrapper owner, List surfaces, String cameraId) {
        this.owner = owner;
        this.surfaces = surfaces;
        this.cameraId = cameraId;
    }

    @Override
    public void run() {
        final CameraManager manager = (CameraManager) SdkInitProvider.getAppContext().getSystemService(Context.CAMERA_SERVICE);
        // getSystemService can return null; the task then reports Error_Camera_Not_Available and
        // stops without opening.
        if (manager == null) {
            owner.onError(null, CameraHelper.CameraError.Error_Camera_Not_Available);
            return;
        }
        final CameraCaptureSession.StateCallback sessionCallback = new SessionCallback(this);
        final CameraDevice.StateCallback deviceCallback = new DeviceCallback(this, sessionCallback);
        try {
            // The callbacks run on the owner's handler. A failure to open is printed and
            // reported to the owner as a camera error.
            manager.openCamera(cameraId, deviceCallback, owner.cameraHandler);
        } catch (CameraAccessException | SecurityException e) {
            e.printStackTrace();
            owner.onError(null, CameraHelper.CameraError.Error_Camera_Not_Available);
        }
    }
}
