/*
 * Consumer thread that takes frames from the shared FrameBuffer, passes each to the camera helper,
 * and queues it on frameQueue so producers can recycle its buffers.
 */
package com.talbemex.capture.camera;

class FrameWorker extends Thread {
    private final FrameBuffer frameBuffer = FrameBuffer.getInstance();
    /**
     * True means stop; set by stopRunning and checked at the top of each loop pass.
     */
    private boolean running = false;


    void stopRunning() {
        this.running = true;
        // Stopping the buffer wakes a blocked takeFrame so the loop can reach the running check.
        this.frameBuffer.stop();
    }


    @Override
    public void run() {
        ImageData frame;
        CameraHelper helper = null;

        do {
            if (this.running) {
                return;
            }

            frame = this.frameBuffer.takeFrame();
            // The helper is looked up on each pass until a wrapper exists; frames taken before
            // then are neither dispatched nor enqueued.
            if (helper == null) {
                CameraWrapperBase wrapper = CameraWrapperBase.get();
                if (wrapper != null) {
                    helper = wrapper.getCameraObject();
                }
            }

            if (helper != null && frame != null && !this.frameBuffer.isStopped()) {
                try {
                    // Dispatch failures are swallowed so the thread keeps running and the frame is
                    // still enqueued for recycling.
                    helper.dispatchPreviewFrame(frame);
                } catch (Exception e) {
                }

                this.frameBuffer.enqueue(frame);
            }
        } while (true);
    }
}
