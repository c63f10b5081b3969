/*
 * Stand-in for the Umeng share SDK's WeChat callback screen
 * (com.umeng.socialize.weixin.view.WXCallbackActivity; a service that is not rebuilt). The
 * stand-in's shares never go through WeChat's SDK, so there is no answer to pass on: it closes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
