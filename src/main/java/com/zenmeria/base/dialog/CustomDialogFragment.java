/*
 * Shows a confirm-style dialog with a title, a message, two text buttons and a close icon. The
 * factory methods put the texts and an optional layout type into the arguments Bundle and keep the
 * click listener in a field. onCreateView chooses the layout from the type, binds the views
 * through ButterKnife, fills them in and hides any empty title or button. Clicks go to
 * onViewClicked, which may dismiss the dialog and then forwards the click to the listener.
 * onDestroyView releases the bindings made in onCreateView.
 */
package com.zenmeria.base.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmeria.cloudclinic.patient.R;

public class CustomDialogFragment extends DialogFragment {
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.dialog_left_btn)
    TextView dialogLeftBtn;
    @BindView(R.id.dialog_right_btn)
    TextView dialogRightBtn;

    private OnDialogClickListener listener;
    Unbinder unbinder;
    /**
     * 0 selects the horizontal layout and 1 the vertical one. Any other value falls back to the
     * horizontal layout.
     */
    private int dialogType;

    public CustomDialogFragment() {
        dialogType = 0;
    }

    /**
     * Receives clicks on both buttons and the close icon, routed here by the view binding.
     */
    @OnClick({R.id.dialog_left_btn, R.id.dialog_right_btn, R.id.ivClose})
    public void onViewClicked(View view) {
        // Dismissal happens before the listener runs, and only for a cancelable dialog. A
        // non-cancelable dialog stays open after a button click unless the listener closes it.
        if(isCancelable()) {
            dismiss();
        }
        // Without a listener, a button click does nothing more than the possible dismissal above.
        if (listener == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.dialog_left_btn:
                listener.onLeftClick();
                break;
            case R.id.dialog_right_btn:
                listener.onRightClick();
                break;
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Uses the fixed labels "取消" on the left and "确定" on the right, with the default layout type.
     */
    public static CustomDialogFragment newInstance(String title, String content,
                                                   final OnDialogClickListener confirmListener) {
        return newInstance(title, content, "取消", "确定", confirmListener);
    }

    /**
     * Stores no "param_type", so onCreateView reads the Bundle default of 0 and uses the
     * horizontal layout.
     */
    public static CustomDialogFragment newInstance(String title, String content,
                                                   String left, String right,
                                                   final OnDialogClickListener listener) {
        Bundle bundle = new Bundle();
        CustomDialogFragment loginDialog = new CustomDialogFragment();
        loginDialog.setListener(listener);
        loginDialog.setStyle(STYLE_NO_TITLE, R.style.dialog);
        bundle.putString("param_title", title);
        bundle.putString("param_content", content);
        bundle.putString("param_right", right);
        bundle.putString("param_left", left);
        loginDialog.setArguments(bundle);
        return loginDialog;
    }

    /**
     * Same as the overload above, but also stores the layout type, where 1 selects the vertical
     * layout.
     */
    public static CustomDialogFragment newInstance(String title, String content,
                                                   String left, String right, int type,
                                                   final OnDialogClickListener listener) {
        Bundle bundle = new Bundle();
        CustomDialogFragment loginDialog = new CustomDialogFragment();
        loginDialog.setListener(listener);
        loginDialog.setStyle(STYLE_NO_TITLE, R.style.dialog);
        bundle.putInt("param_type", type);
        bundle.putString("param_title", title);
        bundle.putString("param_content", content);
        bundle.putString("param_right", right);
        bundle.putString("param_left", left);
        loginDialog.setArguments(bundle);
        return loginDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // A missing key yields 0, which keeps dialogs from the type-less factories on the default
        // layout.
        dialogType = bundle.getInt("param_type");
        View view;
        // Both the 0 case and the fallback inflate the same layout. Only type 1 differs.
        if (dialogType == 0) {
             view = inflater.inflate(R.layout.dialog_select, container, false);
        } else if (dialogType == 1) {
            view = inflater.inflate(R.layout.dialog_select_vertical, container, false);
        } else {
            view = inflater.inflate(R.layout.dialog_select, container, false);
        }
        // The returned Unbinder is kept so that onDestroyView can clear these bindings.
        unbinder = ButterKnife.bind(this, view);

        String title = null;
        String right = null;
        String left = null;
        if (bundle != null) {
            title = bundle.getString("param_title");
            dialogTitle.setText(title);

            dialogContent.setText(bundle.getString("param_content"));

            left = bundle.getString("param_left");
            right = bundle.getString("param_right");

            dialogLeftBtn.setText(left);
            dialogRightBtn.setText(right);
        }
        // An empty or null text hides its view, so passing null as left gives a single-button
        // dialog.
        if (TextUtils.isEmpty(title)) {
            dialogTitle.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(left)) {
            dialogLeftBtn.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(right)) {
            dialogRightBtn.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must follow super and match the bind done in onCreateView. Unbinding a second time
        // throws IllegalStateException.
        unbinder.unbind();
    }

    public interface OnDialogClickListener {
        void onRightClick();

        void onLeftClick();
    }
}
