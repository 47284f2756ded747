/*
 * Converts Tag objects to and from JSON objects whose three keys, "id", "name" and "iconURL", all
 * hold strings, using one string adapter for every field. fromJson accepts the keys in any order,
 * keeps them in local variables, skips unknown keys and builds the Tag only after the object
 * closes. toJson writes the three keys in fixed order.
 */
package com.soldavex.msm2.models.shiftsettings

public class TagJsonAdapter(
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<Tag>() {
  /**
   * The order here sets the indexes that selectName returns (0 id, 1 name, 2 iconURL), so the when
   * branches must keep the same order.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("id", "name", "iconURL")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  public override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(")
      append("Tag")
      append(')')
  }

  public override fun fromJson(reader: com.squareup.moshi.JsonReader): Tag {
    var id: String? = null
    var name: String? = null
    var iconUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null fails at once. A repeated key overwrites its earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?:
            throw com.squareup.moshi.internal.Util.unexpectedNull("name", "name", reader)
        2 -> iconUrl = stringAdapter.fromJson(reader) ?:
            throw com.squareup.moshi.internal.Util.unexpectedNull("iconUrl", "iconURL", reader)
        -1 -> {
          // Unknown keys give -1. Both name and value are consumed so the reader stays aligned
          // with the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are found only here, after the whole object is read. For example,
    // {"id":"a","name":"b"} throws missingProperty for iconUrl.
    return Tag(
        id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
        name = name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name",
            reader),
        iconUrl = iconUrl ?: throw com.squareup.moshi.internal.Util.missingProperty("iconUrl",
            "iconURL", reader)
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: Tag?) {
    // A null Tag is rejected. Wrapping the adapter with nullSafe() writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("iconURL")
    stringAdapter.toJson(writer, value_.iconUrl)
    writer.endObject()
  }
}
