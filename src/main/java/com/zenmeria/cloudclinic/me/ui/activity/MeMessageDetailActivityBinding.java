/*
 * Binds the views of the message detail screen to fields of a MeMessageDetailActivity and clears
 * them again on unbind. The constructor looks up each view by id in source through the Butter
 * Knife Finder and stores it on the target. unbind nulls the same fields so the activity no longer
 * holds the views. None of these views gets a listener, so unbinding only has to clear fields.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import org.devio.takephoto.R;

public class MeMessageDetailActivityBinding<T extends MeMessageDetailActivity> extends BaseActivityUnbinder<T> {

    public MeMessageDetailActivityBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        // Each findRequiredViewAsType call throws when source has no view with that id or the view
        // is of another class, and the quoted field name appears in the message. A layout that
        // lacks any of these ten views therefore makes construction fail.
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.civUserPic = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.civ_user_pic, "field 'civUserPic'", CircleImageView.class);
        target.tvName = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDarpatment = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_darpatment, "field 'tvDarpatment'", TextView.class);
        target.tvProfessional = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_professional, "field 'tvProfessional'", TextView.class);
        target.tvOrgName = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        target.tvServiceState = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_service_state, "field 'tvServiceState'", TextView.class);
        target.tvContent = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTitle = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind(), so the clearing below works on the
        // instance bound here, whatever the superclass does with its own field.
        T target = this.target;

        super.unbind();

        target.toolbar = null;
        target.civUserPic = null;
        target.tvName = null;
        target.tvDarpatment = null;
        target.tvProfessional = null;
        target.tvOrgName = null;
        target.tvServiceState = null;
        target.tvContent = null;
        target.tvTime = null;
        target.tvTitle = null;
    }
}
