/*
 * Paged shop list presenter that can filter by location. Coordinates stored by updateLocation are
 * added to every later page request.
 */
package com.zenmeria.cloudclinic.order.mvp.presenter;

import android.support.v4.util.ArrayMap;

import com.zenmeria.base.ui.BaseListPresenter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResList;
import com.zenmeria.cloudclinic.api.service.ConfigApi;
import com.zenmeria.cloudclinic.order.mvp.ShopContract;
import com.zenmeria.cloudclinic.order.entity.ShopInfo;

import io.reactivex.Observable;

import java.util.Map;

public class ShopListPresenterImpl extends BaseListPresenter<ShopInfo> implements ShopContract.ShopPresenter {

    /**
     * Both coordinates start at 0, which createObservable treats as having no location.
     */
    private Double latitude = 0.00;

    private Double longitude = 0.00;

    public ShopListPresenterImpl(final ListView<ShopInfo> shopInfoListView) {
        super(shopInfoListView);
    }

    @Override
    public void updateLocation(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // The coordinates are stored before refresh(true), so any createObservable call from then
        // on reads the new values.
        this.refresh(true);
    }

    @Override
    public Observable<ResList<ShopInfo>> createObservable() {
        Map<String, Object> params = new ArrayMap<>();
        // Location is sent only when both values are non-zero. updateLocation(31.2, 121.5) adds
        // lat and lng, while (0.0, 121.5) sends neither key.
        if (latitude != 0.0f && longitude != 0.0f) {
            params.put("lat", latitude);
            params.put("lng", longitude);
        }
        params.put("paging", paging);
        return ConfigApi.getConfigService().listShops(ReqBase.create(params));
    }

}
