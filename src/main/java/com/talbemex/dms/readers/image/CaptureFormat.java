/*
 * Converts between this package's capture formats and the camera helper's formats, one constant at
 * a time. Both directions fall back to YUV420 when no other case matches.
 */
package com.talbemex.dms.readers.image;

import com.talbemex.capture.camera.HelperCaptureFormat;

public enum CaptureFormat {
   /**
    * Camera image format with 4:2:0 YUV planes.
    */
   YUV420,

   /**
    * ARGB image format.
    */
   ARGB8888,

   /**
    * Planar camera image format with 4:2:0 YUV planes.
    */
   YUV420P;

   public static CaptureFormat fromHelperFormat(HelperCaptureFormat helperCaptureFormat) {
      CaptureFormat captureFormat;
      switch (helperCaptureFormat) {
         case ARGB8888: captureFormat = CaptureFormat.ARGB8888; break;
         case YUV420P: captureFormat = CaptureFormat.YUV420P; break;
         // YUV420 shares the default branch, so any helper format without its own case maps to
         // YUV420 instead of failing.
         case YUV420:
         default: captureFormat = CaptureFormat.YUV420; break;
      }
      return captureFormat;
   }

   /**
    * Mirrors fromHelperFormat for the three shared values, so a round trip returns the same
    * constant. A null argument throws NullPointerException from the switch.
    */
   public static HelperCaptureFormat toHelperFormat(CaptureFormat captureFormat) {
      HelperCaptureFormat helperCaptureFormat;
      switch (captureFormat) {
         case ARGB8888: helperCaptureFormat = HelperCaptureFormat.ARGB8888; break;
         case YUV420P: helperCaptureFormat = HelperCaptureFormat.YUV420P; break;
         case YUV420:
         default: helperCaptureFormat = HelperCaptureFormat.YUV420; break;
      }
      return helperCaptureFormat;
   }
}
