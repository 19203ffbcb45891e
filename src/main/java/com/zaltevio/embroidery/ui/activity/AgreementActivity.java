package com.zaltevio.embroidery.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zsxf.framework.ui.BaseWebViewActivity;

/**
 * An agreement page: shows the address that the config key names, under its title. The key comes
 * as "keyword", "agreement" or "protocol", the title as "title" or "txtTitle", else the screen's
 * label.
 */
public class AgreementActivity extends BaseWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String title = first(intent, "title", "txtTitle");
        intent.putExtra("configKey", first(intent, "keyword", "agreement", "protocol"))
                .putExtra("title", title != null ? title : getTitle().toString());
        super.onCreate(savedInstanceState);
    }

    private static String first(Intent intent, String... names) {
        for (String name : names) {
            if (intent.hasExtra(name)) {
                return intent.getStringExtra(name);
            }
        }
        return null;
    }
}
