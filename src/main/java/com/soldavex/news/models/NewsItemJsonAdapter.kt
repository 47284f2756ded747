/*
 * Converts NewsItem to and from JSON with seventeen keys, using positional arrays indexed by
 * selectName. Besides the values array, fromJson keeps a present array. The present flags separate
 * a key that was sent as null from a key that never appeared, and that difference decides the
 * summary and newsContent defaults. Required indices are listed in REQUIRED, and only isHero goes
 * through the Boolean adapter.
 */
package com.soldavex.news.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes a news article by its JSON keys. Id, articleURL, typeOfContent, title, startdate
 * and isHero are required and may not be null; an absent summary or newsContent keeps its default
 * (""). Unknown keys are skipped.
 */
class NewsItemJsonAdapter(moshi: Moshi) : JsonAdapter<NewsItem>() {
  /**
   * Positions here index values, present and PROPERTIES, and they give the order toJson writes in.
   * IS_HERO and REQUIRED hard-code positions from this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "videoStreamSrc", "videoPosterURL", "articleURL", "typeOfContent", "thumbnailURL", "thumbnailURLFull", "thumbnailURLExt", "insetImgExt", "insetImg", "title", "heroStartdate", "startdate", "summary", "newsContent", "isHero", "brightCaveVideoId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isHero")

  override fun toString(): String = "GeneratedJsonAdapter(NewsItem)"

  override fun fromJson(reader: JsonReader): NewsItem {
    val values = arrayOfNulls<Any>(17)
    // A separate flag per key is needed because values[i] == null cannot tell an absent key from
    // an explicit JSON null.
    val present = BooleanArray(17)
    reader.beginObject()
    while (reader.hasNext()) {
      val index = reader.selectName(options)
      if (index == -1) {
        reader.skipName()
        reader.skipValue()
        continue
      }
      // nullSafe() turns a JSON null into a Kotlin null for the optional string fields; required
      // ones are rejected on the next line.
      values[index] = if (index == IS_HERO) booleanAdapter.fromJson(reader) else stringAdapter.nullSafe().fromJson(reader)
      if (values[index] == null && index in REQUIRED) throw Util.unexpectedNull(PROPERTIES[index], options.strings()[index], reader)
      present[index] = true
    }
    reader.endObject()
    // Only the first absent index in REQUIRED order is reported. For example, without "Id" and
    // "title" the error names id.
    REQUIRED.firstOrNull { !present[it] }?.let { throw Util.missingProperty(PROPERTIES[it], options.strings()[it], reader) }
    // The !! casts cannot fail, because each required index was both present and non-null by this
    // point.
    fun s(i: Int) = values[i] as String?
    return NewsItem(
      id = s(0)!!, videoStreamSrc = s(1), videoPosterURL = s(2), articleURL = s(3)!!, typeOfContent = s(4)!!,
      thumbnailURL = s(5), thumbnailURLFull = s(6), thumbnailURLExt = s(7), insetImgExt = s(8), insetImg = s(9),
      title = s(10)!!, heroStartdate = s(11), startDate = s(12)!!,
      summary = if (present[13]) s(13) else "", content = if (present[14]) s(14) else "",
      isHero = values[IS_HERO] as Boolean, brightCoveVideoId = s(16)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NewsItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The list must stay in options order, with isHero at index 15 (IS_HERO), because names are
    // taken by position.
    val values = with(value_) {
      listOf(id, videoStreamSrc, videoPosterURL, articleURL, typeOfContent, thumbnailURL, thumbnailURLFull, thumbnailURLExt,
        insetImgExt, insetImg, title, heroStartdate, startDate, summary, content, isHero, brightCoveVideoId)
    }
    writer.beginObject()
    values.forEachIndexed { i, v ->
      writer.name(options.strings()[i])
      // Optional strings that are null go through nullSafe(), so they are written as JSON null or
      // dropped according to the writer's serializeNulls setting.
      if (i == IS_HERO) booleanAdapter.toJson(writer, v as Boolean) else stringAdapter.nullSafe().toJson(writer, v as String?)
    }
    writer.endObject()
  }

  private companion object {
    const val IS_HERO = 15
    /**
     * These are the indices of Id, articleURL, typeOfContent, title, startdate and isHero; summary
     * (13) and newsContent (14) are not listed, so they can be absent.
     */
    val REQUIRED = listOf(0, 3, 4, 10, 12, IS_HERO)
    val PROPERTIES = arrayOf("id", "videoStreamSrc", "videoPosterURL", "articleURL", "typeOfContent", "thumbnailURL", "thumbnailURLFull", "thumbnailURLExt", "insetImgExt", "insetImg", "title", "heroStartdate", "startDate", "summary", "content", "isHero", "brightCoveVideoId")
  }
}
