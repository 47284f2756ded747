package com.soldavex.core.features.tools.models

import com.soldavex.core.features.tools.repository.HelpVideoData

/**
 * A use case for filtering [HelpVideoData] items related to the current app version.
 * **NOTE** If the major values are the same, the minor release is compared in [getHelpVideosForAppVersion]
 */
object HelpVideoUseCase {
    /**
     * Filter a list of [HelpVideoData] items related to [appVersion]
     */
    fun getHelpVideosForAppVersion(appVersion: String, helpVideos: List<HelpVideoData>): List<HelpVideoData> {
        val (major: Int, minor: Int) = appVersion.split('.').map { it.toIntOrNull() ?: 0 }

        // Keeps videos whose version is not newer than the given app version
        val newerHelpVideos = helpVideos.filter { helpVideo ->
            val (helpVideoVersionMajor: Int, helpVideoVersionMinor: Int) =
                helpVideo.appVersion.split('.').map {
                    it.toIntOrNull() ?: 0
                }
            major > helpVideoVersionMajor || (major == helpVideoVersionMajor && minor >= helpVideoVersionMinor)
        }

        return newerHelpVideos
    }
}
