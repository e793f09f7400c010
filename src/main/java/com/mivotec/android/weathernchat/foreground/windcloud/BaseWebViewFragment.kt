/*
 * Drives a WebView through a small loading cycle. loadUrl or refreshWebView shows the page, raises
 * the progress bar and arms timeoutRunnable on mHandler; the WrapWebViewClient callbacks then
 * clear that timer when a page finishes, or switch to the failure view on errors. showErrorPage is
 * the one switch between page and failure view, and showFailedPageNow records which one is up so
 * onPageStarted can tell the blank page loaded after a failure from a real page. initView must run
 * before initData, because loading dereferences the views it finds. mCurrentUrl starts as the
 * argument url and is replaced by each link the page follows.
 */
package com.mivotec.android.weathernchat.foreground.windcloud

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.viewbinding.ViewBinding
import com.mivotec.android.weathernchat.R
import com.mivotec.weather.modulesharedsource.base.BaseFragment
import com.mivotec.weather.modulesharedsource.utils.NetworkUtil

/**
 * Loads the url it was made with into a WebView. A load failure, lost network or timeout shows the
 * retry view instead of the page. The url is kept in the arguments, which the fragment manager
 * hands back to the copy it makes through the no-argument constructor on restore.
 */
open class BaseWebViewFragment<VB : ViewBinding>(url: String? = null) : BaseFragment<VB>() {
    companion object {
        private const val WEBVIEW_LOADING_NONE = 0  // 初始值
        private const val WEBVIEW_LOADING_START = 1  // WebView开始加载
        private const val WEBVIEW_LOADING_ERROR = 2  // 加载失败
        private const val WEBVIEW_LOADING_SUCCESS = 3  // 加载成功
        private const val KEY_URL = "url"
    }
    /**
     * A null url leaves arguments unset, so initData then shows the failure view.
     */
    init {
        if (url != null) arguments = Bundle().apply { putString(KEY_URL, url) }
    }
    private var mWebView: WebView?=null
    private var mProgressBar: ProgressBar?=null
    private var mLoadFailedView: View?=null
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private val mHandler = Handler()
    /**
     * Set to START by loadUrl and refreshWebView and to ERROR on failures; the retry click marks
     * ERROR only once a load has begun.
     */
    private var mCurLoadingState = WEBVIEW_LOADING_NONE
    private var mCurrentUrl:String?=null
    private var webViewLoadingTimeout: Long = 20000L // 默认20秒超时
    private var showFailedPageNow = false

    override fun initView() {
        mWebView = rootView.findViewById(R.id.mWebView)
        mProgressBar = rootView.findViewById(R.id.mProgressBar)
        mLoadFailedView = rootView.findViewById(R.id.mLoadFailedView)
        // Retry: offline keeps the failure view and shows a toast; online hides the view and
        // refreshes, which re-arms the timeout.
        mLoadFailedView?.setOnClickListener {
            if(!NetworkUtil.isNetworkAvailable(requireContext())){
                showErrorPage(true)
                mProgressBar!!.setVisibility(View.GONE)
                if (mCurLoadingState != WEBVIEW_LOADING_NONE) {
                    mCurLoadingState = WEBVIEW_LOADING_ERROR
                }
                Toast.makeText(
                    context,
                    "当前网络不可用.",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                showErrorPage(false)
                refreshWebView()
            }
        }
        // 60 s inside WindCloudActivity, where onLoadError skips four network error codes and
        // leaves failure to this timer; 20 s elsewhere.
        webViewLoadingTimeout = if(activity is WindCloudActivity) 60000L else 20000L
        initWebView(mWebView)
    }

    override fun initData() {
        // webView 加载链接
        mCurrentUrl = arguments?.getString(KEY_URL)
        // A missing or empty url argument loads nothing and shows the failure view at once.
        if (!mCurrentUrl.isNullOrEmpty()) {
            loadUrl(mCurrentUrl!!)
        } else {
            showErrorPage(true)
        }
    }

    /**
     * Returns true only when the WebView had history and stepped back, so a caller can let the
     * host handle back otherwise.
     */
    fun goBack(): Boolean {
        var ret = false
        if (mWebView!!.canGoBack()) {
            ret = true
            mWebView!!.goBack()
        }
        return ret
    }
    private fun loadUrl(url: String) {
        if (!NetworkUtil.isNetworkAvailable(requireContext())) {
            showErrorPage(true)
            mWebView!!.stopLoading()
            mProgressBar!!.visibility = View.GONE
            return
        }
        if (!TextUtils.isEmpty(url)) {
            showErrorPage(false)
            mWebView!!.loadUrl(url)
            mCurLoadingState = WEBVIEW_LOADING_START
            mProgressBar!!.visibility = View.VISIBLE
            startTimeout()
        } else {
            showErrorPage(true)
        }
    }

    private fun refreshWebView() {
        mWebView!!.loadUrl("about:blank")
        if (!NetworkUtil.isNetworkAvailable(requireContext())) {
            mCurLoadingState = WEBVIEW_LOADING_ERROR
            showErrorPage(true)
            mWebView!!.stopLoading()
            mProgressBar!!.visibility = View.GONE
            return
        }
        // With no URL or only the blank page in the WebView there is nothing to reload, so mCurrentUrl is loaded.
        if (TextUtils.isEmpty(mWebView!!.url) || mWebView!!.url == "about:blank") {
            mWebView!!.loadUrl(mCurrentUrl)
        } else {
            mWebView!!.reload()
        }
        showErrorPage(false)
        mProgressBar!!.visibility = View.VISIBLE
        mCurLoadingState = WEBVIEW_LOADING_START
        startTimeout()
    }

    /**
     * Fires when a load runs past webViewLoadingTimeout: it stops and blanks the page and shows
     * the failure view, leaving mCurLoadingState as it was.
     */
    private val timeoutRunnable = Runnable {
        mWebView?.run {
            stopLoading()
            loadUrl("about:blank")
        }
        showErrorPage(true)
        mWebView!!.stopLoading()
        mProgressBar!!.visibility = View.GONE
    }

    private fun startTimeout() {
        // Removing every pending copy first restarts the wait from now, e.g. a retry 15 s into a
        // 20 s timeout gets a fresh 20 s.
        mHandler.removeCallbacks(timeoutRunnable)
        mHandler.postDelayed(timeoutRunnable, webViewLoadingTimeout)
    }

    /**
     * 初始化WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(webView: WebView?) {
        if (webView == null) {
            return
        }
        val ws = webView.settings
        ws.javaScriptEnabled = true
        ws.domStorageEnabled = true
        ws.allowFileAccess = true
        ws.setAppCacheEnabled(true)
        ws.setAppCachePath(requireContext().cacheDir.absolutePath)
        ws.databaseEnabled = true
        // 混合content按兼容模式加载，不加载不安全的脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        mWebView!!.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    mProgressBar!!.visibility = View.GONE
                } else {
                    if (mProgressBar!!.visibility == View.GONE) {
                        mProgressBar!!.visibility = View.VISIBLE
                    }
                    mProgressBar!!.progress = newProgress
                }
                super.onProgressChanged(view, newProgress)
            }
        }

        mWebView!!.webViewClient = WrapWebViewClient()
    }

    /**
     * A failure hides the WebView as INVISIBLE, which keeps its layout space, and hides the
     * progress bar; clearing the failure leaves the progress bar alone, so callers set it
     * themselves.
     */
    private fun showErrorPage(loadFailed: Boolean) {
        if (loadFailed) {
            showFailedPageNow = true
            mLoadFailedView!!.visibility = View.VISIBLE
            mWebView!!.visibility = View.INVISIBLE
            mProgressBar!!.visibility = View.GONE
        } else {
            showFailedPageNow = false
            mLoadFailedView!!.visibility = View.INVISIBLE
            mWebView!!.visibility = View.VISIBLE
        }
    }

    inner class WrapWebViewClient : WebViewClient() {
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Cancelling refuses every certificate error; no override or retry is offered.
            handler.cancel() // 证书无效时不继续加载
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // requireContext throws once the fragment is detached, so late callbacks stop here.
            if (!isAdded) {
                return
            }
            if (NetworkUtil.isNetworkAvailable(requireContext())) {
                // 网络可用的情况下
                // The blank page loaded after a failure leaves the failure view showing.
                if(showFailedPageNow && url == "about:blank") {
                    return
                }
                showErrorPage(false)
                // Posted without removing earlier copies, so each started page queues its own
                // timeout until onPageFinished removes them all.
                mHandler.postDelayed(timeoutRunnable, webViewLoadingTimeout)
                mProgressBar?.apply {
                    progress = 10
                    visibility = View.VISIBLE
                }
            } else {
                showErrorPage(true)
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Under WindCloudActivity each finished page, the blank page included, also drops the
            // activity background.
            if(activity is WindCloudActivity){
                (activity as WindCloudActivity).removeActivityBackground()
            }
            mHandler.removeCallbacks(timeoutRunnable)
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            onLoadError(view, errorCode)
        }

        @RequiresApi(Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Only main-frame failures count; subresource errors leave the page shown.
            if (request?.isForMainFrame == true) {
                onLoadError(view, error?.errorCode!!)
            }
        }

        private fun onLoadError(view: WebView?, errorCode: Int) {
            // On API 23+ inside WindCloudActivity, host-lookup, unknown, connect and timeout codes
            // return early, leaving the page and any armed timeout to decide.
            if(activity is WindCloudActivity){
                // 忽略主机查找失败、未知错误、连接失败和超时错误
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_UNKNOWN || errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_TIMEOUT)){
                    return
                }
            }
            mCurLoadingState = WEBVIEW_LOADING_ERROR
            // Stopping, blanking and stopping again clears the failed content before the failure
            // view covers it; the showFailedPageNow set just after makes onPageStarted ignore that
            // blank page.
            view?.stopLoading()
            view?.loadUrl("about:blank")
            showErrorPage(true)
            view?.stopLoading()
        }

        /**
         * Both overloads route to handleUri, whose true result means the WebView never follows a
         * link on its own.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return handleUri(view, url)
        }

        @RequiresApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return handleUri(view, request.url.toString())
        }

        private fun handleUri(view: WebView, url: String): Boolean {
            if (null != mCurrentUrl && "" != url && url == mCurrentUrl) {
                mWebView!!.goBack()
                return true
            }
            // Other schemes are neither loaded nor handed on, yet they still become mCurrentUrl.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url)
            }
            mCurrentUrl = url
            return true
        }
    }

    /**
     * Every subclass shares this layout, which must contain the three view ids that initView looks
     * up.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_wind_cloud_web_activity
    }
}
