/*
 * Marks an asset as either OLD_ASSET or NEW_ASSET, with no further state.
 */
package com.soldavex.core.features.myfacility.models

enum class AssetMode {
    OLD_ASSET, NEW_ASSET;
}
