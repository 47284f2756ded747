package com.talbemex.dms.readers.image;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.Log;

import com.talbemex.AbstractCaptureReader;
import com.talbemex.ImageBufferPool;
import com.talbemex.ImageFrame;
import com.talbemex.RotationUtils;
import com.talbemex.capture.camera.HelperCaptureFormat;
import com.talbemex.capture.camera.ImageData;
import com.talbemex.dms.R;
import com.talbemex.dms.internal.SdkInitProvider;
import com.talbemex.dms.internal.readers.barcodereader.ReaderBarcode;
import com.talbemex.dms.internal.readers.imagereader.ReaderTalbemex;
import com.talbemex.dms.readers.BaseReader;
import com.talbemex.dms.readers.ReaderException;
import com.talbemex.dms.readers.ReaderOptions;
import com.talbemex.dms.readers.ReaderResult;
import com.talbemex.dms.session.SdkSession;
import com.talbemex.dms.session.SessionDependenciesAccessor;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>The ImageReader is responsible for processing incoming image data ({@link Bitmap}s
 * or {@link ImageData} frames) provided by the client. Each detector supported by the
 * symbology mask processes every frame passed to the reader.</p>
 */
public class ImageReader extends BaseReader {
   // Contains the set of detectors used by this imaging reader.
   final List detectors = new ArrayList();
   //cached reusable buffer objects
   private ImageBufferPool bufferPool = new ImageBufferPool();
   //number of frames processed
   private int frameIndex;
   private boolean allowNonImageReads;
   private final ImageDetectionType detectionType;

   /**
    * Constructor for the internal Builder to create the reader
    */
   private ImageReader(final int symbologyMask, final ImageDetectionType detectionType,
                       boolean enableScheduling, final ReaderOptions readerOptions) throws ReaderException {
      super(symbologyMask, readerOptions);
      this.detectionType = detectionType;
      // This must be set before initialize, because createDetectors passes it to every detector.
      this.mAllowScheduling = enableScheduling;
      // Initialize detectors which are not static
      initialize();
   }

   /**
    * Used to start a new ImageReaderBuilder
    *
    * @param session The current session used to retrieve session-specific dependencies.
    * @return builder Builder for creating the new reader
    */
   public static Builder Builder(final SdkSession session) {
      return new ImageReader.Builder(session);
   }

   /**
    * Reset capture reader state
    */
   @Override
   public void clearCache() {
      super.clearCache();

      // Detectors are released but remain in the list, unlike release(), which stops and removes
      // them.
      for (Object object : detectors) {
         AbstractCaptureReader detector = (AbstractCaptureReader)object;
         detector.release();
      }
   }

   /**
    * Create low level detector objects
    *
    * @throws ReaderException
    */
   protected void createDetectors() throws ReaderException {
      super.createDetectors();

      // If the symbology mask does not have a valid image mask, fail
      if (!validateSymbologies(mSymbologyMask, BaseReader.ReaderType.ImageReader)) {
         throw new ReaderException(R.string.error_dms_reader_no_valid_symbology);
      }

      if (validateSymbologies(mSymbologyMask, BaseReader.ReaderType.AudioReader)) {
         throw new ReaderException(R.string.error_dms_reader_invalid_symbology);
      }

      // The talbemex symbology is required unless option "OptionEntry4" is set.
      if (!ImageSymbology.Image_Talbemex.withinMask(mSymbologyMask)
              && !ReaderOptions.isOptionSet(mOptions, "OptionEntry4", "1")) {
         throw new ReaderException(R.string.error_dms_reader_image_talbemex_required);
      }

      if (ReaderTalbemex.supportsSymbologyMask(mSymbologyMask)) {
         try {
            ReaderTalbemex detector = new ReaderTalbemex(mSymbologyMask, mOptions, false);
            detectors.add(detector);
         } catch (UnsatisfiedLinkError | SecurityException e) {
            Log.e("ImageReader", "Unable to load watermark lib", e);
            throw new ReaderException(R.string.error_dms_reader_missing_module_watermark);
         } catch (ReaderException e) {
            // Detector errors without a message are given a generic invalid parameter message so
            // the rethrown exception always has text.
            String message = e.getMessage();
            if (message == null) {
               message = SdkInitProvider.getAppContext().getResources().getString(R.string.error_dms_reader_invalid_parameter);
            }
            Log.e("ImageReader", message, e);
            throw new ReaderException(message);
         }
      }

      if (ReaderBarcode.isSymbologyMaskSupported(mSymbologyMask)) {
         try {
            ReaderBarcode detector = new ReaderBarcode(mSymbologyMask, mOptions, false);
            detectors.add(detector);
         } catch (UnsatisfiedLinkError | SecurityException e) {
            Log.e("ImageReader", "Unable to load barcode lib", e);
            throw new ReaderException(R.string.error_dms_reader_missing_module_barcode);
         } catch (ReaderException e) {
            String message = e.getMessage();
            if (message == null) {
               message = SdkInitProvider.getAppContext().getResources().getString(R.string.error_dms_reader_invalid_parameter);
            }
            Log.e("ImageReader", message, e);
            throw new ReaderException(message);
         }
      }

      // Configure detectors with scheduling information
      for (Object object : detectors) {
         AbstractCaptureReader detector = (AbstractCaptureReader)object;
         detector.setAutoFocus(mAllowScheduling);
         detector.setDetectionType(detectionType);
      }

   }

   protected void initialize() throws ReaderException {

      super.initialize();

      mActionLock.lock();
      try {
         // release clears any previous detectors and buffers so that reinitialising does not leave
         // duplicates in the list.
         release();
         // Read from the options once; processBitmap checks it on each call.
         allowNonImageReads = ReaderOptions.isOptionSet(mOptions, "OptionEntry3", "1");
         frameIndex = 0;
         createDetectors();
      } finally {
         mActionLock.unlock();
      }
   }

   /**
    * This method is used to process a {@link Bitmap}. The bitmap pixels are copied into
    * a pooled buffer before being passed to the detectors.
    *
    * @param src the bitmap to be read. This bitmap must be in the ARGB_8888 format.
    * @return the reader result
    * @throws ReaderException thrown if the bitmap format or the read type is not supported,
    *                         if the buffer allocation fails, or in the event of failure of the reader itself
    */
   public ReaderResult processBitmap(final Bitmap src) throws ReaderException {
      ImageFrame result = new ImageFrame();
      mActionLock.lock();
      try {
         //validate the bitmap
         if (src.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new ReaderException(R.string.error_dms_reader_image_unsupported_bitmap_format);
         }
         // Mask bits in 0x3ff0 are refused for bitmaps unless OptionEntry3 allowed non-image
         // reads.
         if (((mSymbologyMask & 0x3ff0) != 0) && (!allowNonImageReads)) {
            throw new ReaderException(R.string.error_dms_reader_image_unsupported_read_type);
         }

         int bufferSize = src.getByteCount();
         // The buffer is sized from getByteCount. For example, a 100x50 ARGB_8888 bitmap needs
         // 20000 bytes.
         ImageBufferPool.ImageBuffer frame = bufferPool.acquire(bufferSize);
         if (frame == null) {
            throw new ReaderException(R.string.error_dms_reader_image_alloc_failed);
         }

         //copy the image
         src.copyPixelsToBuffer(frame.getBuffer());

         //wrap the frame into an Image Data instance (so we can pass it to the detectors)
         ImageData image = new ImageData(frame.getPlanes(), src.getWidth(), src.getHeight(), src.getRowBytes(), HelperCaptureFormat.ARGB8888, true);
         // The frame index increases for each processed frame and ties each result to its frame.
         ++frameIndex;
         result.setFrameIndex(frameIndex); //associate the result with its frame

         // Go through each detector and process the input
         for (Object object : detectors) {
            AbstractCaptureReader detector = (AbstractCaptureReader)object;
            // Each detector is deactivated before reading a still bitmap, which the camera frame
            // path does not do.
            detector.deactivate();
            detector.read(result, image, frameIndex);
         }

         //set the frame size
         result.setFrameSize(new Point(src.getWidth(), src.getHeight()));

         //release the frame
         bufferPool.release(frame);
      } finally {
         mActionLock.unlock();
      }

      return result;
   }

   /**
    * This method is used to process an {@link ImageData} frame. If the frame needs repackaging,
    * it is copied into a pooled buffer before being passed to the detectors.
    *
    * @param src the ImageData object
    * @return the reader result
    * @throws ReaderException thrown if the buffer allocation fails, or in the event of failure of the reader itself
    */
   public ReaderResult processImageFrame(ImageData src) throws ReaderException {
      ImageFrame result = new ImageFrame();
      mActionLock.lock();
      try {
         //repackage the image data into a pooled buffer when required
         if (src.isRepackageRequired()) {
            //grab a frame
            int frameSize = src.getImageBufferSize();
            ImageBufferPool.ImageBuffer frame = bufferPool.acquire(frameSize);
            if (frame == null) {
               throw new ReaderException(R.string.error_dms_reader_image_alloc_failed);
            }
            //transcode to the frame
            src = frame.fillFrom(src);
            if (src == null) {
               throw new ReaderException(R.string.error_dms_reader_image_alloc_failed);
            }
            ++frameIndex;
            result.setFrameIndex(frameIndex);

            // Go through each detector and process the input
            for (Object object : detectors) {
               AbstractCaptureReader detector = (AbstractCaptureReader)object;
               detector.read(result, src, frameIndex);
            }

            //release the frame
            bufferPool.release(frame);
         } else {
            ++frameIndex;
            result.setFrameIndex(frameIndex);

            // Go through each detector and process the input
            for (Object object : detectors) {
               AbstractCaptureReader detector = (AbstractCaptureReader)object;
               detector.read(result, src, frameIndex);
            }
         }
         //set the frame size
         result.setFrameSize(new Point(src.mWidth, src.mHeight));

      } finally {
         mActionLock.unlock();
      }
      return result;
   }
   /**
    * Releases a reader and its resources. Once released, a reader may not be reused.
    */
   public void release() {
      mActionLock.lock();
      try {
         // Detectors are stopped before the list is cleared, so none keeps running after it is
         // removed.
         for (Object object : detectors) {
            AbstractCaptureReader detector = (AbstractCaptureReader)object;
            detector.stop();
         }
         detectors.clear();

         //release the cached buffers
         bufferPool.clear();
         super.release();
      } finally {
         mActionLock.unlock();
      }
   }

   public void setAllowPerformanceScheduling(boolean enableScheduling) {
      super.setAllowPerformanceScheduling(enableScheduling);

      // The new setting is passed on to detectors that already exist, not only to ones created
      // later.
      for (Object object : detectors) {
         AbstractCaptureReader detector = (AbstractCaptureReader)object;
         detector.setAutoFocus(enableScheduling);
      }
   }

   /**
    * Set the region of interest for image detection.
    *
    * @param region the image detection region of interest
    * @return an error identifying whether the image region is valid. Regions are normalized and must meet restriction criteria
    */
   @Deprecated
   public ReaderError setImageDetectionRegion(final RectF region) {

      try {
         // The region is rotated by the current camera rotation. Constraint violations are
         // returned as an error instead of thrown.
         setImageDetectionRegion(new DetectionRegion(region, RotationUtils.getCameraRotation()));
         return ReaderError.None;
      } catch (IllegalArgumentException e) {
         return ReaderError.Error_Invalid_Image_Region;
      }

   }

   /**
    * Set the region of interest for image detection.
    *
    * @param region the image detection region of interest
    */
   public void setImageDetectionRegion(DetectionRegion region) {
      // With no detectors, for example after release, the region is dropped without effect.
      for (Object object : detectors) {
         AbstractCaptureReader detector = (AbstractCaptureReader)object;
         detector.setDetectionRegion(region);
      }
   }

   /**
    * ImageReaderBuilder Class
    */
   public static class Builder {
      private int symbologyMask;
      private SdkSession session;
      private ImageDetectionType detectionType = null;
      private boolean allowScheduling;
      private ReaderOptions readerOptions;

      protected Builder(final SdkSession session) {
         this.session = session;
      }

      /**
       * Defines the exact symbologies that will be detected
       *
       * @param symbologyMask Bitmask describing which symbologies should be detected by the reader.
       * @return builder Builder for creating the new reader
       */
      public Builder setSymbologies(final int symbologyMask) {
         this.symbologyMask = symbologyMask;
         return this;
      }

      /**
       * Sets the reader options for configuring the reader
       *
       * @param readerOptions Options specified are per-reader (rather than per symbology).
       * @return builder Builder for creating the new reader
       */
      public Builder setReaderOptions(final ReaderOptions readerOptions) {
         this.readerOptions = readerOptions;
         return this;
      }

      /**
       * Sets the type of detection and whether scheduling is allowed. The detection type is required.
       *
       * @param detectionType Input detection type
       * @param allowScheduling Enable scheduling
       * @return builder Builder for creating the new reader
       */
      public Builder setDetectionStrategy(ImageDetectionType detectionType, boolean allowScheduling) {
         this.detectionType = detectionType;
         this.allowScheduling = allowScheduling;
         return this;
      }

      /**
       * Builds a new image reader using the parameters
       * set in the {@link ImageReader.Builder} class
       *
       * @return reader a properly initialized ImageReader
       * @throws ReaderException error creating reader. See exception
       */
      public ImageReader build() throws ReaderException {

         if (session == null) {
            throw new ReaderException(R.string.error_dms_reader_invalid_session);
         }

         // Fail if the detection type was not set.
         if (detectionType == null) {
            throw new ReaderException(R.string.error_dms_reader_missing_detection_type);
         }

         // Add required global options
         final SessionDependenciesAccessor helper = new SessionDependenciesAccessor(session);
         readerOptions = helper.getDependencies().applyRequiredOptions(readerOptions);
         return new ImageReader(symbologyMask, detectionType, allowScheduling, readerOptions);
      }
   }

}
