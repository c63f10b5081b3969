/*
 * Lets the user add a new delivery address or edit one passed in the "address" intent extra, then
 * sends the checked form fields to the injected presenter. initViews injects the presenter.
 * initRecycler fills the form and the region tab, then starts loading region data. initData wires
 * the region picker so that a pick stores its id in regionId; it needs regionSwitchView, so it
 * depends on initRecycler having run first. On save, an empty regionId blocks the save, and
 * addressId decides between saveAddress and updateAddress. onSaveSuccess is the presenter's
 * callback that closes the screen.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.ValidateUtils;
import com.zenmeria.base.widget.ClearEditText;
import com.zenmeria.base.widget.ExpandTabView;
import com.zenmeria.base.widget.ThreeSwitchView;
import com.zenmeria.cloudclinic.entity.RegionInfo;
import com.zenmeria.cloudclinic.me.contract.AddressEditContract;
import com.zenmeria.cloudclinic.me.injection.DaggerAddressAddActivityInjector;
import com.zenmeria.cloudclinic.me.di.module.MeModelModule;
import com.zenmeria.cloudclinic.me.entity.AddressInfo;
import com.zenmeria.cloudclinic.patient.R;
import com.zenmeria.cloudclinic.region.RegionLoader;
import com.logging.printer.LogPrinter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 新增或者编辑地址<br>
 */
public class MeAddressAddActivity extends BaseActivity<AddressEditContract.Presenter> implements AddressEditContract.View2 {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name)
    ClearEditText name;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.iv_name_clear)
    ImageView ivNameClear;
    @BindView(R.id.iv_phone_clear)
    ImageView ivPhoneClear;
    @BindView(R.id.expandtab)
    ExpandTabView expandtab;
    @BindView(R.id.et_address)
    ClearEditText etAddress;
    @BindView(R.id.iv_detailAdd_clear)
    ImageView ivDetailAddClear;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Three-level province, city and district picker shown in the tab popup; created in
     * initRecycler, so it is null before that runs.
     */
    private ThreeSwitchView regionSwitchView;

    /**
     * Address being edited; initRecycler replaces it with the intent extra, and an empty value
     * there means a new address is being added.
     */
    AddressInfo addressInfo;
    /**
     * Id of the chosen region: copied from the address when editing, overwritten by picker clicks,
     * and required before saving.
     */
    String regionId;
    /**
     * Loop counters for the nested district lists in loadRegionData; they are fields because code
     * inside anonymous-class initializers cannot assign a local variable of the enclosing method.
     */
    int cityIndex;
    int provinceIndex;
    /**
     * Set on each save tap: 1 when the default checkbox is ticked, 0 otherwise.
     */
    int defaultFlag;
    /**
     * Id of the address being edited; empty means save creates a new address instead of updating
     * one.
     */
    String addressId;

    public MeAddressAddActivity() {
        // Gives the field a value before initRecycler overwrites it with the intent extra.
        addressInfo = new AddressInfo();
    }

    @Override
    protected void initViews() {
        // Injects the presenter, with this activity passed to the module as its view, so the save
        // calls and callbacks reach this screen.
        DaggerAddressAddActivityInjector.builder().appComponent(getComponentProvider())
                .addressAddModule(new MeModelModule(this))
                .build().inject(this);
    }

    /**
     * Nothing is loaded here; region data is loaded from initRecycler instead.
     */
    @Override
    protected void loadData(boolean isFirst) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_activity_adressadd;
    }

    @Override
    protected void initRecycler() {
        // getParcelableExtra returns null when the intent has no "address" extra, which is how the
        // add path below is chosen.
        addressInfo = getIntent().getParcelableExtra("address");

        regionSwitchView = new ThreeSwitchView(this);
        expandtab.setAnimationStyle(R.style.PopupWindowAlphaAnimation);

        // Add mode shows a blank form with a placeholder tab label. Edit mode fills the form and
        // copies regionId and addressId, so saving without changes sends the same region and
        // updates this address.
        if (EmptyUtils.isEmpty(addressInfo)) {
            setupToolbar(toolbar, true, "新增地址");
            // One label and one popup view give the tab a single entry at index 0, which is the
            // index setTabText uses later.
            expandtab.setTabs(R.layout.toggle_button, new ArrayList<String>() {{
                add("请选择地区");
            }}, new ArrayList<View>() {{
                add(regionSwitchView);
            }}, false);
        } else {
            setupToolbar(toolbar, true, "编辑地址");
            name.setText(addressInfo.receiver);
            phone.setText(addressInfo.telephone);
            etAddress.setText(addressInfo.detailAddr);
            regionId = addressInfo.regionId;
            addressId = addressInfo.id;
            // Only flag 1 ticks the default box; any other value leaves it unticked.
            if (addressInfo.flag == 1) {
                check.setChecked(true);
            } else {
                check.setChecked(false);
            }
            expandtab.setTabs(R.layout.toggle_button, new ArrayList<String>() {{
                add(addressInfo.region);
            }}, new ArrayList<View>() {{
                add(regionSwitchView);
            }}, false);
        }

        // Called after regionSwitchView exists, because the load callback fills that view.
        loadRegionData();
    }

    @Override
    protected void initData() {

        // A pick stores item.value as the regionId sent on save, shows item.extra on tab 0, and
        // closes the popup.
        regionSwitchView.setItemClickListener(new ThreeSwitchView.ThreeItemClickListener() {
            @Override
            public void onItemClick(final ThreeSwitchView.ThreeSwitchItem item) {
                regionId = item.value;
                expandtab.setTabText(item.extra, 0);
                expandtab.closePopup();
            }
        });
    }

    /**
     * Only the save button is handled in the switch below; taps on the other bound ids fall to
     * default and do nothing here.
     */
    @OnClick({R.id.iv_name_clear, R.id.iv_phone_clear, R.id.iv_detailAdd_clear, 2131230860, R.id.btn_save})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                String receiver = name.getText().toString().trim();
                String telephone = phone.getText().toString().trim();
                String detail = etAddress.getText().toString().trim();
                // The flag is taken from the checkbox at tap time, before any check can return
                // early.
                if (check.isChecked()) {
                    defaultFlag = 1;
                } else {
                    defaultFlag = 0;
                }
                // Checks run in order, and the first failure shows a toast and stops. For example,
                // a blank receiver with a bad phone reports only the receiver. Emptiness is
                // checked before the phone format, so a blank phone gets its own message.
                if (EmptyUtils.isEmpty(receiver)) {
                    showToast("收货人不能为空");
                    return;
                }
                if (EmptyUtils.isEmpty(telephone)) {
                    showToast("手机号不能为空");
                    return;
                }
                if (!ValidateUtils.isPhoneNumber(telephone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                if (EmptyUtils.isEmpty(regionId)) {
                    showToast("请选择城市不能为空");
                    return;
                }
                if (EmptyUtils.isEmpty(detail)) {
                    showToast("详细地址不能为空");
                    return;
                }
                // With no addressId a new address is saved; otherwise the same fields plus the id
                // go to updateAddress.
                if (EmptyUtils.isEmpty(addressId)) {
                    presenter.saveAddress(receiver, telephone, regionId, detail, defaultFlag);
                } else {
                    presenter.updateAddress(receiver, telephone, regionId, detail, defaultFlag, addressId);
                }


                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveSuccess() {
        // Presenter callback after either save or update succeeds; it shows a toast and finishes,
        // returning to the screen that opened this one.
        showToast("提交成功");
        finish();
    }

    /**
     * 加载地区数据
     */
    private void loadRegionData() {
        // The loader returns provinces, cities grouped by province index, and districts grouped by
        // province and city index. The callback turns each level into ThreeSwitchItem lists with
        // the same nesting.
        RegionLoader.load(this, new RegionLoader.LoadCallback() {
            @Override
            public void onRegionsLoaded(final List<RegionInfo> provinces,
                                        final List<List<RegionInfo>> cities,
                                        final List<List<List<RegionInfo>>> district) {
                // First level: one item per province, built from its name, id and merger name.
                regionSwitchView.setData(new ArrayList<ThreeSwitchView.ThreeSwitchItem>() {{
                    for (RegionInfo province : provinces) {
                        add(new ThreeSwitchView.ThreeSwitchItem(province.name, province.id, province.mergerName));
                    }
                }});

                // Creates one empty list per entry of cities, so list i lines up with province i
                // before it is filled.
                List<List<ThreeSwitchView.ThreeSwitchItem>> citiesList = new ArrayList<List<ThreeSwitchView.ThreeSwitchItem>>() {{
                    for (int i = 0; i < cities.size(); i++) {
                        add(new ArrayList<ThreeSwitchView.ThreeSwitchItem>());
                    }
                }};
                // An exception while filling is logged, and the lists are still passed on,
                // possibly only partly filled.
                try {
                    for (int i = 0; i < citiesList.size(); i++) {
                        List<ThreeSwitchView.ThreeSwitchItem> threeSwitchItems = citiesList.get(i);
                        for (RegionInfo region : cities.get(i)) {
                            threeSwitchItems.add(new ThreeSwitchView.ThreeSwitchItem(region.name, region.id, region.mergerName));
                        }
                    }
                } catch (Exception e) {
                    LogPrinter.error(e.getMessage(), e);
                }
                regionSwitchView.setSecondDataWithSelection(citiesList, 0);

                // Counters are reset, then advanced by the nested initializers. For each
                // provinceIndex the inner loop restarts cityIndex at 0, so provinceIndex 2 and
                // cityIndex 1 read district.get(2).get(1). All of this runs while distList is
                // being constructed.
                provinceIndex = 0;
                cityIndex = 0;
                ArrayList<ArrayList<ArrayList<ThreeSwitchView.ThreeSwitchItem>>> distList = new ArrayList<ArrayList<ArrayList<ThreeSwitchView.ThreeSwitchItem>>>() {{
                    for (provinceIndex = 0; provinceIndex < provinces.size(); provinceIndex++) {
                        add(new ArrayList<ArrayList<ThreeSwitchView.ThreeSwitchItem>>() {{
                            for (cityIndex = 0; cityIndex < cities.get(provinceIndex).size(); cityIndex++) {
                                add(new ArrayList<ThreeSwitchView.ThreeSwitchItem>() {{
                                    for (RegionInfo region : district.get(provinceIndex).get(cityIndex)) {
                                        add(new ThreeSwitchView.ThreeSwitchItem(region.name, region.id, region.mergerName));
                                    }
                                }});
                            }
                        }});
                    }
                }};
                regionSwitchView.setThirdDataWithSelection(distList, -1);
            }
        });
    }
}
