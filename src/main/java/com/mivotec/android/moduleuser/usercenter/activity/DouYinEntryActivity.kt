/*
 * Handles callbacks from the DouYin open SDK. On creation it builds the SDK API object and passes
 * the launching intent to it with this activity as the event handler, so results come back through
 * onResp. Share results appear in a toast. A successful authorization sends its auth code to the
 * view model's third-party login. Other outcomes close the screen.
 */
package com.mivotec.android.moduleuser.usercenter.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.mivotec.android.moduleuser.usercenter.repository.UserService
import com.mivotec.android.moduleuser.usercenter.viewmodel.MoreLoginModel

class DouYinEntryActivity : AppCompatActivity(), IApiEventHandler {
    private val TAG = DouYinEntryActivity::class.java.simpleName

    var douYinOpenApi: DouYinOpenApi? = null
    var mViewModel: MoreLoginModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(MoreLoginModel::class.java)
        douYinOpenApi = DouYinOpenApiFactory.create(this)
        // mViewModel is assigned before this call because onResp dereferences it with !!, and
        // handleIntent is what leads the SDK to call onResp.
        douYinOpenApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp) {
        // The numeric type selects the cast: type 4 is read as a Share.Response, type 2 as an
        // Authorization.Response, and any other type just finishes.
        if (resp.type == 4) {
            val shareResponse = resp as Share.Response
            Toast.makeText(this, " code：" + shareResponse.errorCode + " 文案：" + shareResponse.errorMsg, Toast.LENGTH_SHORT).show()
        } else if (resp.type == 2) {
            val authResponse = resp as Authorization.Response
            // Only a successful authorization forwards the auth code; a failed one finishes
            // without contacting the view model.
            if (resp.isSuccess) {
                val authCode = authResponse.authCode
                // 11 identifies the DouYin third-party login type
                mViewModel!!.loginWithThirdPartResult(this, UserService.DOUYIN, "", "", authCode)
                finish()
            } else {
                finish()
            }
        } else
            finish()
    }

    override fun onErrorIntent(intent: Intent) {
    }
}
