/*
 * Collects a patient's form for an online prescription order, checks it, and submits it with
 * attached photos through the injected presenter. start passes the doctor and service ids as
 * intent extras, and initRecycler reads them back. initRecycler also seeds the photo grid with a
 * trailing placeholder entry, which initData's tap handler and takeSuccess put back at the end
 * while fewer than 10 photos are held. Radio group listeners set the liverChecked, kidneyChecked
 * and fertilityChecked flags and show or hide the explanation and recent-visit fields, which the
 * submit branch of onViewClicked later validates in a fixed order. A valid form becomes a
 * ReqOrderInfo with orderType "3"; when the presenter answers through showOrderInfo, the activity
 * opens the cashier desk with the order's id, number and price and finishes.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.dialog.DatePickerHelper;
import com.zenmeria.base.ui.activity.BaseSelPhotoActivity;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.KeyboardUtils;
import com.zenmeria.base.utils.TimeUtils;
import com.zenmeria.base.utils.ValidateUtils;
import com.zenmeria.base.widget.ClearEditText;
import com.zenmeria.base.widget.CountEditText;
import com.zenmeria.base.widget.LinefeedRadioGroup;
import com.zenmeria.cloudclinic.entity.ResFile;
import com.zenmeria.cloudclinic.home.contract.OrderPriceContract;
import com.zenmeria.cloudclinic.home.entity.CashierInfo;
import com.zenmeria.cloudclinic.home.entity.OrderInfo;
import com.zenmeria.cloudclinic.home.entity.ReqOrderInfo;
import com.zenmeria.cloudclinic.home.component.LinePrescriptionComponentImpl;
import com.zenmeria.cloudclinic.home.inject.ImageListModule;
import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;
import com.zenmeria.cloudclinic.patient.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

/**
 * <p/>
 * 线上开药表
 */
public class LinePrescritptionTableActivity extends BaseSelPhotoActivity<OrderPriceContract.OrderPricePresenter>
        implements OrderPriceContract.OrderPriceView {

    @BindView(R.id.et_name)
    ClearEditText etName;

    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.layout_age)
    LinearLayout layoutAge;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;

    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_condition)
    CountEditText etCondition;
    @BindView(R.id.et_allergy)
    CountEditText etAllergy;
    @BindView(R.id.et_liver_function)
    CountEditText etLiverFunction;
    @BindView(R.id.et_kidney_function)
    CountEditText etKidneyFunction;
    @BindView(R.id.rb_liver_function_normal)
    RadioButton rbLiverFunctionNormal;
    @BindView(R.id.rb_liver_function_abnormal)
    RadioButton rbLiverFunctionAbnormal;
    @BindView(R.id.rb_liver_function_understand)
    RadioButton rbLiverFunctionUnderstand;
    @BindView(R.id.rb_kidney_function_normal)
    RadioButton rbKidneyFunctionNormal;
    @BindView(R.id.rb_kidney_function_abnormal)
    RadioButton rbKidneyFunctionAbnormal;
    @BindView(R.id.rb_kidney_function_understand)
    RadioButton rbKidneyFunctionUnderstand;

    @BindView(R.id.rb_fertility_ready)
    RadioButton rbFertilityReady;
    @BindView(R.id.rb_fertility_no)
    RadioButton rbFertilityNo;
    @BindView(R.id.rb_fertility_pregnant)
    RadioButton rbFertilityPregnant;
    @BindView(R.id.rb_fertility_breastfeeding)
    RadioButton rbFertilityBreastfeeding;
    @BindView(R.id.rg_liver_function)
    RadioGroup rgLiverFunction;
    @BindView(R.id.rg_kidney_function)
    RadioGroup rgKidneyFunction;
    @BindView(R.id.rg_fertility)
    LinefeedRadioGroup rgFertility;

    @BindView(R.id.rg_visit)
    RadioGroup rgVisit;
    @BindView(R.id.rb_visit_have)
    RadioButton rbVisitHave;
    @BindView(R.id.rb_visit_not)
    RadioButton rbVisitNot;

    @BindView(R.id.et_visit_hosptial)
    ClearEditText etVisitHosptial;
    @BindView(R.id.et_visit_dept)
    ClearEditText etVisitDept;
    @BindView(R.id.tv_visit_time)
    TextView tvVisitTime;
    @BindView(R.id.et_visit_disease)
    ClearEditText etVisitDisease;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.container)
    LinearLayout container;

    /**
     * Not assigned anywhere in this class; initRecycler, initData, takeSuccess and the submit
     * branch all work on its entries, where a trailing entry that passes
     * ValidateUtils.isPlaceholderPath is the slot whose tap opens the photo picker.
     */
    ImageViewAdapter imageAdapter;

    /**
     * Read from the data_key and data_key1 extras in initRecycler; doctorId goes into both the
     * order request and the CashierInfo handed to the cashier desk.
     */
    private String doctorId;
    private String serviceId;

    /**
     * Each flag turns true on the first choice in its radio group and gates submit; liverChecked
     * and kidneyChecked are never set back to false, while fertilityChecked is recomputed whenever
     * male is chosen.
     */
    private boolean liverChecked;
    private boolean kidneyChecked;
    private boolean fertilityChecked;
    /**
     * Built afresh each time the submit branch passes every check; no other method writes it.
     */
    private ReqOrderInfo reqOrderInfo;

    /**
     * The extra keys must match the ones initRecycler reads, or doctorId and serviceId arrive as
     * null.
     */
    public static void start(Context context, String doctorId, String serviceId) {
        Intent intent = new Intent(context, LinePrescritptionTableActivity.class);
        intent.putExtra("data_key", doctorId);
        intent.putExtra("data_key1", serviceId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_lineprescritptiontable;
    }

    @Override
    protected void initViews() {
        // Builds the home component from the base component and an ImageListModule that receives
        // this activity, then injects this activity through it.
        LinePrescriptionComponentImpl
                .builder()
                .setBaseComponent(getComponentProvider())
                .setModule(new ImageListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initRecycler() {
        doctorId = getIntent().getStringExtra("data_key");
        serviceId = getIntent().getStringExtra("data_key1");

        setupToolbarRes(toolbar, true, R.string.lineprescritption_table_title);
        // 解决联里滑动问题
        recyclerview.setNestedScrollingEnabled(false);
        com.dl7.recycler.helper.c.a(getActivity2(), recyclerview, false, imageAdapter, 4);
        // Seeds the grid with one entry whose path is the upload button's drawable resource id in
        // text form; later steps test the last entry with ValidateUtils.isPlaceholderPath before
        // adding or removing such an entry.
        ResFile resFile = new ResFile();
        resFile.path = String.valueOf(R.mipmap.ic_btn_update);
        imageAdapter.a(resFile);
    }

    @Override
    protected void loadData(boolean isRefresh) {
    }

    @Override
    protected void initData() {
        imageAdapter.a(new com.dl7.recycler.a.b() {
            @Override
            public void a(View view, int position) {
                // Taps at a position equal to or past the list size are ignored.
                if (position >= imageAdapter.h().size()) {
                    return;
                }
                if (view.getId() == R.id.ivDel) {
                    imageAdapter.c(position);
                    // After the ivDel handling, a last entry that is not a placeholder means no
                    // add slot remains, as when the list had filled to 10 photos, so a fresh
                    // placeholder is supplied.
                    if (!ValidateUtils.isPlaceholderPath(imageAdapter.b(imageAdapter.h()
                            .size() - 1).path)) {
                        ResFile resFile = new ResFile();
                        resFile.path = String.valueOf(R.mipmap.ic_btn_update);
                        imageAdapter.b(resFile);
                    }
                } else {
                    if (ValidateUtils.isPlaceholderPath(imageAdapter.b(position).path)) {
                        // Pairs with the cap of 10 in takeSuccess: the size counted here includes
                        // the placeholder, so 11 minus it is the number of photos still missing
                        // from 10, e.g. 3 photos plus the placeholder give size 4 and a request
                        // for up to 7.
                        showPhotoPicker(false, 11 - imageAdapter.h()
                                .size());
                    }
                }
            }
        });

        rgLiverFunction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any choice, the normal one included, satisfies the liver check at submit; only
                // the abnormal option shows the explanation field, and the other options hide and
                // clear it so no leftover text is sent.
                liverChecked = true;
                if (checkedId != R.id.rb_liver_function_abnormal) {
                    etLiverFunction.setVisibility(View.GONE);
                    etLiverFunction.setText("");
                } else {
                    etLiverFunction.setVisibility(View.VISIBLE);
                }
            }
        });

        rgKidneyFunction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same rule as the liver group: any choice sets kidneyChecked, and only the
                // abnormal option keeps the explanation field visible.
                kidneyChecked = true;
                if (checkedId != R.id.rb_kidney_function_abnormal) {
                    etKidneyFunction.setVisibility(View.GONE);
                    etKidneyFunction.setText("");
                } else {
                    etKidneyFunction.setVisibility(View.VISIBLE);
                }
            }
        });

        rgFertility.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Set on any choice; the sex change below recomputes it when it unchecks the chosen
                // option.
                fertilityChecked = true;
            }
        });
        rgVisit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The recent-visit fields in container show only for the have-visit option, and
                // submit checks them only while container is visible.
                if (checkedId != R.id.rb_visit_have) {
                    container.setVisibility(View.GONE);
                } else {
                    container.setVisibility(View.VISIBLE);
                }
            }
        });

        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than male, female included, shows the pregnancy and
                // breastfeeding options.
                if (checkedId != R.id.rb_male) {
                    rbFertilityPregnant.setVisibility(View.VISIBLE);
                    rbFertilityBreastfeeding.setVisibility(View.VISIBLE);
                } else {
                    rbFertilityPregnant.setChecked(false);
                    rbFertilityBreastfeeding.setChecked(false);
                    // Recomputed after the two setChecked(false) calls, so it overrides any value
                    // the fertility listener set during them; e.g. pregnant chosen, then male
                    // picked, leaves no option checked and the flag false, so submit asks for
                    // fertility again.
                    fertilityChecked = rbFertilityReady.isChecked() || rbFertilityNo.isChecked();
                    rbFertilityPregnant.setVisibility(View.GONE);
                    rbFertilityBreastfeeding.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // When EmptyUtils reports the images empty, the grid is left as it was.
        ArrayList<TImage> images = result.getImages();
        if (!EmptyUtils.isEmpty(images)) {
            List<ResFile> fileArrayList = new ArrayList<>();
            for (TImage image : images) {
                ResFile resFile = new ResFile();
                // Each photo is stored by its compressed path.
                resFile.path = image.getCompressPath();
                fileArrayList.add(resFile);
            }

            List<ResFile> resFileList = imageAdapter.h();
            // The placeholder comes off first so new photos follow the existing ones and the slot
            // can go back at the very end.
            if (resFileList.size() > 0
                    && ValidateUtils.isPlaceholderPath(resFileList.get(resFileList.size() - 1).path)) {
                resFileList.remove(resFileList.size() - 1);
            }
            resFileList.addAll(fileArrayList);

            // E.g. 4 photos plus the placeholder, then 3 picked: dropping the placeholder leaves
            // 4, adding gives 7, and since 7 is under 10 a placeholder is appended for 8 entries;
            // reaching 10 photos appends none.
            if (resFileList.size() < 10) {
                ResFile resFile = new ResFile();
                resFile.path = String.valueOf(R.mipmap.ic_btn_update);
                resFileList.add(resFile);
            }
            imageAdapter.a(resFileList);
        }
    }

    /**
     * Routes the age and visit-time fields to their date pickers and runs submit validation for
     * the button.
     */
    @OnClick({R.id.tv_age, R.id.btn_submit, R.id.tv_visit_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_age:
                showAgePicker();
                break;
            case R.id.tv_visit_time:
                showVisitTimePicker();
                break;
            case R.id.btn_submit:

                String name = etName.getText().toString().trim();
                // Sex is sent as a code: female "2", male "1", and empty when neither is checked,
                // which the check below rejects.
                String sex = "";
                if (rbFemale.isChecked()) {
                    sex = "2";
                } else if (rbMale.isChecked()) {
                    sex = "1";
                }
                String age = tvAge.getText().toString().trim();

                String phone = etPhone.getText().toString().trim();
                String condition = etCondition.getText().toString().trim();
                // Allergy is not validated, so empty text goes into the request as is.
                String allergy = etAllergy.getText().toString().trim();

                String visitHospital = etVisitHosptial.getText().toString().trim();
                String visitDept = etVisitDept.getText().toString().trim();
                String visitTime = tvVisitTime.getText().toString().trim();
                String visitDisease = etVisitDisease.getText().toString().trim();

                // Each failed check shows a toast and returns without submitting, in this order:
                // name present and valid, sex, age, phone present and valid, condition, liver
                // choice and explanation, kidney choice and explanation, fertility choice, then
                // the recent-visit fields.
                if (TextUtils.isEmpty(name)) {
                    showToast("姓名不能为空");
                    return;
                }

                if (!ValidateUtils.isValidName(name)) {
                    showToast("请输入正确格式的姓名");
                    return;
                }

                if (TextUtils.isEmpty(sex)) {
                    showToast("性别不能为空");
                    return;
                }

                if (TextUtils.isEmpty(age)) {
                    showToast("年龄不能为空");
                    return;
                }

                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号不能为空");
                    return;
                }

                if (!ValidateUtils.isValidPhone(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }

                if (TextUtils.isEmpty(condition)) {
                    showToast("病情主述不能为空");
                    return;
                }

                if (!liverChecked) {
                    showToast("请选择肝功能情况");
                    return;
                }

                // liver starts as the explanation text, which is what gets sent for the abnormal
                // option; the normal and understand options overwrite it below.
                String liver = etLiverFunction.getText().trim();
                // Visibility stands for the abnormal choice, since the group listener shows this
                // field only for that option.
                if (etLiverFunction.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(etLiverFunction.getText().trim())) {
                        showToast("肝功能异常说明不能为空");
                        return;
                    }
                }

                if (!kidneyChecked) {
                    showToast("请选择肾功能情况");
                    return;
                }

                String kidney = etKidneyFunction.getText().trim();
                // Visible only for the abnormal kidney option, so the explanation is required just
                // there.
                if (etKidneyFunction.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(kidney)) {
                        showToast("肾功能异常说明不能为空");
                        return;
                    }
                }

                if (!fertilityChecked) {
                    showToast("请选择生育能情况");
                    return;
                }

                // Liver encoding: normal sends "1", the understand option sends "", and abnormal
                // sends the typed explanation, e.g. abnormal with "elevated ALT" sends "elevated
                // ALT"; kidney below follows the same rule.
                if (rbLiverFunctionNormal.isChecked()) {
                    liver = "1";
                } else if (rbLiverFunctionUnderstand.isChecked()) {
                    liver = "";
                }

                if (rbKidneyFunctionNormal.isChecked()) {
                    kidney = "1";
                } else if (rbKidneyFunctionUnderstand.isChecked()) {
                    kidney = "";
                }

                // birth carries the checked button's displayed label rather than a code, and stays
                // empty if no fertility option is checked.
                String birth = "";
                if (rbFertilityNo.isChecked()) {
                    birth = rbFertilityNo.getText().toString();
                } else if (rbFertilityReady.isChecked()) {
                    birth = rbFertilityReady.getText().toString();
                } else if (rbFertilityPregnant.isChecked()) {
                    birth = rbFertilityPregnant.getText().toString();
                } else if (rbFertilityBreastfeeding.isChecked()) {
                    birth = rbFertilityBreastfeeding.getText().toString();
                }

                // Only while the have-visit option keeps container visible, all four visit fields
                // must be non-empty; otherwise they are sent as typed, possibly empty.
                if (container.getVisibility() == View.VISIBLE && (TextUtils.isEmpty(visitHospital) ||
                        TextUtils.isEmpty(visitDept) || TextUtils.isEmpty(visitTime) || TextUtils
                        .isEmpty(visitDisease))) {
                    showToast("最近就诊信息不能为空");
                    return;
                }

                reqOrderInfo = new ReqOrderInfo();
                reqOrderInfo.illness = new ReqOrderInfo.IllnessBean();
                reqOrderInfo.doctorId = doctorId;
                // orderType "3" here pairs with the orderType 3 set on the CashierInfo in
                // showOrderInfo.
                reqOrderInfo.orderType = "3";
                reqOrderInfo.serviceId = serviceId;
                reqOrderInfo.illness.age = age;
                reqOrderInfo.illness.sex = sex;
                reqOrderInfo.illness.userName = name;
                reqOrderInfo.illness.phone = phone;
                reqOrderInfo.illness.allergic = allergy;
                reqOrderInfo.illness.description = condition;
                reqOrderInfo.illness.hepar = liver;
                reqOrderInfo.illness.kidney = kidney;
                reqOrderInfo.illness.birth = birth;
                reqOrderInfo.illness.historyDate = visitTime;
                reqOrderInfo.illness.historyDept = visitDept;
                reqOrderInfo.illness.historyDesc = visitDisease;
                reqOrderInfo.illness.historyOrg = visitHospital;

                List<ResFile> fileList = imageAdapter.h();
                // The trailing placeholder entry is dropped so only picked photos are submitted
                // with the request.
                if (ValidateUtils.isPlaceholderPath(fileList.get(fileList.size() - 1).path)) {
                    fileList.remove(fileList.size() - 1);
                }
                // The presenter's reply arrives through showOrderInfo.
                presenter.submitOrder(reqOrderInfo, fileList);
                break;
        }
    }

    /**
     * 显示年龄选择器
     */
    public void showAgePicker() {
        KeyboardUtils.hideSoftInput(getActivity2());
        DatePickerHelper.showDatePicker(this, new com.bigkoo.pickerview.d.g() {
            @Override
            public void a(Date date, View v) {
                // The picked date is formatted with seconds and passed to TimeUtils.getAgeText;
                // that resulting text, not the date, is what submit later sends as age.
                tvAge.setText(TimeUtils.getAgeText(TimeUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss")));
            }
        });
    }

    /**
     * 显示时间选择器
     */
    private void showVisitTimePicker() {
        KeyboardUtils.hideSoftInput(getActivity2());

        // The initial calendar is set from TimeUtils.addYears(-1), and a fresh Calendar for the
        // current moment goes in as the last argument.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(TimeUtils.addYears(-1));
        DatePickerHelper.showDatePicker(this, null, new com.bigkoo.pickerview.d.g() {
            @Override
            public void a(Date date, View v) {
                // Stored as yyyy-MM-dd text and sent unchanged as historyDate.
                tvVisitTime.setText(TimeUtils.formatDate(date, "yyyy-MM-dd"));
            }
        }, null, null, selectedDate, Calendar.getInstance());
    }

    @Override
    public void showPayAmount(double amount) {

    }

    @Override
    public void showOrderInfo(OrderInfo orderInfo) {
        showToast("提交成功");
        // The cashier desk receives order type 3 and business type 1, the doctor id, and the
        // order's id, number and price, and finish() then removes this form from the back stack.
        CashierInfo cashierInfo = new CashierInfo();
        cashierInfo.orderType = 3;
        cashierInfo.businessType = 1;
        cashierInfo.docId = doctorId;
        cashierInfo.id = orderInfo.id;
        cashierInfo.orderNo = orderInfo.orderNo;
        cashierInfo.price = orderInfo.price;
        HomeCashierDeskActivity.start(this, cashierInfo);
        finish();
    }
}
