/*
 * Shows a paged list of IllnessDoctor items on BaseLoadMoreFragment and keeps it in
 * IllnessDoctor's own compareTo order. setData and appendData sort before refreshing, onResume
 * sorts again, and while resumed the fragment listens to the EMClient chat manager so a message
 * from a listed doctor triggers another sort and refresh. Tapping a row opens ChatActivity with a
 * ChatInfo built from that row, and loadData lets paging go on only while a stored auth_token
 * exists.
 */
package com.zenmeria.cloudclinic.doctor.ui.fragment;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.a.a.f;
import com.dl7.recycler.divider.DividerItemDecoration;
import com.zenmeria.base.ui.fragment.BaseLoadMoreFragment;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.chat.ChatInfo;
import com.zenmeria.chat.ui.ChatActivity;
import com.zenmeria.cloudclinic.doctor.contract.IllnessDoctorContract;
import com.zenmeria.cloudclinic.doctor.di.InquiryDoctorComponent;
import com.zenmeria.cloudclinic.doctor.di2.InquiryDoctorModule;
import com.zenmeria.cloudclinic.doctor.entity.IllnessDoctor;
import com.zenmeria.cloudclinic.patient.R;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.Collections;
import java.util.List;

/**
 * Function: 问诊的医生
 */
public class InquiryDoctorFragment
        extends BaseLoadMoreFragment<IllnessDoctorContract.IllnessDoctorView, IllnessDoctor>
        implements IllnessDoctorContract.IllnessDoctorPresenter, EMMessageListener {
    @Override
    protected void initViews() {
        // Same injection pattern as CollectDoctorFragment, with an InquiryDoctorModule built
        // around this fragment.
        InquiryDoctorComponent.builder()
                .appComponent(getAppComponent())
                .inquiryDoctorModule(new InquiryDoctorModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        super.initData();
        recyclerview.addItemDecoration(new DividerItemDecoration(getContext(),
                1,
                getResources().getDimensionPixelSize(R.dimen.margin_10),
                ContextCompat.getColor(getContext(), com.hyphenate.easeui.R.color.transparent)));
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // without a login token only a refresh is allowed
        if (isRefresh || !TextUtils.isEmpty(SpUtils.getString(getContext(), "auth_token", ""))) {
            super.loadData(isRefresh);
        }
    }

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();
        adapter.a(new com.dl7.recycler.a.b() {
            @Override
            public void a(View view, int position) {
                IllnessDoctor illnessDoctor = adapter.b(position);
                // ChatInfo takes the doctor's imId and doctorId; the row's own id is passed on as
                // orderId.
                ChatInfo chatInfo = new ChatInfo(illnessDoctor.imId, illnessDoctor.doctorInfo.doctorId);
                chatInfo.userName = illnessDoctor.doctorInfo.name;
                chatInfo.orderId = illnessDoctor.id;
                chatInfo.portrait = illnessDoctor.doctorInfo.portrait;
                ChatActivity.start(getActivity(), chatInfo);
            }
        });
    }

    @Override
    public void setData(List<IllnessDoctor> illnessDoctors) {
        // Sorts the caller's list in place, so an unmodifiable list throws
        // UnsupportedOperationException and a null list throws NullPointerException.
        Collections.sort(illnessDoctors);
        adapter.a(illnessDoctors);
        adapter.c();
    }

    @Override
    public void appendData(List<IllnessDoctor> illnessDoctors) {
        adapter.h().addAll(illnessDoctors);
        // The whole list is re-sorted after appending, so new items can land anywhere; e.g. with
        // old items A and C and a new B that compareTo puts between them, B ends up at index 1,
        // which is why a full notifyDataSetChanged is used rather than an insert at the tail.
        Collections.sort(adapter.h());
        adapter.notifyDataSetChanged();
        adapter.c();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden && getView() != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Collections.sort(adapter.h());
        adapter.notifyDataSetChanged();
        // Registration here is paired with removal in onPause, so messages reach this fragment
        // only while it is resumed.
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        if (EmptyUtils.isEmpty(list)) {
            return;
        }

        // Only the sender of the first message in the batch is compared, case-insensitively, with
        // each row's imId; e.g. a sender "Doc7" matches a row whose imId is "doc7".
        for (int i = 0; i < adapter.h().size(); i++) {
            f.a("a:" + list.get(0).getFrom());
            f.a("b:" + adapter.h().get(i).imId);
            if (list.get(0).getFrom().equalsIgnoreCase(adapter.h().get(i).imId.toLowerCase())) {
                // Every match posts its own sort-and-refresh to the UI thread, since adapter
                // changes must run there.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Collections.sort(adapter.h());
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {
        f.a(emMessage);
    }
}
