package com.google.maps.android.compose.meta

/**
 * Attribution ID for use with Map Composable APIs.
 */
public object AttributionId {
    /*
     * Constant string used to identify this library.
     */
    public const val VALUE: String = "gmp_git_androidmapscompose_v6.12.0"
}
