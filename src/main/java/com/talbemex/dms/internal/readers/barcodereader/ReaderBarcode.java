/*
 * Decodes 1D and 2D barcodes in camera frames with the ImageBarcode native library and adds one
 * payload per decoded barcode to the result ImageFrame. The constructor reads and validates the
 * options and then calls start2, which creates the native reader and passes it those options; stop
 * frees the native reader. doRead sends the scaled read region of each frame to the native reader
 * as planar YUV or single-plane data. processDecodedString then parses the JSON reply with
 * BarcodeResult, shifts barcode corners back to full-frame coordinates and attaches each payload
 * with its own copy of the data dictionary.
 */
package com.talbemex.dms.internal.readers.barcodereader;

import android.graphics.Point;
import android.util.Log;

import com.talbemex.TaskScheduler;
import com.talbemex.StringUtils2;
import com.talbemex.TimedEntry;
import com.talbemex.capture.camera.HelperCaptureFormat;
import com.talbemex.capture.camera.ImageData;
import com.talbemex.capture.camera.ImagePlane;
import com.talbemex.BarcodePathBuilder;
import com.talbemex.dms.internal.SdkInitProvider;
import com.talbemex.dms.payload.Payload;
import com.talbemex.dms.readers.BaseReader;
import com.talbemex.dms.readers.DataDictionary;
import com.talbemex.dms.readers.Manager;
import com.talbemex.dms.readers.ReaderException;
import com.talbemex.dms.readers.ReaderOptions;
import com.talbemex.ReadRegionTracker;
import com.talbemex.Quadrilateral;
import com.talbemex.AbstractCaptureReader;
import com.talbemex.ScanResult;
import com.talbemex.ImageReaderFactory;
import com.talbemex.ImageFrame;
import com.talbemex.natives.ImageBarcode;

import java.util.List;

/**
 * A barcode reader implementation that handles local (on the device) decoding.
 */
public class ReaderBarcode extends AbstractCaptureReader
{
	/**
	 * The ordinal is passed to nativeSetOptions, so Near, Far and Both send 0, 1 and 2, and
	 * reordering the values changes what native code receives.
	 */
	private enum DistanceMode
	{
		Near,
		Far,
		Both
	}
	
	/**
	 * isSymbologyMaskSupported tests masks against this list.
	 */
	private final static BaseReader.ImageSymbology[] SUPPORTED_SYMBOLOGIES =
			{ BaseReader.ImageSymbology.Image_1D_UPCA, BaseReader.ImageSymbology.Image_1D_UPCE, BaseReader.ImageSymbology.Image_1D_EAN13, BaseReader.ImageSymbology.Image_1D_EAN8, BaseReader.ImageSymbology.Image_1D_Code39, BaseReader.ImageSymbology.Image_1D_Code128, BaseReader.ImageSymbology.Image_1D_DataBar,
					BaseReader.ImageSymbology.Image_1D_DataBar_Expanded, BaseReader.ImageSymbology.Image_QRCode, BaseReader.ImageSymbology.Image_1D_ITF_GTIN_14, BaseReader.ImageSymbology.Image_1D_ITF_Variable, BaseReader.ImageSymbology.Image_PDF417, };
					
	private boolean invertedRead;
	/**
	 * A value of 0, the default, makes shouldReadThisFrame always false.
	 */
	private int invertedReadInterval;
	private DistanceMode distanceMode;
	/**
	 * Cleared after each frame, so recordRegion filtering only applies among the barcodes of one
	 * frame.
	 */
	private final ReadRegionTracker resultFilter;
	/**
	 * Size of the current frame, used to check whether a barcode's corners fall inside it.
	 */
	private int imageHeight, imageWidth;
	
	/**
	 * Left and top of the scaled read region, added to barcode corners to give full-frame
	 * coordinates.
	 */
	private int offsetX, offsetY;
	private int optionEntry20;
	
	/**
	 * Minimum length of ITF (Interleaved Two of Five) barcodes; must be even and between 8 and 24.
	 */
	private final int itfMinLength;	

	private int frameCounter;
	
	/**
	 * Create a new decoder instance with the specified options.
	 */
	public ReaderBarcode(final int bufferLimit, ReaderOptions options, boolean propertiesAware) throws ReaderException
	{
		// Order matters: every option field must be set before start2 at the end, which sends them
		// to the native reader.
		super("Barcode", TaskScheduler.MediaType2.Barcode, bufferLimit, options, TaskScheduler.Priority.FixedRate_10fps, SUPPORTED_SYMBOLOGIES, propertiesAware);
		
		applySymbologyMask();
		ImageReaderFactory.createRequest(Manager.mLogger).loadLibrary(SdkInitProvider.getAppContext(), "ImageBarcode");

		invertedRead = true;
		invertedReadInterval = 0;
		distanceMode = DistanceMode.Near;
		resultFilter = new ReadRegionTracker();
		frameCounter = 0;
		
		String invertedReadIntervalString = options.getValue("InvertedReadInterval");

		if (invertedReadIntervalString != null)
		{
			try
			{
				// A non-integer value raises ReaderException, and a missing value keeps 0.
				invertedReadInterval = Integer.parseInt(invertedReadIntervalString);
			}
			catch (NumberFormatException e)
			{
				throw new ReaderException(StringUtils2.invalidOptionMessage("InvertedReadInterval"));
			}
		}

		// Inverted reads stay on unless isOptionSet reports OptionEntry1 as "0".
		invertedRead = !ReaderOptions.isOptionSet(options, "OptionEntry1", "0");
		optionEntry20 = ReaderOptions.getIntegerValue(options, "OptionEntry20", 0);
		String temp = ReaderOptions.getStringValue(options, "TraditionalBarcodeReadDistance", "");
		// A missing value gives "", which, like any unknown string, selects Near.
		switch (temp)
		{
			case "Distance_Far":
				distanceMode = DistanceMode.Far;
				break;
				
			case "Distance_FullRange":
				distanceMode = DistanceMode.Both;
				break;
				
			case "Distance_Near":
			default:
				distanceMode = DistanceMode.Near;
				break;
		}
		
		if(distanceMode != DistanceMode.Near)
		{
			// Far and full range modes run at a fixed 10fps rate.
			decoderParams = TaskScheduler.Priority.FixedRate_10fps;
		}
			
		itfMinLength = ReaderOptions.getIntegerValue(options, "ITF_BarcodeMinLength", 10);
		// Example: 10, the default, passes; 9 fails as odd and 26 fails as above 24.
		if((itfMinLength < 8) || (24 < itfMinLength) || (0 != (itfMinLength % 2)))
		{	
			throw new ReaderException(StringUtils2.invalidOptionMessage("ITF_BarcodeMinLength"));
		}
		offsetX = offsetY = 0;

		// Creates the native reader as the last constructor step, after all option fields are
		// final.
		start2(16L);
	}

	//--------------------------------------------------------------------------------------------------------------------------------------
	// Public static methods
	//--------------------------------------------------------------------------------------------------------------------------------------
	
	public static boolean isSymbologyMaskSupported(int symbologyMask)
	{
		for (BaseReader.ImageSymbology symbology : SUPPORTED_SYMBOLOGIES)
		{
			// Returns true as soon as one supported symbology falls within the mask.
			if (symbology.withinMask(symbologyMask)) return true;
		}
		
		return false;
	}

	//--------------------------------------------------------------------------------------------------------------------------------------
	// AbstractCaptureReader implementation
	//--------------------------------------------------------------------------------------------------------------------------------------
	
	/**
	 * Returns true on every invertedReadInterval-th frame, when inverted reading is attempted.
	 */
	private boolean shouldReadThisFrame()
	{
		// The counter advances only when the interval is positive and this is called once per
		// native read. Example: with an interval of 3, calls one and two give false and call three
		// gives true.
		return invertedReadInterval > 0 && ++frameCounter % invertedReadInterval == 0;
	}
	
	/**
	 * Stop the native reader and deletes resources.
	 */
	@Override
	public void stop()
	{
		// super.stop runs first, then the native reader held in frameTimestamp is freed and the
		// field is zeroed.
		super.stop();

		nativeUninitialize(frameTimestamp);
		frameTimestamp = 0;
	}
	
	private void processDecodedString(final String data, final ImageFrame image)
	{
		// A null string, from a failed or skipped read, adds nothing.
		if (data != null)
		{
			BarcodeResult result = new BarcodeResult();
			
			if (result.parseJson(data))
			{
				if (result.hasBarcodes())
				{
					// dataDictionary is shared by all barcodes of one frame, and each payload gets
					// its own copy below so that later barcodes do not change it.
					for (final ScanResult barcode : (List<ScanResult>) result.getBarcodes())
					{

						Quadrilateral quad = barcode.getDetails();
						BarcodePathBuilder wrapper = new BarcodePathBuilder(barcode);

						Payload payload = new Payload(wrapper.build());
						
						dataDictionary.setValue("Decode_Barcode", payload.getPayloadString());
						dataDictionary.setValue("DistanceFromCenterSquared", barcode.getCenterDistance());
						
						if (quad != null)
						{
							List<Point> points = quad.getPoints();

							if (offsetX != 0 || offsetY != 0)
							{
								for (Point point : points)
								{
									// Point.offset changes the points in place, moving them from
									// region coordinates to full-frame coordinates.
									point.offset(offsetX, offsetY);
								}
							}
							
							// A region with no corner inside the frame is removed from the
							// dictionary.
							if (anyPointInBounds(imageWidth, imageHeight, points))
							{
								dataDictionary.setValue("ReadRegion", points);
							}
							else
							{
								dataDictionary.getMap().remove("ReadRegion");
							}
						}
						
						DataDictionary dict = dataDictionary.copy();

						// A payload is added only when recordRegion returns false.
						if (!resultFilter.recordRegion(payload, dict))
						{
							image.addPayload(payload, dict, dispatcher.checkPayload(payload));
						}

					}
					
					resultFilter.clear();
				}
			}
		}
	}

	/**
	 * User supplies ImageData instance.
	 */
	@Override
	protected void doRead(ImageFrame resultImage, ImageData data, int frameTime, boolean immediate)
	{
		// Cleared first so values from the previous frame never reach this frame's payloads.
		dataDictionary.clear();
		
		// Raw sensor frames are always skipped; other frames are skipped while the reader is not
		// ready, unless immediate is set.
		if (data.mImageFormat == HelperCaptureFormat.SENSOR_RAW)
		{
			return;
		}
		else if (!isReadyForFrame() && !immediate)
		{
			return;
		}
		
		resultImage.setSymbologyMask(symbologyMask);
		
		TimedEntry tracker = nativeReader.newEvent(TimedEntry.EntryState.Reading, frameTime);
		active = true;
		imageWidth = data.mWidth;
		imageHeight = data.mHeight;

		String decodedString = null;

		offsetX = getScaledLeft(imageWidth);
		// Keep the vertical offset even
		int scaledTop = getScaledTop(data.mHeight);
		// Example: a scaled top of 5 gives 6, and a top of 4 stays 4.
		offsetY = scaledTop + scaledTop % 2;

		if (data.mImageData instanceof ImagePlane[])
		{
			ImagePlane images[] = (ImagePlane[]) data.mImageData;

			// Planar YUV passes the Y, U and V planes, and the V plane is read with the U plane's
			// strides.
			if (data.mImageFormat == HelperCaptureFormat.YUV420P)
			{
				decodedString = nativeReadImageP(frameTimestamp, //
						images[0].mPlane, images[1].mPlane, images[2].mPlane, // Input buffers
						data.mWidth, data.mHeight, //
						images[0].mRowStride, images[0].mPixelStride, //
						images[1].mRowStride, images[1].mPixelStride, //
						offsetX, offsetY, getScaledWidth(data.mWidth), getScaledHeight(data.mHeight), //
						toNativeFormat(data.mImageFormat), //
						shouldReadThisFrame(), frameTime);
			}
			else
			{
				// Other formats pass only the first plane, with the frame's row bytes as stride.
				decodedString = nativeReadImageSP(frameTimestamp, //
						images[0].mPlane, //
						data.mWidth, data.mHeight, //
						data.mRowBytes, //
						offsetX, offsetY, getScaledWidth(data.mWidth), getScaledHeight(data.mHeight), //
						toNativeFormat(data.mImageFormat), //
						shouldReadThisFrame(), frameTime);
			}
		}
		else
		{
			// decodedString stays null, so processDecodedString adds nothing, but the timing
			// entries are still tracked.
			Log.e("ReaderBarcode", "Invalid image format in barcode reader");
		}

		long elapsed = nativeReader.track(tracker);
		
		if (verboseEnabled)
		{
			dataDictionary.setValue("Elapsed_Barcode", elapsed);
		}

		TimedEntry bufferEntry = nativeReader.newEvent(TimedEntry.EntryState.Buffering, 0);
		
		processDecodedString(decodedString, resultImage);

		nativeReader.track(bufferEntry);
	}
	
	@Override
	public void start2(long delay) throws ReaderException
	{
		super.start2(delay);
		
		// frameTimestamp holds the native reader handle, which doRead and stop pass to native
		// code.
		frameTimestamp = nativeInitialize(symbologyMask);
		
		// Options are sent once after creation, so later changes to these fields reach native code
		// only when start2 runs again.
		nativeSetOptions(frameTimestamp, invertedRead, distanceMode.ordinal(), itfMinLength, optionEntry20);
	}

	//--------------------------------------------------------------------------------------------------------------------------------------
	// Native methods
	//--------------------------------------------------------------------------------------------------------------------------------------
	
	/* Passes image frame to the native reader and receives the JSON result string. */
	private String nativeReadImageSP(long image, Object data, int width, int height, int inputRowBytes, int offsetX, int offsetY, int regionWidth, int regionHeight, int format, boolean invertedRead, int frameTime) {
		return ImageBarcode.readImageSP(image, data, width, height, inputRowBytes, offsetX, offsetY, regionWidth, regionHeight, format, invertedRead, frameTime);
	}
	
	private String nativeReadImageP(long image, Object dataY, Object dataU, Object dataV, int width, int height, int inputRowBytesY, int pixelStrideY, int inputRowBytesU, int pixelStrideU, int offsetX, int offsetY,
										   int regionWidth, int regionHeight, int format, boolean invertedRead, int frameTime) {
		return ImageBarcode.readImageP(image, dataY, dataU, dataV, width, height, inputRowBytesY, pixelStrideY, inputRowBytesU, pixelStrideU, offsetX, offsetY, regionWidth, regionHeight, format, invertedRead, frameTime);
	}

	/* Creates native resources. */
	private long nativeInitialize(int symbologyMask) { return ImageBarcode.initialize(symbologyMask); }

	/* Deletes native resources. */
	private void nativeUninitialize(long image) { ImageBarcode.uninitialize(image); }

	private void nativeSetOptions(long image, boolean invertedRead, int distanceMode, int barCodeMinLength, int optionEntry20) {
		ImageBarcode.setOptions(image, invertedRead, distanceMode, barCodeMinLength, optionEntry20);
	}
}
