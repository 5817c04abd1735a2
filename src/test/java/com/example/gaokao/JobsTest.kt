/*
 * Robolectric tests of two native bridges. The first sends calls down MainActivity's config
 * channel through the stub messenger, which answers at once, so answers fill in call order. The
 * second feeds WXPayEntryActivity intents built as the WeChat SDK sends them and reads back the
 * broadcasts.
 */
package com.example.gaokao

import android.os.Bundle
import com.example.gaokao.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import io.flutter.plugin.common.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JobsTest {
    @Test
    fun dartGetsTheFlavor() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val answers = mutableListOf<Any?>()
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { answers += result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answers += "$errorCode $errorMessage" }
            // Recorded as null, so it looks the same as success(null) in the list.
            override fun notImplemented() { answers += null }
        }
        val send = { method: String -> activity.flutterEngine!!.dartExecutor.binaryMessenger.send("com.example.gaokao/config", MethodCall(method), result) }
        send("getFlavor")
        send("getVersion")
        // Dropping the meta-data after creation shows the flavor is read on each call, not cached.
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).applicationInfo!!.metaData = null
        send("getFlavor")
        assertEquals(listOf("official", null, "UNAVAILABLE Flavor not found"), answers)
    }

    @Test
    fun payResultIsBroadcastToThisApp() {
        val app = RuntimeEnvironment.getApplication()
        val fromWeChat = { code: Int ->
            MMessageActV2.send(app, MMessageActV2.Args().apply {
                targetPkgName = app.packageName
                targetClassName = WXPayEntryActivity::class.java.name
                bundle = Bundle().also { PayResp().apply { errCode = code }.toBundle(it) }
            })
            shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        }
        val controller = Robolectric.buildActivity(WXPayEntryActivity::class.java, fromWeChat(-2)).setup()
        assertTrue(controller.get().isFinishing)
        // A second result on the live activity must also be broadcast, after the first.
        controller.newIntent(fromWeChat(-1))
        val sent = shadowOf(app).broadcastIntents.filter { it.action == "com.example.gaokao.WECHAT_PAY_RESULT" }
        assertEquals(listOf(-2, -1), sent.map { it.getIntExtra("errCode", 0) })
        // Each broadcast is limited to the app's own package.
        sent.forEach { assertEquals("com.example.gaokao", it.`package`) }
    }
}
