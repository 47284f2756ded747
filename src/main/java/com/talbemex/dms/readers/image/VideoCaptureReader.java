/*
 * Turns camera preview frames into image read results by passing each frame to one or more native
 * detectors and waiting for all of them to report. A Builder checks the session and listener and
 * applies the session's required options. The constructor then stores the settings, optionally
 * hooks up a camera helper and runs initialize, which builds the detectors for the symbology mask.
 * Each preview frame reaches processImageFrame through the listener installed by attachCamera.
 * There it is repacked into a pooled buffer if needed, read by every detector, and its payloads
 * are sent to the result listener. State changes and frame handling run under mActionLock, so
 * frames are processed one at a time.
 */
package com.talbemex.dms.readers.image;

import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.Log;

import com.talbemex.RotationUtils;
import com.talbemex.ImageBufferPool;
import com.talbemex.ImageFrame;
import com.talbemex.AbstractCaptureReader;
import com.talbemex.capture.camera.CameraDataListener;
import com.talbemex.capture.camera.CameraHelper;
import com.talbemex.capture.camera.HelperCaptureFormat;
import com.talbemex.capture.camera.ImageData;
import com.talbemex.dms.R;
import com.talbemex.dms.internal.FrameTracker;
import com.talbemex.dms.internal.SdkInitProvider;
import com.talbemex.dms.internal.readers.barcodereader.ReaderBarcode;
import com.talbemex.dms.internal.readers.imagereader.ReaderTalbemex;
import com.talbemex.dms.readers.BaseCaptureReader;
import com.talbemex.dms.readers.BaseReader;
import com.talbemex.dms.readers.ReaderException;
import com.talbemex.dms.readers.ReaderOptions;
import com.talbemex.dms.readers.ResultListener;
import com.talbemex.dms.session.SdkSession;
import com.talbemex.dms.session.SessionDependenciesAccessor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

public class VideoCaptureReader extends BaseCaptureReader
{
    /**
     * Shared by all detectors and created with zero permits, so the frame loop can block until
     * every detector has signalled for the current frame.
     */
    private Semaphore resultSemaphore;
    /**
     * Raw list holding AbstractCaptureReader instances; rebuilt by createDetectors and emptied by
     * releaseDetectors.
     */
    final List detectors = new ArrayList();
    private CameraHelper cameraHelper = null;
    private FrameTracker tracker;
    /**
     * Count of frames processed since the last initialize; it is incremented before the detectors
     * read, so the first frame is numbered 1.
     */
    private int frameIndex;
    /**
     * True when the EnableImageFrameStorage option is set to "0"; then no frame image is ever
     * attached to a result.
     */
    private boolean imageStorageDisabled;
    private final BaseReader.ImageDetectionType detectionType;
    /**
     * Reusable buffers for frames that must be repacked; emptied on every state reset.
     */
    private ImageBufferPool imageBufferPool = new ImageBufferPool();

    /**
     * detectionType is assigned before initialize because createDetectors hands it to each
     * detector. The detector list is still empty when setAllowPerformanceScheduling runs here, so
     * only its base-class call has any effect.
     */
    private VideoCaptureReader(int type, BaseReader.ImageDetectionType detectionType,
            boolean allowAutoFocus, ReaderOptions readerOptions, ResultListener resultListener,
            CameraHelper helper) throws ReaderException {
        super(type, resultListener, readerOptions);
        this.detectionType = detectionType;

        setAllowPerformanceScheduling(allowAutoFocus);
        if (helper != null) {
            // Attached before initialize, whose resetState(false) keeps the camera connected.
            attachCamera(helper);
        }
        initialize();
    }

    public static Builder Builder( SdkSession session ) { return new Builder ( session ); }

    /**
     * Used by initialize, which keeps the camera, and by release, which drops it. It locks
     * mActionLock even when the caller already holds it, which relies on that lock allowing
     * re-entry.
     */
    private void resetState (boolean bReleaseCamera) {
        mActionLock.lock();

        try {
            if (bReleaseCamera) {
                releaseCamera();
            }
            // Stops every detector and empties the list, so the next createDetectors starts from
            // nothing.
            releaseDetectors();
            if (null != tracker)
                tracker.reset();
            imageBufferPool.clear();
        }
        finally{
            mActionLock.unlock();
        }
    }

    /**
     * Any previously attached helper loses its data listener first, so only one camera feeds this
     * reader at a time.
     */
    public void attachCamera (CameraHelper helper) {
        if (null != cameraHelper)
            releaseCamera();

        this.cameraHelper = helper;

        helper.setDataListener(new CameraDataListener(){

            @Override
            public void onPreviewFrame(com.talbemex.capture.camera.ImageData data) {
                try {
                    // A ReaderException here is only printed; that frame produces no result and
                    // later frames still arrive.
                    processImageFrame(data);
                }
                catch (ReaderException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void clearCache() {
        super.clearCache();
        for (Object detector : detectors) {
            ((AbstractCaptureReader) detector).release();
        }
    }

    @Override
    protected void createDetectors() throws ReaderException {
        super.createDetectors();
        AbstractCaptureReader detector = null;

        // Mask rules, checked in order: the mask must contain an image symbology, must not contain
        // an audio symbology, and must include Image_Talbemex unless option OptionEntry4 is "1".
        if (!validateSymbologies(mSymbologyMask, BaseReader.ReaderType.ImageReader)) {
            throw new ReaderException(R.string.error_dms_reader_no_valid_symbology);
        }
        else if (validateSymbologies(mSymbologyMask, BaseReader.ReaderType.AudioReader)) {
            throw new ReaderException(R.string.error_dms_reader_invalid_symbology);
        }
        else if (!BaseReader.ImageSymbology.Image_Talbemex.withinMask(mSymbologyMask) && !ReaderOptions.isOptionSet(mOptions, "OptionEntry4", "1")) {
            throw new ReaderException(R.string.error_dms_reader_image_talbemex_required);
        }

        if (ReaderTalbemex.supportsSymbologyMask(mSymbologyMask)) {
            try {
                detector = new ReaderTalbemex (mSymbologyMask, mOptions, true);
                detectors.add(detector);
            }
            catch (UnsatisfiedLinkError |SecurityException ule) {
                Log.e("VideoCaptureReader", "Unable to load watermark lib", ule);
                throw new ReaderException (R.string.error_dms_reader_missing_module_watermark);
            }
            catch (ReaderException re) {
                // A failure without a message gets the generic invalid-parameter text from app
                // resources, so the rethrown exception carries readable text.
                String msg = re.getMessage();
                if (msg == null) {
                    Resources resources = SdkInitProvider.getAppContext().getResources();
                    msg = resources.getString(R.string.error_dms_reader_invalid_parameter);
                }
                Log.e("VideoCaptureReader", msg, re);
                throw new ReaderException(msg);
            }
        }
         // Not an else-if: a mask may yield both a Talbemex and a barcode detector, and each frame
         // then waits for both.
         if (ReaderBarcode.isSymbologyMaskSupported(mSymbologyMask)) {
            try {
                detector = new ReaderBarcode (mSymbologyMask, mOptions, true);

                detectors.add(detector);
            }
            catch (UnsatisfiedLinkError |SecurityException ule) {
                Log.e ("VideoCaptureReader", "Unable to load watermark lib", ule);
                throw new ReaderException (R.string.error_dms_reader_missing_module_barcode);
            }
            catch (ReaderException re) {
                String msg = re.getMessage();
                if (msg == null) {
                    Resources resources = SdkInitProvider.getAppContext().getResources();
                    msg = resources.getString(R.string.error_dms_reader_invalid_parameter);
                }
                Log.e("VideoCaptureReader", msg, re);
                throw new ReaderException(msg);
            }
        }

        FrameTracker.create().setLimit(0);
        // Zero initial permits: acquire in processImageFrame blocks until the detectors release
        // them.
        resultSemaphore = new Semaphore(0);
        // Every detector gets the same semaphore, so all permits for a frame land on a single
        // counter.
        for (Object obj : detectors) {
            detector = (AbstractCaptureReader) obj;
            detector.setFrameSemaphore(resultSemaphore);
            detector.setAutoFocus(mAllowScheduling);
            detector.setDetectionType(detectionType);
        }
    }

    @Override
    protected void initialize() throws ReaderException {
        super.initialize();
        mActionLock.lock();
        try {
            // The camera is kept (false) so that a helper attached in the constructor stays
            // connected; detectors from an earlier initialize are stopped first.
            resetState(false);
            tracker = FrameTracker.create();

            frameIndex = 0;
            // Storage stays enabled unless the option is explicitly "0".
            imageStorageDisabled = ReaderOptions.isOptionSet(mOptions, "EnableImageFrameStorage", "0");

            createDetectors();
        }
        finally {
            mActionLock.unlock();
        }
    }

    /**
     * Holds mActionLock for the whole frame, so a second frame waits until the first has been
     * fully reported. Example with two detectors: frameIndex goes from 0 to 1, both detectors read
     * frame 1, and the call blocks until two permits arrive.
     */
    public void processImageFrame(ImageData data) throws ReaderException {
        mActionLock.lock();
        try {
            ImageFrame payloadContainer = new ImageFrame();
            // The tracker is started with the index before it is incremented, while the detectors
            // and the result use the incremented value.
            tracker.beginFrame(frameIndex);
            ImageBufferPool.ImageBuffer buffer = null;
            // Frames flagged for repackaging are copied into a pooled buffer of getImageBufferSize
            // bytes. A null buffer or a null copy aborts the frame with an allocation error before
            // frameIndex changes.
            if (data.isRepackageRequired()) {
                int buflen = data.getImageBufferSize();
                buffer = imageBufferPool.acquire(buflen);
                if (buffer == null) {
                    throw new ReaderException(R.string.error_dms_reader_image_alloc_failed);
                }
                data = buffer.fillFrom(data);
            }
            if (data == null) {
                throw new ReaderException(R.string.error_dms_reader_image_alloc_failed);
            }
            ++frameIndex;
            payloadContainer.setFrameIndex(frameIndex);

            for ( Object obj : detectors ) {
                AbstractCaptureReader detector = (AbstractCaptureReader) obj;
                detector.deactivate();

                detector.read(payloadContainer, data, frameIndex);
            }
            // wait for one permit from each detector
            try {
                // With no detectors this asks for zero permits and returns at once. An interrupt
                // is only logged, and the frame is still reported with whatever payloads were
                // gathered.
                resultSemaphore.acquire(detectors.size());
            }
            catch(InterruptedException ie) {
                Log.e("VideoCaptureReader", "NRR: Await interrupted", ie);
            }

            // An image is attached only when payloads exist, storage is enabled and the frame is
            // not raw sensor data.
            if (null != payloadContainer.getPayloads() && !imageStorageDisabled && data.mImageFormat != HelperCaptureFormat.SENSOR_RAW)
                payloadContainer.attachImage(frameIndex, data);

            // recycle bufferlist buff
            if (buffer != null) {
                imageBufferPool.release(buffer);
            }

            // The frame size comes from the frame as read, after any repacking.
            payloadContainer.setFrameSize(new Point(data.mWidth, data.mHeight));
            notifyOfReadResults (payloadContainer, BaseReader.ResultType.Image);
        }
        finally{
            mActionLock.unlock();
        }
    }

    @Override
    public void release() {
        mActionLock.lock();
        try {
            // Drops the camera listener, stops the detectors and clears the pool before the base
            // class releases.
            resetState(true);
            super.release();
        }
        finally{
            mActionLock.unlock();
        }

    }

    /**
     * Detaching the listener stops further preview frames from reaching processImageFrame; this
     * method does not take mActionLock.
     */
    public void releaseCamera() {
        if (null != cameraHelper)
            cameraHelper.setDataListener(null);
        cameraHelper = null;
    }

    @Override
    protected void releaseDetectors() {
        for (Object element : detectors ) {
            AbstractCaptureReader detector = (AbstractCaptureReader) element;
            detector.stop();
        }
        detectors.clear();
    }

    @Override
    public void setAllowPerformanceScheduling(boolean allowPerformanceScheduling) {
        // Also pushes the flag to existing detectors as their auto-focus setting.
        super.setAllowPerformanceScheduling (allowPerformanceScheduling);
        for (Object detector : detectors) {
            ((AbstractCaptureReader)detector).setAutoFocus (allowPerformanceScheduling);
        }
    }

    @Deprecated
    public BaseReader.ReaderError setImageDetectionRegion(RectF rect) {
        try {
            this.setImageDetectionRegion(new DetectionRegion(rect, RotationUtils.getCameraRotation()));
            return BaseReader.ReaderError.None;
        }
        catch (IllegalArgumentException e) {
            return BaseReader.ReaderError.Error_Invalid_Image_Region;
        }
    }

    /**
     * Applies only to the detectors that exist now; detectors built by a later initialize do not
     * receive this region.
     */
    public void setImageDetectionRegion(DetectionRegion detectionRegion) {
        for (Object aDetector : detectors)
            ((AbstractCaptureReader)aDetector).setDetectionRegion(detectionRegion);
    }

    /**
     * Defaults: Default detection type, performance scheduling on, no camera helper, and
     * symbologies 0 unless set.
     */
    public static class Builder
    {
        private int symbologies;
        private ReaderOptions options;
        private ResultListener listener;
        private CameraHelper cameraHelper;
        private BaseReader.ImageDetectionType detectionType = BaseReader.ImageDetectionType.Default;
        private boolean performanceScheduling = true;
        private SdkSession session;

        protected Builder( SdkSession session ) { this.session = session; }

        /**
         * Session and listener are mandatory. The options, null if never set, are passed through
         * the session dependencies' applyRequiredOptions before the reader is constructed.
         */
        public VideoCaptureReader build() throws ReaderException
        {
            if ( session == null ) { throw new ReaderException( R.string.error_dms_reader_invalid_session ); }
            if ( listener == null ) { throw new ReaderException( R.string.error_dms_reader_missing_listener ); }

            options = new SessionDependenciesAccessor( session ).getDependencies().applyRequiredOptions( options );
            return new VideoCaptureReader( symbologies, detectionType, performanceScheduling, options, listener, cameraHelper);
        }

        public Builder setCameraHelper ( CameraHelper helper )
        {
            this.cameraHelper = helper;
            return this;
        }

        public Builder setDetectionStrategy ( BaseReader.ImageDetectionType detectionType, boolean enablePerformanceScheduling )
        {
            this.detectionType = detectionType;
            this.performanceScheduling = enablePerformanceScheduling;
            return this;
        }

        public Builder setReaderOptions( ReaderOptions options ) { this.options = options; return this; }

        public Builder setResultListener ( ResultListener listener ) { this.listener = listener; return this; }

        public Builder setSymbologies( int arg ) { this.symbologies = arg; return this; }
    }
}
