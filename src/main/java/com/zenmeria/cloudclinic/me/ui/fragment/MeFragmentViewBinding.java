/*
 * Connects MeFragment's layout to its view fields and to onViewClicked. The constructor looks up
 * each required view in source and stores ten of them in the fragment's fields. Eleven views get a
 * debouncing click listener that forwards to onViewClicked, and the four order-type entries get a
 * listener but no field. Each clicked view is also kept here so unbind can clear its listener
 * after nulling the fragment's fields. The base binding is built first in the constructor and torn
 * down first in unbind.
 */
package com.zenmeria.cloudclinic.me.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.fragment.BaseFragment_ViewBinding;
import com.zenmeria.cloudclinic.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragmentViewBinding<T extends MeFragment> extends BaseFragment_ViewBinding<T> {

    /**
     * References to every view that gets a click listener, held so unbind can detach those
     * listeners; the three header views without listeners are not kept.
     */
    private View editInfoView;
    private View orderView;
    private View prescriptionView;
    private View messageView;
    private View addressView;
    private View shareView;
    private View settingView;
    private View orderTextView;
    private View orderVideoView;
    private View orderOutpatientView;
    private View orderMedicineView;

    public MeFragmentViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.userPic = finder.findRequiredViewAsType(source, R.id.user_pic, "field 'userPic'", CircleImageView.class);
        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMobile = finder.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        // A view that is both a field and a click target is found once, cast into the field, kept
        // for unbind, then given its listener; the same sequence repeats for each entry below.
        View view = finder.findRequiredView(source, R.id.edit_info, "field 'editInfo' and method 'onViewClicked'");
        target.editInfo = finder.castView(view, R.id.edit_info, "field 'editInfo'", LinearLayout.class);
        editInfoView = view;
        // DebouncingOnClickListener ignores a second click that comes in quick succession, so a
        // rapid double tap starts one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_me_order, "field 'tvMeOrder' and method 'onViewClicked'");
        target.tvMeOrder = finder.castView(view, R.id.tv_me_order, "field 'tvMeOrder'", TextView.class);
        orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_me_prescription, "field 'tvMePrescription' and method 'onViewClicked'");
        target.tvMePrescription = finder.castView(view, R.id.tv_me_prescription, "field 'tvMePrescription'", TextView.class);
        prescriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_me_message, "field 'tvMeMessage' and method 'onViewClicked'");
        target.tvMeMessage = finder.castView(view, R.id.tv_me_message, "field 'tvMeMessage'", TextView.class);
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_me_adress, "field 'tvMeAdress' and method 'onViewClicked'");
        target.tvMeAdress = finder.castView(view, R.id.tv_me_adress, "field 'tvMeAdress'", TextView.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The share entry uses the same onViewClicked as the others; the switch there starts the
        // share request.
        view = finder.findRequiredView(source, R.id.tv_me_share, "field 'tvMeShare' and method 'onViewClicked'");
        target.tvMeShare = finder.castView(view, R.id.tv_me_share, "field 'tvMeShare'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_me_setting, "field 'tvMeSetting' and method 'onViewClicked'");
        target.tvMeSetting = finder.castView(view, R.id.tv_me_setting, "field 'tvMeSetting'", TextView.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The order-type entries have no field in MeFragment, so they are only looked up, kept and
        // given a listener; a missing id still throws.
        view = finder.findRequiredView(source, R.id.tv_me_order_text, "method 'onViewClicked'");
        orderTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_me_order_video, "method 'onViewClicked'");
        orderVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_me_order_outpatient, "method 'onViewClicked'");
        orderOutpatientView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The last of the eleven click targets, matching the last id in MeFragment's @OnClick
        // list.
        view = finder.findRequiredView(source, R.id.tv_me_order_medicine, "method 'onViewClicked'");
        orderMedicineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind, so the fields below are still cleared
        // through it afterwards.
        T target = this.target;
        super.unbind();

        // Nulling the view fields keeps the fragment from holding its old views once they are
        // unbound.
        target.userPic = null;
        target.tvName = null;
        target.tvMobile = null;
        target.editInfo = null;
        target.tvMeOrder = null;
        target.tvMePrescription = null;
        target.tvMeMessage = null;
        target.tvMeAdress = null;
        target.tvMeShare = null;
        target.tvMeSetting = null;

        // Each kept view loses its listener, which captures the fragment, before the reference
        // here is dropped.
        editInfoView.setOnClickListener(null);
        editInfoView = null;
        orderView.setOnClickListener(null);
        orderView = null;
        prescriptionView.setOnClickListener(null);
        prescriptionView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        orderTextView.setOnClickListener(null);
        orderTextView = null;
        orderVideoView.setOnClickListener(null);
        orderVideoView = null;
        orderOutpatientView.setOnClickListener(null);
        orderOutpatientView = null;
        orderMedicineView.setOnClickListener(null);
        orderMedicineView = null;
    }
}
