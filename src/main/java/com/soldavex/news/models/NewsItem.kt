/*
 * Holds one news feed entry that Moshi's generated adapter builds from JSON, with each property
 * mapped to its JSON key, and lets Android move it between components as a Parcel. writeToParcel
 * writes all seventeen fields in constructor order, and CREATOR reads them back in that same
 * order. The two sequences must stay aligned, because a Parcel stores values by position, not by
 * name.
 */
package com.soldavex.news.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsItem(

    @Json(name = "Id")
    var id: String,
    @Json(name = "videoStreamSrc")
    val videoStreamSrc: String?,
    @Json(name = "videoPosterURL")
    val videoPosterURL: String?,
    @Json(name = "articleURL")
    var articleURL: String,
    @Json(name = "typeOfContent")
    var typeOfContent: String,

    @Json(name = "thumbnailURL")
    var thumbnailURL: String?,
    @Json(name = "thumbnailURLFull")
    var thumbnailURLFull: String?,

    @Json(name = "thumbnailURLExt")
    var thumbnailURLExt: String?,
    @Json(name = "insetImgExt")
    var insetImgExt: String?,

    @Json(name = "insetImg")
    var insetImg: String?,

    @Json(name = "title")
    var title: String,
    @Json(name = "heroStartdate")
    var heroStartdate: String?,

    @Json(name = "startdate")
    var startDate: String,

    @Json(name = "summary")
    var summary: String? = "",

    @Json(name = "newsContent")
    var content: String? = "",

    @Json(name = "isHero")
    var isHero: Boolean,

    @Json(name = "brightCaveVideoId")
    var brightCoveVideoId: String?
) : Parcelable {
    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(videoStreamSrc)
        dest.writeString(videoPosterURL)
        dest.writeString(articleURL)
        dest.writeString(typeOfContent)
        dest.writeString(thumbnailURL)
        dest.writeString(thumbnailURLFull)
        dest.writeString(thumbnailURLExt)
        dest.writeString(insetImgExt)
        dest.writeString(insetImg)
        dest.writeString(title)
        dest.writeString(heroStartdate)
        dest.writeString(startDate)
        dest.writeString(summary)
        dest.writeString(content)
        // The boolean is stored as an int, 1 or 0. It is read back with readInt() != 0, so any
        // nonzero value becomes true.
        dest.writeInt(if (isHero) 1 else 0)
        dest.writeString(brightCoveVideoId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsItem> {
            override fun createFromParcel(parcel: Parcel): NewsItem {
                // Arguments follow the write order exactly. id, articleURL, typeOfContent, title
                // and startDate are read with !!, so a null in any of those slots throws
                // NullPointerException, while the nullable fields pass null through.
                return NewsItem(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<NewsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
