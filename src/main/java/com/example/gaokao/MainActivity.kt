/*
 * Answers a Dart request for a string stored in the app's manifest meta-data. Once the engine is
 * configured, a "getFlavor" call returns the "CHANNEL" entry, or an error if it is missing.
 */
package com.example.gaokao

import android.content.pm.PackageManager
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

class MainActivity : FlutterActivity() {
    private lateinit var methodChannel: MethodChannel

    private val CHANNEL = "com.example.gaokao/config"

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        methodChannel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, CHANNEL)
        // Any method name other than "getFlavor" gets notImplemented.
        methodChannel.setMethodCallHandler { call, result: MethodChannel.Result ->
            if (call.method == "getFlavor") {
                val flavor = getMetaData("CHANNEL")
                if (flavor != null) {
                    result.success(flavor)
                } else {
                    // A missing key and a failed package lookup both end here, because getMetaData
                    // returns null for each.
                    result.error("UNAVAILABLE", "Flavor not found", null)
                }
            } else {
                result.notImplemented()
            }
        }

    }

    private fun getMetaData(key: String): String? {
        try {
            val ai = packageManager.getApplicationInfo(
                packageName, PackageManager.GET_META_DATA
            )
            // Null when the manifest has no meta-data, or the key is absent or not a string.
            return ai.metaData?.getString(key)
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
    }
}
