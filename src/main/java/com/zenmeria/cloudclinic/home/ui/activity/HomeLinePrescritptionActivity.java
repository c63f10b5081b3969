/*
 * Shows a banner of three bundled images, shows a per-visit fee, and offers a button that opens
 * HomeFamousDocOnlineActivity with data type 3. initViews injects this activity through
 * LinePrescriptionComponentImpl with an ImageListModule. loadData asks the presenter for the order
 * price, and showPayAmount, from OrderPriceView, writes the fee text.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.base.utils.image.GlideImageLoader;
import com.zenmeria.cloudclinic.home.contract.OrderPriceContract;
import com.zenmeria.cloudclinic.home.component.LinePrescriptionComponentImpl;
import com.zenmeria.cloudclinic.home.inject.ImageListModule;
import com.zenmeria.cloudclinic.home.entity.OrderInfo;
import com.zenmeria.cloudclinic.patient.R;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeLinePrescritptionActivity extends BaseActivity<OrderPriceContract.OrderPricePresenter> implements OrderPriceContract.OrderPriceView {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_fee_examination)
    TextView tvFeeExamination;
    @BindView(R.id.btn_application)
    Button btnApplication;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initViews() {
        LinePrescriptionComponentImpl.builder()
                .setBaseComponent(getComponentProvider())
                .setModule(new ImageListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initRecycler() {
        setupToolbarRes(toolbar, true, R.string.lineprescritption_title);
        // The banner entries are drawable resource ids. displayImage casts each path back to
        // Integer, so every entry must be an Integer.
        List<Integer> imgList = new ArrayList<>();
        imgList.add(R.mipmap.img_banner1);
        imgList.add(R.mipmap.img_banner2);
        imgList.add(R.mipmap.img_banner3);
        banner.a(imgList);
        banner.a(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideImageLoader.loadResource(getGlideRequestManager(), imageView, ((Integer) path).intValue());
            }
        });
        banner.a(7);
        banner.a();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData(boolean isFromSwipeLayout) {
        // The price is requested on every loadData call, and the result is shown through
        // showPayAmount.
        presenter.loadOrderPrice();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_lineprescritption;
    }

    @OnClick({R.id.banner, R.id.btn_application})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.banner:
                break;
            case R.id.btn_application:
                HomeFamousDocOnlineActivity.startWithDataType(getContext(), 3);
                break;
            default:
                break;
        }
    }

    /**
     * The order info is ignored here, and only the amount is displayed.
     */
    @Override
    public void showOrderInfo(OrderInfo info) {
    }

    @Override
    public void showPayAmount(double amount) {
        // The amount is divided by 100 and concatenated as a double. For example, 2500 gives
        // "25.0", so the text reads "¥25.0/次".
        tvFeeExamination.setText(StringUtils.formatWith("¥%s/次", "" + amount / 100.0));
    }
}
