/*
 * Camera1 preview callback that hands each byte[] frame to the shared FrameBuffer as YUV420
 * ImageData. Byte arrays go back to the camera through addCallbackBuffer when a pending frame is
 * replaced or when FrameWorker has finished with it. setPreviewSize must run before the first
 * frame, since onPreviewFrame dereferences sizeInfo.size.
 */
package com.talbemex.capture.camera;

import android.hardware.Camera;

class LegacyPreviewCallback implements Camera.PreviewCallback {
    /**
     * Static, so each new instance replaces the size info seen by all instances.
     */
    private static PreviewSizeInfo sizeInfo;
    private final FrameBuffer frameBuffer = FrameBuffer.getInstance();


    LegacyPreviewCallback() {
        sizeInfo = new PreviewSizeInfo();
    }


    void setPreviewSize(int orientation, Camera.Size size) {
        sizeInfo.size = size;
        sizeInfo.orientation = orientation;
        int width = size.width;
        int height = size.height;
    }


    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        ImageData oldData = this.frameBuffer
                .swapPending(new ImageData(data, sizeInfo.size.width, sizeInfo.size.height, sizeInfo.size.width,
                        HelperCaptureFormat.YUV420, false));
        if (oldData != null) { // release immediately
            // The replaced frame never reached the worker, so its array is returned to the camera
            // immediately.
            camera.addCallbackBuffer((byte[]) oldData.mImageData);
        }

        for (oldData = frameBuffer.frameQueue.poll(); oldData != null; oldData =
                frameBuffer.frameQueue.poll()) { // don't need to check for init, would already be done
            camera.addCallbackBuffer((byte[]) oldData.mImageData);
        }
    }


    private class PreviewSizeInfo {
        Camera.Size size;
        private int orientation;
    }
}
