package com.obreno.baselib.activity;

import android.webkit.WebViewClient;

import com.obreno.baselib.R;
import com.obreno.baselib.databinding.ActivityWebviewBinding;

/**
 * Shows the page at the "url" extra under the "title" extra; back closes the screen.
 */
public class WebViewActivity extends BaseActivity<ActivityWebviewBinding> {
    private String url;
    private String title;

    @Override
    public int getLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    public void parseIntent() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void initView() {
        binding.titleLayout.title.setText(title);
        // Links open inside this WebView rather than in a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(url);
    }

    @Override
    public void initListener() {
        binding.titleLayout.back.setOnClickListener(v -> finish());
    }
}
