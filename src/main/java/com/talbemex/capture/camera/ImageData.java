/*
 * Holds one captured frame as either a byte array or an ImagePlane array, plus its size, row
 * stride, format and optional gains, transform and capture metadata. attachToImage builds one
 * around a camera Image, and the query methods branch on which payload is held.
 */
package com.talbemex.capture.camera;

import android.hardware.camera2.CaptureResult;
import android.media.Image;

import java.nio.ByteBuffer;

/** Image data object holds either a primitive array of bytes or an array of Image.Planes */
public class ImageData {
    public final Object mImageData; // ImagePlane[] or byte[]
    public float[] mGains;
    public float[] mTransform;
    public CaptureResult mCaptureMeta;

    public final int mWidth;
    public final int mHeight;
    public final int mRowBytes; ///< bytes per row line of image data.  May include zeros at end (padding) of row?
    public final boolean mIsBitmap; ///< true if this is a Bitmap


    public final HelperCaptureFormat mImageFormat;


    public ImageData(Object oData, int nWidth, int nHeight, int nRowBytes, HelperCaptureFormat imageFormat, boolean isBitmap) {
        mImageData = oData;
        mWidth = nWidth;
        mHeight = nHeight;
        mRowBytes = nRowBytes;
        mImageFormat = imageFormat;
        mIsBitmap = isBitmap;
    }

    /**
     * Keeps every descriptive field of dataFrom and swaps only the payload; gains, transform and
     * metadata are shared references, so editing an element of mGains shows in both objects.
     */
    public ImageData(Object oData, ImageData dataFrom) {
        mImageData = oData;
        mWidth = dataFrom.mWidth;
        mHeight = dataFrom.mHeight;
        mRowBytes = dataFrom.mRowBytes;
        mImageFormat = dataFrom.mImageFormat;
        mIsBitmap = dataFrom.mIsBitmap;
        mGains = dataFrom.mGains;
        mTransform = dataFrom.mTransform;
        mCaptureMeta = dataFrom.mCaptureMeta;
    }
    /**
     * Byte arrays report their length, but plane arrays report only plane 0's capacity; any other
     * payload gives 0.
     */
    public int getImageBufferSize() {
        if (mImageData instanceof byte[]) {
            return ((byte[]) mImageData).length;
        } else if (mImageData instanceof ImagePlane[]) {
            final ImagePlane[] planes = (ImagePlane[]) mImageData;
            return planes[0].capacity();
        }
        return 0;
    }

    /**
     * A byte array always needs repacking; a plane array needs it only when some non-null plane
     * buffer is a heap buffer rather than a direct one.
     */
    public boolean isRepackageRequired() {
        if (mImageData instanceof byte[]) {
            return true;
        } else if (mImageData instanceof ImagePlane[]) {
            final ImagePlane[] planes = (ImagePlane[]) mImageData;
            for (ImagePlane plane: planes) {
                if (plane.mPlane != null && !plane.mPlane.isDirect()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Wraps the Image's plane buffers without copying them, takes plane 0's row stride as
     * mRowBytes and always labels the format YUV420P.
     */
    public static ImageData attachToImage(Image image) {
        Image.Plane[] imagePlanes = image.getPlanes();
        final ImagePlane[] planes = new ImagePlane[imagePlanes.length] ;
        for(int i = 0 ; i < imagePlanes.length; i++) {
            planes[i] = ImagePlane.attachToPlane(imagePlanes[i]);
        }
        return new ImageData(planes, image.getWidth(), image.getHeight(), imagePlanes[0].getRowStride(), HelperCaptureFormat.YUV420P, false);
    }
}
