package com.talbemex;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Simple representation of the points in a quadrilateral
 */
public class Quadrilateral {
  private final List points = new ArrayList();

  /**
   * Points are stored in the order 1, 2, 4, 3.
   */
  private Quadrilateral(int p1x, int p1y, int p2x, int p2y, int p3x, int p3y, int p4x, int p4y) {
    // the third and fourth points are stored in swapped order
    points.add(new Point(p1x, p1y));
    points.add(new Point(p2x, p2y));
    points.add(new Point(p4x, p4y));
    points.add(new Point(p3x, p3y));
  }

  public List getPoints() {
    return points;
  }

  /**
   * Creates a Quadrilateral object from the given JSONObject
   *
   * @param pointSetObject The JSONObject to pull the point set from
   * @return The new Quadrilateral representing the JSONObject point set
   */
  public static Quadrilateral fromJson(JSONObject pointSetObject) {
    int[] points = new int[8];
    try {
      JSONArray pointSetArray = pointSetObject.getJSONArray("points");
      for (int i = 0; i < 4; i++) {
        JSONArray point = pointSetArray.getJSONArray(i);
        points[i * 2] = point.getInt(0);
        points[i * 2 + 1] = point.getInt(1);
      }

      return new Quadrilateral(points[0], points[1], points[2], points[3], points[4], points[5], points[6], points[7]);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return null;
  }
}
