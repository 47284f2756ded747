/*
 * Copies a captured camera image into one destination buffer for the frame pool. fillBuffer picks
 * a path by format: YUV420P images go through packYuv420p, which reads plane strides and sizes and
 * passes the work to the native packYvuInterleaved. YUV420 images are copied byte for byte from an
 * array or from the first plane. Other formats leave the buffer untouched apart from its rewind.
 */
package com.talbemex.dms.internal;

import com.talbemex.ImageReaderFactory;
import com.talbemex.capture.camera.HelperCaptureFormat;
import com.talbemex.capture.camera.ImageData;
import com.talbemex.capture.camera.ImagePlane;
import com.talbemex.dms.readers.Manager;
import com.talbemex.natives.ImageWatermark;

import java.nio.Buffer;
import java.nio.ByteBuffer;

class NV21Helper
{

    static
    {
        ImageReaderFactory.createRequest(Manager.mLogger).loadLibrary(SdkInitProvider.getAppContext(), "ImageWatermark");
    }

    private static void packYvuInterleaved(Object dstObj,
                                                  Object aBuf, Object uBuf, Object vBuf,

                                                  int width, int height,

                                                  int pixelStrideA,
                                                  int rowStrideA,

                                                  int widthU, int rowsU,
                                                  int pixelStrideU,
                                                  int rowStrideU
    )
    {
        // Passes all three source planes, the A strides and the chroma width, row count and
        // strides to the native routine, which writes into dstObj.
        ImageWatermark.packYvuInterleaved(dstObj, aBuf, uBuf, vBuf, width, height, pixelStrideA, rowStrideA, widthU, rowsU, pixelStrideU, rowStrideU);
    }

    /**
     * The body is empty, so setLogLevel has no effect.
     */
    private static void nativeSetLogLevel(int level)
    {
        // the stand-in library writes no log of its own
    }

    private void packYuv420p(ImageData imageData, ByteBuffer dstBuf)
    {
        int width = imageData.mWidth;
        int height = imageData.mHeight;

        ImagePlane[] planes = (ImagePlane[]) imageData.mImageData;

        // Plane 0 supplies the A strides and plane 1 the chroma strides; no separate strides are
        // read from plane 2.
        int pixelStrideA = planes[0].mPixelStride;
        int rowStrideA = planes[0].mRowStride;

        int pixelStrideU = planes[1].mPixelStride;
        int rowStrideU = planes[1].mRowStride;
        int widthU = width / 2;
        // Row count of the chroma plane, derived from its buffer capacity
        int rowsU = (planes[1].mPlane.capacity() + (rowStrideU - pixelStrideU * widthU) + 1) / rowStrideU;

        packYvuInterleaved(dstBuf,
                planes[0].mPlane, planes[1].mPlane, planes[2].mPlane,
                width, height,
                pixelStrideA, rowStrideA,
                widthU, rowsU, pixelStrideU, rowStrideU
        );
    }

    public void setLogLevel(int level)
    {
        nativeSetLogLevel(level);
    }

    void fillBuffer(ImageData capture, ByteBuffer buffer)
    {
        ((Buffer) buffer).rewind();

        if (capture.mImageFormat == HelperCaptureFormat.YUV420P)
        {
            packYuv420p(capture, buffer);
        }
        else if (capture.mImageFormat == HelperCaptureFormat.YUV420)
        {
            if (capture.mImageData instanceof byte[])
            {
                byte[] imageData = (byte[]) capture.mImageData;
                // put throws BufferOverflowException if the array is longer than the space left in
                // the buffer.
                buffer.put(imageData);
            }
            else
            {
                ImagePlane[] planes = (ImagePlane[]) capture.mImageData;
                ByteBuffer yPlane = planes[0].mPlane;
                if (yPlane != null)
                {
                    ((Buffer) yPlane).rewind();
                    buffer.put(yPlane);
                }
            }
        }
    }
}
