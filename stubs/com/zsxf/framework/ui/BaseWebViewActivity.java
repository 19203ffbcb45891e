package com.zsxf.framework.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.request.RequestAppInfo;

import okhttp3.Call;

/**
 * Replacement for the framework's web page screen (com.zsxf.framework, not served): a page titled
 * by the extra "title" showing the address in the extra "url", or else the address that the
 * config key in the extra "configKey" holds on the server replacement.
 */
public class BaseWebViewActivity extends AppCompatActivity {
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setPadding(32, 48, 32, 24);
        title.setText(getIntent().getStringExtra("title"));
        webView = new WebView(this);
        root.addView(title);
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
            return;
        }
        String configKey = getIntent().getStringExtra("configKey");
        RequestAppInfo.getConfig(getIntent().getStringExtra("appId"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                JsonObject body = JsonParser.parseString(response).getAsJsonObject();
                JsonElement address = body.has("data") ? body.getAsJsonObject("data").get(configKey) : null;
                if (address != null && !isFinishing()) {
                    webView.loadUrl(address.getAsString());
                }
            }
        });
    }
}
