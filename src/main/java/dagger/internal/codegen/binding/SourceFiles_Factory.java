/*
 * Creates SourceFiles objects: each get() delegates to newInstance(), which constructs a new
 * SourceFiles, while create() returns the one factory held by InstanceHolder.
 */
package dagger.internal.codegen.binding;

import dagger.internal.Factory;

public final class SourceFiles_Factory implements Factory<SourceFiles> {
  @Override
  public SourceFiles get() {
    return newInstance();
  }

  public static SourceFiles_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SourceFiles newInstance() {
    return new SourceFiles();
  }

  private static final class InstanceHolder {
    static final SourceFiles_Factory INSTANCE = new SourceFiles_Factory();
  }
}
