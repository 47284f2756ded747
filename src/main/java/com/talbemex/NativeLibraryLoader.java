/*
 * Implements the KbStore callbacks with the platform's native library calls: loading by short name
 * or by path, listing the device ABIs, and converting between short names and file names.
 */
package com.talbemex;

import android.os.Build;

final class NativeLibraryLoader implements ImageReaderFactory.KbStore {
  @Override
  public void onMessage(String value) {
    System.loadLibrary(value);
  }

  @Override
  public String[] getNames() {
    String[] supportedAbis = Build.SUPPORTED_ABIS;
    // On older devices that report no SUPPORTED_ABIS, it falls back to CPU_ABI, plus CPU_ABI2 when
    // that is non-empty.
    if (supportedAbis.length > 0) {
      return supportedAbis;
    }
    String secondaryAbi = Build.CPU_ABI2;
    if (!TextChecks.isEmpty(secondaryAbi)) {
      return new String[] {Build.CPU_ABI, secondaryAbi};
    }
    return new String[] {Build.CPU_ABI};
  }

  @Override
  public void setKey(String key) {
    System.load(key);
  }

  @Override
  public String lookup(String name) {
    // A name already shaped like "libfoo.so" is kept as it is. Any other name, such as "foo", goes
    // through System.mapLibraryName, which gives "libfoo.so" on Android.
    return name.startsWith("lib") && name.endsWith(".so") ? name : System.mapLibraryName(name);
  }

  @Override
  public String resolve(String name) {
    // Strips three characters from each end, turning "libfoo.so" into "foo". A name shorter than
    // six characters makes substring throw.
    return name.substring(3, name.length() - 3);
  }
}
