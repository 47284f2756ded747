/*
 * Converts the home screen's eight string arguments between a Bundle or a SavedStateHandle and one
 * typed value. toBundle and toSavedStateHandle write every field under a key equal to its property
 * name, and fromBundle and fromSavedStateHandle read the same keys back, so the four key lists
 * must stay in step. On reading, a missing key yields the field's empty-string default. A key that
 * is present but maps to null throws IllegalArgumentException for every field except
 * myFacilityAssetId, the only one allowed to hold null.
 */
package com.soldavex.partnernet.features.home.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * myFacilityAssetId is the only nullable field, but its default is still the empty string, so null
 * appears only when passed explicitly or read back from a stored null.
 */
data class HEBHomeActivityArgs(
    val toolId: String = "",
    val myFacilityAssetId: String? = "",
    val menuItem: String = "",
    val tab: String = "",
    val videoId: String="",
    val productFeedbackType: String = "",
    val article: String = "",
    val productFeedbackScanCode: String = "",
) : NavArgs {
    /**
     * Writes all eight keys even when a value is the empty default, so fromBundle on the result
     * takes the containsKey branch for each one; a null myFacilityAssetId is stored as a key with
     * a null value and reads back as null, not as the empty string.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("toolId", this.toolId)
        result.putString("myFacilityAssetId", this.myFacilityAssetId)
        result.putString("menuItem", this.menuItem)
        result.putString("tab", this.tab)
        result.putString("videoId", this.videoId)
        result.putString("productFeedbackType", this.productFeedbackType)
        result.putString("article", this.article)
        result.putString("productFeedbackScanCode", this.productFeedbackScanCode)
        return result
    }

    /**
     * Mirrors toBundle key for key; because every key is set, fromSavedStateHandle on this result
     * never falls back to a default.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["toolId"] = this.toolId
        result["myFacilityAssetId"] = this.myFacilityAssetId
        result["menuItem"] = this.menuItem
        result["tab"] = this.tab
        result["videoId"] = this.videoId
        result["productFeedbackType"] = this.productFeedbackType
        result["article"] = this.article
        result["productFeedbackScanCode"] = this.productFeedbackScanCode
        return result
    }

    @Suppress("MemberVisibilityCanBePrivate")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HEBHomeActivityArgs {
            // Set before any read so that when the bundle unparcels its contents it uses this
            // class's class loader.
            bundle.setClassLoader(HEBHomeActivityArgs::class.java.classLoader)
            // Example: a bundle without "toolId" gives "", one with toolId = "42" gives "42", and
            // one holding toolId mapped to null throws; getString also returns null for a value
            // that is not a String, so that case throws too.
            val __toolId : String = if (bundle.containsKey("toolId")) {
                bundle.getString("toolId") ?:
                        throw IllegalArgumentException("Argument \"toolId\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            // There is no elvis here: a present key holding null keeps null, and only an absent
            // key falls back to "".
            val __myFacilityAssetId : String? = if (bundle.containsKey("myFacilityAssetId")) {
                bundle.getString("myFacilityAssetId")
            } else {
                ""
            }
            val __menuItem : String = if (bundle.containsKey("menuItem")) {
                bundle.getString("menuItem") ?:
                        throw IllegalArgumentException("Argument \"menuItem\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val __tab : String = if (bundle.containsKey("tab")) {
                bundle.getString("tab") ?:
                        throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val __videoId: String = if (bundle.containsKey("videoId")) {
                bundle.getString("videoId") ?:
                        throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val __productFeedbackType : String = if (bundle.containsKey("productFeedbackType")) {
                bundle.getString("productFeedbackType") ?:
                        throw IllegalArgumentException("Argument \"productFeedbackType\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val __article : String = if (bundle.containsKey("article")) {
                bundle.getString("article") ?:
                        throw IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val __productFeedbackScanCode : String = if (bundle.containsKey("productFeedbackScanCode")) {
                bundle.getString("productFeedbackScanCode") ?:
                throw IllegalArgumentException("Argument \"productFeedbackScanCode\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            // Arguments are passed by position, so their order must match the constructor's
            // property order.
            return HEBHomeActivityArgs(__toolId, __myFacilityAssetId, __menuItem, __tab, __videoId, __productFeedbackType, __article, __productFeedbackScanCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HEBHomeActivityArgs {
            // Same rules as fromBundle, without the class loader step; contains checks only that
            // the key exists, so a key set to null still reaches the throw.
            val __toolId : String = if (savedStateHandle.contains("toolId")) {
                savedStateHandle["toolId"] ?:
                        throw IllegalArgumentException("Argument \"toolId\" is marked as non-null but was passed a null value")
            } else {
                ""
            }
            // As in fromBundle, a stored null stays null here.
            val __myFacilityAssetId : String? = if (savedStateHandle.contains("myFacilityAssetId")) {
                savedStateHandle["myFacilityAssetId"]
            } else {
                ""
            }
            val __menuItem : String = if (savedStateHandle.contains("menuItem")) {
                savedStateHandle["menuItem"] ?:
                        throw IllegalArgumentException("Argument \"menuItem\" is marked as non-null but was passed a null value")
            } else {
                ""
            }
            val __tab : String = if (savedStateHandle.contains("tab")) {
                savedStateHandle["tab"] ?:
                        throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value")
            } else {
                ""
            }

            val __videoId: String = if(savedStateHandle.contains("videoId")){
                savedStateHandle["videoId"] ?:
                    throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value")
            }else{
                ""
            }

            val __productFeedbackType : String = if (savedStateHandle.contains("productFeedbackType")) {
                savedStateHandle["productFeedbackType"] ?:
                        throw IllegalArgumentException("Argument \"productFeedbackType\" is marked as non-null but was passed a null value")
            } else {
                ""
            }
            val __article : String = if (savedStateHandle.contains("article")) {
                savedStateHandle["article"] ?:
                        throw IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value")
            } else {
                ""
            }
            val __productFeedbackScanCode : String = if (savedStateHandle.contains("productFeedbackScanCode")) {
                savedStateHandle["productFeedbackScanCode"] ?:
                    throw IllegalArgumentException("Argument \"productFeedbackScanCode\" is marked as non-null but was passed a null value")
            } else {
                ""
            }
            return HEBHomeActivityArgs(__toolId, __myFacilityAssetId, __menuItem, __tab, __videoId, __productFeedbackType, __article, __productFeedbackScanCode)
        }
    }
}
