/*
 * Binds the doctor-detail screen's views into the activity and routes clicks on five of them to
 * the single onViewClicked method, each through its own debouncing listener. The five are the
 * avatar, the collect checkbox and three consultation buttons. Their raw views are kept in fields
 * so unbind can detach those listeners after clearing the activity's eighteen bound fields.
 * Construction must happen before the activity reads any bound field, and after unbind those
 * fields are null.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import org.devio.takephoto.R;

public class HomeDocDetailInfoActivityBinding<T extends HomeDocDetailInfoActivity> extends BaseActivityUnbinder<T> {
    /**
     * Raw clickable views kept from construction until unbind. Each is set to null there, so a
     * second unbind would dereference null.
     */
    private View imgDocView;
    private View checkCollectView;
    private View btnImageTextView;
    private View btnVideoView;
    private View btnOnlinePrescriptionView;

    /**
     * Each lookup is required, so a layout lacking a listed id, or holding a view of another class
     * at it, makes the finder throw and name the quoted field. activity is final so the five
     * listeners can capture it.
     */
    public HomeDocDetailInfoActivityBinding(final T activity, Finder finder, Object source) {
        super(activity, finder, source);

        activity.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The avatar is fetched as a plain View to register its listener, then cast to
        // CircleImageView for the field.
        activity.imgDoc = finder.castView(imgDocView = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.img_doc, "field 'imgDoc' and method 'onViewClicked'"), com.zenmeria.cloudclinic.patient.R.id.img_doc, "field 'imgDoc'", CircleImageView.class);
        imgDocView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All five listeners call this same method with the clicked view, so the activity
                // has to tell the sources apart from that view, for example by its id.
                activity.onViewClicked(view);
            }
        });
        activity.tvDocName = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
        activity.tvDepartment = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_department, "field 'tvDepartment'", TextView.class);
        activity.tvProfessional = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_professional, "field 'tvProfessional'", TextView.class);
        activity.tvOrg = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_org, "field 'tvOrg'", TextView.class);
        // A CheckBox toggles its checked state in performClick before calling its click listener,
        // so onViewClicked sees the new state. A click the debouncer drops has still toggled the
        // box.
        activity.checkCollect = finder.castView(checkCollectView = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.check_collect, "field 'checkCollect' and method 'onViewClicked'"), com.zenmeria.cloudclinic.patient.R.id.check_collect, "field 'checkCollect'", CheckBox.class);
        checkCollectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.expandGoodat = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.expand_goodat, "field 'expandGoodat'", TextView.class);
        activity.expandEducation = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.expand_education, "field 'expandEducation'", TextView.class);
        activity.tvAchievement = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_achievement, "field 'tvAchievement'", TextView.class);
        activity.tvDocSend = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_doc_send, "field 'tvDocSend'", TextView.class);
        // The three consultation buttons each get their own listener instance, and all of them
        // forward to the same method.
        activity.btnImageText = finder.castView(btnImageTextView = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.btn_image_text, "field 'btnImageText' and method 'onViewClicked'"), com.zenmeria.cloudclinic.patient.R.id.btn_image_text, "field 'btnImageText'", Button.class);
        btnImageTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.btnVideo = finder.castView(btnVideoView = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.btn_video, "field 'btnVideo' and method 'onViewClicked'"), com.zenmeria.cloudclinic.patient.R.id.btn_video, "field 'btnVideo'", Button.class);
        btnVideoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.btnOnlinePrescription = finder.castView(btnOnlinePrescriptionView = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.btn_online_prescription, "field 'btnOnlinePrescription' and method 'onViewClicked'"), com.zenmeria.cloudclinic.patient.R.id.btn_online_prescription, "field 'btnOnlinePrescription'", Button.class);
        btnOnlinePrescriptionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.mNestedScrollView = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.nestedscrollview, "field 'mNestedScrollView'", NestedScrollView.class);
        // container's id comes from the cc.shinichi library's R class, and toolbar's from
        // takephoto's, unlike the other ids. Each must match the id used in the inflated layout.
        activity.container = finder.findRequiredViewAsType(source, cc.shinichi.library.R.id.container, "field 'container'", FrameLayout.class);
        activity.ll_diseaseList = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.ll_diseaseList, "field 'll_diseaseList'", LinearLayout.class);
        activity.recyclerview = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local before super.unbind(), so the fields can be cleared whatever the base
        // unbind does with this.target.
        HomeDocDetailInfoActivity target = (HomeDocDetailInfoActivity) this.target;
        super.unbind();
        target.toolbar = null;
        target.imgDoc = null;
        target.tvDocName = null;
        target.tvDepartment = null;
        target.tvProfessional = null;
        target.tvOrg = null;
        target.checkCollect = null;
        target.expandGoodat = null;
        target.expandEducation = null;
        target.tvAchievement = null;
        target.tvDocSend = null;
        target.btnImageText = null;
        target.btnVideo = null;
        target.btnOnlinePrescription = null;
        target.mNestedScrollView = null;
        target.container = null;
        target.ll_diseaseList = null;
        target.recyclerview = null;
        // Detaching each listener drops the views' references to listeners that capture the
        // activity. The fields cleared above do not cover these raw views.
        imgDocView.setOnClickListener(null);
        imgDocView = null;
        checkCollectView.setOnClickListener(null);
        checkCollectView = null;
        btnImageTextView.setOnClickListener(null);
        btnImageTextView = null;
        btnVideoView.setOnClickListener(null);
        btnVideoView = null;
        btnOnlinePrescriptionView.setOnClickListener(null);
        btnOnlinePrescriptionView = null;
    }
}
