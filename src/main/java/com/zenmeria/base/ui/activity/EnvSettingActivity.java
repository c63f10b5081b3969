package com.zenmeria.base.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenmeria.base.config.Env;
import com.zenmeria.base.config.UrlConfig;
import com.zenmeria.cloudclinic.patient.R;

/**
 * Chooses the server the app talks to: dev, test, product, or a custom URL typed in host. Saving
 * keeps the choice in Env and points the network layer at it at once.
 */
public class EnvSettingActivity extends BaseActivity {

    Toolbar toolbar;
    RadioButton dev;
    RadioButton test;
    RadioButton product;
    RadioButton custom;
    RadioGroup radioGroup;
    EditText host;
    TextView save;

    public static void start(Context context) {
        context.startActivity(new Intent(context, EnvSettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_env_setting;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initRecycler() {
        setupToolbarRes(toolbar, true, R.string.env_setting_title);
        Env.UriSetting setting = Env.getInstance().getUriSetting();
        RadioButton checked = setting == Env.UriSetting.Dev ? dev
                : setting == Env.UriSetting.Test ? test
                : setting == Env.UriSetting.Custom ? custom : product;
        checked.setChecked(true);
        host.setText(Env.getInstance().getCustomUrl());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData(boolean refresh) {
    }

    void onViewClicked() {
        int checkedId = radioGroup.getCheckedRadioButtonId();
        Env.UriSetting setting = checkedId == dev.getId() ? Env.UriSetting.Dev
                : checkedId == test.getId() ? Env.UriSetting.Test
                : checkedId == custom.getId() ? Env.UriSetting.Custom : Env.UriSetting.Product;
        if (setting == Env.UriSetting.Custom) {
            Env.getInstance().setCustomUrl(host.getText().toString().trim());
        }
        Env.getInstance().setUriSetting(setting);
        UrlConfig.switchUrl(setting);
        showToast(getString(R.string.env_setting_saved, UrlConfig.baseUrl));
        finish();
    }
}
