package com.talbemex.dms.readers.image;

import android.content.Context;
import android.graphics.RectF;
import android.view.WindowManager;

import com.talbemex.RotationUtils;
import com.talbemex.dms.internal.SdkInitProvider;

/**
 * Construct image detection preview region that maps a region of interest from screen
 * coordinates (based on rotated view) to the unrotated coordinates expected by the detection framework.
 * The region of interest is given in unit coordinates relative to the preview region.
 * Rotations that are not set default to the current camera rotation and display rotation.
 */
public final class PreviewDetectionRegion extends DetectionRegion {
   PreviewDetectionRegion(RectF rect,  int displayRotation, int cameraRotation) {
      super(rect, computeRotation(displayRotation,cameraRotation));
   }

   static private int computeRotation(int displayRotation, int cameraRotation) {
      // Adding 360 keeps the result non-negative. For example, camera 90 and display 270 give
      // (90-270+360)%360 = 180.
      return (cameraRotation - displayRotation + 360) % 360;
   }

   public static Builder Builder(RectF previewRegion) {
      return new Builder(previewRegion);
   }

   public static class Builder {
      RectF region;
      Integer displayRotation = null;
      Integer cameraRotation = null;
      /**
       * The default of-interest region is the full preview region.
       */
      RectF regionOfInterest =  new RectF(0,0,1,1);

      Builder(RectF region) {
         this.region = region;
      }

      /**
       * @param displayRotation Rotation of view containing preview region degrees relative to default view.
       * @return Builder chain
       */
      public Builder setDisplayRotation(int displayRotation) {
         this.displayRotation = displayRotation;
         return this;
      }

      /**
       * @param cameraRotation Rotation of camera data relative to default camera view
       * @return Builder chain
       */
      public Builder setCameraRotation(int cameraRotation) {
         this.cameraRotation = cameraRotation;
         return this;
      }

      public Builder setRegionOfInterest(RectF regionOfInterest) {
         this.regionOfInterest = regionOfInterest;
         return this;
      }

      public PreviewDetectionRegion build() {
         // Translate parent region using unit rect.
         RectF normalized = new RectF(0,0,1,1);
         // The unit region of interest is scaled into the parent region. For example, with parent
         // left 0.2, width 0.6 and ROI left 0.5, left becomes 0.5.
         normalized.left = region.left + regionOfInterest.left * region.width();
         normalized.top = region.top + regionOfInterest.top * region.height();
         normalized.right = normalized.left + region.width() * regionOfInterest.width();
         normalized.bottom = normalized.top + region.height() * regionOfInterest.height();
         if (cameraRotation == null) {
            cameraRotation = RotationUtils.getCameraRotation();
         }
         if (displayRotation == null) {
            displayRotation = 0;
            WindowManager windowManager = (WindowManager) SdkInitProvider.getAppContext().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
               // Display rotation constants 0 to 3 are turned into degrees by multiplying by 90.
               // Without a WindowManager, 0 is used.
               displayRotation = (windowManager.getDefaultDisplay().getRotation()) * 90;
            }
         }
         return new PreviewDetectionRegion(normalized, displayRotation, cameraRotation);
      }
   }

}
