/*
 * Supplies BrightcoveRepository objects, which need no dependencies, so create returns one shared
 * factory while every get still constructs a new repository.
 */
package com.soldavex.core.features.video;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrightcoveRepository_Factory implements Factory<BrightcoveRepository> {
  @Override
  public BrightcoveRepository get() {
    return newInstance();
  }

  public static BrightcoveRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrightcoveRepository newInstance() {
    return new BrightcoveRepository();
  }

  // The holder class defers creating the shared factory until create first reads INSTANCE.
  private static final class InstanceHolder {
    static final BrightcoveRepository_Factory INSTANCE = new BrightcoveRepository_Factory();
  }
}
