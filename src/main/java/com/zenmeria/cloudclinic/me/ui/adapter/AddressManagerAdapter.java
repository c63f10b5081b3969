/*
 * Fills each row of the address management list and connects its three actions to server requests.
 * Checking the box flips the entry's flag and sends the whole address through
 * MeRequests.updateAddress. The edit button opens MeAddressAddActivity with the entry. The delete
 * button asks for confirmation, then calls MeRequests.deleteAddress. Both request callbacks use
 * the owning MeAddressManageActivity for a toast and setupSwipeRefresh, and a successful delete
 * also posts an AddressSelection on the RxBus given to the constructor.
 */
package com.zenmeria.cloudclinic.me.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.rxbus.RxBus;
import com.zenmeria.cloudclinic.wxpay.AddressSelection;
import com.zenmeria.cloudclinic.me.entity.AddressInfo;
import com.zenmeria.cloudclinic.me.request.MeRequests;
import com.zenmeria.cloudclinic.me.ui.activity.MeAddressAddActivity;
import com.zenmeria.cloudclinic.me.ui.activity.MeAddressManageActivity;
import com.zenmeria.cloudclinic.patient.R;

public class AddressManagerAdapter extends BaseQuickAdapter<AddressInfo> {

    /**
     * Owning screen, handed to each MeRequests call and used after a success for the toast and
     * setupSwipeRefresh.
     */
    MeAddressManageActivity activity;
    /**
     * Bus that receives an AddressSelection carrying the deleted entry once a delete succeeds.
     */
    private RxBus callback;

    public AddressManagerAdapter(Context context, RxBus callback) {
        super(context);
        // The cast requires a MeAddressManageActivity as context; any other Context throws
        // ClassCastException here.
        this.activity = (MeAddressManageActivity) context;
        this.callback = callback;
    }

    @Override
    protected void a(BaseViewHolder holder, final AddressInfo info) {
        // The address text is region followed directly by detailAddr, with no separator between
        // them.
        holder.a(R.id.address, info.region + info.detailAddr);
        holder.a(R.id.name, info.receiver);
        holder.a(R.id.tv_phone, info.telephone);
        // A reused row still holds the listener of its previous address: drop it before the check
        // state is set.
        holder.a(R.id.check, (CompoundButton.OnCheckedChangeListener) null);
        // A flag of 1 marks the entry checked; any other value leaves it unchecked.
        if (info.flag == 1) {
            holder.b(R.id.check, true);
        } else {
            holder.b(R.id.check, false);
        }
        // Only a change to checked sends a request; unchecking the box sends nothing.
        holder.a(R.id.check, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    toggleDefault(info);
                }
            }
        });
        holder.a(R.id.edit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole AddressInfo goes to the edit screen under the key "address".
                Intent intent = new Intent(view.getContext(), MeAddressAddActivity.class);
                intent.putExtra("address", info);
                view.getContext().startActivity(intent);
            }
        });
        holder.a(R.id.delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A delete is sent only from the dialog's positive button; the negative button
                // closes the dialog without a request.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle("删除");
                builder.setMessage("请确认是否删除该地址");
                //监听按钮事件
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        deleteAddress(info);
                    }
                });
                AlertDialog d = builder.create();
                d.show();
            }
        });
    }

    /**
     * On success the activity shows a toast and runs setupSwipeRefresh, and AddressSelection with
     * code 1 and the removed entry is posted so bus subscribers learn which address is gone.
     */
    private void deleteAddress(final AddressInfo info) {
        MeRequests.deleteAddress(info.id, this.activity, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                AddressManagerAdapter.this.activity.showToast("删除成功");
                AddressManagerAdapter.this.activity.setupSwipeRefresh();

                AddressManagerAdapter.this.callback.post(new AddressSelection(1, info));
            }
        });
    }

    /**
     * Flips flag on the shared AddressInfo itself, before the request is made, then sends every
     * field with the new flag; for example, flag 0 becomes 1 and updateAddress receives 1.
     */
    private void toggleDefault(final AddressInfo info) {
        if (info.flag == 1)
            info.flag = 0;
        else
            info.flag = 1;
        MeRequests.updateAddress(info.receiver, info.telephone, info.regionId, info.detailAddr, info.flag, info.id,
                this.activity, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        AddressManagerAdapter.this.activity.showToast("操作成功");
                        AddressManagerAdapter.this.activity.setupSwipeRefresh();
                    }
                });
    }

    @Override
    protected int a() {
        return R.layout.me_address_manage_item;
    }

}
