/*
 * Carries WebFragment's four navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "url", "title", "scroll_x" and "scroll_y". Both readers require
 * all four keys and throw IllegalArgumentException when one is missing. url and title may hold
 * null values, but the scroll values may not. The writers use the same keys, so output from
 * toBundle or toSavedStateHandle is accepted by the matching reader.
 */
package com.soldavex.web.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WebFragmentArgs(
  val url: String?,
  val title: String?,
  val scrollX: Int,
  val scrollY: Int
) : NavArgs {
  /**
   * Writes all four keys, even null strings, so fromBundle accepts the result.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    result.putString("title", this.title)
    result.putInt("scroll_x", this.scrollX)
    result.putInt("scroll_y", this.scrollY)
    return result
  }

  /**
   * Uses the same keys as toBundle, so either form restores equal arguments.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("url", this.url)
    result.set("title", this.title)
    result.set("scroll_x", this.scrollX)
    result.set("scroll_y", this.scrollY)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.classLoader = WebFragmentArgs::class.java.classLoader
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __scroll_x : Int
      if (bundle.containsKey("scroll_x")) {
        // Bundle.getInt returns 0 when the key holds a non-int value, so only absence is rejected
        // here.
        __scroll_x = bundle.getInt("scroll_x")
      } else {
        throw IllegalArgumentException("Required argument \"scroll_x\" is missing and does not have an android:defaultValue")
      }
      val __scroll_y : Int
      if (bundle.containsKey("scroll_y")) {
        __scroll_y = bundle.getInt("scroll_y")
      } else {
        throw IllegalArgumentException("Required argument \"scroll_y\" is missing and does not have an android:defaultValue")
      }
      return WebFragmentArgs(__url, __title, __scroll_x, __scroll_y)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebFragmentArgs {
      val __url : String?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle["url"]
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __scroll_x : Int?
      if (savedStateHandle.contains("scroll_x")) {
        __scroll_x = savedStateHandle["scroll_x"]
        // Unlike a Bundle read, the handle can hold an explicit null, which an Int argument cannot
        // accept.
        if (__scroll_x == null) {
          throw IllegalArgumentException("Argument \"scroll_x\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scroll_x\" is missing and does not have an android:defaultValue")
      }
      val __scroll_y : Int?
      if (savedStateHandle.contains("scroll_y")) {
        __scroll_y = savedStateHandle["scroll_y"]
        if (__scroll_y == null) {
          throw IllegalArgumentException("Argument \"scroll_y\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scroll_y\" is missing and does not have an android:defaultValue")
      }
      // Both scroll values are smart-cast to Int after their null checks.
      return WebFragmentArgs(__url, __title, __scroll_x, __scroll_y)
    }
  }
}
