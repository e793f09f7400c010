package com.oblevel.sdk.bridge;

import com.oblevel.sdk.YLJsWebView;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

/**
 * Catches the page's "yy://" calls and hands them to the bridge web view; when a page is loaded it
 * puts the bridge script into it and sends the messages queued before.
 */
public class BridgeWebViewClient extends WebViewClient {
    private final YLJsWebView webView;

    public BridgeWebViewClient(YLJsWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(BridgeUtils.RETURN_DATA)) {
            webView.handlerReturnData(url);
            return true;
        }
        if (url.startsWith(BridgeUtils.SCHEMA)) {
            webView.flushMessageQueue();
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Routes bridge addresses of the request-based callback to the string overload, so both
        // overloads decide the same way.
        if (request.getUrl().toString().startsWith(BridgeUtils.SCHEMA)) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try (InputStream in = view.getContext().getAssets().open(YLJsWebView.toLoadJs)) {
            ByteArrayOutputStream script = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                script.write(buffer, 0, n);
            }
            // The whole asset, decoded as UTF-8, runs as a single javascript: URL.
            view.loadUrl("javascript:" + script.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<BridgeMessage> startup = webView.getStartupMessage();
        if (startup != null) {
            for (BridgeMessage m : startup) {
                webView.dispatchMessage(m);
            }
            webView.setStartupMessage(null);
        }
    }
}
