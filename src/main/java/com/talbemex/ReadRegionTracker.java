/*
 * Remembers where each payload was read and reports repeat reads. recordRegion builds a polygon
 * from the frame's ReadRegion point list. It returns true, without storing anything, when an
 * earlier entry has an equal payload and an overlapping region; otherwise it stores the new entry.
 * Entries persist until clear.
 */
package com.talbemex;

import android.graphics.Point;

import com.talbemex.dms.payload.Payload;
import com.talbemex.dms.readers.DataDictionary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("unchecked")
public class ReadRegionTracker {
  private final List regions = new ArrayList();

  // region entry
  static class RegionEntry {
    private final Payload payload;
    private final Polygon region;

    RegionEntry(Payload payload, Polygon region) {
      this.payload = payload;
      this.region = region;
    }

    Payload getPayload() {
      return payload;
    }

    Polygon getRegion() {
      return region;
    }
  }

  static class Polygon {
    private final List vertices;
    private final Point centroid;

    Polygon(List vertices) {
      this.vertices = vertices;
      this.centroid = computeCentroid(vertices);
    }

    private Point computeCentroid(List vertices) {
      int cx = 0;
      int cy = 0;
      int count = vertices.size();
      for (int i = 0; i < count; i++) {
        cx += ((Point) vertices.get(i)).x;
        cy += ((Point) vertices.get(i)).y;
      }
      // Integer averages truncate; the square (0,0), (10,0), (10,10), (0,10) gives (5,5). An empty
      // vertex list divides by zero.
      cx /= count;
      cy /= count;
      return new Point(cx, cy);
    }

    public boolean contains(Point point) {
      for (int i = 0; i < vertices.size(); i++) {
        Point a = (Point) vertices.get(i);
        Point b = (Point) vertices.get((i == vertices.size() - 1) ? 0 : i + 1);
        // A point is inside only if it lies on the non-negative side of every edge in vertex
        // order, so points on an edge count. This matches containment for convex polygons with
        // consistent winding. For edge (0,0) to (10,0) and point (5,5) the product is 10*5 - 5*0 =
        // 50.
        if (crossProduct(a, b, point) < 0) {
          return false;
        }
      }
      return true;
    }

    private int crossProduct(Point a, Point b, Point c) {
      return (b.x - a.x) * (c.y - a.y) - (c.x - a.x) * (b.y - a.y);
    }

    Point getCentroid() {
      return centroid;
    }
  }

  public void clear() {
    regions.clear();
  }

  private boolean regionsOverlap(Polygon region1, Polygon region2) {
    // Overlap means either centroid falls inside the other polygon, not a full intersection test.
    return region1.contains(region2.getCentroid()) || region2.contains(region1.getCentroid());
  }

  public boolean recordRegion(Payload payload, DataDictionary frameDictionary) {
    boolean foundOverlap = false;
    Object value = frameDictionary.getValue("ReadRegion");
    // Frames without a ReadRegion value record nothing and return false.
    if (value != null) {
      Polygon region = new Polygon((List) value);
      RegionEntry next = new RegionEntry(payload, region);

      Iterator i = regions.iterator();
      while (i.hasNext()) {
        RegionEntry previous = (RegionEntry) i.next();
        if (previous.getPayload().equals(next.getPayload()) && regionsOverlap(previous.getRegion(), next.getRegion())) {
          foundOverlap = true;

          break;
        }
      }

      if (!foundOverlap) {
        regions.add(next);
      }
    }
    return foundOverlap;
  }
}
