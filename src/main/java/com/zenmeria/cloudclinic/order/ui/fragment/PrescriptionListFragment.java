/*
 * Bottom dialog that lets the user pick prescriptions from the list passed in the arguments and
 * then start a prescription order for them. The confirm button starts disabled and is updated
 * after item clicks from the number of ids the adapter reports as selected. Confirm asks OrderApi
 * which delivery ways the selection supports and shows a loading dialog during the call. Depending
 * on the returned expressType, it either opens PrescriptionOrderActivity directly or first asks in
 * a CustomDialogFragment.
 */
package com.zenmeria.cloudclinic.order.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl7.recycler.a.b;
import com.dl7.recycler.helper.c;
import com.zenmeria.base.dialog.CustomDialogFragment;
import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.ui.fragment.BottomDialogFragment;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.cloudclinic.api.service.OrderApi;
import com.zenmeria.cloudclinic.order.entity.DiagnoseDetailsInfo;
import com.zenmeria.cloudclinic.order.entity.ExpressType;
import com.zenmeria.cloudclinic.order.ui.activity.PrescriptionOrderActivity;
import com.zenmeria.cloudclinic.order.ui.adapter.PrescriptionListAdapter;
import com.zenmeria.cloudclinic.patient.R;

import java.util.ArrayList;

public class PrescriptionListFragment extends BottomDialogFragment {
    private PrescriptionListAdapter adapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    public static PrescriptionListFragment newInstance(ArrayList<DiagnoseDetailsInfo> infos){
        Bundle bundle = new Bundle();
        PrescriptionListFragment fragment = new PrescriptionListFragment();
        bundle.putParcelableArrayList("data_key", infos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bottom_prescriptionlist;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void initData() {
        // Disabled, with the grey background, until at least one prescription is selected.
        btnConfirm.setEnabled(false);
        btnConfirm.setBackgroundResource(R.drawable.bg_radius_30_gray);
        // Kept in a field because the confirm flow reads the doctor from its first entry.
        prescriptions = getArguments().getParcelableArrayList("data_key");
        adapter = new PrescriptionListAdapter(getContext());
        c.a(getContext(), recyclerview, false, adapter, 3);
        adapter.a(prescriptions);
    }

    @Override
    protected void loadData(boolean isPullToRefresh) {

    }

    @Override
    public void afterViewCreated() {
        adapter.a(new b() {
            @Override
            public void a(View view, int position) {
                // update the confirm button once the selection has changed
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 300 ms after the click. One or more selected ids enable the button
                        // with the ok background, and none disables it with the grey one; each
                        // branch checks btnConfirm for null first.
                        if (adapter.getSelectedIds().size() > 0) {
                            if (btnConfirm != null) {
                                btnConfirm.setEnabled(true);
                                btnConfirm.setBackgroundResource(R.drawable.dialog_selector_ok_btn);
                            }
                        } else {
                            if (btnConfirm != null) {
                                btnConfirm.setEnabled(false);
                                btnConfirm.setBackgroundResource(R.drawable.bg_radius_30_gray);
                            }

                        }


                    }
                }, 300);

            }
        });

    }

    /**
     * The argument list, set in initData. It must not be empty when confirming, because starting
     * the order reads its first entry.
     */
    private ArrayList<DiagnoseDetailsInfo> prescriptions;


    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Checks the selection again on the confirm path, even though the button is
                // normally disabled when nothing is selected.
                if (EmptyUtils.isEmpty(adapter.getSelectedIds())) {
                    showToast("请选择处方");
                    return;
                }
                // onStart shows the loading dialog, and both onSuccess and onError hide it.
                OrderApi.getSupportWay(adapter.getSelectedIds(), this, new ResultCallback<ExpressType>() {
                    @Override
                    public void onSuccess(ExpressType result) {
                        hideLoadingDialog();
                        // expressType 2 and 0 need a prompt first; any other value opens the order
                        // screen at once. With 2, confirming in the prompt goes on to the order;
                        // with 0, it only closes this dialog.
                        if (result.expressType == 2 || result.expressType == 0) {
                            String s;
                            if (result.expressType == 2) {
                                s = "您所选购的药品中，包含有不能快递运输的药品，是否全部药品购药方式为门店自提方式";
                            } else {
                                s = "不支持送药上门和门店自提";
                            }
                            confirmDialog = CustomDialogFragment.newInstance("提示", s, new CustomDialogFragment.OnDialogClickListener() {
                                @Override
                                public void onRightClick() {
                                    if (result.expressType == 2) {
                                        // The doctor passed along is the one on the first
                                        // prescription in the argument list, whichever
                                        // prescriptions were selected.
                                        PrescriptionOrderActivity.start(getActivity(), adapter.getSelectedIds(), prescriptions.get(0).doctorInfo);
                                        PrescriptionListFragment.this.dismiss();
                                        getActivity().finish();
                                    }
                                    // Reached for both types; with 0 it is the only action and
                                    // closes the list without ordering.
                                    PrescriptionListFragment.this.dismiss();
                                }

                                @Override
                                public void onLeftClick() {
                                    // The left button closes only the prompt, leaving the
                                    // prescription list open for a new choice.
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.show(getHostFragmentManager(), "customDialogFragment");
                            return;
                        }
                        PrescriptionOrderActivity.start(getActivity(), adapter.getSelectedIds(), prescriptions.get(0).doctorInfo);
                        PrescriptionListFragment.this.dismiss();
                        getActivity().finish();

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        hideLoadingDialog();
                        showToast(e.getMessage());
                    }
                });


        }
    }

    /**
     * Kept as a field so the prompt's left-button handler can dismiss it.
     */
    private CustomDialogFragment confirmDialog;
}
