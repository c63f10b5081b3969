/*
 * Screen that presents an available update. start launches it with an UpdateInfo extra, and
 * onCreate checks that extra and then waits for a Boolean result before building the dialog. The
 * dialog cannot be cancelled, so the user must pick one of its two buttons. Choosing update hands
 * the same UpdateInfo to UpdateFragment, which runs the download. For a forced update, the left
 * button brings MainActivity to the top before this screen finishes.
 */
package com.zenmeria.base.update;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.zenmeria.base.dialog.CustomDialogFragment;
import com.zenmeria.base.utils.ToastUtils;
import com.zenmeria.cloudclinic.patient.MainActivity;

public class UpdateActivity extends AppCompatActivity {

    CustomDialogFragment dialog;

    public static void start(Context context, UpdateInfo info) {
        // NEW_TASK is set because callers such as UpdateManager.fetchVersion pass the application
        // context, which has no task of its own.
        context.startActivity(new Intent(context, UpdateActivity.class)
                .putExtra("version_info", info).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    UpdateInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = getIntent().getParcelableExtra("version_info");
        // Without a download url there is nothing to fetch, so the screen closes at once.
        if (info == null || TextUtils.isEmpty(info.url)) {
            finish();
            return;
        }
        new com.b.a.b(this).c(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> showUpdateDialog(aBoolean));
    }

    private void showUpdateDialog(Boolean aBoolean) throws Exception {
        // A false result ends the flow here, and no dialog is shown.
        if (!aBoolean) {
            ToastUtils.showToast("请开启SD卡读写权限");
            finish();
            return;
        }

        // The left label is empty when the update is forced; the right button always starts the
        // download fragment.
        dialog = CustomDialogFragment.newInstance("发现新版本", info.versionDesc, info.isForce ? "" : "以后再说", "立即更新", new CustomDialogFragment.OnDialogClickListener() {
            @Override
            public void onRightClick() {
                dialog.dismiss();
                UpdateFragment.show(getSupportFragmentManager(), info);
            }

            @Override
            public void onLeftClick() {
                dialog.dismiss();
                if(info.isForce) {
                    Intent intent = new Intent(UpdateActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                finish();
            }
        });

        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
