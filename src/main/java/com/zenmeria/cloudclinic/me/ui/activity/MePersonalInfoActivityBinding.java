/*
 * Binds the personal-info screen's views to fields of a MePersonalInfoActivity, wires two click
 * handlers and one text-change handler, and removes them all on unbind. The constructor finds
 * every view in source through the Finder. Taps on the user-picture layout and on the mobile text
 * both go to target.onViewClicked, and the ID-card edit field forwards each edit to
 * target.afterTextChanged. Views that receive listeners are also kept in private fields, because
 * unbind nulls the target's fields first and still needs those views to detach the listeners
 * afterwards.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;
import com.zenmeria.base.widget.ClearEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import org.devio.takephoto.R;

public class MePersonalInfoActivityBinding<T extends MePersonalInfoActivity> extends BaseActivityUnbinder<T> {
    /**
     * These three views and the watcher are kept only so unbind can detach the listeners attached
     * in the constructor.
     */
    private View layoutUserPicView;
    private View tvMobileView;
    private View cetIdcardView;
    private TextWatcher idcardTextWatcher;

    public MePersonalInfoActivityBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.userPic = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.user_pic, "field 'userPic'", CircleImageView.class);
        // Views that get a listener are found with findRequiredView and then cast separately with
        // castView, because the raw View is needed both for the field and for setOnClickListener.
        // Either step throws if the id is absent or the class does not match.
        View layoutUserPic = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.layout_user_pic, "field 'layoutUserPic' and method 'onViewClicked'");
        target.layoutUserPic = finder.castView(layoutUserPic, com.zenmeria.cloudclinic.patient.R.id.layout_user_pic, "field 'layoutUserPic'", LinearLayout.class);
        layoutUserPicView = layoutUserPic;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled, so a quick double tap calls onViewClicked once. tvMobile uses the same
        // handler, and target.onViewClicked receives the tapped view.
        layoutUserPic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View tvMobile = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.tv_mobile, "field 'tvMobile' and method 'onViewClicked'");
        target.tvMobile = finder.castView(tvMobile, com.zenmeria.cloudclinic.patient.R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        tvMobileView = tvMobile;
        tvMobile.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvName = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAge = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvSex = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvSex1 = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_sex1, "field 'tvSex1'", TextView.class);
        target.tvIdcard = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
        target.cetName = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.cet_name, "field 'cetName'", ClearEditText.class);
        target.tvAge1 = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_age1, "field 'tvAge1'", TextView.class);
        View cetIdcard = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.cet_idcard, "field 'cetIdcard' and method 'afterTextChanged'");
        target.cetIdcard = finder.castView(cetIdcard, com.zenmeria.cloudclinic.patient.R.id.cet_idcard, "field 'cetIdcard'", ClearEditText.class);
        cetIdcardView = cetIdcard;
        // Only onTextChanged does work: every edit to the ID-card field calls
        // target.afterTextChanged with the field's current text, cast to Editable by
        // finder.castParam. The beforeTextChanged and afterTextChanged methods here are empty.
        idcardTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                target.afterTextChanged(finder.<Editable>castParam(sequence, "onTextChanged", 0, "afterTextChanged", 0));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        };
        ((TextView) cetIdcard).addTextChangedListener(idcardTextWatcher);
        target.layoutEditInfo = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.layout_edit_info, "field 'layoutEditInfo'", LinearLayout.class);
        target.layoutSaveInfo = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.layout_save_info, "field 'layoutSaveInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.toolbar = null;
        target.userPic = null;
        target.layoutUserPic = null;
        target.tvMobile = null;
        target.tvName = null;
        target.tvAge = null;
        target.tvSex = null;
        target.tvSex1 = null;
        target.tvIdcard = null;
        target.cetName = null;
        target.tvAge1 = null;
        target.cetIdcard = null;
        target.layoutEditInfo = null;
        target.layoutSaveInfo = null;

        // Listeners are detached after the target fields are nulled, using the views saved in this
        // binding. These fields are null afterwards, so unbind is meant to run once per binding.
        layoutUserPicView.setOnClickListener(null);
        layoutUserPicView = null;
        tvMobileView.setOnClickListener(null);
        tvMobileView = null;
        ((TextView) cetIdcardView).removeTextChangedListener(idcardTextWatcher);
        idcardTextWatcher = null;
        cetIdcardView = null;
    }
}
