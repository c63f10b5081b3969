/*
 * Consultation form that collects patient details, symptom text and photos, validates them in a
 * fixed order, builds a ReqOrderInfo and hands it with the image list to presenter.submitOrder. It
 * is launched through start or startWithDatetime, whose extras initData reads into docDetail,
 * orderType, idCard and bookTime. The image adapter's list keeps an "add" placeholder as its last
 * item while there is room. The delete handler, takeSuccess and submit each add or strip that
 * placeholder. After the order is created, navigateAfterOrder finishes the form and opens chat,
 * order detail or the cashier desk, depending on orderType and price.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.dialog.DatePickerHelper;
import com.zenmeria.base.ui.activity.BaseSelPhotoActivity;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.KeyboardUtils;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.base.utils.TimeUtils;
import com.zenmeria.base.utils.ValidateUtils;
import com.zenmeria.chat.ChatInfo;
import com.zenmeria.chat.ui.ChatActivity;
import com.zenmeria.cloudclinic.entity.DocDetailInfo;
import com.zenmeria.cloudclinic.entity.ResFile;
import com.zenmeria.cloudclinic.home.contract.OrderSubmitContract;
import com.zenmeria.cloudclinic.home.component.InterrogationTableComponentImpl;
import com.zenmeria.cloudclinic.home.inject.InterrogationTableModule;
import com.zenmeria.cloudclinic.home.entity.CashierInfo;
import com.zenmeria.cloudclinic.home.entity.OrderInfo;
import com.zenmeria.cloudclinic.home.entity.ReqOrderInfo;
import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;
import com.zenmeria.cloudclinic.order.ui.activity.OrderDetailActivity;
import com.zenmeria.cloudclinic.patient.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class HomeInterrogationTableActivity extends BaseSelPhotoActivity<OrderSubmitContract.OrderSubmitPresenter> implements
        TextWatcher, OrderSubmitContract.OrderSubmitView, TakePhoto.TakeResultListener {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.cbOpen)
    CheckBox cbOpen;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_consult_subject)
    EditText etConsultSubject;
    @BindView(R.id.et_state_illness)
    EditText etStateIllness;
    @BindView(R.id.et_pathogenesis)
    EditText etPathogenesis;
    @BindView(R.id.et_allergy)
    EditText etAllergy;
    @BindView(R.id.et_history_past)
    EditText etHistoryPast;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_consult_num)
    TextView tvConsultNum;
    @BindView(R.id.tv_state_illness_num)
    TextView tvStateIllnessNum;
    @BindView(R.id.tv_pathogenesis_num)
    TextView tvPathogenesisNum;
    @BindView(R.id.tv_allergy_num)
    TextView tvAllergyNum;
    @BindView(R.id.tv_history_past_num)
    TextView tvHistoryPastNum;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rb_male)
    RadioButton rbMale;

    /**
     * These are snapshots of the form, taken on each submit. idCard holds the param_serviceid
     * extra and becomes serviceId, while the identity-card text is read into a local.
     */
    String userName, age, gender, phone, consultSubject, stateIllness, pathogenesis, allergy, pastHistory, idCard, orderType, bookTime;
    ReqOrderInfo orderRequest;
    DocDetailInfo docDetail;
    ImageViewAdapter imageAdapter;

    /**
     * The extra keys here must match those read in initData. With this entry point, bookTime stays
     * null.
     */
    public static void start(Context context, String id, DocDetailInfo docDetail, String orderType) {
        context.startActivity(new Intent(context, HomeInterrogationTableActivity.class)
                .putExtra("param_serviceid", id)
                .putExtra("param_doc_info", docDetail)
                .putExtra("orderType", orderType));
    }

    /**
     * dateTime is stored under "datetime" and ends up as illness.bookTime.
     */
    public static void startWithDatetime(Context context, String id, DocDetailInfo docDetail, String dateTime, String orderType) {
        context.startActivity(new Intent(context, HomeInterrogationTableActivity.class)
                .putExtra("param_serviceid", id)
                .putExtra("param_doc_info", docDetail)
                .putExtra("datetime", dateTime)
                .putExtra("orderType", orderType));
    }


    @Override
    protected void initViews() {
        // imageAdapter, used from initRecycler on, is assigned nowhere else in this class, so this
        // injection must run first.
        InterrogationTableComponentImpl.builder()
                .setBaseComponent(getComponentProvider())
                .setModule(new InterrogationTableModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initRecycler() {
        setupToolbarRes(toolbar, true, R.string.home_interrogation_table);

        // Nested scrolling is turned off so that the image list moves with the outer scrolling
        // page rather than scrolling on its own.
        recyclerview.setNestedScrollingEnabled(false);
        // The five counted fields share one watcher, and afterTextChanged refreshes all five
        // counters whichever field changed.
        etConsultSubject.addTextChangedListener(this);
        etStateIllness.addTextChangedListener(this);
        etPathogenesis.addTextChangedListener(this);
        etAllergy.addTextChangedListener(this);
        etHistoryPast.addTextChangedListener(this);

        com.dl7.recycler.helper.c.a(getActivity2(), recyclerview, false, imageAdapter, 4);
        imageAdapter.a(new com.dl7.recycler.a.b() {
            @Override
            public void a(View view, int position) {
                // After a delete, a placeholder is put back if the new last item is not one. When
                // a tile that is the placeholder is clicked, the picker opens with a limit of 11
                // minus the list size. For example, three photos plus the placeholder give 4
                // items, so at most 7 can be picked.
                if (view.getId() == R.id.ivDel) {
                    imageAdapter.c(position);
                    if (!ValidateUtils.isAddPlaceholder(imageAdapter.b(imageAdapter.h().size() - 1).path)) {
                        ResFile file = new ResFile();
                        // The placeholder is a ResFile whose path is the ic_btn_update resource id
                        // turned into a string, which is the same path isAddPlaceholder is used to
                        // test for.
                        file.path = String.valueOf(R.mipmap.ic_btn_update);
                        imageAdapter.b(file);
                    }
                } else if (ValidateUtils.isAddPlaceholder(imageAdapter.b(position).path)) {
                    showPhotoPicker(false, 11 - imageAdapter.h().size());
                }
            }
        });

        // The list starts with only the placeholder, so the first tile shown is the add tile.
        ResFile file = new ResFile();
        file.path = String.valueOf(R.mipmap.ic_btn_update);
        imageAdapter.a(file);

        cbOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The identity-card field is only shown when cbOpen is checked. Submit only
                // validates it in that case.
                etIdcard.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        docDetail = getIntent().getParcelableExtra("param_doc_info");
        orderType = getIntent().getStringExtra("orderType");
        // The service id goes into idCard, and submit sends it as serviceId.
        idCard = getIntent().getStringExtra("param_serviceid");
        bookTime = getIntent().getStringExtra("datetime");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_interrogation_table;
    }

    @OnClick({R.id.btn_submit, R.id.cbOpen, R.id.tv_age})
    public void onViewClicked(View view) {
        // isOpenDoc becomes true only when cbOpen is checked and the identity number passes
        // validation. It is sent as viewDoc 1 or 0.
        boolean isOpenDoc = false;
        // The identity text is read on every click and copied into the request even when cbOpen is
        // unchecked, in which case it is not validated.
        String identity = etIdcard.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_submit:
                orderRequest = new ReqOrderInfo();
                orderRequest.illness = new ReqOrderInfo.IllnessBean();

                userName = etName.getText().toString().trim();
                // Any state other than rbFemale checked, including neither button checked, yields
                // "1".
                gender = rbFemale.isChecked() ? "2" : "1";
                // The age is the text the date picker wrote into tvAge, not a number entered by
                // the user.
                age = tvAge.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                consultSubject = etConsultSubject.getText().toString().trim();
                stateIllness = etStateIllness.getText().toString().trim();
                pathogenesis = etPathogenesis.getText().toString().trim();
                allergy = etAllergy.getText().toString().trim();
                pastHistory = etHistoryPast.getText().toString().trim();

                // Checks run in order and the first failure shows a toast and submits nothing.
                // Name, gender, age and phone come first, then the identity card when cbOpen is
                // checked, then the subject and condition text.
                if (TextUtils.isEmpty(userName)) {
                    showToast("姓名不能为空");
                } else if (!ValidateUtils.isValidName(userName)) {
                    showToast("请输入正确格式的姓名");
                } else if (TextUtils.isEmpty(gender)) {
                    showToast("性别不能为空");
                } else if (TextUtils.isEmpty(age)) {
                    showToast("年龄不能为空");
                } else if (TextUtils.isEmpty(phone)) {
                    showToast("手机号不能为空");
                } else if (!ValidateUtils.isValidPhone(phone)) {
                    showToast("请输入正确的手机号");
                } else {
                    if (cbOpen.isChecked()) {
                        if (TextUtils.isEmpty(identity)) {
                            showToast("身份证号不能为空");
                            // break leaves the switch at once, so the subject and condition checks
                            // are skipped and nothing is sent.
                            break;
                        } else if (!ValidateUtils.isValidIdCard(identity)) {
                            showToast("请填写正确的身份证号");
                            break;
                        } else {
                            isOpenDoc = true;
                        }
                    }
                    if (TextUtils.isEmpty(consultSubject)) {
                        showToast("咨询主题不能为空");
                    } else if (TextUtils.isEmpty(stateIllness)) {
                        showToast("病情不能为空");
                    } else {
                        // Only the subject and condition text are required. Pathogenesis, allergy
                        // and past history may be empty strings.
                        orderRequest.illness.viewDoc = isOpenDoc ? 1 : 0;
                        orderRequest.doctorId = docDetail.id;
                        orderRequest.orderType = orderType;
                        orderRequest.serviceId = idCard;
                        orderRequest.illness.phone = phone;
                        orderRequest.illness.age = age;
                        orderRequest.illness.sex = gender;
                        orderRequest.illness.allergic = allergy;
                        orderRequest.illness.bookTime = bookTime;
                        orderRequest.illness.userName = userName;
                        orderRequest.illness.idCard = identity;
                        orderRequest.illness.allergic = allergy;
                        orderRequest.illness.main = consultSubject;
                        orderRequest.illness.history = pastHistory;
                        orderRequest.illness.reason = pathogenesis;
                        orderRequest.illness.description = stateIllness;

                        List<ResFile> resFileList = imageAdapter.h();
                        // The trailing add placeholder is dropped so that only picked photos go to
                        // the presenter. If nothing was picked, the list passed is empty.
                        if (ValidateUtils.isAddPlaceholder(resFileList.get(resFileList.size() - 1).path)) {
                            //移除最后一项加号
                            resFileList.remove(resFileList.size() - 1);
                        }
                        presenter.submitOrder(orderRequest, resFileList);
                    }
                }
                break;
            case R.id.cbOpen:
                break;
            case R.id.tv_age:
                // The age field opens a date picker, and setupSwipeRefresh turns the chosen date
                // into the age text.
                setupSwipeRefresh();
                break;
            default:
                break;
        }
    }


    public void setupSwipeRefresh() {
        // The keyboard is hidden first, before the date picker is shown.
        KeyboardUtils.hideSoftInput(getActivity2());
        DatePickerHelper.showDatePicker(this, new com.bigkoo.pickerview.d.g() {
            @Override
            public void a(Date date, View v) {
                // The chosen date is formatted as yyyy-MM-dd HH:mm:ss before TimeUtils.getAgeText
                // turns it into the text shown in tvAge.
                tvAge.setText(TimeUtils.getAgeText(TimeUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss")));
            }
        });
    }

    @Override
    protected void loadData(boolean isFromSwipeLayout) {

    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counters show the current length over a fixed figure. For example, 12 characters in
        // the subject show "12/40".
        tvConsultNum.setText(etConsultSubject.getText().length() + "/40");
        tvStateIllnessNum.setText(etStateIllness.getText().length() + "/200");
        tvPathogenesisNum.setText(etPathogenesis.getText().length() + "/200");
        tvAllergyNum.setText(etAllergy.getText().length() + "/200");
        tvHistoryPastNum.setText(etHistoryPast.getText().length() + "/200");
    }

    /**
     * Compressed image paths become ResFiles, the trailing placeholder is removed, the new files
     * are appended, and a placeholder is re-added only while the list holds fewer than 10 items.
     * For example, 2 photos plus the placeholder and 8 new picks give 10 items, so no placeholder
     * is added.
     */
    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        if (!EmptyUtils.isEmpty(images)) {
            List<ResFile> resFileList = new ArrayList<>();
            for (TImage t : images) {
                ResFile resFile = new ResFile();
                resFile.path = t.getCompressPath();
                resFileList.add(resFile);
            }

            List<ResFile> list = imageAdapter.h();
            if (list.size() > 0 && ValidateUtils.isAddPlaceholder(list.get(list.size() - 1).path)) {
                list.remove(list.size() - 1);
            }
            list.addAll(resFileList);
            if (list.size() < 10) {
                ResFile resFile = new ResFile();
                resFile.path = String.valueOf(R.mipmap.ic_btn_update);
                list.add(resFile);
            }
            imageAdapter.a(list);
        }
    }

    @Override
    public void navigateAfterOrder(OrderInfo info) {
        finish();
        if (TextUtils.equals("1", orderType)) {
            if (info.price <= 0) { //进入聊天界面
                ChatInfo chatInfo = new ChatInfo(docDetail.imId, docDetail.id);
                chatInfo.orderType = 1;
                chatInfo.orderId = info.id;
                chatInfo.userName = docDetail.name;
                chatInfo.portrait = docDetail.portrait;
                ChatActivity.start(this, chatInfo);
                return;
            }
        } else if (TextUtils.equals("2", orderType)) {
            if (info.price <= 0) {
                OrderDetailActivity.start(getActivity2(), info.id);
                return;
            }
        }
        CashierInfo cashierInfo = new CashierInfo();
        // A missing or unparsable orderType becomes 1.
        cashierInfo.orderType = StringUtils.parseIntOrDefault(orderType, 1);
        cashierInfo.businessType = 1;
        // Doctor fields are copied only when docDetail is present. The order id, number and price
        // are always set.
        if (docDetail != null) {
            cashierInfo.docName = docDetail.name;
            cashierInfo.portrait = docDetail.portrait;
            cashierInfo.docIMId = docDetail.imId;
            cashierInfo.docId = docDetail.id;
        }
        cashierInfo.id = info.id;
        cashierInfo.orderNo = info.orderNo;
        cashierInfo.price = info.price;
        HomeCashierDeskActivity.start(this, cashierInfo);
    }
}
