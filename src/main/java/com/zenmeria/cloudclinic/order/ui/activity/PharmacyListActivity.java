/*
 * Lets the user pick a pickup store from a paged list and returns the choice to the caller. Each
 * load first requests fine-location permission. The branch that starts locating sends the found
 * coordinates to the presenter, while a locating failure or a permission flag that is still false
 * loads the list without them. Another denial branch opens a dialog that leads to the app's
 * settings page. Tapping a row returns that ShopInfo under "data_key" with RESULT_OK and closes
 * the screen.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenmeria.base.dialog.CustomDialogFragment;
import com.zenmeria.base.ui.activity.BaseLoadMoreActivity;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.cloudclinic.order.mvp.ShopContract;
import com.zenmeria.cloudclinic.order.entity.ShopInfo;
import com.zenmeria.cloudclinic.order.component.PharmacyListComponent;
import com.zenmeria.cloudclinic.order.injection.PharmacyListModule;
import com.zenmeria.cloudclinic.patient.R;
import com.zenmeria.location.LocationBean;
import com.zenmeria.location.LocationHelper;

public class PharmacyListActivity extends
BaseLoadMoreActivity<ShopContract.ShopPresenter, ShopInfo> implements ShopContract.ShopView {

	private CustomDialogFragment permissionDialog;
	/**
	 * Set to true only in the branch that starts locating; the fallback check in
	 * requestLocationPermission reads it.
	 */
	boolean hasLocationPermission = false;
	private com.b.a.b locationPermission;

	@Override
	protected void initRecycler() {
		super.initRecycler();
		setupToolbarText(true, "选择自提门店");
		// This is the first assignment of locationPermission, which requestLocationPermission then
		// uses.
		locationPermission = new com.b.a.b(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.order_activity_pharmacylist;
	}

	@Override
	public void showEmpty(String emptyMessage, EmptyLayout.OnRetryListener listener) {
		super.showEmpty(emptyMessage, listener);
		// Runs after the base method, so the store-specific message and image replace the defaults
		// it set.
		mEmptyLayout.setEmptyMessage("无对应门店，请重新选择");
		mEmptyLayout.setEmptyImage(0, R.mipmap.img_noshop,0,0);
	}


	@Override
	protected void initViews() {
		PharmacyListComponent.builder()
		.baseComponent(getComponentProvider())
		.module(new PharmacyListModule(this))
		.build()
		.inject(this);
	}

	@Override
	public void initData() {
		super.initData();
		adapter.a(new com.dl7.recycler.a.b() {
			@Override
			public void a(View view, int position) {
				ShopInfo shopInfo = (ShopInfo) adapter.h().get(position);
				// The chosen ShopInfo goes back to the caller as an extra under "data_key".
				setResult(RESULT_OK, new Intent().putExtra("data_key", shopInfo));
				finish();
			}
		});
	}

	@Override
	protected void loadData(boolean isLoadMore) {
		requestLocationPermission(isLoadMore);
	}


	private void requestLocationPermission(boolean isLoadMore) {
		locationPermission.d(Manifest.permission.ACCESS_FINE_LOCATION).subscribe((com.b.a.a aBoolean) -> {
			if (aBoolean.a.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
				if (aBoolean.b) {
					//取到权限执行操作
					com.a.a.f.a("checkPermissionRequestEach--:-ACCESS_FINE_LOCATION-:true");
					hasLocationPermission = true;
					startLocating(isLoadMore);
				} else if (aBoolean.c) {
					//用户拒绝权限请求，但未选中 EACH_NEVER_ASK 再次询问不再提示
					com.a.a.f.a("checkPermissionRequestEach--:-ACCESS_FINE_LOCATION-shouldShowRequestPermissionRationale:false");
					hasLocationPermission = false;
				} else {
					//用户拒绝权限请求，并选中了 EACH_NEVER_ASK！这时我们app可以给用户提示
					com.a.a.f.a("checkPermissionRequestEach--:-ACCESS_FINE_LOCATION-:false");
					setupSwipeRefresh();
					hasLocationPermission = false;
				}
			}
		});

		// If the flag is still false at this point, the list loads without coordinates; otherwise
		// loading is left to startLocating.
		if (!hasLocationPermission) {
			presenter.loadData(isLoadMore);
		}
	}

	private void startLocating(boolean isLoadMore) {
		showLoading();
		showToast("定位中...");
		LocationHelper.start(
				getApplicationContext(),
				this,
				0, new LocationHelper.LocationCallback() {

					@Override
					public void onSuccess(LocationBean locationBean) {
						showToast("正在搜索最近的门店...");
						// The found coordinates go to the presenter in place of a plain loadData
						// call.
						presenter.updateLocation(locationBean.latitude, locationBean.longitude);
					}

					@Override
					public void onFailure(String message) {
						showToast(message);
						// A locating failure shows its message and still loads the list, with the
						// same isLoadMore value.
						presenter.loadData(isLoadMore);
					}

					@Override
					public void onStart() {

					}
				});
	}
	/**
	 * The right button opens this app's details page in the system settings and finishes the
	 * screen. The left button dismisses the dialog and loads with isLoadMore set to true.
	 */
	private void setupSwipeRefresh() {
		permissionDialog = CustomDialogFragment.newInstance(
				"",
				"获取位置失败将导致无法搜索最近的门店，需要到设置页面手动授权",
				"取消",
				"去授权",
				new CustomDialogFragment.OnDialogClickListener() {

					@Override
					public void onRightClick() {
						Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
						intent.setData(uri);
						startActivity(intent);
						finish();
					}

					@Override
					public void onLeftClick() {
						permissionDialog.dismiss();
						presenter.loadData(true);
					}
				});

		// Cancelable, so the back key or a tap outside can close the dialog without pressing
		// either button.
		permissionDialog.setCancelable(true);
		permissionDialog.show(getSupportFragmentManager(), "showPermissionsDialog");
	}
}
