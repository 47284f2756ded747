package com.soldavex.core.features.myfacility.models

/**
 * Indicates the type of error that was encountered while transferring an asset
 */
enum class AssetTransferErrorType {
    /**
     * DUPLICATE is distinct from NOT_VALID and NOT_FOUND.
     */
    NOT_FOUND, NOT_VALID, DUPLICATE
}
