package com.soldavex.partnernet.features.debugtools.models;

/**
 * A class to allow specifying the key for maps with lazy values: Map<KEY, Lazy<VALUE>>
 */
public final class InAppAnnouncementsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.soldavex.partnernet.features.debugtools.models.InAppAnnouncementsViewModel";

  @SuppressWarnings("unused")
  static InAppAnnouncementsViewModel keepFieldType;
}
