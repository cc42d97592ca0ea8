package com.peltavia.app.engine

/**
 * Represents the current state of the OTA update process.
 */
sealed class OtaState {
    /** Initial idle state */
    object Idle : OtaState()

    /** Checking for updates */
    object Checking : OtaState()

    /** An update is available for download */
    data class UpdateAvailable(
        val versionCode: Int,
        val versionName: String,
        val releaseNotes: String,
        val bundleUrl: String,
        val isMandatory: Boolean
    ) : OtaState()

    /** Already on the latest version */
    data class UpToDate(val currentVersion: String) : OtaState()

    /** Downloading the update bundle */
    object Downloading : OtaState()

    /** Update installed successfully */
    data class Installed(
        val versionName: String,
        val message: String
    ) : OtaState()

    /** An error occurred during the update process */
    data class Error(val message: String) : OtaState()
}
