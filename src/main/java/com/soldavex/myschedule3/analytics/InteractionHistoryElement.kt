package com.soldavex.myschedule3.analytics

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Generic element in the interaction history that captures a specific action compressed down to
 * its code and value.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class InteractionHistoryElement<T>(
    val code: String,
    val value: @RawValue T,
) : Parcelable
