package com.zenmeria.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.zenmeria.base.dialog.CustomDialogFragment;
import com.zenmeria.cloudclinic.patient.ui.activity.LoginActivy;

/**
 * Dialogs shared by several screens.
 */
public class DialogUtils {

    /**
     * A message with a cancel button and one action.
     */
    public static void showDialog(Activity activity, String message, String action,
                                  DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton(action, listener)
                .show();
    }

    /**
     * Tells the user to log in first; "去登录" opens the login screen.
     */
    public static void showNotLoggedInDialog(final Context context, FragmentManager fragmentManager) {
        CustomDialogFragment.newInstance("提示", "您还未登录，请先登录", "取消", "去登录",
                new CustomDialogFragment.OnDialogClickListener() {
                    @Override
                    public void onRightClick() {
                        LoginActivy.start(context);
                    }

                    @Override
                    public void onLeftClick() {
                    }
                }).show(fragmentManager, "not_logged_in");
    }
}
