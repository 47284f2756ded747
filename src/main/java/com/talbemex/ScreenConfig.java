package com.talbemex;

/**
 * Screen configuration
 */
@SuppressWarnings("unused")
class ScreenConfig {
  // Width of the screen
  private String width;

  // Height of the screen
  private String height;

  // ID for the screen
  private String identifier;

  // Path associated with the screen
  private String path;

  /**
   * Any value that fails to parse, including null, falls back to 1920.
   */
  int getWidth() {
    try {
      return Integer.parseInt(width);
    } catch (Exception e) {
      return 1920;
    }
  }

  /**
   * Any value that fails to parse, including null, falls back to 1080.
   */
  int getHeight() {
    try {
      return Integer.parseInt(height);
    } catch (Exception e) {
      return 1080;
    }
  }

  public String getIdentifier() {
    return identifier;
  }

  String getPath() {
    return path;
  }

  public void setWidth(String width) {
    this.width = width;
  }

  public void setHeight(String height) {
    this.height = height;
  }

  public void setIdentifier(String identifier) {
    this.identifier = identifier;
  }

  void setPath(String path) {
    this.path = path;
  }
}
