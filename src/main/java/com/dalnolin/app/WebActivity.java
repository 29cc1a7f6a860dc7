/*
 * Loads the URL passed in the intent into a WebView inside a toolbar screen. The toolbar shows the
 * page title and a progress bar shows loading. The navigation icon closes the screen outright,
 * while Back first walks the page history.
 */
package com.dalnolin.app;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseActivity;
import com.dalnolin.databinding.ActivityWebviewBinding;

/**
 * Shows one web page in the app; links open in the same view and Back goes back in its history.
 */
public class WebActivity extends BaseActivity {

    private static final String EXTRA_URL = "extra_url";

    private ActivityWebviewBinding binding;

    /**
     * Callers must build the screen through this so the URL lands under EXTRA_URL, the key
     * onCreate reads.
     */
    public static Intent intent(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // Finishes outright, unlike Back, which first walks the page history.
        binding.toolbar.setNavigationOnClickListener(view -> finish());

        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A default WebViewClient keeps clicked links loading in this WebView instead of passing
        // them to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // Hidden at 100; any lower value, such as a new page starting, shows it again.
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                binding.toolbar.setTitle(title);
            }
        });
        binding.webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        // Only when there is no earlier page does Back fall through to the normal behaviour and
        // close the screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
