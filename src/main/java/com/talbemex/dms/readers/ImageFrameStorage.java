package com.talbemex.dms.readers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pool of frames keyed by name. Frames move between the active map and the available list, and the
 * total never grows past capacity through storeFrame.
 */
public class ImageFrameStorage {
  private final List availableFrames;
  private final Map activeFrames;
  private final int capacity;

  public ImageFrameStorage() {
    // Defaults to a capacity of 8 frames.
    this(8);
  }

  public ImageFrameStorage(int capacity) {
    availableFrames = new ArrayList<ImageFrame>();
    activeFrames = new HashMap<String, ImageFrame>();
    this.capacity = capacity;
  }

  public int getActiveBufferCount() {
    return activeFrames.size();
  }

  public int getAvailableBufferCount() {
    return availableFrames.size();
  }

  public ImageFrame getFrame(String name) {
    // get the frame for given String
    return (ImageFrame) activeFrames.get(name);
  }

  public int getTotalBufferCount() {
    return activeFrames.size() + availableFrames.size();
  }

  public ImageFrame removeFrame(String name) {
    // remove the specified frame and move back to available group
    ImageFrame frame = (ImageFrame) activeFrames.remove(name);
    if (frame != null) {
      // Frees the slot for reuse instead of discarding the buffer.
      availableFrames.add(frame);
    }

    return frame;
  }

  public void resetStorage() {
    // clear available and active frames
    availableFrames.clear();
    activeFrames.clear();
  }

  public boolean storeFrame(String name, ImageFrame frame) {
    // get the active frame for relative String
    ImageFrame targetFrame = (ImageFrame) activeFrames.get(name);
    if (targetFrame == null) {
      // create/copy the frame
      while (availableFrames.size() > 0) {
        // Available frames that do not match are removed and dropped, so a format change shrinks
        // the pool.
        targetFrame = (ImageFrame) availableFrames.remove(0);
        if (targetFrame != null && targetFrame.hasMatchingPlanes(frame)) {
          break;
        }
        else {
          targetFrame = null;
        }
      }

      // was an available frame found?
      if (targetFrame == null) {
        // are we allowed to create a new frame?
        if (getTotalBufferCount() < capacity) {
          // A fresh copy is made only below capacity; with 8 active frames and none reusable, the
          // call returns false.
          targetFrame = frame.createCopy();
        }
      }
      else {
        // copy incoming frame
        targetFrame.copy(frame);
      }
    }
    else {
      // copy incoming frame
      if (targetFrame.hasMatchingPlanes(frame)) {
        targetFrame.copy(frame);
      }
      else {
        targetFrame = frame.createCopy();
      }
    }

    // do we have a valid frame?
    if (targetFrame != null) {
      // place the target frame in active group
      activeFrames.put(name, targetFrame);

      return true;
    }

    return false;
  }
}
