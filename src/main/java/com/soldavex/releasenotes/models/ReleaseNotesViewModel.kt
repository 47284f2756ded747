/*
 * Reads the application's CHANGELOG.md asset into one string. Each call reopens the asset, and use
 * closes the reader, and with it the stream, even when reading throws.
 */
package com.soldavex.releasenotes.models

import android.app.Application

import androidx.lifecycle.ViewModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReleaseNotesViewModel @Inject constructor() :
  ViewModel() {

  fun getReleaseNotes(application: Application): String {
    val inputStream = application.assets.open(CHANGELOG_FILE_NAME)
    return inputStream.bufferedReader().use { it.readText()}
  }

  companion object {
    private const val TAG = "ReleaseNotesViewModel"
    private const val CHANGELOG_FILE_NAME = "CHANGELOG.md"
  }
}
