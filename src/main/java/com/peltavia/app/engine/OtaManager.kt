/*
 * Checks a remote server for a newer bundle build and downloads it into app storage, tracking the
 * installed build in private SharedPreferences. checkForUpdates reads the stored build number and
 * an optional base URL override, queries the check endpoint and maps the JSON reply to an
 * OtaState. The UpdateAvailable it returns is the input downloadAndApplyBundle expects. That
 * method writes the bytes to a versioned file and to active_bundle.json, then records the new
 * build and version so later checks send the new code. Both suspend functions run blocking I/O on
 * Dispatchers.IO and return caught exceptions as OtaState.Error instead of throwing.
 */
package com.peltavia.app.engine

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * OtaManager — Downloads and applies over-the-air (OTA) bundles.
 */
class OtaManager(private val context: Context) {

    /**
     * These limits bound each blocking call: connecting may take up to 15 s and each read up to 30
     * s before execute() throws, and the callers report that as an error state.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * Both flows share these preferences: the download writes the installed build and version
     * here, and the next check reads them back.
     */
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val TAG = "PeltaVia_OTA"
        private const val PREFS_NAME = "peltavia_ota_prefs"
        private const val KEY_INSTALLED_BUILD = "installed_ota_build"
        private const val KEY_INSTALLED_VERSION = "installed_ota_version"
        private const val BASE_URL = "https://ota-api.example"

        /** Preference holding the OTA server's base URL; [BASE_URL] when unset. */
        const val KEY_BASE_URL = "ota_base_url"
        // Public alias so code outside the class can open the same preferences file by name.
        const val OTA_PREFS_NAME = PREFS_NAME
    }

    /**
     * Retrieves the active installed OTA build code, or 1 if no OTA is installed.
     */
    fun getCurrentBuildNumber(): Int {
        // The default of 1 means a fresh install reports build 1 to the server until a bundle has
        // been downloaded.
        return prefs.getInt(KEY_INSTALLED_BUILD, 1)
    }

    /**
     * Retrieves the active installed OTA version name, or "1.0.0" if none is stored.
     */
    fun getCurrentVersionName(): String {
        // The elvis guard keeps the result non-null even if the platform call yields null.
        return prefs.getString(KEY_INSTALLED_VERSION, "1.0.0") ?: "1.0.0"
    }

    /**
     * Asks the backend whether an OTA update is available for the installed build.
     */
    suspend fun checkForUpdates(): OtaState = withContext(Dispatchers.IO) {
        try {
            val currentBuild = getCurrentBuildNumber()
            // The stored base URL is joined directly to the path below, e.g. base B and build 3
            // give B/api/v1/ota/check?version_code=3&platform=android.
            val baseUrl = prefs.getString(KEY_BASE_URL, BASE_URL) ?: BASE_URL
            val checkUrl = "$baseUrl/api/v1/ota/check?version_code=$currentBuild&platform=android"
            
            Log.d(TAG, "Checking for OTA update: $checkUrl")
            
            val request = Request.Builder()
                .url(checkUrl)
                .addHeader("Accept", "application/json")
                .build()
                
            // execute() blocks, which is why the function runs on Dispatchers.IO; network failures
            // throw and end in the catch block.
            val response = client.newCall(request).execute()
            
            // The body of a non-2xx reply is never read, so the response is closed here; a 404,
            // for example, yields Error("Server returned code 404").
            if (!response.isSuccessful) {
                response.close()
                return@withContext OtaState.Error("Server returned code ${response.code}")
            }
            
            // string() reads the whole body and closes the response; a null body maps to "Empty
            // response".
            val bodyText = response.body?.string() ?: return@withContext OtaState.Error("Empty response")
            val json = JSONObject(bodyText)
            // The reply must wrap its payload in a "data" object; malformed text makes JSONObject
            // throw, which the catch reports.
            val data = json.optJSONObject("data") ?: return@withContext OtaState.Error("Invalid response format")
            
            val updateAvailable = data.optBoolean("updateAvailable", false)
            // A missing or false updateAvailable flag counts as up to date and reports the locally
            // stored version name.
            if (!updateAvailable) {
                return@withContext OtaState.UpToDate(getCurrentVersionName())
            }
            
            // Required fields use get*, so a missing versionCode, versionName or bundleUrl throws
            // JSONException and becomes an Error; releaseNotes and isMandatory have defaults.
            val latest = data.getJSONObject("latestVersion")
            val versionCode = latest.getInt("versionCode")
            val versionName = latest.getString("versionName")
            val releaseNotes = latest.optString("releaseNotes", "New feature updates")
            val bundleUrl = latest.getString("bundleUrl")
            val isMandatory = latest.optBoolean("isMandatory", false)
            
            return@withContext OtaState.UpdateAvailable(
                versionCode,
                versionName,
                releaseNotes,
                bundleUrl,
                isMandatory
            )
        } catch (e: Exception) {
            Log.e(TAG, "Error checking OTA updates", e)
            return@withContext OtaState.Error("OTA check failed: ${e.message}")
        }
    }

    /**
     * Downloads the bundle, stores it in filesDir and records it as the installed version.
     */
    suspend fun downloadAndApplyBundle(available: OtaState.UpdateAvailable): OtaState = withContext(Dispatchers.IO) {
        try {
            Log.d(TAG, "Downloading OTA bundle from: ${available.bundleUrl}")
            val request = Request.Builder().url(available.bundleUrl).build()
            val response = client.newCall(request).execute()
            
            if (!response.isSuccessful) {
                response.close()
                return@withContext OtaState.Error("Failed to download OTA bundle: HTTP ${response.code}")
            }
            
            // bytes() loads the entire bundle into memory before anything is written to disk.
            val bundleBytes = response.body?.bytes() ?: return@withContext OtaState.Error("Bundle content was empty")
            
            // Save OTA bundle payload in filesDir
            val dir = File(context.filesDir, "ota_bundle")
            // mkdirs creates the directory on first use; its result is not checked, so a failure
            // surfaces as an exception from FileOutputStream below.
            if (!dir.exists()) dir.mkdirs()
            
            // For example, versionCode 7 is saved as ota_bundle/bundle_v7.json, and an existing
            // file with that name is overwritten.
            val fileName = "bundle_v${available.versionCode}.json"
            val bundleFile = File(dir, fileName)
            
            FileOutputStream(bundleFile).use { it.write(bundleBytes) }
            
            // Also write the payload as the active bundle
            val activeBundle = File(dir, "active_bundle.json")
            // The same bytes overwrite active_bundle.json, the fixed-name copy that always holds
            // the latest downloaded bundle.
            FileOutputStream(activeBundle).use { it.write(bundleBytes) }
            
            // Persist active bundle versions in SharedPreferences
            prefs.edit()
                .putInt(KEY_INSTALLED_BUILD, available.versionCode)
                .putString(KEY_INSTALLED_VERSION, available.versionName)
                .putLong("installed_at", System.currentTimeMillis())
                .apply()
            
            // apply() persists asynchronously, but the in-memory values change at once, so
            // getCurrentBuildNumber returns the new build immediately.
            Log.i(TAG, "OTA Update successfully applied! New Version: ${available.versionName} (Build ${available.versionCode})")
            
            // Installed carries the version name plus a user-facing message built from the name
            // and build.
            return@withContext OtaState.Installed(
                available.versionName,
                "PeltaVia updated over-the-air to v${available.versionName} (Build ${available.versionCode}) without reinstalling!"
            )
        } catch (e: Exception) {
            // Preferences are updated last, so a download or write failure that reaches here
            // leaves the recorded build and version unchanged.
            Log.e(TAG, "Failed to apply OTA update", e)
            return@withContext OtaState.Error("Failed to apply update: ${e.message}")
        }
    }
}
