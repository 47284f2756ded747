package com.talbemex.dms.readers;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.talbemex.capture.camera.CameraWrapperBase;

import java.util.List;

public class Utility {
  /**
   * Converts a list of points to the appropriate point values in terms of rotation.
   *
   * @param outlinePoints list of points to be translated
   * @param rotationDegrees rotation value being applied to points
   * @return a list of points (same object) converted to rotated points
   */
  public static List<Point> applyRotationToPoints(List<Point> outlinePoints, int rotationDegrees) {
    // rotate the points
    int size = outlinePoints.size();
    // Rounds to the nearest quarter turn: 80 degrees gives 1, 45 gives 1, and 360 gives 4, which
    // no case handles.
    int orientation = Math.round((float) rotationDegrees / 90.0f);

    CameraWrapperBase cameraWrapperInstance = CameraWrapperBase.get();
    // Without a camera wrapper or preview size, the list is returned unchanged.
    Point imageSize = (cameraWrapperInstance != null)
        ? cameraWrapperInstance.getPreviewSizeAsPoint()
        : null;
    if (imageSize != null) {
      for (int i = 0; i < size; i++) {
        // Rotates in place: each point is taken from the front and its result appended, so after
        // size steps the order is kept.
        Point original = outlinePoints.remove(0);
        Point rotated = new Point();
        // any other orientation leaves the point at (0, 0)
        switch (orientation) {
          case 0: // 0 degrees
            rotated.x = original.x;
            rotated.y = original.y;

            break;
          case 1: // 90 degrees
            // For a 640x480 preview, 90 degrees maps (10, 20) to (460, 10).
            rotated.x = (imageSize.y - original.y);
            rotated.y = original.x;

            break;
          case 2: // 180 degrees
            rotated.x = (imageSize.x - original.x);
            rotated.y = (imageSize.y - original.y);

            break;
          case 3: // 270 degrees
            rotated.x = original.y;
            rotated.y = (imageSize.x - original.x);

            break;
        }

        outlinePoints.add(rotated);
      }
    }

    return outlinePoints;
  }

  /**
   * Converts a list of 2d regions to a drawable path.
   *
   * @param points 2d regions in the form of a {@link Point} list
   * @return drawable outline of points
   */
  public static Path convertRegionPointsToPath(List<Point> points) {
    // create rect from input points
    Path path = new Path();
    boolean isFirst = true;

    for (Point point : points) {
      if (isFirst) {
        path.moveTo(point.x, point.y);
        isFirst = false;
      }
      else {
        path.lineTo(point.x, point.y);
      }
    }

    // Closing joins the last point back to the first; an empty list gives an empty path.
    path.close();

    return path;
  }

  /**
   * Converts a list of 2d regions to a drawable rectangle.
   *
   * @param points 2d regions in the form of a {@link Point} list
   * @return bounding rectangle of points
   */
  public static Rect convertRegionPointsToRect(List<Point> points) {
    // create rect from input points
    Path path = convertRegionPointsToPath(points);

    // compute bounds for rendered data point (in modified image dimensions)
    RectF bounds = new RectF();
    // Exact bounds of the points; for an empty list this is all zeros.
    path.computeBounds(bounds, true);

    return new Rect(Math.round(bounds.left),
        Math.round(bounds.top),
        Math.round(bounds.right),
        Math.round(bounds.bottom));
  }
}
