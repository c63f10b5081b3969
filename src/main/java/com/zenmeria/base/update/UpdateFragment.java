/*
 * Dialog fragment that starts the APK download and shows its progress. show packs the UpdateInfo
 * into the arguments. onViewCreated then registers the fragment as a ProgressListener and calls
 * UpdateManager.downloadApk. Progress callbacks are posted to the UI thread, update the size text
 * and the bar, and switch the dialog into an install state once current equals total. Clicking
 * either button unregisters the listener and then installs, leaves for MainActivity, or sends the
 * download to the background.
 */
package com.zenmeria.base.update;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmeria.cloudclinic.patient.MainActivity;
import com.zenmeria.cloudclinic.patient.R;

import java.text.DecimalFormat;

public class UpdateFragment extends DialogFragment implements UpdateManager.ProgressListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl_downloadDialog)
    RelativeLayout rlDownloadDialog;

    /**
     * 版本信息
     */
    UpdateInfo info;

    Unbinder unbinder;

    /**
     * The fragment is made non-cancelable, so only its own buttons close it.
     */
    public static UpdateFragment show(FragmentManager childFragmentManager, UpdateInfo info) {
        Bundle bundle = new Bundle();
        final UpdateFragment fragment = new UpdateFragment();
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog);
        bundle.putParcelable("version_info", info);
        fragment.setCancelable(false);
        fragment.setArguments(bundle);
        fragment.show(childFragmentManager, "update");
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_download, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments or info leave nothing to download, so the host activity is closed
        // instead.
        if (getArguments() == null) {
            getActivity().finish();
            return;
        }
        info = getArguments().getParcelable("version_info");
        if (info == null) {
            getActivity().finish();
            return;
        }
        // The listener is registered before the download starts so early progress is not missed.
        // addListener skips duplicates if the view is created again.
        UpdateManager.getInstance().addListener(this);
        UpdateManager.getInstance().downloadApk(info);
        // Forced updates hide the button row until onProgress reports completion.
        ll.setVisibility(info.isForce ? View.GONE : View.VISIBLE);
    }

    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    @Override
    public void onProgress(final long current, final long total) {
        // Progress comes from the download callback, possibly off the UI thread. With no activity
        // attached there is nothing to update.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After onDestroyView the unbinder has nulled the views, so a late posted update
                // is dropped.
                if (tvTotal == null) {
                    return;
                }
                // Example: current 5242880 and total 10485760 bytes give "5.00MB/10.00MB" and a
                // bar value of 50.
                tvTotal.setText(String.format("%sMB/%sMB", decimalFormat.format((float) current / 1024 / 1024), decimalFormat.format((float) total / 1024 / 1024)));
                if (total > 0) {
                    pb.setProgress((int) ((float) current / total * 100));
                }
                // Reaching the total shows the button row again. Setting downloadComplete makes
                // the right button install instead of closing.
                if (current == total) {
                    ll.setVisibility(View.VISIBLE);
                    tvTitle.setText("下载完成");
                    btnRight.setText("点击安装");
                    downloadComplete = true;
                    btnRight.setVisibility(View.VISIBLE);
                    if (info.isForce) {
                        btnLeft.setText("退出");
                    } else {
                        btnLeft.setText("取消");
                    }
                    btnLeft.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listener removal comes before unbind so no further progress is routed to this fragment
        // once its views are released.
        UpdateManager.getInstance().removeListener(this);
        unbinder.unbind();
    }

    boolean downloadComplete = false;

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        // Any button click ends this fragment's interest in progress, so it unregisters first.
        UpdateManager.getInstance().removeListener(this);
        switch (view.getId()) {
            case R.id.btn_left:

                // Declining a forced update brings MainActivity to the top with CLEAR_TOP before
                // the host activity finishes.
                if(info.isForce) {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                dismiss();
                // 用户拒绝更新
                getActivity().finish();
                break;
            case R.id.btn_right:
                // Before completion, the right button sends the download to the background.
                // setForceUpdate(true) makes UpdateManager post the completion notification, while
                // the dialog and its host screen close.
                if (downloadComplete) {
                    // 安装包已经下载完毕，直接安装
                    UpdateManager.getInstance().installApk();
                } else {
                    // 用户同意更新
                    UpdateManager.getInstance().setForceUpdate(true);
                    dismiss();
                    getActivity().finish();
                }
                break;
        }
    }

}
