/*
 * Provides LegacyBindingGraphConverter instances, which need no dependencies: create() always
 * returns one shared factory, built when the holder class first loads, while get() and
 * newInstance() construct a new converter on each call.
 */
package dagger.internal.codegen.binding;

import dagger.internal.Factory;

public final class LegacyBindingGraphConverter_Factory implements Factory<LegacyBindingGraphConverter> {
  @Override
  public LegacyBindingGraphConverter get() {
    return newInstance();
  }

  public static LegacyBindingGraphConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LegacyBindingGraphConverter newInstance() {
    return new LegacyBindingGraphConverter();
  }

  private static final class InstanceHolder {
    static final LegacyBindingGraphConverter_Factory INSTANCE = new LegacyBindingGraphConverter_Factory();
  }
}
