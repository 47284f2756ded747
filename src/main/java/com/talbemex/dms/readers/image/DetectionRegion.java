package com.talbemex.dms.readers.image;

import android.graphics.RectF;

import com.talbemex.RotationUtils;

public class DetectionRegion {
   private final RectF rect;

   /***
    * Construct a DetectionRegion from a RectF with stipulated rotation.
    *
    * @param rect     The RectF defining the region of interest, subject to constraints.
    * @param rotation Rotation in degrees of the region relative to the native frame.
    * @throws IllegalArgumentException if the rotated region violates the constraints
    */
   public DetectionRegion(RectF rect, int rotation) {
      super();
      // Constraints are checked after rotation, so the rule applies to the region in native frame
      // coordinates.
      this.rect = RotationUtils.rotateRegion(rect, rotation);
      if (!isValidRegion(this.rect)) {
         throw new IllegalArgumentException("Region of interest violates constraints: " + this.rect);
      }
   }

   /***
    * Construct a DetectionRegion from left, top, right, and bottom edges with
    * stipulated rotation.
    *
    * @param left     Unit measurement (0,1) of the left edge when unrotated
    * @param top      Unit measurement (0,1) of the top edge when unrotated
    * @param right    Unit measurement (0,1) of the right edge when unrotated
    * @param bottom   Unit measurement (0,1) of the bottom edge when unrotated
    * @param rotation Rotation in degrees of the region relative to the native frame.
    * @throws IllegalArgumentException if the rotated region violates the constraints
    */
   public DetectionRegion(float left, float top, float right, float bottom, int rotation) {
      this(new RectF(left, top, right, bottom), rotation);
   }

   /**
    * Constrains region to minimum dimensions and whether the region
    * is bounded by the view.
    *
    * @param rect region to validate
    * @return whether the rectangle is valid.
    */
   static boolean isValidRegion(RectF rect) {
      // Ensure region of interest has minimum bounds.
      final float MIN_EDGE = .15f;
      // Edges must lie in unit coordinates [0,1] with left <= right and top <= bottom. Each side
      // must be at least 0.15 of the frame, so a 0.1 wide region is rejected.
      if (rect.left < 0
            || rect.right > 1
            || rect.top < 0
            || rect.bottom > 1
            || rect.left > rect.right
            || rect.top > rect.bottom
            || rect.width() < MIN_EDGE
            || rect.height() < MIN_EDGE) {
         return false;
      }
      return true;
   }

   public float getBottom() {
      return rect.bottom;
   }

   public float getHeight() {
      return rect.height();
   }

   public float getLeft() {
      return rect.left;
   }

   /**
    * Returns the internal RectF itself, so changes made through it bypass validation.
    */
   public RectF getRect() {
      return rect;
   }

   public float getRight() {
      return rect.right;
   }

   public float getTop() {
      return rect.top;
   }

   public float getWidth() {
      return rect.width();
   }
}
