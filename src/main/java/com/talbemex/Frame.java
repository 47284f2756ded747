/*
 * Base for fixed-size frames whose subclasses build their own data.
 */
package com.talbemex;

public abstract class Frame<T> {
  private final int width;
  private final int height;

  public Frame(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public abstract T createData();
}
