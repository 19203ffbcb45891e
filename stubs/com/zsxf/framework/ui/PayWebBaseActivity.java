package com.zsxf.framework.ui;

/**
 * Stand-in for the framework's WeChat H5 pay page (billing is not rebuilt): shows the pay page
 * under its title; nothing is paid there, so it always returns RESULT_CANCELED.
 */
public class PayWebBaseActivity extends BaseWebViewActivity {
}
