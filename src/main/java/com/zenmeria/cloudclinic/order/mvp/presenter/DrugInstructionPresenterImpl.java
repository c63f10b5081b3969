/*
 * Loads the instruction for one drug in one order and reports it through the view's page states.
 * loadInstruction uses DrugInstructionApi.getDrugChineseInstruction and shows whatever comes back.
 * loadInstructionOrEmpty uses getDrugWesternInstruction and shows the empty state when the result
 * holds nothing to display. Both show the loading page on start and an error page with a retry on
 * failure. Each retry calls the same method again, so a retry never switches between the two
 * sources.
 */
package com.zenmeria.cloudclinic.order.mvp.presenter;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.cloudclinic.api.service.DrugInstructionApi;
import com.zenmeria.cloudclinic.order.mvp.DrugInstructionContract;
import com.zenmeria.cloudclinic.order.entity.DrugInstructionInfo;

public class DrugInstructionPresenterImpl implements DrugInstructionContract.DrugInstructionPresenter {

    private DrugInstructionContract.DrugInstructionView view;

    private String drugId;

    private String orderId;

    /**
     * drugId and orderId are fixed at construction and sent on every load and every retry.
     */
    public DrugInstructionPresenterImpl(DrugInstructionContract.DrugInstructionView view,
                                        String drugId, String orderId) {
        this.view = view;
        this.drugId = drugId;
        this.orderId = orderId;
    }

    @Override
    public void loadInstruction() {
        DrugInstructionApi.getDrugChineseInstruction(drugId, orderId, view,
                new ResultCallback<DrugInstructionInfo>() {
                    @Override
                    public void onSuccess(DrugInstructionInfo info) {
                        view.showContent();
                        view.showInstruction(info);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        view.showLoading();
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // Both error handlers call showContent before showError, the same order as
                        // the success path.
                        view.showContent();
                        view.showError(e.getMessage(), new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                loadInstruction();
                            }
                        });
                    }
                });
    }

    @Override
    public void loadInstructionOrEmpty() {
        DrugInstructionApi.getDrugWesternInstruction(drugId, orderId, view,
                new ResultCallback<DrugInstructionInfo>() {
                    @Override
                    public void onSuccess(DrugInstructionInfo info) {
                        view.showContent();
                        // All three checks must pass before the instruction is shown: the result
                        // is non-null, EmptyUtils finds instructionData non-empty, and type is not
                        // 0. For example, a result with instructionData set but type 0 still goes
                        // to the empty page.
                        if (info != null && !EmptyUtils.isEmpty(info.instructionData) && info.type != 0) {
                            view.showInstruction(info);
                        } else {
                            // Fixed text shown on the empty page in place of an instruction.
                            String emptyText = "\u6ca1\u6709\u8be5\u836f\u54c1\u8bf4\u660e\u4e66";
                            view.showEmpty(emptyText, new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    // Retrying from the empty page repeats the same lookup, so it
                                    // stays empty unless the data has changed.
                                    loadInstructionOrEmpty();
                                }
                            });
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        view.showLoading();
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        view.showContent();
                        view.showError(e.getMessage(), new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                loadInstructionOrEmpty();
                            }
                        });
                    }
                });
    }
}
