/*
 * Shows a bottom sheet with a list of strings. A tap on a row closes the sheet and reports the
 * row's view and position to the caller. showDialog builds and shows everything in one call. The
 * dismiss and cancel events are relayed to optional listener fields, which nothing here assigns,
 * so those relays stay silent unless the fields are set.
 */
package com.zenmeria.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dl7.recycler.a.b;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.c;
import com.zenmeria.cloudclinic.patient.R;

import java.util.List;

public class SimItemBottomDialog {
    private BottomSheetDialog dialog;
    private SimAdapter adapter;
    /**
     * Read when a row callback fires, not when the dialog is built, so replacing it after
     * showDialog still takes effect.
     */
    private b itemClickListener;

    public void setOnItemClickListener(b listener) {
        this.itemClickListener = listener;
    }

    /**
     * Instances come only from showDialog, which sets the dialog and the adapter that show() and
     * dismiss() depend on.
     */
    private SimItemBottomDialog() {
    }

    private DialogInterface.OnDismissListener dismissListener;
    private DialogInterface.OnCancelListener cancelListener;

    /**
     * 创建SimItemBottomDialog实例并显示视图
     *
     * @param activity Activity
     * @param dataList 传入集合实例
     */
    public static SimItemBottomDialog showDialog(final Activity activity, List<String> dataList,
                                                 b itemClickListener) {
        final SimItemBottomDialog bottomDialog = new SimItemBottomDialog();
        bottomDialog.dialog = new BottomSheetDialog(activity);
        bottomDialog.setOnItemClickListener(itemClickListener);
        View view = activity.getLayoutInflater().inflate(R.layout.layout_dialog_recylerview, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        bottomDialog.adapter = new SimAdapter(activity, dataList);
        // The wrapper dismisses the sheet first and then forwards the view and position to the
        // current itemClickListener, if one is set.
        bottomDialog.adapter.a(new b() {
            @Override
            public void a(View view, int position) {
                bottomDialog.dismiss();
                if (bottomDialog.itemClickListener != null) {
                    bottomDialog.itemClickListener.a(view, position);
                }
            }
        });

        // Attaches the adapter to the RecyclerView before the view becomes the sheet's content.
        c.a(activity, recyclerView, true, bottomDialog.adapter);
        bottomDialog.dialog.setContentView(view);
        // The relays check the fields on every event, so a listener stored later is still called.
        // While the fields stay null, these events are ignored.
        bottomDialog.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (bottomDialog.dismissListener != null) {
                    bottomDialog.dismissListener.onDismiss(dialog);
                }
            }
        });

        bottomDialog.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (bottomDialog.cancelListener != null) {
                    bottomDialog.cancelListener.onCancel(dialog);
                }
            }
        });

        bottomDialog.dialog.show();
        return bottomDialog;
    }

    /**
     * Reopens the same sheet and list after a dismiss. showDialog has already shown it once.
     */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Binds each string to the row's R.id.name view in the recy_item_sim layout.
     */
    static class SimAdapter extends BaseQuickAdapter<String> {

        public SimAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        protected void a(BaseViewHolder holder, String item) {
            holder.a(R.id.name, item);
        }

        @Override
        protected int a() {
            return R.layout.recy_item_sim;
        }
    }
}
