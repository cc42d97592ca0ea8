/*
 * Gives JavaScript in a WebView methods that reach the activity for speech, a playback service,
 * update install, toasts and version info. Most methods post their work with runOnUiThread, so the
 * activity is called on the UI thread. getNativeVoices instead calls the activity directly on the
 * calling thread. Each delegating method swallows any Throwable, but the catch only covers posting
 * the work, not work that runs later on the UI thread.
 */
package com.peltavia.app

import android.webkit.JavascriptInterface

class AndroidBridge(private val activity: MainActivity) {

    /**
     * Short form that uses rate and pitch 1.0, locale en-US and an empty voice name. It builds the
     * id from the epoch milliseconds, e.g. utt_ followed by that millisecond count.
     */
    @JavascriptInterface
    fun speak(text: String) {
        try {
            activity.runOnUiThread {
                activity.speakText(text, 1.0f, 1.0f, "utt_${System.currentTimeMillis()}", "en-US", "")
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Converts the Double rate and pitch to Float, and fills in en-US and an empty voice name.
     */
    @JavascriptInterface
    fun speak(text: String, rate: Double, pitch: Double, utteranceId: String) {
        try {
            activity.runOnUiThread {
                activity.speakText(text, rate.toFloat(), pitch.toFloat(), utteranceId, "en-US", "")
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Same as the other Double form, but passes the caller's locale and voice strings through
     * unchanged.
     */
    @JavascriptInterface
    fun speak(text: String, rate: Double, pitch: Double, utteranceId: String, localeStr: String, voiceName: String) {
        try {
            activity.runOnUiThread {
                activity.speakText(text, rate.toFloat(), pitch.toFloat(), utteranceId, localeStr, voiceName)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Float form, passed straight through with en-US and an empty voice name.
     */
    @JavascriptInterface
    fun speak(text: String, rate: Float, pitch: Float, utteranceId: String) {
        try {
            activity.runOnUiThread {
                activity.speakText(text, rate, pitch, utteranceId, "en-US", "")
            }
        } catch (e: Throwable) {
        }
    }

    @JavascriptInterface
    fun speak(text: String, rate: Float, pitch: Float, utteranceId: String, localeStr: String, voiceName: String) {
        try {
            activity.runOnUiThread {
                activity.speakText(text, rate, pitch, utteranceId, localeStr, voiceName)
            }
        } catch (e: Throwable) {
        }
    }

    @JavascriptInterface
    fun stopSpeech() {
        try {
            activity.runOnUiThread { activity.stopSpeech() }
        } catch (e: Throwable) {
        }
    }

    /**
     * Returns the activity's JSON string, or the empty JSON array "[]" on any failure.
     */
    @JavascriptInterface
    fun getNativeVoices(): String {
        return try {
            activity.getNativeVoicesJson()
        } catch (e: Throwable) {
            "[]"
        }
    }

    @android.webkit.JavascriptInterface
    fun startPlaybackService(title: String, chapter: String) {
        try {
            activity.runOnUiThread {
                activity.startPlaybackService(title, chapter)
            }
        } catch (e: Throwable) {
        }
    }

    @android.webkit.JavascriptInterface
    fun updatePlaybackService(title: String, chapter: String, isPlaying: Boolean) {
        try {
            activity.runOnUiThread {
                activity.updatePlaybackService(title, chapter, isPlaying)
            }
        } catch (e: Throwable) {
        }
    }

    @android.webkit.JavascriptInterface
    fun stopPlaybackService() {
        try {
            activity.runOnUiThread {
                activity.stopPlaybackService()
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * The true argument lets the task move back even when this activity is not its root.
     */
    @JavascriptInterface
    fun minimizeApp() {
        try {
            activity.runOnUiThread { activity.moveTaskToBack(true) }
        } catch (e: Throwable) {
        }
    }

    @JavascriptInterface
    fun isMobileClient(): Boolean = true

    /**
     * Returns a constant rather than reading installed package info.
     */
    @JavascriptInterface
    fun getAppVersionCode(): Int {
        return 19
    }

    @JavascriptInterface
    fun getAppVersionName(): String {
        return "1.4.1"
    }

    /**
     * Hands the URL unchanged to the activity's downloadAndInstallApk on the UI thread.
     */
    @android.webkit.JavascriptInterface
    fun downloadAndInstallUpdate(apkUrl: String) {
        try {
            activity.runOnUiThread {
                activity.downloadAndInstallApk(apkUrl)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Toasts are shown from the UI thread here, using the short display length.
     */
    @android.webkit.JavascriptInterface
    fun showToast(message: String) {
        try {
            activity.runOnUiThread {
                android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show()
            }
        } catch (e: Throwable) {
        }
    }
}
