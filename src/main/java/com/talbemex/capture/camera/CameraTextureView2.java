/*
 * Runs a Camera2 preview on the view and feeds captured frames to a FrameWorker through the shared
 * FrameBuffer. Two callbacks are registered on Camera2Wrapper. FrameDispatcher posts every image
 * to the handler thread as a FrameDispatchTask. The anonymous FrameCallback takes every third
 * image, copies SENSOR_RAW planes into pooled ImagePlanes, closes the image and queues the copy as
 * the pending frame. Pooled plane arrays go back to ImagePlanePool when a pending frame is
 * replaced, or when frames the worker has finished with are drained from frameQueue. startCamera
 * and stopCamera use this path only when init set previewDisabled; otherwise they defer to the
 * superclass.
 */
package com.talbemex.capture.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CaptureResult;
import android.media.Image;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Camera2 preview on a TextureView. Frames are handed to a worker thread through {@link FrameBuffer}.
 */
abstract class CameraTextureView2 extends CameraTextureView implements TextureView.SurfaceTextureListener {
    private static final String TAG = "com.talbemex.capture.camera.e";

    /**
     * Handler thread created lazily by startPreviewSession and quit in tearDown.
     */
    private HandlerThread thread;
    private FrameWorker frameWorker = null;
    /**
     * Null before a session and after tearDown; both callbacks close incoming images instead of
     * posting them while it is null.
     */
    Handler handler2;
    Camera2Wrapper camera2Wrapper;
    private FrameBuffer frameBuffer = null;
    /**
     * Created on the first SENSOR_RAW frame with the capacity of that frame's first plane buffer;
     * later frames reuse the same pool.
     */
    private ImagePlanePool planeBuffer = null;


    private synchronized void dispatchData(CameraHelper camera, ImageData data) {
        if (camera != null) {
            camera.dispatchPreviewFrame(data);
        }
    }


    /**
     * Returns a frame's plane array to the pool; mImageData must be an ImagePlane[], as it is for
     * frames built in this class.
     */
    private void deliverPlanes(ImageData data) {
        if (planeBuffer != null) {
            planeBuffer.release((ImagePlane[]) data.mImageData);
        }
    }


    /**
     * stopRunning also stops the FrameBuffer, waking a worker blocked in takeFrame. The join waits
     * at most 500 ms, and the reference is dropped either way.
     */
    private void stopCameraThread() {
        if (frameWorker != null) {
            frameWorker.stopRunning();

            try {
                frameWorker.join(500L);
            } catch (InterruptedException e) {
            } finally {
                frameWorker = null;
            }

        }
    }


    /**
     * Does nothing in edit mode, when Camera2 is not in use, or when no camera is available.
     * surfaceInitialized stops initializeSurface from running it twice, and previewDisabled
     * selects the Camera2 branch of startCamera and stopCamera.
     */
    private void init() {
        if (!this.isInEditMode()) {
            if (!CameraWrapperBase.isUsingCamera2() || !this.isCameraAvailable()) {
                return;
            }

            this.setSurfaceTextureListener(this);
            this.frameBuffer = FrameBuffer.getInstance();
            this.startWorker();
            this.surfaceInitialized = true;
            this.previewDisabled = true;
        }

    }


    private void startWorker() {
        this.frameWorker = new FrameWorker();
        this.frameWorker.start();
    }


    @Override
    public void initializeSurface() {
        super.initializeSurface();
        if (!this.surfaceInitialized) {
            this.init();
        }

    }


    public boolean isCameraRunning() {
        return this.previewRunning;
    }


    /**
     * needsRelayout is true after this method started the camera and false after
     * stopPreviewIfNeeded stopped it, so repeated calls do nothing.
     */
    void startPreviewIfNeeded() {
        if (!this.needsRelayout) {
            this.startCamera();
            this.needsRelayout = true;
        }
    }


    void stopPreviewIfNeeded() {
        if (this.needsRelayout) {
            this.stopCamera();
            this.needsRelayout = false;
        }
    }


    void releaseSurface() {
        if (this.surfaceTexture != null) {
            this.surfaceTexture.release();
        }
    }


    public CameraTextureView2(Context context) {
        super(context);
        this.init();
    }


    public CameraTextureView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }


    /**
     * Returns false when no Camera2Wrapper exists. Otherwise it registers the listener, ensures
     * the handler thread, binds the texture, installs both callbacks and returns the result of
     * startPreview.
     */
    boolean startPreviewSession() {
        boolean success = false;
        this.camera2Wrapper = Camera2Wrapper.get();
        if (this.camera2Wrapper == null) {
            success = false;
        }
        else {

            this.camera2Wrapper.addCameraListener(this.cameraListener);
            if (this.thread == null) {
                this.thread = new HandlerThread(TAG);
                this.thread.start();
                this.handler2 = new Handler(this.thread.getLooper());
            }

            this.camera2Wrapper.setPreviewTexture(this.surfaceTexture);
            CameraHelper cameraHelper = this.camera2Wrapper.getCameraObject();
            FrameCallback frameCallback = new FrameCallback(camera2Wrapper.getMeteringFlags()) {
                int frameCounter = 0;

                @Override
                public boolean shouldCapture() {
                    // Post-increment means frames 0, 3, 6 and so on are captured.
                    boolean shouldCap = frameCounter++ % 3 == 0;
                    return shouldCap;
                }

                @Override
                public void onFrame(Image image, HelperCaptureFormat outputFormat, CaptureResult captureResult) {
                    final Handler handler = handler2;
                    // With no handler thread, the image is closed at once rather than held.
                    if (image != null && handler == null) {
                        image.close();
                    } else if (image != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    increment();
                                    // Frames the worker has finished with are drained first, so
                                    // their plane arrays are back in the pool before acquire.
                                    for (ImageData oldData = frameBuffer.frameQueue.poll(); oldData != null;
                                         oldData = frameBuffer.frameQueue.poll()) { // don't need to check for init, would already be done
                                        deliverPlanes(oldData);
                                    }

                                    Image.Plane[] imagePlanes = image.getPlanes();
                                    int bytesPerRow = imagePlanes[0].getRowStride();
                                    int width = image.getWidth();
                                    int height = image.getHeight();
                                    int capacity = imagePlanes[0].getBuffer().capacity();
                                    // planes is null for any format other than SENSOR_RAW; such an
                                    // image is just closed and no frame is queued.
                                    ImagePlane[] planes = getPlanes(outputFormat, capacity);
                                    if(outputFormat == HelperCaptureFormat.SENSOR_RAW && planes != null) {
                                        // Planes are matched by camera plane index; a null slot
                                        // gets a new ImagePlane built from the camera plane on
                                        // first use.
                                        for(int i = 0; i < imagePlanes.length; ++i) {
                                            ImagePlane plane = planes[i];
                                            if(plane != null) {
                                                plane.copy(imagePlanes[i]);
                                            } else {
                                                planes[i] = new ImagePlane(imagePlanes[i]);
                                            }
                                        }
                                    }

                                    // Closed only after the copy, because the copy reads the
                                    // image's plane buffers; decrement balances the increment
                                    // above.
                                    image.close();
                                    decrement();
                                    if(planes != null) {
                                        ImageData data = new ImageData(planes, width, height, bytesPerRow, HelperCaptureFormat.SENSOR_RAW, false);
                                        data.mCaptureMeta = captureResult;
                                        queueFrame(data);
                                    }
                                } catch (IllegalStateException e) {

                                }
                            }
                        });
                    }
                }
            };

            FrameDispatcher frameDispatcher = new FrameDispatcher(this, this.camera2Wrapper.getMeteringFlags(), cameraHelper);
            this.camera2Wrapper.setListeners(frameDispatcher, frameCallback);

            this.previewRunning = this.camera2Wrapper.startPreview();
            success = this.previewRunning;
        }

        return success;
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        super.onSurfaceTextureAvailable(surface, width, height);
        // The surface is cleared when no preview is running on it.
        this.cameraRunning = false;
        if (!this.previewRunning) {
            this.clearSurface();
        }

    }


    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        boolean success = super.onSurfaceTextureDestroyed(surface);
        this.previewRunning = false;
        return success;
    }


    /**
     * Stops the preview and listener, then nulls handler2 so callbacks stop posting. quitSafely
     * lets already-queued tasks run before the looper ends.
     */
    void tearDown() {
        if (this.camera2Wrapper != null) {
            this.camera2Wrapper.stopPreview();
            this.camera2Wrapper.removeCameraListener(this.cameraListener);
        }

        final Handler handler = this.handler2;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        handler.removeCallbacks(this);
                    } catch (Exception e) {
                    }

                }
            });
            this.handler2 = null;
        }

        if (this.thread != null) {
            this.thread.quitSafely();

            this.thread = null;
        }

        this.previewRunning = false;
    }


    @Override
    public synchronized boolean startCamera() {
        // The Camera2 branch stops any old worker and resets the buffer before starting the
        // session. If the session fails, it falls back to the superclass and returns its result.
        // Otherwise it starts a fresh worker and returns false.
        if (previewDisabled) {
            if (this.frameWorker != null) {
                this.stopCameraThread();
            }

            this.frameBuffer.reset();
            if (!this.startPreviewSession()) {
                return super.startCamera();
            }

            this.startWorker();
        } else {
            return super.startCamera();
        }

        return false;
    }


    @Override
    public synchronized void stopCamera() {
        if (this.previewDisabled) {
            this.stopCameraThread();

            this.frameBuffer.reset();
            this.tearDown();
        } else {
            super.stopCamera();
        }

    }


    /**
     * A replaced pending frame never reached the worker, so its planes go straight back to the
     * pool; consumed frames are then drained too.
     */
    private synchronized void queueFrame(ImageData data) {
        ImageData oldData = this.frameBuffer.swapPending(data);
        if (oldData != null) { // release immediately
            this.deliverPlanes(oldData);
        }

        for (oldData = this.frameBuffer.frameQueue.poll(); oldData != null; oldData =
                this.frameBuffer.frameQueue.poll()) { // don't need to check for init, would already be done
            this.deliverPlanes(oldData);
        }

    }


    /**
     * Only SENSOR_RAW uses the pool; capacity sizes it on first use and is ignored afterwards.
     */
    private ImagePlane[] getPlanes(HelperCaptureFormat outputFormat, int capacity) {
        if (outputFormat == HelperCaptureFormat.SENSOR_RAW) {
            if (this.planeBuffer == null) {
                this.planeBuffer = new ImagePlanePool(capacity);
            }

            return this.planeBuffer.acquire();
        } else {
            return null;
        }
    }


    /**
     * Posts camera images to the handler thread while the camera is ready, otherwise closes them.
     */
    class FrameDispatcher extends FrameCallback {
        final CameraHelper helper;
        final CameraTextureView2 outer;


        FrameDispatcher(CameraTextureView2 outer, int maxSize, CameraHelper helper) {
            super(maxSize);
            this.outer = outer;
            this.helper = helper;


        }


        @Override
        public boolean shouldCapture() {
            // Accepts every frame; filtering happens in onFrame.
            return true;
        }


        @Override
        public void onFrame(Image image, HelperCaptureFormat outputFormat, CaptureResult captureResult) {
            if (image != null) {
                // Images are closed when the handler thread is gone or the camera is not ready, so
                // only live sessions post work.
                if (outer.handler2 == null || !outer.camera2Wrapper.isCameraReady()) {
                    image.close();
                } else {
                    outer.handler2.post(new FrameDispatchTask(this, image));
                }
            }
        }
    }
}
