/*
 * Builds a new frame; FramePool calls it once per slot at construction.
 */
package com.talbemex;

public interface FrameFactory {
  Frame createFrame();
}
