/*
 * Wraps a set of image planes with their width, height and capture format. Frames whose planes
 * match in count and capacity can take another frame's content in place through copy; otherwise
 * createCopy builds a full duplicate.
 */
package com.talbemex.dms.readers;

import android.graphics.ImageFormat;
import android.graphics.Point;

import com.talbemex.capture.camera.ImagePlane;
import com.talbemex.dms.readers.image.CaptureFormat;

public class ImageFrame {
  private final ImagePlane[] planes;
  private int width;
  private int height;
  private CaptureFormat format;

  public ImageFrame(ImagePlane[] planes, int width, int height, CaptureFormat format) {
    this.planes = planes;
    this.width = width;
    this.height = height;
    this.format = format;
  }

  /**
   * Frames match when they have the same number of planes and each plane has the same capacity as
   * the one at the same index; copy and the frame storage check this before reusing a frame.
   */
  boolean hasMatchingPlanes(ImageFrame that) {
    if (that.planes.length != planes.length) {
      return false;
    }

    for (int i = 0; i < that.planes.length; i++) {
      if (planes[i].capacity() != that.planes[i].capacity()) {
        return false;
      }
    }

    return true;
  }

  /**
   * Returns false and leaves this frame unchanged when the planes do not match; otherwise it
   * copies every plane, then the size and format.
   */
  public boolean copy(ImageFrame that) {
    if (hasMatchingPlanes(that)) {
      for (int i = 0; i < that.planes.length; i++) {
        planes[i].copy(that.planes[i]);
      }

      width = that.width;
      height = that.height;
      format = that.format;

      return true;
    }

    return false;
  }

  public ImageFrame createCopy() {
    try {
      ImagePlane[] planeClones = new ImagePlane[planes.length];
      for (int i = 0; i < planes.length; i++) {
        planeClones[i] = new ImagePlane(planes[i]);
      }

      return new ImageFrame(planeClones, width, height, format);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return null;
  }

  public ImagePlane[] getImageBuffer() {
    return planes;
  }

  public Point getImageDimensions() {
    return new Point(width, height);
  }

  /**
   * YUV420 and YUV420P both report NV21, ARGB8888 reports JPEG, and anything else reports UNKNOWN.
   */
  public int getImageFormat(){
    switch(format) {
      case YUV420:
      case YUV420P:
        return ImageFormat.NV21;
      case ARGB8888:
        return ImageFormat.JPEG;
    }

    return ImageFormat.UNKNOWN;
  }

  public int getImageHeight() {
    return height;
  }

  public int getImageWidth() {
    return width;
  }
}
