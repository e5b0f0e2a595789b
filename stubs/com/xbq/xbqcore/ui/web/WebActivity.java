package com.xbq.xbqcore.ui.web;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Stand-in for the base library's web screen: shows the "title" extra as its title and loads the
 * "url" extra; a new intent on the open screen shows the new page.
 */
@Route(path = "/act/web")
public class WebActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        show(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        show(intent);
    }

    private void show(Intent intent) {
        setTitle(intent.getStringExtra("title"));
        webView.loadUrl(intent.getStringExtra("url"));
    }
}
