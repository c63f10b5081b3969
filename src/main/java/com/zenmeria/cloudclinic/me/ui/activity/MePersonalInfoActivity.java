/*
 * Shows and edits the signed-in patient's profile. After Dagger injection in initViews and toolbar
 * setup in initRecycler, loadData asks the presenter for the user. showUserInfo then fills both a
 * read-only layout and an editable layout from that user. The editing flag decides which layout
 * and which menu item, save or edit, appear each time the options menu is rebuilt. The portrait
 * row either previews the current photo or, while editing, picks a new one whose compressed path
 * goes to the presenter in takeSuccess.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.zenmeria.base.ui.activity.BaseSelPhotoActivity;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.base.utils.ValidateUtils;
import com.zenmeria.base.utils.image.GlideImageLoader;
import com.zenmeria.base.widget.ClearEditText;
import com.zenmeria.cloudclinic.entity.LoginUser;
import com.zenmeria.cloudclinic.me.contract.UserInfoContract;
import com.zenmeria.cloudclinic.me.di.module.MePersonalInfoModule;
import com.zenmeria.cloudclinic.me.injection.DaggerPersonalInfoActivityInjector;
import com.zenmeria.cloudclinic.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.devio.takephoto.model.TResult;

/**
 * 功能描述：个人中心-个人信息
 */
public class MePersonalInfoActivity extends BaseSelPhotoActivity<UserInfoContract.Presenter> implements UserInfoContract.View2 {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cet_idcard)
    ClearEditText cetIdcard;
    @BindView(R.id.cet_name)
    ClearEditText cetName;
    @BindView(R.id.user_pic)
    CircleImageView userPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sex1)
    TextView tvSex1;
    @BindView(R.id.tv_age1)
    TextView tvAge1;
    @BindView(R.id.layout_user_pic)
    LinearLayout layoutUserPic;
    @BindView(R.id.layout_edit_info)
    LinearLayout layoutEditInfo;
    @BindView(R.id.layout_save_info)
    LinearLayout layoutSaveInfo;

    /**
     * This stays null until showUserInfo stores the loaded user, and the portrait preview checks
     * it before use.
     */
    private LoginUser user;
    /**
     * It starts false, so the screen opens read-only. onCreateOptionsMenu reads it, and every
     * change to it is followed by invalidateOptionsMenu so the layouts and menu items are rebuilt.
     * The edit item sets it, and only onUpdateSuccess clears it.
     */
    private boolean editing;

    public static void start(Context context) {
        Intent intent = new Intent(context, MePersonalInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_activity_personal_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // presenter is only available after this injection, and loadData depends on it when it
        // calls loadUserInfo.
        DaggerPersonalInfoActivityInjector.builder()
                .appComponent(getComponentProvider())
                .personalInfoModule(new MePersonalInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initRecycler() {
        setupToolbarRes(toolbar, true, R.string.me_info);
    }

    @Override
    protected void loadData(boolean isLoadMore) {
        presenter.loadUserInfo();
    }

    @Override
    public void showUserInfo(LoginUser userInfoData) {
        this.user = userInfoData;

        // Concatenating with an empty string forces the String overload of setText whatever type
        // phone has. A null phone shows as the text null.
        tvMobile.setText(user.phone + "");
        GlideImageLoader.load(Glide.with(this), userPic, user.portrait);
        tvName.setText(user.name);
        tvIdcard.setText(user.idCard);
        tvAge.setText(user.age);
        tvSex.setText(StringUtils.genderText(user.sex));

        // The editable copies start from the same values. A save without edits therefore sends
        // back the loaded name and ID number, plus the displayed sex.
        cetName.setText(user.name);
        cetIdcard.setText(user.idCard);
        tvAge1.setText(user.age);
        tvSex1.setText(StringUtils.genderText(user.sex));
    }

    @Override
    public void onUpdateSuccess() {
        showToast("修改成功");
        editing = false;
        invalidateOptionsMenu();
        finish();
    }

    @OnTextChanged(value = R.id.cet_idcard, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // The focus check means only user typing recomputes sex and age. The setText in
        // showUserInfo also fires this callback, but while the field is unfocused it leaves the
        // loaded values alone.
        if (cetIdcard.hasFocus()) {
            String id = editable.toString();
            // An empty or invalid number leaves the previous sex and age in place. For a valid
            // number the age label is the computed age plus a suffix: if getAgeByIdCard returns
            // 30, it reads 30岁.
            if (!EmptyUtils.isEmpty(id) && ValidateUtils.isIdCard(id)) {
                tvSex1.setText(ValidateUtils.getSexByIdCard(id));
                tvAge1.setText(ValidateUtils.getAgeByIdCard(id) + "岁");
            }
        }
    }

    @OnClick({2131231463, R.id.layout_user_pic})
    public void onViewClicked(View view) {
        // Only the portrait row is handled here. Any other view that reaches this method does
        // nothing.
        if (view.getId() == R.id.layout_user_pic) {
            if (editing) {
                // While editing, a tap picks one photo, and the result arrives later in
                // takeSuccess.
                pickSinglePhoto(true);
            } else {
                // user is null until showUserInfo has run, and this check guards that case.
                if (!EmptyUtils.isEmpty(user)) {
                    // A missing portrait is passed as an empty string rather than null.
                    previewPortrait(user.portrait == null ? "" : user.portrait);
                }
            }
        }
    }

    /**
     * Opens the image preview for the single url through the library's builder chain. Only the url
     * comes from this class.
     */
    private void previewPortrait(String url) {
        ImagePreview.a()
                .a(this)
                .a(0)
                .a(url)
                .a(true)
                .a(ImagePreview.LoadStrategy.NetworkAuto)
                .b("sampleclinic")
                .a(1, 3, 5)
                .c(300)
                .b(true)
                .m();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_info, menu);
        // This runs again after every invalidateOptionsMenu, so the editing flag takes effect
        // here. Editing shows the edit layout and the save item; otherwise the read-only layout
        // and the edit item are shown.
        if (editing) {
            layoutEditInfo.setVisibility(View.VISIBLE);
            layoutSaveInfo.setVisibility(View.GONE);
            (menu.findItem(R.id.menu_save)).setVisible(true);
            (menu.findItem(R.id.menu_info)).setVisible(false);
        } else {
            layoutEditInfo.setVisibility(View.GONE);
            layoutSaveInfo.setVisibility(View.VISIBLE);
            (menu.findItem(R.id.menu_save)).setVisible(false);
            (menu.findItem(R.id.menu_info)).setVisible(true);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            boolean setMale = savedInstanceState.getBoolean("radio1");
            boolean setFemale = savedInstanceState.getBoolean("radio2");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String idcard = cetIdcard.getText().toString().trim();
        String name = cetName.getText().toString().trim();
        String sex1 = tvSex1.getText().toString().trim();
        switch (item.getItemId()) {
            // The checks run in order: empty name, then name format, then the ID number, which may
            // be empty but otherwise must be valid. For example, a valid name with an empty ID
            // still calls updateUserInfo with an empty idcard, while a partly typed ID shows the
            // ID error. The sex comes from the tvSex1 text, not from the ID.
            case R.id.menu_save:
                if (EmptyUtils.isEmpty(name)) {
                    showToast("姓名不能为空");
                } else if (!ValidateUtils.isValidName(name)) {
                    showToast("输入的名字格式不正确,请重新输入");
                } else if (EmptyUtils.isEmpty(idcard) || ValidateUtils.isIdCard(idcard)) {
                    // Only a requested update returns true here. A failed check breaks out to the
                    // superclass call below.
                    presenter.updateUserInfo(idcard, name, sex1);
                    return true;
                } else {
                    showToast("请填写正确的身份证号");
                }
                break;
            case R.id.menu_info:
                // Entering edit mode only rebuilds the menu. The screen stays in edit mode until
                // onUpdateSuccess resets the flag and finishes.
                editing = true;
                invalidateOptionsMenu();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Called with the photo picked through pickSinglePhoto. The compressed file's path is
        // uploaded, and the displayed portrait is not changed here.
        presenter.uploadHeadPic(result.getImage().getCompressPath());
    }
}
