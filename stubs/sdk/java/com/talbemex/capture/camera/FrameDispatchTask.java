// Stand-in for the Talbemex SDK's camera2 frame task, written from its caller: it hands one YUV
// camera image to the camera helper's preview listeners and then closes the image.
package com.talbemex.capture.camera;

import android.media.Image;

class FrameDispatchTask implements Runnable {
    private final CameraTextureView2.FrameDispatcher dispatcher;
    private final Image image;

    FrameDispatchTask(CameraTextureView2.FrameDispatcher dispatcher, Image image) {
        this.dispatcher = dispatcher;
        this.image = image;
    }

    @Override
    public void run() {
        try {
            if (dispatcher.helper != null) dispatcher.helper.dispatchPreviewFrame(ImageData.attachToImage(image));
        } catch (IllegalStateException ignored) {
            // the image was closed by the camera before it could be read
        } finally {
            image.close();
        }
    }
}
