/*
 * Posted from DeviceCallback.onError, which only logs the error code. It reports
 * Error_IO_Exception to the wrapper and closes its open camera device.
 */
package com.talbemex.capture.camera;

import android.hardware.camera2.CameraDevice;

class IoErrorTask implements Runnable {
    final DeviceCallback callback;

    IoErrorTask(DeviceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.task.owner.onError(null, CameraHelper.CameraError.Error_IO_Exception);
        CameraDevice device = callback.task.owner.cameraDevice;
        if (device != null) {
            device.close();
        }
    }
}
