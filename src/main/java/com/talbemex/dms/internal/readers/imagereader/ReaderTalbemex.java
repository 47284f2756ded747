/*
 * Reads watermark payloads from camera frames through the native ImageWatermark library. The
 * constructor turns reader options into fields, then start2 formats them into a config string and
 * initializes the native reader. The handle it returns lives in frameTimestamp and is passed to
 * every later native call until stop releases it. doRead picks a native read path from the frame
 * format, RAW with colour data or YUV planar or packed. dispatchResults turns the results into
 * payloads with per-payload metadata, resolving "ed2." payloads through the Illuminate metadata
 * service when that is configured.
 */
package com.talbemex.dms.internal.readers.imagereader;

import android.graphics.Point;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.ColorSpaceTransform;
import android.hardware.camera2.params.RggbChannelVector;
import android.util.Log;
import android.util.Rational;

import com.talbemex.TaskScheduler;
import com.talbemex.TimedEntry;
import com.talbemex.IlluminateRequest;
import com.talbemex.ImageReaderFactory;
import com.talbemex.capture.camera.HelperCaptureFormat;
import com.talbemex.capture.camera.ImageData;
import com.talbemex.capture.camera.ImagePlane;
import com.talbemex.dms.R;
import com.talbemex.dms.internal.SdkInitProvider;
import com.talbemex.dms.internal.readers.NativeTalbemexResult;
import com.talbemex.natives.ImageWatermark;
import com.talbemex.dms.payload.Payload;
import com.talbemex.dms.payload.RawPayload;
import com.talbemex.dms.readers.BaseReader;
import com.talbemex.dms.readers.Manager;
import com.talbemex.dms.readers.ReaderException;
import com.talbemex.dms.readers.ReaderOptions;
import com.talbemex.dms.readers.ReaderOptionsExtended;
import com.talbemex.dms.readers.image.DetectionRegion;
import com.talbemex.AbstractCaptureReader;
import com.talbemex.ImageFrame;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class ReaderTalbemex extends AbstractCaptureReader {
	private static final BaseReader.ImageSymbology[] SYMBOLOGIES = new BaseReader.ImageSymbology[] { BaseReader.ImageSymbology.Image_Talbemex };

	/**
	 * Unit-square corners; buildRegionCorners scales them by the half side length and rotates them
	 * about the detected location.
	 */
	private static final List<Point> CORNER_POINTS = Arrays.asList(new Point(-1, -1), new Point(1, -1), new Point(1, 1), new Point(-1, 1));

	/**
	 * The ordinal goes to nativeInitialize, so the order fixes the values: Off is 0, Medium 1,
	 * High 2.
	 */
	private enum Sensitivity {
		Off,
		Medium,
		High
	}

	Point imageCenter; // Center of the detection area, in image coordinates.

	private Sensitivity sensitivity = Sensitivity.Medium;

	private boolean distanceReadEnabled = true;

	private int imageWidth;

	private int imageHeight;

	/**
	 * Reusable buffers for RAW frames: a 3x3 colour transform as nine floats, RGGB gains as four
	 * floats, and the nine Rationals they are copied from.
	 */
	private float[] colorTransform = null;

	private float[] colorGains = null;

	private Rational[] transformRationals = null;

	/**
	 * Set by the first SENSOR_RAW frame and never reset here; from then on non-RAW frames give no
	 * results.
	 */
	private boolean isRawFormat = false;

	private HelperCaptureFormat lastFormat = HelperCaptureFormat.YUV420;

	private boolean illuminateEnabled;

	private byte[] licenseKey;

	private String keyUser;

	private String keyPass;

	private final boolean sparklesEnabled;

	private final int sparklesScale;

	private final int sparklesOverlap;

	private boolean sparklesDualScale;

	private final boolean randomBlockEnabled;

	private final boolean plasticsReadEnabled;

	private final int payloadReadingMode;

	private final boolean mirroredChromaRead;

	private IlluminateRequest illuminateConfig;

	/**
	 * Option parsing order matters: the Sparkles settings are read after the distance-read option
	 * and override it, and start2 runs last because it reads every field set here.
	 */
	public ReaderTalbemex(int flags, ReaderOptions options, boolean delayedOrientation) throws ReaderException {
		super("ImageTalbemex", TaskScheduler.MediaType2.Talbemex, flags, options, TaskScheduler.Priority.Medium, SYMBOLOGIES, delayedOrientation);
		applySymbologyMask();
		String value = options.getValue("OptionEntry8");
		if (value != null) {
			switch (value) {
				case "OptionValue1":
					sensitivity = Sensitivity.Off;
					break;
				case "OptionValue2":
					sensitivity = Sensitivity.Medium;
					break;
				case "OptionValue3":
					sensitivity = Sensitivity.High;
					break;
				default:
					throw new ReaderException(R.string.error_dms_reader_invalid_parameter);
			}
		}
		// The Illuminate JSON is parsed only when Illuminate is enabled; a JSONException becomes a
		// ReaderException, failing construction.
		illuminateEnabled = ReaderOptions.isOptionSet(options, "InternalOption1", "1");
		if (illuminateEnabled) {
			String illuminateConfigJson = ReaderOptions.getStringValue(options, "InternalOption2", null);
			try {
				illuminateConfig = IlluminateRequest.fromJson(illuminateConfigJson);
			} catch (JSONException e) {
				throw new ReaderException(R.string.error_dms_reader_illuminate_configuration);
			}
		}
		// The license key and credentials come only from extended options; otherwise they stay
		// null, and String.format writes a null credential as "null" in the config.
		if (options instanceof ReaderOptionsExtended) {
			ReaderOptionsExtended optionsExtended = (ReaderOptionsExtended)options;
			licenseKey = optionsExtended.getValueBytes("OptionEntryKB");
			keyUser = options.getValue("OptionEntryUN");
			keyPass = options.getValue("OptionEntryPS");
		}
		if (ReaderOptions.isOptionPresent(options, "OptionEntry12")) {
			distanceReadEnabled = ReaderOptions.isOptionSet(options, "OptionEntry12", "1");
		}

		// Configure Sparkles
		sparklesEnabled = ReaderOptions.isOptionSet(options, "OptionEntry11", "1");
		sparklesScale = ReaderOptions.getIntegerValue(options, "OptionEntry16", 2);
		sparklesOverlap = ReaderOptions.getIntegerValue(options, "OptionEntry17", 2);
		sparklesDualScale = ReaderOptions.isOptionSet(options, "OptionEntry18", "1");

		// Do legacy random blocks rectangles, unless explicitly turned off. This is the default behavior.
		randomBlockEnabled = !ReaderOptions.isOptionSet(options, "OptionEntry19", "0");
		// Passed only to nativeInit, not to the config string.
		final int randBlocksCount = ReaderOptions.getIntegerValue(options, "OptionEntry21", 0);

		plasticsReadEnabled = ReaderOptions.isOptionSet(options, "EnablePlasticsReading", "1");

		// If Sparkles is enabled, then turn off Legacy Rectangles.
		if (sparklesEnabled) {
			// Sparkles replaces the legacy rectangles, so sensitivity and distance reading are
			// switched off; dual scale is kept only when Sparkles is on.
			sensitivity = Sensitivity.Off;
			distanceReadEnabled = false;
		} else {
			sparklesDualScale = false;
		}

		payloadReadingMode = ReaderOptions.getIntegerValue(options, "OptionEntry24", 0);

		mirroredChromaRead = ReaderOptions.isOptionSet(options, "OptionEntry25", "1");

		// The library must be loaded before nativeInit and start2 call into it.
		ImageReaderFactory.createRequest(Manager.mLogger).loadLibrary(SdkInitProvider.getAppContext(), "ImageWatermark");

		nativeInit(randBlocksCount);

		// A zero handle from start2 throws ReaderException, so a reader that fails native
		// initialization is never returned.
		start2(16L);
	}

	/**
	 * True when the mask includes any entry of SYMBOLOGIES, currently only Image_Talbemex.
	 */
	public static boolean supportsSymbologyMask(int symbologyMask) {
		for (BaseReader.ImageSymbology symbology : SYMBOLOGIES) {
			if (symbology.withinMask(symbologyMask)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void stop() {
		super.stop();

		// Releases the native reader; zeroing the handle leaves no stale value for later native
		// calls.
		nativeUninitialize(frameTimestamp);
		frameTimestamp = 0L;
	}

	/**
	 * Updates the detection region on the native library
	 */
	void updateImageRegion() {
		// Clearing the centre makes the next doRead recompute it from the new region.
		imageCenter = null;
		nativeSetImageRegion(frameTimestamp, detectionRegion.getLeft(), detectionRegion.getTop(), detectionRegion.getRight(), detectionRegion.getBottom());
	}

	/**
	 * Dispatches the results produced by the Talbemex native library.
	 * 
	 * Maps the native results to the provided {@link ImageFrame}.
	 */
	private void dispatchResults(NativeTalbemexResult[] resultArray, ImageFrame frame) {
		// Null means no frame was read, the read threw IllegalStateException, or the format could
		// not be handled.
		if (resultArray == null) {
			return;
		}

		for (NativeTalbemexResult result : resultArray) {
			String payloadPath = result.mPayloadPath;

			if (payloadPath.startsWith("ed2.")) { // Check for Illuminate payload.
				if (!illuminateEnabled) {
					// Skip this result completely if Illuminate connectivity is not enabled in the reader options.
					continue;
				}
				if (illuminateConfig == null) {
					// Skip this result completely if there is no Illuminate configuration.
					continue;
				}

				if (!illuminateConfig.isSuppressIlluminate()) {
					// Augment the Illuminate ID result with results from the Illuminate service.
					MetadataResult resolverResult = MetadataClient.create(illuminateConfig).fetch(payloadPath);
					if (!resolverResult.isSuccess()) {
						// Skip this result completely if we failed to successfully resolve the ed2 code.
						continue;
					}
					// Include the prefixed ed2 code as the result string.
					payloadPath = "GC41.KE.WOM1.v11." + payloadPath;

					// Store all the name/value pairs from the Illuminate result into the local data dictionary.
					for (Map.Entry entry : (Set<Map.Entry>) resolverResult.getMetadata().entrySet()) {
						// Metadata entries stay in dataDictionary for any later result in the same
						// frame, since it is cleared only at the start of doRead.
						dataDictionary.setValue((String) entry.getKey(), entry.getValue());
					}
				} else {
					// Just prefix the Illuminate structure.
					payloadPath = "GC41.KE.WOM1.v11." + payloadPath;
				}
			}

			// A native mIsPrivate of 1 marks the payload private; any other value does not.
			Payload payload = new RawPayload(payloadPath, result.mIsPrivate == 1);

			double imageScale = result.mFineScale;
			double imageRotation = result.mRotation;

			// Prepare device data
			int CoarseScale = result.mCoarseScale;
			int xCenter = result.mCenterX;
			int yCenter = result.mCenterY;
			int xDev = result.mFineLocationX;
			int yDev = result.mFineLocationY;
			// Relies on doRead having set imageCenter. Example: centre (640, 360) and fine
			// location (650, 370) give xd = -10, yd = -10, distance 200.
			int xd = imageCenter.x - xDev;
			int yd = imageCenter.y - yDev;
			int distance = xd * xd + yd * yd;
			dataDictionary.setValue("Decode_ImageTalbemex", payload.getPayloadString());
			dataDictionary.setValue("ImageTalbemex_Scale", imageScale);
			dataDictionary.setValue("ImageTalbemex_Rotation", imageRotation);
			dataDictionary.setValue("DistanceFromCenterSquared", distance);

			// Create region
			List<Point> defaultCorners = buildRegionCorners(CoarseScale, imageScale, xDev, yDev, imageRotation);
			// The region is stored only if at least one corner falls inside the last frame's width
			// and height.
			if (anyPointInBounds(imageWidth, imageHeight, defaultCorners)) {
				// Region exists in camera image
				dataDictionary.setValue("ReadRegion", defaultCorners);
			}
			if (verboseEnabled) {
				dataDictionary.setValue("Reader", result.mDecoderName);
				dataDictionary.setValue("ImageTalbemex_CenterX", xCenter);
				dataDictionary.setValue("ImageTalbemex_CenterY", yCenter);
				dataDictionary.setValue("ImageTalbemex_FineScale", imageScale);
				dataDictionary.setValue("ImageTalbemex_CoarseScale", CoarseScale);
				dataDictionary.setValue("ImageTalbemex_FineLocationX", xDev);
				dataDictionary.setValue("ImageTalbemex_FineLocationY", yDev);
			}

			// Each payload gets its own copy of the dictionary, so later changes to the shared one
			// do not reach it.
			frame.addPayload(payload, dataDictionary.copy(), dispatcher.checkPayload(payload));
		}
	}

	/**
	 * Determines whether the provided {@link ImageData} is ready for frame data.
	 * 
	 * Keeps track of the frame format provided and considers the last frame.
	 * Remembers the received format for the next call.
	 */
	private boolean shouldReadFrame(ImageData data) {
		// Frames are gated by isReadyForFrame except that a YUV format change forces a read and a
		// non-RAW frame in RAW mode is never read.
		final boolean readyForFrame;

		if (isRawFormat) {
			if (data.mImageFormat != HelperCaptureFormat.SENSOR_RAW) {
				// The current image is not RAW, but we expect a RAW
				readyForFrame = false;
			} else {
				// The image matches the expected format
				readyForFrame = isReadyForFrame();
			}
		} else {
			if (data.mImageFormat != lastFormat) {
				// The image changed YUV format
				readyForFrame = true;
			} else {
				// The image matches the expected format
				readyForFrame = isReadyForFrame();
			}
		}

		// Recorded whatever the outcome, so a format change forces only one read.
		lastFormat = data.mImageFormat;

		return readyForFrame;
	}

	@Override
	protected void doRead(ImageFrame imageFrame, ImageData imageData, int mediaType, boolean readAll) {
		try {
			imageFrame.setSymbologyMask(symbologyMask);

			dataDictionary.clear();

			// readAll bypasses the readiness check.
			if (shouldReadFrame(imageData) || readAll) {
				NativeTalbemexResult[] resultArray;

				TimedEntry readingEntry = nativeReader.newEvent(TimedEntry.EntryState.Reading, frameTime);
				active = true;
	
				int width = imageData.mWidth;
				int height = imageData.mHeight;
				imageWidth = width;
				imageHeight = height;
	
				// Computed once per region. Example: if getScaledLeft returns 100 and
				// getScaledWidth returns 800, xCenter is 100 + 400 = 500.
				if (imageCenter == null) {
					int xCenter = getScaledLeft(width) + getScaledWidth(width) / 2;
					int yCenter = getScaledTop(height) + getScaledHeight(height) / 2;
					imageCenter = new Point(xCenter, yCenter);
				}


				if (imageData.mImageFormat == HelperCaptureFormat.SENSOR_RAW) {
					isRawFormat = true;
					
					// Get the color transformation into a float array
					float[] transform = null;
					float[] gains = null;
					// Colour data comes from the capture metadata when present; otherwise the
					// frame's own gains and transform are used only if both exist, else null is
					// passed for both.
					if(imageData.mCaptureMeta != null) {
						ColorSpaceTransform transformGang = imageData.mCaptureMeta.get(CaptureResult.COLOR_CORRECTION_TRANSFORM);
						if (transformGang != null) {
							// The buffers are allocated on first use and refilled for each frame,
							// so the same arrays are passed to native every time.
							if (transformRationals == null) {
								transformRationals = new Rational[9];						
							}

							if (colorTransform == null) {
								colorTransform = new float[9];
							}

							transformGang.copyElements(transformRationals, 0);
							for (int kk = 0; kk < transformRationals.length; ++kk) {
								colorTransform[kk] = transformRationals[kk].floatValue();
							}
							transform = colorTransform;
						}
	
						// Get the color gains into a float array
						RggbChannelVector gainsGang = imageData.mCaptureMeta.get(CaptureResult.COLOR_CORRECTION_GAINS);
						if (gainsGang != null) {
							if (colorGains == null) {
								colorGains = new float[4];						
							}
							gainsGang.copyTo(colorGains, 0);
	
							gains = colorGains;
						}						
					} else {
						if ((imageData.mGains != null) && (imageData.mTransform != null)) {
							gains = imageData.mGains;
							transform = imageData.mTransform;
						}
					}
					
					try {
						ImagePlane[] imageData0 = (ImagePlane[]) imageData.mImageData;

						resultArray = nativeReadImageRaw(frameTimestamp, imageData0[0].mPlane, imageData.mWidth, imageData.mHeight, mediaType,
								transform, gains);
					} catch (IllegalStateException e) {
						// A read that throws IllegalStateException is treated as returning no
						// results.
						resultArray = null;
					}
				} else if (isRawFormat) {
					// We were promised a RAW image which did not arrive
					resultArray = null;
				} else if (imageData.mImageData instanceof ImagePlane[]) {
					ImagePlane[] imageData0 = (ImagePlane[]) imageData.mImageData;
					// Planar YUV passes three planes with their row and pixel strides; every other
					// format passes only the first plane and the frame's row bytes.
					if (imageData.mImageFormat == HelperCaptureFormat.YUV420P) {
						resultArray = nativeReadImagePlanar(frameTimestamp, toNativeFormat(imageData.mImageFormat), imageData0[0].mPlane,
								imageData0[1].mPlane, imageData0[2].mPlane, imageData.mWidth, imageData.mHeight, imageData0[0].mRowStride,
								imageData0[0].mPixelStride, imageData0[1].mRowStride, imageData0[1].mPixelStride, mediaType);
					} else {
						resultArray = nativeReadImage(frameTimestamp, toNativeFormat(imageData.mImageFormat), imageData0[0].mPlane, imageData.mWidth,
								imageData.mHeight, imageData.mRowBytes, mediaType);
					}
				} else {
					resultArray = null;
				}
	
				if (resultArray != null && resultArray.length > 0) {
					int resultLength = resultArray.length;
				}
	
				// We've finished our native read
				long elapsedTime = nativeReader.track(readingEntry);
				if (verboseEnabled) {
					dataDictionary.setValue("Elapsed_ImageTalbemex", elapsedTime);
				}
	
				// dispatchResults runs inside this entry, so Illuminate lookups are timed here,
				// not in the reading entry.
				TimedEntry callbackEntry = nativeReader.newEvent(TimedEntry.EntryState.Buffering, 0L);
	
				// Report the results; Illuminate payloads are resolved here
				dispatchResults(resultArray, imageFrame);
	
				nativeReader.track(callbackEntry);
			}
		} catch (Exception e) {
			// Any exception during a read is logged and swallowed; the frame then gets no payloads
			// from this reader.
			String message = e.getMessage();
			Log.e("ReaderTalbemex", message != null ? message : e.toString());
		}
	}

	/**
	 * Initializes native library services.
	 */
	@Override
	public void start2(long timeoutMs) throws ReaderException {
		try {
			super.start2(timeoutMs);

			// Set Sparkles options in config
			boolean allowLegacyRects = distanceReadEnabled && !sparklesEnabled;

			// Locale.US keeps number formatting independent of the device locale.
			Locale loc = Locale.US;
			// Config is CRLF-separated key="value" lines; booleans print as true or false and
			// randomBlockCount as 1 or 0, e.g. sparklesScale 2 gives sparklesScale="2".
			String config = String.format(loc, "enableDistanceRead=\"%s\"\r\n" + "sparkles=\"%s\"\r\n" + "keyUser=\"%s\"\r\n" + "keyPass=\"%s\"\r\n"
					+ "randomBlockCount=\"%d\"\r\n" + "sparklesScale=\"%d\"\r\n" + "sparklesOverlap=\"%d\"\r\n" + "sparklesDualScale=\"%s\"\r\n"
					+ "enablePlasticsRead=\"%s\"\r\n", allowLegacyRects, sparklesEnabled, keyUser, keyPass, (randomBlockEnabled ? 1 : 0), sparklesScale,
					sparklesOverlap, sparklesDualScale, plasticsReadEnabled);
			// These lines are added only for non-default settings.
			if (payloadReadingMode != 0) {
				config += String.format(loc, "enabledPayloadReading=\"%d\"\r\n", payloadReadingMode);
			}

			if (mirroredChromaRead) {
				config += "enableMirroredChromaRead=\"true\"\r\n";
			}
			// The returned value is the native handle used by every later native call.
			frameTimestamp = nativeInitialize(symbologyMask, sensitivity.ordinal(), config, licenseKey);
		} catch (Exception e) {
			String message = e.getMessage();
			Log.e("ReaderTalbemex", message != null ? message : e.toString());
		}
		
		// Exceptions in the try are only logged; a zero handle, whether from such an exception or
		// from the native side, is turned into a ReaderException here.
		if (frameTimestamp == 0L) {
			// Raise an exception on initialization failure
			throw new ReaderException(R.string.error_dms_reader_internal);
		}
	}

	@Override
	public void setDetectionRegion(DetectionRegion detectionRegion) {
		super.setDetectionRegion(detectionRegion);
		// Pushes the new region to the native reader and resets the cached centre.
		updateImageRegion();
	}

	/**
	 * Rotates the translation by angle degrees about the origin and truncates toward zero.
	 * Example: origin (100, 100), translation (10, 0), angle 90 gives (100, 110).
	 */
	private Point rotatedOffset(int originX, int originY, int translationX, int translationY, double angle) {
		double rot = Math.toRadians(angle);
		float rotatedTranslationX = (float)(translationX * Math.cos(rot) - translationY * Math.sin(rot));
		float rotatedTranslationY = (float)(translationX * Math.sin(rot) + translationY * Math.cos(rot));
		int x = (int)(originX + rotatedTranslationX);
		int y = (int)(originY + rotatedTranslationY);
		return new Point(x, y);
	}

	private List<Point> buildRegionCorners(int CoarseScale, double imageScale, int xDev, int yDev, double imageRotation) {
		List<Point> defaultCorners = new ArrayList<>();
		// Half the side length: CoarseScale * 64 * imageScale, truncated. Example: CoarseScale 2
		// and imageScale 1.5 give 192, so the corners sit 192 pixels from the centre along each
		// axis before rotation.
		int scale = (int)(CoarseScale * 128.0f / 2.0f * (float)imageScale);
		for (Point corner : CORNER_POINTS) {
			defaultCorners.add(rotatedOffset(xDev, yDev, corner.x * scale, corner.y * scale, imageRotation));
		}
		return defaultCorners;
	}

	/**
	 * Native init hook.
	 */
	private static void nativeInit(int randBlocksCount) {
		// the stand-in library (com.talbemex.natives.ImageWatermark) has no block tables to set up
	}

	private NativeTalbemexResult[] nativeReadImage(long timestamp, int pixelFormat, ByteBuffer imageBuffer, int width, int height,
			int strideBytes, int mediaType) {
		// Only the handle reaches the native call; the image arguments are not passed on.
		return ImageWatermark.readImage(timestamp);
	}

	private NativeTalbemexResult[] nativeReadImagePlanar(long timestamp, int pixelFormat, ByteBuffer luminanceBuffer, ByteBuffer uBuffer,
			ByteBuffer vBuffer, int width, int height, int yRowStride, int yPixelStride, int uRowStride, int uPixelStride, int mediaType) {
		return ImageWatermark.readImage(timestamp);
	}

	private NativeTalbemexResult[] nativeReadImageRaw(long timestamp, ByteBuffer imageBuffer, int width, int height, int mediaType, float[] colorTransform,
			float[] colorGains) {
		return ImageWatermark.readImage(timestamp);
	}

	private long nativeInitialize(int symbologies, int sensitivity, String config, byte[] licenseKeyBytes) {
		return ImageWatermark.initialize(symbologies, sensitivity, config, licenseKeyBytes);
	}

	private void nativeUninitialize(long timestamp) {
		ImageWatermark.uninitialize(timestamp);
	}

	/**
	 * The native success flag is returned, but updateImageRegion ignores it.
	 */
	private boolean nativeSetImageRegion(long timestamp, float l, float t, float r, float b) {
		return ImageWatermark.setImageRegion(timestamp, l, t, r, b);
	}

}
