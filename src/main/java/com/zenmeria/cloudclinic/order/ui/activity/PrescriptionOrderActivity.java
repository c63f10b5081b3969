/*
 * Runs checkout for a prescription drug order. initViews reads the recipe IDs and doctor info from
 * the Intent and injects dependencies. loadData asks for fine-location permission and then
 * requests the order quote from the presenter, passing the device coordinates or 0,0. The
 * presenter returns the quote through showConfirmOrder, which fills in the medicine list, the
 * default address, the closest shop and the fees, and decides which delivery modes are offered.
 * The delivery/pickup radio group, rxBus address events and the pharmacy-list result change the
 * current choice. Pay submits the order, and showDrugOrderInfo then opens the cashier desk and
 * closes this screen.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.ActivityUtils;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.StatusBarUtils;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.cloudclinic.wxpay.AddressSelection;
import com.zenmeria.cloudclinic.home.entity.CashierInfo;
import com.zenmeria.cloudclinic.home.ui.activity.HomeCashierDeskActivity;
import com.zenmeria.cloudclinic.me.entity.AddressInfo;
import com.zenmeria.cloudclinic.me.ui.activity.MeAddressManageActivity;
import com.zenmeria.cloudclinic.order.mvp.ConfirmOrderContract;
import com.zenmeria.cloudclinic.order.component.PrescriptionOrderComponent;
import com.zenmeria.cloudclinic.order.injection.SelectedItemsModule;
import com.zenmeria.cloudclinic.order.entity.ConfirmOrder;
import com.zenmeria.cloudclinic.order.entity.DiagnoseDetailsInfo;
import com.zenmeria.cloudclinic.order.entity.DrugOrderListInfo;
import com.zenmeria.cloudclinic.order.entity.ShopInfo;
import com.zenmeria.cloudclinic.order.ui.fragment.OrderMedicineListFragment;
import com.zenmeria.cloudclinic.patient.R;
import com.zenmeria.location.LocationBean;
import com.zenmeria.location.LocationHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class PrescriptionOrderActivity extends BaseActivity<ConfirmOrderContract.ConfirmOrderPresenter> implements ConfirmOrderContract.ConfirmOrderView {


    /**
     * Used as the request code for PharmacyListActivity, and onActivityResult matches on it to
     * read back the chosen shop.
     */
    private static final int REQUEST_PERMISSION = 10000;
    @BindView(org.devio.takephoto.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fragment_toolbar)
    FrameLayout fragmentToolbar;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.rbDelivery)
    RadioButton rbDelivery;
    @BindView(R.id.rbPickUp)
    RadioButton rbPickUp;
    @BindView(R.id.rg_order)
    RadioGroup rgOrder;
    @BindView(R.id.tv_chinese_fee)
    TextView tvChineseFee;
    @BindView(R.id.ll_cn_fee)
    LinearLayout ll_cn_fee;
    @BindView(R.id.tv_western_fee)
    TextView tvWesternFee;
    @BindView(R.id.ll_en_fee)
    LinearLayout ll_en_fee;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.tv_remarks)
    EditText etRemarks;
    @BindView(R.id.ll_freight)
    LinearLayout llFreight;
    @BindView(R.id.ctl_pickup)
    ConstraintLayout ctlPickup;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_delivery_phone)
    TextView tvDeliveryPhone;
    @BindView(R.id.tv_delivery_address)
    TextView tvDeliveryAddress;
    @BindView(R.id.iv_delivery_select)
    ImageView ivDeliverySelect;
    @BindView(R.id.ctl_delivery)
    ConstraintLayout ctlDelivery;

    @BindView(R.id.frame_list)
    FrameLayout frameList;
    @BindView(R.id.ctl_select_address)
    ConstraintLayout ctlSelectAddress;

    //pick up
    @BindView(R.id.ll_pickup)
    LinearLayout llPickup;
    @BindView(R.id.tv_shopname)
    TextView tvShopname;
    @BindView(R.id.tv_shop_phone)
    TextView tvShopPhone;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;

    @BindView(R.id.tv_shop_call)
    TextView tvShopCall;

    @BindView(R.id.tv_shop_select)
    ImageView tvShopSelect;
    @BindView(R.id.tv_address_tip)
    TextView tvAddressTip;

    @BindView(R.id.tv_pickup_phone)
    TextView tvPickupPhone;
    @BindView(R.id.tv_pickup_person)
    TextView tvPickupPerson;

    /**
     * The delivery target sent on pay when deliveryMode is 0. It is set from the quote's default
     * address or from an rxBus selection, and cleared when that same address is deleted.
     */
    private AddressInfo selectedAddress;
    /**
     * The pickup target sent on pay when deliveryMode is 1. It is set from the quote's closest
     * shop or from the pharmacy-list result.
     */
    private ShopInfo selectedShop;

    //0:delivery 1:pickup
    private int deliveryMode;
    /**
     * Tells selectDelivery whether to show the filled delivery panel or the select-address prompt.
     * showAddress sets it to true, so a manually chosen address counts as well.
     */
    private boolean hasDefaultAddress;
    /**
     * Tells selectPickup whether to show the shop panel or the prompt. showShop sets it to true.
     */
    private boolean hasClosestShop;
    private DiagnoseDetailsInfo.DoctorInfoBean doctorInfo;
    /**
     * The last quote from the presenter. The pay click reads its providerId, so paying needs
     * showConfirmOrder to have run first.
     */
    private ConfirmOrder confirmOrder;

    /**
     * Prescription IDs from the launching Intent. They are passed to the injection module and sent
     * again with the order on pay.
     */
    private ArrayList<String> recipeIds;
    private com.b.a.b locationPermission;

    /**
     * The extra keys "data_key" and "DOC_INFO" must match the ones initViews reads back.
     */
    public static void start(Context context, ArrayList<String> recipeIds, DiagnoseDetailsInfo.DoctorInfoBean info) {
        context.startActivity(new Intent(context, PrescriptionOrderActivity.class).putExtra("data_key",
                recipeIds).putExtra("DOC_INFO", info));
    }

    @Override
    protected void initViews() {
        recipeIds = getIntent().getStringArrayListExtra("data_key");
        doctorInfo = getIntent().getParcelableExtra("DOC_INFO");

        // Builds the component with a module that holds this view and the recipe IDs, then injects
        // into this activity.
        PrescriptionOrderComponent.builder().baseComponent(getAppComponent())
                .module(new SelectedItemsModule(this, recipeIds)).build().inject(this);
    }

    @Override
    protected void initRecycler() {
        setupToolbar(toolbar, true, "");
        // Adds top padding to the toolbar container so that its content sits below the transparent
        // status bar set next.
        StatusBarUtils.addStatusBarPadding(getContext(), fragmentToolbar);
        StatusBarUtils.setTransparentStatusBar(this);
        toolbar.setNavigationIcon(R.mipmap.back);
        // requestLocationPermission dereferences this field, so it has to be created before
        // loadData runs.
        locationPermission = new com.b.a.b(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_prescriptionorder;
    }


    @Override
    protected void initData() {
        // The listener keeps deliveryMode in step with the checked button, and the mode controls
        // both the panels and which ID is submitted.
        rgOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    //delivery
                    case R.id.rbDelivery:
                        deliveryMode = 0;
                        selectDelivery();
                        break;
                    case R.id.rbPickUp:
                        deliveryMode = 1;
                        selectPickup();
                        break;
                }
            }
        });

        // Address picks made in MeAddressManageActivity come back as rxBus events. bindToLifecycle
        // ties the subscription to this activity's lifecycle.
        rxBus.observe(AddressSelection.class).compose(bindToLifecycle()).subscribe(new Consumer<AddressSelection>() {
            @Override
            public void accept(AddressSelection selection) throws Exception {
                onAddressSelected(selection);
            }

            public void onAddressSelected(AddressSelection addressSelection) {

                //address selected
                if (addressSelection.addressType == 0) {
                    ctlPickup.setVisibility(View.GONE);
                    ctlSelectAddress.setVisibility(View.GONE);
                    ctlDelivery.setVisibility(View.VISIBLE);
                    selectedAddress = addressSelection.address;
                    showAddress(selectedAddress);

                } else if (addressSelection.addressType == 1) {    // delete
                    // A delete matters only when it removes the address currently in use. Clearing
                    // the fields and hasDefaultAddress makes a later selectDelivery show the
                    // prompt instead of stale data.
                    if (selectedAddress != null && selectedAddress.id.equals(addressSelection.address.id)) {
                        ctlDelivery.setVisibility(View.GONE);
                        ctlSelectAddress.setVisibility(View.VISIBLE);
                        selectedAddress = null;
                        hasDefaultAddress = false;
                        tvDeliveryAddress.setText("");
                        tvDeliveryPhone.setText("");
                        tvName.setText("");
                    }
                } else if (addressSelection.addressType == 2) {     //edit
                    // An edit to the address in use replaces it so that the panel and the
                    // submitted ID stay current. Edits to other addresses are ignored.
                    if (selectedAddress != null && selectedAddress.id.equals(addressSelection.address.id)) {
                        selectedAddress = addressSelection.address;
                        showAddress(selectedAddress);
                    }
                }
            }
        });
    }

    /**
     * The select-address panel is shared by both modes, so its tip text is changed here to ask for
     * a delivery address. Freight is shown only for delivery.
     */
    private void selectDelivery() {
        if (hasDefaultAddress) {
            ctlDelivery.setVisibility(View.VISIBLE);
        } else {
            ctlDelivery.setVisibility(View.GONE);
            ctlSelectAddress.setVisibility(View.VISIBLE);
        }
        tvAddressTip.setText("请选择收货地址");
        llPickup.setVisibility(View.GONE);
        llFreight.setVisibility(View.VISIBLE);
        ctlPickup.setVisibility(View.GONE);
    }

    /**
     * Hides the freight row, because pickup carries no postage in this layout, and shows the
     * pickup contact rows.
     */
    private void selectPickup() {
        if (hasClosestShop) {
            ctlPickup.setVisibility(View.VISIBLE);
            ctlSelectAddress.setVisibility(View.GONE);
        } else {
            ctlPickup.setVisibility(View.GONE);
            ctlSelectAddress.setVisibility(View.VISIBLE);
        }
        ctlDelivery.setVisibility(View.GONE);
        tvAddressTip.setText("请选择自提门店");
        llPickup.setVisibility(View.VISIBLE);
        llFreight.setVisibility(View.GONE);
    }

    @Override
    protected void loadData(boolean refresh) {
        requestLocationPermission(refresh);
    }

    @OnClick({R.id.iv_delivery_select, R.id.tv_shop_select, R.id.ctl_select_address, R.id.tv_shop_call,
            R.id.btn_pay})
    public void onViewClicked(View view) {

        // The shared prompt panel opens the pharmacy list in pickup mode and the address manager
        // in delivery mode.
        switch (view.getId()) {
            case R.id.ctl_select_address:
                if (deliveryMode == 1) {
                    ActivityUtils.startActivityForResult(getActivity2(), PharmacyListActivity.class, REQUEST_PERMISSION);
                } else {
                    MeAddressManageActivity.start(getActivity2(), 1);
                }
                break;
            case R.id.iv_delivery_select:
                MeAddressManageActivity.start(getActivity2(), 1);
                break;
            case R.id.tv_shop_select:
                ActivityUtils.startActivityForResult(getActivity2(), PharmacyListActivity.class, REQUEST_PERMISSION);
                break;
            case R.id.btn_pay:
                String strRemarks = etRemarks.getText().toString().trim();

                // Pay is blocked with a toast until the current mode has a target.
                if (deliveryMode == 0) {
                    if (EmptyUtils.isNull(selectedAddress)) {
                        showToast("请选择收货地址");
                        return;
                    }
                } else {
                    if (EmptyUtils.isNull(selectedShop)) {
                        showToast("请选择自提门店");
                        return;
                    }
                }
                // Transport code 2 is sent for delivery and 1 for pickup, each with the address or
                // shop ID that matches.
                presenter.submitDrugOrder(confirmOrder.providerId, strRemarks,
                        deliveryMode == 0 ? 2 : 1, deliveryMode == 0 ? selectedAddress.id : selectedShop.id, recipeIds);
                break;
            case R.id.tv_shop_call:
                // Dialing is skipped when there is no shop or it has no phone number.
                if (EmptyUtils.isNull(selectedShop) || EmptyUtils.isEmpty(selectedShop.phone)) {
                    break;
                }
                StringUtils.dial(selectedShop.phone);
                break;

        }
    }


    @Override
    protected void initStatusBar() {
    }

    @Override
    public void showConfirmOrder(ConfirmOrder confirmOrder) {
        this.confirmOrder = confirmOrder;
        // The quote's recipes fill the medicine list fragment. A refresh replaces the previous
        // fragment.
        replaceFragment(R.id.frame_list, OrderMedicineListFragment.newInstance(confirmOrder.recipes));

        //收货地址
        if (EmptyUtils.isNull(confirmOrder.defaultAddress)) {
            ctlSelectAddress.setVisibility(View.VISIBLE);
            ctlDelivery.setVisibility(View.GONE);
            hasDefaultAddress = false;
        } else {
            selectedAddress = confirmOrder.defaultAddress;
            hasDefaultAddress = true;
            ctlSelectAddress.setVisibility(View.GONE);
            ctlDelivery.setVisibility(View.VISIBLE);
            showAddress(confirmOrder.defaultAddress);
        }
        //最近门店
        if (EmptyUtils.isNull(confirmOrder.closestShop)) {
            hasClosestShop = false;
        } else {
            selectedShop = confirmOrder.closestShop;
            showShop(confirmOrder.closestShop);
        }

        tvPickupPhone.setText(confirmOrder.phone);
        tvPickupPerson.setText(StringUtils.truncateWithEllipsis(confirmOrder.consignee, 12));


        //如果不支持快递和自提
        if (confirmOrder.expressType == 0) {
            btnPay.setEnabled(false);
            btnPay.setBackgroundResource(com.hyphenate.easeui.R.color.gray_pressed);
            showToast("不支持快递和自提");
        } else if (confirmOrder.expressType == 1) {
            //不能自提
            rbPickUp.setVisibility(View.GONE);
            rbDelivery.setChecked(false);
            rbDelivery.setEnabled(false);
            // deliveryMode and the panels are set directly instead of through the radio listener,
            // which setChecked(false) does not trigger for a selection.
            deliveryMode = 0;
            selectDelivery();
        } else if (confirmOrder.expressType == 2) {
            //不能快递
            rbDelivery.setVisibility(View.GONE);
            rbPickUp.setChecked(false);
            rbPickUp.setEnabled(false);
            deliveryMode = 1;
            selectPickup();
        } else if (confirmOrder.expressType == 3) {
            selectDelivery();
        }

        //费用
        if (confirmOrder.cnPrice == 0) {
            ll_cn_fee.setVisibility(View.GONE);
        } else {
            tvChineseFee.setText(String.format("¥%s", confirmOrder.cnPrice / 100.0));
        }

        if (confirmOrder.enPrice == 0) {
            ll_en_fee.setVisibility(View.GONE);
        } else {
            tvWesternFee.setText(String.format("¥%s", confirmOrder.enPrice / 100.0));
        }

        //运费
        tvFreight.setText(String.format("¥%s", confirmOrder.postFee / 100.0));
        tvOrderTotal.setText(String.format("¥%s", confirmOrder.totalPrice / 100.0));
        // Re-enables pay for any supported mode, so a refreshed quote restores the button after an
        // earlier expressType of 0 disabled it.
        if (confirmOrder.expressType != 0) {
            btnPay.setEnabled(true);
            btnPay.setBackgroundResource(com.hyphenate.easeui.R.color.text_blue);
        }
    }


    private void showAddress(AddressInfo address) {
        hasDefaultAddress = true;
        // Region and detail are joined with no separator.
        tvDeliveryAddress.setText(address.region + address.detailAddr);
        tvDeliveryPhone.setText(address.telephone);
        tvName.setText(StringUtils.truncateWithEllipsis(address.receiver, 12));
        ctlSelectAddress.setVisibility(View.GONE);
        ctlDelivery.setVisibility(View.VISIBLE);
    }


    private void showShop(ShopInfo shopInfo) {
        hasClosestShop = true;
        tvShopPhone.setText(EmptyUtils.isEmpty(shopInfo.phone) ? "" : shopInfo.phone);
        tvShopname.setText(shopInfo.name);
        // When addressDetail is empty, the address is built by formatting region followed by
        // address.
        tvShopAddress.setText(EmptyUtils.isEmpty(shopInfo.addressDetail) ? StringUtils.formatWith(
                "%s%s", shopInfo.region, shopInfo.address) : shopInfo.addressDetail);
        ctlSelectAddress.setVisibility(View.GONE);
        ctlPickup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDrugOrderInfo(DrugOrderListInfo data) {
        // Order type and business type are both fixed at 3 for this flow. doctorInfo comes from
        // the launch Intent and must be present.
        CashierInfo cashierInfo = new CashierInfo();
        cashierInfo.orderType = 3;
        cashierInfo.businessType = 3;
        cashierInfo.docName = doctorInfo.name;
        cashierInfo.id = data.id;
        cashierInfo.orderNo = data.orderNo;
        cashierInfo.docId = doctorInfo.doctorId;
        cashierInfo.portrait = doctorInfo.portrait;
        cashierInfo.price = data.price;
        cashierInfo.otherFee = data.otherFee;
        cashierInfo.otherItem = data.otherItem;
        cashierInfo.treatFee = data.treatFee;
        cashierInfo.drugFee = data.drugFee;

        HomeCashierDeskActivity.start(getContext(), cashierInfo);
        // Finishing stops Back from returning to a checkout whose order has already been
        // submitted.
        finish();
    }

    private void requestLocationPermission(boolean refresh) {
        // Every result emitted for the request is passed to onLocationPermissionResult.
        locationPermission
                .d(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(permission -> onLocationPermissionResult(refresh, permission));
    }

    /**
     * Branch on b starts locating; every denial loads the quote with 0,0 coordinates instead of a
     * position.
     */
    private void onLocationPermissionResult(boolean refresh, com.b.a.a permission) throws Exception {
        // Only results whose a equals the fine-location permission name are handled. Any other
        // result is ignored.
        if (permission.a.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (permission.b) {
                //用户已经同意该权限
                com.a.a.f.a("checkPermissionRequestEach--:-ACCESS_FINE_LOCATION-:true");
                startLocating(refresh);

            } else if (permission.c) {
                // Denied permission without ask never again
                com.a.a.f.a("checkPermissionRequestEach--:-ACCESS_FINE_LOCATION-shouldShowRequestPermissionRationale:false");
                presenter.confirmOrder(0, 0);
            } else {
                com.a.a.f.a("checkPermissionRequestEach--:-ACCESS_FINE_LOCATION-:false");
                presenter.confirmOrder(0, 0);
            }

        }
    }

    /**
     * The loading indicator is shown before locating starts. Success and failure both request the
     * quote, with the real coordinates on success and 0,0 after a toast on failure.
     */
    private void startLocating(boolean refresh) {
        showLoading();
        LocationHelper.start(getApplicationContext(), this, 0, new LocationHelper.LocationCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(LocationBean locationBean) {
                presenter.confirmOrder(locationBean.latitude, locationBean.longitude);
            }

            @Override
            public void onFailure(String msg) {
                PrescriptionOrderActivity.this.showToast(msg);
                presenter.confirmOrder(0, 0);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PharmacyListActivity returns the chosen ShopInfo under "data_key". showShop then
        // displays it and marks a shop as available.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PERMISSION) {
            selectedShop = data.getParcelableExtra("data_key");
            showShop(selectedShop);
        }
    }
}
