/*
 * Relays WeChat Pay results from the WeChat OpenSDK to the rest of the app as a package-limited
 * broadcast, then closes. Both onCreate and onNewIntent pass the delivered intent to the SDK,
 * which calls onResp back.
 */
package com.example.gaokao.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI
    private val appId = "YOUR_WECHAT_APP_ID" // 替换为您的微信App ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 初始化微信API
        api = WXAPIFactory.createWXAPI(this, appId, false)
        api.registerApp(appId)
        
        // 接收微信发送的请求
        api.handleIntent(intent, this)
    }

    /**
     * Requests sent from WeChat are ignored.
     */
    override fun onReq(baseReq: BaseReq?) {
    }

    override fun onResp(baseResp: BaseResp?) {
        // 发送广播通知支付结果
        val intent = Intent("com.example.gaokao.WECHAT_PAY_RESULT")
        // Limits delivery to receivers inside this app's own package.
        intent.setPackage(packageName)
        intent.putExtra("errCode", baseResp?.errCode)
        sendBroadcast(intent)
        // Closes once the result is sent.
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // Replaces the stored intent so later getIntent calls return this newest callback.
            setIntent(it)
            api.handleIntent(it, this)
        }
    }
}
