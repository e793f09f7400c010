/*
 * Shows a web page passed in by intent extras on a portrait-only screen, with a progress bar, a
 * tap-to-retry failure view and a 30-second load timeout. initData reads the "url" extra and calls
 * loadUrl. loadUrl and refreshWebView check the network, switch the failure view through
 * showErrorPage and arm timeoutRunnable on mHandler. WrapWebViewClient cancels or re-arms that
 * timeout and sends load errors to onLoadError, which blanks the page and shows the failure view.
 * Pages call back through the "zm_js" bridge, which can store share JSON that onTitleRightClick
 * turns into a share dialog.
 */
package com.mivotec.weather.modulesharedsource.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.mivotec.weather.modulesharedsource.R
import com.mivotec.weather.modulesharedsource.base.BaseActivity
import com.mivotec.weather.modulesharedsource.base.ZMShareDialog
import com.mivotec.weather.modulesharedsource.base.model.ZMShareBean
import com.mivotec.weather.modulesharedsource.callback.WebViewCallback
import com.mivotec.weather.modulesharedsource.databinding.LayoutWebActivityBinding
import com.mivotec.weather.modulesharedsource.utils.LiveDataBus
import com.mivotec.weather.modulesharedsource.utils.MobClickAgentUtil
import com.mivotec.weather.modulesharedsource.utils.NetworkUtil

import kotlinx.android.synthetic.main.layout_web_activity.*

import org.json.JSONObject

class WebViewActivity : BaseActivity<LayoutWebActivityBinding>() {
    /**
     * Set by onKeyDown for the back key so that the onBackPressed call that follows skips its own
     * navigation; onBackPressed clears it again every time.
     */
    private var isFromKeyEvent = false
    /**
     * Holds one of the WEBVIEW_LOADING_* values: NONE (0) until a load starts, START once loadUrl
     * or refreshWebView begins one, and ERROR after a failure.
     */
    private var mCurLoadingState = 0
    private var mCurrentUrl: String? = null
    /**
     * When true, onPageFinished treats the finished page as failed and runs onLoadError.
     */
    private var showError = false
    /**
     * Mirrors the argument of the latest showErrorPage call; onPageStarted reads it to tell
     * whether the failure view is up.
     */
    private var showFailedPageNow = false //是否正在显示加载失败的页面
    /**
     * 30 * 1000 ms is 30 seconds, the delay used for every post of timeoutRunnable.
     */
    private val webViewLoadingTimeout: Long = 30 * 1000
    /**
     * A Handler built with no Looper binds to the creating thread's Looper, so timeoutRunnable
     * runs on the UI thread and may touch views.
     */
    private val mHandler = Handler()
    /**
     * Public because ZmJsInterface sets it from the JavaScript bridge; onTitleRightClick switches
     * on it.
     */
    var rightType = RightType.SHARE
    /**
     * Written by ZmJsInterface.setWebShareInfo only with JSON that has a webpageUrl key, and
     * parsed again on each share tap.
     */
    var shareJson = ""

    override fun initOperate() {
        super.initOperate()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_web_activity
    }

    override fun initView() {
        // Retry tap: when offline, the failure view stays and the progress bar is hidden; when
        // online, the failure view is hidden and the page is reloaded.
        mLoadFailedView.setOnClickListener {
            //重新加载根据网络是否可用判断显示错误页面还是加载中页面
            if (!NetworkUtil.isNetworkAvailable(applicationContext)) {
                showErrorPage(true)
                mProgressBar.visibility = View.GONE
                // The state moves to ERROR only if a load was tried before, so NONE stays NONE.
                if (mCurLoadingState != WEBVIEW_LOADING_NONE) {
                    mCurLoadingState =
                        WEBVIEW_LOADING_ERROR
                }
                Toast.makeText(applicationContext, "当前网络不可用.", Toast.LENGTH_SHORT).show()
            } else {
                showErrorPage(false)
                refreshWebView()
            }
        }
        initWebView(mWebView)
    }

    override fun initData() {
        val mTarget = intent
        // Without a "url" extra nothing is loaded and the activity stays open; a "url" extra that
        // is null or empty closes the activity.
        if (mTarget.hasExtra("url")) {
            mTarget.getStringExtra("title")?.let { setToolbarTitle(it) }
            mCurrentUrl = mTarget.getStringExtra("url")
            if (mCurrentUrl.isNullOrEmpty()) {
                finish()
                return
            }
            // Not null here, because a null or empty value returned above.
            loadUrl(mCurrentUrl!!)
        }
    }

    /**
     * On back handling that runs before Android 13, releasing the back key makes the default key
     * handling call onBackPressed after onKeyDown has already navigated, so the flag stops one
     * press from going back twice.
     */
    override fun onBackPressed() {
        // 返回键已在onKeyDown中处理时不再重复处理
        if (!isFromKeyEvent) {
            if (mWebView.canGoBack()) {
                mWebView.goBack()
            } else {
                super.onBackPressed()
            }
        }
        isFromKeyEvent = false
    }

    /**
     * The back key goes back in page history when it can. Otherwise it posts true on
     * "refresh_home_weather", but only if a callback is registered, and then leaves the screen.
     * super.onKeyDown is still returned so the default back-key tracking continues.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isFromKeyEvent = true
            if (mWebView.canGoBack()) {
                mWebView.goBack()
            } else {
                if (callback != null) {
                    LiveDataBus.get().with("refresh_home_weather", Boolean::class.java)
                        .postValue(true)
                }
                super.onBackPressed()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onTitleBackClick() {
        super.onTitleBackClick()
        // The title-bar back button posts the same home refresh when a callback is registered.
        callback?.run {
            LiveDataBus.get().with("refresh_home_weather", Boolean::class.java).postValue(true)
        }
    }

    /**
     * When offline, this shows the failure view and arms no timeout. An empty url also shows the
     * failure view. Otherwise it shows the WebView, starts the load, marks it START and starts the
     * 30-second timeout.
     */
    private fun loadUrl(url: String) {
        if (!NetworkUtil.isNetworkAvailable(applicationContext)) {
            //未检测到可用网络
            showErrorPage(true)
            mWebView.stopLoading()
            mProgressBar.visibility = View.GONE
            return
        }
        if (TextUtils.isEmpty(url)) {
            showErrorPage(true)
        } else {
            showErrorPage(false)
            mWebView.loadUrl(url)
            mCurLoadingState = WEBVIEW_LOADING_START
            mProgressBar.visibility = View.VISIBLE
            startTimeout()
        }
    }


    /**
     * 刷新webView
     */
    private fun refreshWebView() {
        // Blanks the view first so the old or failed content is not shown while the network is
        // checked.
        mWebView.loadUrl("about:blank")
        if (!NetworkUtil.isNetworkAvailable(applicationContext)) {
            mCurLoadingState =
                WEBVIEW_LOADING_ERROR
            showErrorPage(true)
            mWebView.stopLoading()
            mProgressBar.visibility = View.GONE
            return
        }
        // After a timeout or onLoadError the view holds about:blank, so reload would only reload
        // the blank page. Loading mCurrentUrl again brings back the page from the intent, which is
        // the starting URL and not the last page the user reached.
        if (TextUtils.isEmpty(mWebView.url) || mWebView.url == "about:blank") {
            mWebView.loadUrl(mCurrentUrl)
        } else {
            mWebView.reload()
        }
        showErrorPage(false) //加载时显示加载中
        mProgressBar.visibility = View.VISIBLE
        mCurLoadingState = WEBVIEW_LOADING_START
        startTimeout()
    }

    private fun startTimeout() {
        // Removing the pending runnable first keeps one timeout in flight, so each call starts a
        // fresh 30-second window.
        mHandler.removeCallbacks(timeoutRunnable)
        mHandler.postDelayed(timeoutRunnable, webViewLoadingTimeout)
    }

    override fun onDestroy() {
        // Drops a pending timeout so it cannot touch the views after the activity is destroyed.
        mHandler.removeCallbacks(timeoutRunnable)
        super.onDestroy()
    }

    /**
     * Runs 30 seconds after the latest arm unless onPageFinished removed it first. It stops the
     * load, blanks the page and shows the failure view, but leaves mCurLoadingState unchanged.
     */
    private val timeoutRunnable: Runnable = object : Runnable {
        override fun run() {
            if (mWebView != null) {
                mWebView.stopLoading()
                mWebView.loadUrl("about:blank")
            }
            showErrorPage(true) //显示加载失败的页面
            mProgressBar.visibility = View.GONE
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun initWebView(webView: WebView?) {
        // A null view returns before any settings, clients or bridge are set.
        if (webView == null) {
            return
        }
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        webSettings.setAppCacheEnabled(true)
        webSettings.setAppCachePath(applicationContext.cacheDir.absolutePath)
        webSettings.databaseEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets HTTPS pages load some HTTP content. The setting only exists
            // from Lollipop on, hence the SDK check.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 the bar hides; any lower value shows it again and updates its progress.
                if (newProgress == 100) {
                    mProgressBar.visibility = View.GONE
                } else {
                    if (mProgressBar.visibility == View.GONE) {
                        mProgressBar.visibility = View.VISIBLE
                    }
                    mProgressBar.progress = newProgress
                }
                super.onProgressChanged(view, newProgress)
            }
        }
        mWebView.webViewClient = WrapWebViewClient()
        addZmJs()
    }

    @SuppressLint("AddJavascriptInterface")
    private fun addZmJs() {
        // Exposes ZmJsInterface's @JavascriptInterface methods to page scripts as the global
        // object zm_js.
        mWebView.addJavascriptInterface(ZmJsInterface(this), "zm_js")
    }

    /**
     * For SHARE, "webpageUrl" is required: getString throws when it is missing, the catch prints
     * the error and no dialog opens. Title and description are optional, and the analytics event
     * is sent only when the intent has a title.
     */
    override fun onTitleRightClick(view: View) {
        when (rightType) {
            RightType.SHARE -> {
                try {
                    if (intent.hasExtra("title")) {
                        MobClickAgentUtil.onEvent(
                            this,
                            "110",
                            "点击分享" + "-" + intent.getStringExtra("title")
                        )
                    }
                    val jsonObject = JSONObject(shareJson)
                    val zmShareBean = ZMShareBean()
                    val shareUrl = jsonObject.getString("webpageUrl")
                    zmShareBean.setMShareUrl(shareUrl)
                    if (jsonObject.has("title")) {
                        val shareTitle = jsonObject.getString("title")
                        zmShareBean.setMShareTitle(shareTitle)
                    }
                    if (jsonObject.has("description")) {
                        val shareContent = jsonObject.getString("description")
                        zmShareBean.setMShareContent(shareContent)
                    }
                    val dialog = ZMShareDialog(this, zmShareBean)
                    dialog.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {}
        }
    }

    /**
     * true shows the failure view, hides the WebView with INVISIBLE and hides the progress bar.
     * false reverses the first two but leaves the progress bar for the caller to set.
     */
    private fun showErrorPage(loadFailed: Boolean) {
        if (loadFailed) {
            showFailedPageNow = true
            mLoadFailedView.visibility = View.VISIBLE
            mWebView.visibility = View.INVISIBLE
            mProgressBar.visibility = View.GONE
        } else {
            showFailedPageNow = false
            mLoadFailedView.visibility = View.GONE
            mWebView.visibility = View.VISIBLE
        }
    }

    /**
     * WebViewClient
     */
    inner class WrapWebViewClient : WebViewClient() {
        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            // Cancelling means pages with certificate errors are never shown.
            handler.cancel() // 证书校验失败时拒绝加载
        }

        /**
         * Each page start with a network blanks the view if the failure view is up, hides the
         * failure view, arms the timeout and shows the bar at 10. Without a network the failure
         * view is shown instead.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (NetworkUtil.isNetworkAvailable(applicationContext)) {
                if (showFailedPageNow) { //如果当前正在显示加载失败页面
                    mWebView.loadUrl("about:blank")
                }
                showErrorPage(false)
                mHandler.postDelayed(timeoutRunnable, webViewLoadingTimeout)
                mProgressBar.progress = 10
                mProgressBar.visibility = View.VISIBLE
            } else {
                showErrorPage(true)
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Any finished page, about:blank included, cancels the pending timeout.
            mHandler.removeCallbacks(timeoutRunnable)
            if (showError) {
                onLoadError(view)
            }
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // On Android 5.1 and older this is the error callback the framework calls; on newer
            // releases the call is only logged. Either way onLoadError runs.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) { // android 5.1以及以下调用的方法
                super.onReceivedError(view, errorCode, description, failingUrl)
            } else {
                Log.e(TAG, "error sdk path of onReceivedError().")
            }
            onLoadError(view)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // On newer releases the base implementation forwards main-frame errors to the
            // four-argument overload above, so those errors also reach onLoadError.
            super.onReceivedError(view, request, error)
        }

        /**
         * Opens every link in this same WebView; returning true keeps the system from handing the
         * URL to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            view?.loadUrl(url)
            return true
        }

        /**
         * Marks the load as ERROR, stops it, loads a blank page and shows the failure view. The
         * blank URL is what makes refreshWebView load mCurrentUrl again on retry.
         */
        private fun onLoadError(view: WebView?) {
            mCurLoadingState =
                WEBVIEW_LOADING_ERROR
            view?.stopLoading()
            view?.loadUrl("about:blank") //加载空网页
            showErrorPage(true)
            view?.stopLoading()
        }
    }

    companion object {
        /**
         * Static, so it is shared by every instance and read by ZmJsInterface. When it is
         * non-null, leaving the screen posts the home refresh.
         */
        var callback: WebViewCallback? = null
        private const val WEBVIEW_LOADING_NONE = 0
        private const val WEBVIEW_LOADING_START = 1
        private const val WEBVIEW_LOADING_ERROR = 2
        private const val WEBVIEW_LOADING_SUCCESS = 3

        /**
         * 启动加载外部Url的Activity
         *
         * @param context 上下文
         * @param url     需要加载网页的地址
         * @param title   本页面的标题
         */
        fun startWebViewActivity(context: Context, url: String, title: String?) {
            try {
                val mBundle = Intent(context, WebViewActivity::class.java)
                mBundle.putExtra("url", url)
                if (title != null) {
                    mBundle.putExtra("title", title)
                }
                // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an
                // activity; any failure is only printed.
                if (context !is Activity) {
                    mBundle.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(mBundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 设置自定义interface
         *
         * @param callback 自定义接口
         */
        fun setCallBack(callback: WebViewCallback) {
            this.callback = callback
        }

        enum class RightType {
            SHARE,
        }
    }
}
