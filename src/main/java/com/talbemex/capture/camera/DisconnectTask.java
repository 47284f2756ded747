/*
 * Posted when the camera disconnects. It closes the wrapper's open device, whose onClosed callback
 * then clears the device and session fields.
 */
package com.talbemex.capture.camera;

import android.hardware.camera2.CameraDevice;

class DisconnectTask implements Runnable {
    final DeviceCallback callback;

    DisconnectTask(DeviceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        CameraDevice device = callback.task.owner.cameraDevice;
        if (device != null) {
            device.close();
        }
    }
}
