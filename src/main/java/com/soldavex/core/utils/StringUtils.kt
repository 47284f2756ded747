package com.soldavex.core.utils

object StringUtils {

  /**
   * Converts a comma-separated list into an actual list<string>, so you can:
   * list.contains
   * list.forEach
   * etc...
   *
   * Each value is trimmed. A null value gives an empty list.
   * An empty string gives a list holding one empty string.
   * A string holding only a comma gives two empty strings.
   * Empty values between commas come back as empty strings.
   *
   * @return list<string> of comma-separated values
   */
  fun getListFromCsv(value: String?): List<String> {
    // An input of " a, ,b " gives ["a", "", "b"].
    return value?.split(",")?.map { it.trim() } ?: emptyList()
  }

  // True if every character is a digit.
  fun String.isInt():Boolean {
    for (i in this.indices) {
      if(!Character.isDigit(this[i])) return false
    }
    return true
  }


}
