package com.talbemex;

import android.graphics.Point;
import android.os.Trace;
import android.util.Log;

import com.talbemex.capture.camera.CameraWrapperBase;
import com.talbemex.capture.camera.HelperCaptureFormat;
import com.talbemex.capture.camera.ImageData;
import com.talbemex.dms.readers.BaseReader;
import com.talbemex.dms.readers.DataDictionary;
import com.talbemex.dms.readers.ReaderException;
import com.talbemex.dms.readers.ReaderOptions;
import com.talbemex.dms.readers.image.DetectionRegion;

import java.security.InvalidParameterException;
import java.util.List;
import java.util.concurrent.Semaphore;

/**
 * Base functionality for native readers.
 *
 * @hide
 */
public abstract class AbstractCaptureReader {

    /**
     * One frame handed to the async reader thread, holding the same arguments read() was given.
     */
    private static class FrameRequest {
        final ImageFrame reader;
        final ImageData data;
        final int index;

        FrameRequest(ImageFrame reader, ImageData data, int index) {
            this.reader = reader;
            this.data = data;
            this.index = index;
        }
    }

    private final String name;

    private final TaskScheduler.MediaType2 config;

    protected final PayloadChangeTracker dispatcher;

    protected final DataDictionary dataDictionary = new DataDictionary();

    protected int symbologyMask;

    protected DetectionRegion detectionRegion;

    protected boolean active;

    private BaseReader.ImageDetectionType detectionType = BaseReader.ImageDetectionType.Default;

    private boolean autoFocus = true;

    protected TaskScheduler.Priority decoderParams;

    private final BaseReader.ImageSymbology[] symbologies;

    private BaseReader.ReaderError lastError;

    private ReaderThread asyncReader = null;

    private Thread readerThread = null;

    private Semaphore frameSemaphore;

    private final boolean asyncEnabled;

    protected boolean verboseEnabled;

    protected ReadRateController nativeReader;

    protected long frameTimestamp;

    protected long frameTime;

    private boolean focusCheckEnabled;

    /**
     * Worker loop that decodes at most one pending frame at a time; submit() fills the slot and
     * signals frameSemaphore, and run() empties it.
     */
    private class ReaderThread implements Runnable  {

        private FrameRequest pending;
        private boolean stopped;
        private Semaphore semaphore;
        private ReaderThread() {
        }

        @Override
        public void run() {
            // The external semaphore is released once per pass, including after an interrupt, so
            // the frame producer is never left blocked.
            while( !stopped ) {
                try {

                    // We're expecting the pending frame to be available and
                    // provided when we've been notified. The pending buffer is replaced
                    // by the submit method.
                    frameSemaphore.acquire();

                    beginTrace(name + " async read");
                        doRead(pending.reader, pending.data, pending.index, false);
                    endTrace();

                    // Consume the frame!
                    pending = null;

                } catch (InterruptedException e) {
                    // Interrupted when stopping.
                }finally {
                    // Always release the previous frame.
                    semaphore.release();
                }

            }
        }

        /**
         * Runs on the caller's thread; while a frame is still pending, the new one is counted as a
         * drop and its slot is handed back to the producer at once.
         */
        void submit( final ImageFrame reader, final ImageData data, final int index ) {

            // Only one pending frame is kept; further incoming frames are dropped
            // and released immediately.

            if(pending == null) {
                this.pending = new FrameRequest(reader, data, index);
                frameSemaphore.release();
            }else {
                // The formatted string is never used, but it still reads data.mImageFormat, so a
                // null format would throw here.
                String.format("Dropping frame : %d, type = %s", index,data.mImageFormat.toString());

                if( nativeReader != null )
                    nativeReader.recordDrop(frameTime, true);

                // Always release frame.
                semaphore.release();
            }
        }

        void setSemaphore(Semaphore semaphore ) {
            this.semaphore = semaphore;
        }

        /**
         * Waits at most one second for the worker, so stop() can return while a decode is still
         * running.
         */
        void stop() {
            stopped = true;
            readerThread.interrupt();

            // Wait for the thread to finish.
            try {
                readerThread.join(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     *
     * @param name an instance identifier.
     * @param config the device mode.
     * @param symbologyMask0 the set of symbologies supported by this reader.
     */
    public AbstractCaptureReader(String name,
                                 TaskScheduler.MediaType2 config,
                                 int symbologyMask0,
                                 ReaderOptions readerOptions,
                                 TaskScheduler.Priority decoderParams,
                                 BaseReader.ImageSymbology[] symbologies,
                                 boolean asyncEnabled)
    {
        this.name = name;
        this.config = config;
        this.symbologyMask = symbologyMask0;
        this.dispatcher = new PayloadChangeTracker();
        this.decoderParams = decoderParams;

        this.asyncEnabled = asyncEnabled;

        this.symbologies = symbologies;

        lastError = BaseReader.ReaderError.None;

        // The default region is the whole frame: left 0, top 0, width 1, height 1, as fractions of
        // the image.
        detectionRegion = new DetectionRegion(0, 0, 1, 1, 0);

        // Verbose and focus-check modes are switched on only when the option value is exactly "1".
        verboseEnabled = ReaderOptions.isOptionSet(readerOptions, "OptionEntry7", "1");

        focusCheckEnabled = ReaderOptions.isOptionSet(readerOptions, "OptionEntry9", "1");

    }

    /**
     * Keeps only the mask bits belonging to this reader's own symbologies; bits outside that set
     * are cleared and never added.
     */
    protected void applySymbologyMask() {

        int symbologyMask = 0;
        for (BaseReader.ImageSymbology s : symbologies) {
            symbologyMask = s.addSymbology(symbologyMask);
        }

        this.symbologyMask &= symbologyMask;
    }

    private void beginTrace(String name) {
        Trace.beginSection(name);
    }

    private void endTrace() {
        Trace.endSection();
    }

    /**
     * Releases all resources associated with this reader.
     * This does not technically end the decoding session, but is a hook into the data dispatcher
     * to release resources.
     */
    public void release() {
        dispatcher.reset();
    }

    /**
     * Unregisters the rate controller before stopping the worker; nativeReader itself stays set.
     */
    public void stop() {

        if( nativeReader != null )
            TaskScheduler.getInstance().unregister(nativeReader);

        if( asyncReader != null ) {
            asyncReader.stop();
            asyncReader = null;
            readerThread = null;
        }
    }

    public void deactivate() {
        active = false;
    }

    /**
     * Async reads are used only after start2() has created the worker, otherwise the frame is
     * decoded on the caller's thread.
     */
    public void read(final ImageFrame reader, final ImageData data, final int index ) {
        if( asyncEnabled && asyncReader != null ) {
            asyncReader.submit(reader, data, index);
            return;
        }

        beginTrace(name + " sync read");
        doRead(reader, data, index, data.mIsBitmap);
        endTrace();
    }

    protected abstract void doRead(ImageFrame reader, ImageData data, int index, boolean surface );

    /**
     * A frame is read only when the rate controller allows it and, if the focus check is on, the
     * camera is not focusing.
     */
    protected boolean isReadyForFrame() {

        boolean readNextFrame = nativeReader == null || nativeReader.allowRead();
        boolean notFocusing = true;

        // If focus check is disabled,
        // will not check focus and only depend on read rate controller.
        if( readNextFrame && focusCheckEnabled ) {
            final CameraWrapperBase ctrl = CameraWrapperBase.get();

            // Use focusing state to control native frame read rate.
            if( ctrl != null ) {
                notFocusing = !ctrl.isFocusing();
                readNextFrame = notFocusing;
            }
        }

        // nativeReader may be null here when focus checking alone turned readNextFrame false.
        if( !readNextFrame && nativeReader != null ) {
            // Record the dropped frame with the read rate controller.
            nativeReader.addDrop( frameTime, notFocusing );
        }

        return readNextFrame;
    }

    /**
     * Starts a read session.
     *
     * @throws ReaderException
     */
    public void start2(long timestamp) throws ReaderException {

        // Must be called before read(), since async mode needs frameSemaphore and the worker
        // thread created here.
        frameTime = timestamp;

        nativeReader = TaskScheduler.getInstance().createTask(name, config, autoFocus, decoderParams);

        if( asyncEnabled ) {
            frameSemaphore = new Semaphore(0);
            asyncReader = new ReaderThread();
            readerThread = new Thread(asyncReader);
            readerThread.start();
        }
    }

    /**
     * Enables or disables autofocus.
     *
     * @param enabled set true to enable or false to disable autofocus.
     */
    public void setAutoFocus(boolean enabled) {
        autoFocus = enabled;
        if( nativeReader != null )
            nativeReader.setEnabled(enabled);
    }

    /**
     * Set the image type for this detector.
     *
     * @param type the image type code.
     */
    public void setDetectionType(final BaseReader.ImageDetectionType type) {
        detectionType = type;
    }

    /**
     * Has no effect until start2() has created the async reader.
     */
    public void setFrameSemaphore(Semaphore semaphore) {
        if( asyncReader != null )
            asyncReader.setSemaphore(semaphore);
    }

    public void setDetectionRegion( DetectionRegion region ) {
        detectionRegion = region;
    }

    /**
     * Returns true if at least one point lies inside 0 <= x < width and 0 <= y < height; an empty
     * list gives false.
     */
    protected boolean anyPointInBounds(int width, int height, List<Point> points) {
        boolean inBounds = false;
        for(Point pt : points) {
            if(pt.x >= 0 && pt.x < width) {
                if(pt.y >= 0 && pt.y < height)
                {
                    inBounds = true;
                    break;
                }
            }
        }

        return inBounds;
    }

    /**
     * Return a scaled top in pixels, based on the detection region and
     * specified image height.
     * @return a pixel offset
     */
    protected int getScaledTop( int height ) {
        // For example, a top of 0.25 with height 480 gives pixel 120.
        return Math.round( detectionRegion.getTop() * height );
    }

    /**
     * Return a scaled width in pixels, based on the detection region and
     * specified image width.
     * @return a pixel width
     */
    protected int getScaledWidth( int width ) {
        return Math.round( detectionRegion.getWidth() * width);
    }

    /**
     * Return a scaled height in pixels, based on the detection region and
     * specified image height.
     * @return a pixel height
     */
    protected int getScaledHeight( int height ) {
        return Math.round( detectionRegion.getHeight() * height);
    }

    /**
     * Return a scaled left in pixels, based on the detection region and
     * specified image width.
     * @return a pixel offset from the left bound
     */
    protected int getScaledLeft( int width ) {
        return Math.round( detectionRegion.getLeft() * width);
    }


    /**
     * Maps Java API values for image format to native readMark API equivalents.
     *
     * @param sourceFormat provided by image host.
     * @return C API equivalent mode.
     */
    protected int toNativeFormat(final HelperCaptureFormat sourceFormat ) {

        // Any format other than the four listed throws InvalidParameterException instead of
        // returning a code.
        int fmt = 0;
        switch (sourceFormat) {
            case YUV420:
                fmt = 1;
                break;
            case ARGB8888:
                fmt = 4;
                break;
            case YUV420P:
                fmt = 5;
                break;
            case SENSOR_RAW:
                fmt = 6;
                break;
            default:
                Log.e("BaseNativeReader", "Invalid parameter (imageType) passed to readMark");
                throw new InvalidParameterException("Invalid parameter (imageType) passed to readMark");
        }

        return fmt;
    }
}
