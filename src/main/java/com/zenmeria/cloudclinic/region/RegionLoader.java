/*
 * Downloads the full region list, sorts it into provinces, cities and districts, and keeps the
 * result in the static cachedData for a three-level picker. load answers from the cache when it is
 * filled and otherwise calls fetch. fetch's Rx chain groups entries by levelType, then builds city
 * and district lists whose indices line up with the province list. On success, saveRegions fills
 * the cache and hands the lists either to a LoadCallback or, when none is given, to showPicker
 * with a PickCallback. clear drops the cache so the next load requests again.
 */
package com.zenmeria.cloudclinic.region;

import android.support.v4.util.ArrayMap;
import android.view.View;

import com.a.a.f;
import com.zenmeria.base.net.ApiClient;
import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.ToastUtils;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResList;
import com.zenmeria.cloudclinic.api.service.CommonApi;
import com.zenmeria.cloudclinic.entity.RegionInfo;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 加载并缓存省/市/区三级地区数据，供三级选择器使用；clear 释放缓存。
 */
public class RegionLoader {

    /**
     * Shared by every caller; null means nothing is loaded. It is set only by saveRegions, and
     * only when all three aligned lists are non-empty, so a failed or empty fetch leaves it null
     * and the next load retries.
     */
    static RegionData cachedData;

    /**
     * Empties the cached lists in place before dropping the reference. Lists already handed to
     * callbacks are these same instances, so they become empty too.
     */
    public static void clear() {
        if (cachedData != null) {
            cachedData.clear();
            cachedData = null;
        }
    }

    /**
     * On a cache hit the callback runs synchronously and no request is made. On a miss it runs
     * later, and only if baseView is non-null and not destroyed when the data arrives; the cache
     * is filled either way.
     */
    public static void load(BaseView baseView, LoadCallback callback) {
        if (cachedData != null) {
            if (callback != null) {
                callback.onRegionsLoaded(cachedData.provinces, cachedData.cityLists, cachedData.districtLists);
            }
            return;
        }
        fetch(baseView, callback, null);
    }

    /**
     * Requests the list and reshapes it in two flatMap stages, each ending in lastElement, so at
     * most one RegionData reaches onNext. If both callbacks are given, only loadCallback is
     * called.
     */
    static void fetch(final BaseView baseView, final LoadCallback loadCallback, final PickCallback pickCallback) {
        CommonApi.getCommonService()
                .getRegionList(ReqBase.create())
                .map(new Function<ResList<RegionInfo>, List<RegionInfo>>() {
                    @Override
                    public List<RegionInfo> apply(ResList<RegionInfo> response) throws Exception {
                        // A response that is not ok becomes an ApiException carrying its code,
                        // with the server message used for both message arguments; this ends the
                        // stream with an error.
                        if (!response.isOk()) {
                            throw new ApiException(response.getCode(), response.getMsg(), response.getMsg());
                        }
                        return response.getResponse();
                    }
                })
                .onErrorResumeNext(new Function<Throwable, Observable<? extends List<RegionInfo>>>() {
                    @Override
                    public Observable<? extends List<RegionInfo>> apply(Throwable throwable) throws Exception {
                        // An ApiException passes through unchanged; any other failure raised up to
                        // this point is wrapped with code 9999 and its own message.
                        return Observable.error(throwable instanceof ApiException
                                ? (ApiException) throwable : new ApiException(
                                9999, throwable.getMessage(), throwable.getMessage()));
                    }
                })
                .flatMap(new Function<List<RegionInfo>, Observable<RegionData>>() {
                    @Override
                    public Observable<RegionData> apply(List<RegionInfo> regionInfos) throws Exception {
                        // 按 levelType 分组：省份列表，以及按上级 id 归类的市、区
                        return Observable.combineLatest(Observable.just(new RegionData()), Observable.fromIterable(regionInfos), new BiFunction<RegionData, RegionInfo, RegionData>() {
                            @Override
                            public RegionData apply(RegionData data, RegionInfo region) throws Exception {
                                // Entries whose levelType is not 1, 2 or 3 are dropped. Cities and
                                // districts are keyed by their parent id as a string, e.g. a city
                                // with pid 11 is stored in citiesByProvince under "11".
                                switch (region.levelType) {
                                    case 1:
                                        if (data.provinces == null) {
                                            data.provinces = new ArrayList<>();
                                        }
                                        data.provinces.add(region);
                                        break;
                                    case 2:
                                        if (data.citiesByProvince == null) {
                                            data.citiesByProvince = new ArrayMap<>();
                                        }
                                        List<RegionInfo> cities = data.citiesByProvince.get(String.valueOf(region.pid));
                                        if (cities == null) {
                                            cities = new ArrayList<>();
                                            data.citiesByProvince.put(String.valueOf(region.pid), cities);
                                        }
                                        cities.add(region);
                                        break;
                                    case 3:
                                        if (data.districtsByCity == null) {
                                            data.districtsByCity = new ArrayMap<>();
                                        }
                                        List<RegionInfo> districts = data.districtsByCity.get(String.valueOf(region.pid));
                                        if (districts == null) {
                                            districts = new ArrayList<>();
                                            data.districtsByCity.put(String.valueOf(region.pid), districts);
                                        }
                                        districts.add(region);
                                        break;
                                }
                                return data;
                            }
                        }).lastElement().toObservable();
                    }
                })
                .flatMap(new Function<RegionData, Observable<RegionData>>() {
                    @Override
                    public Observable<RegionData> apply(final RegionData data) throws Exception {
                        // 按省份顺序生成对齐的市、区二维/三维列表，缺失项以空 RegionInfo 占位
                        return Observable.fromIterable(data.provinces)
                                .flatMap(new Function<RegionInfo, Observable<RegionData>>() {
                                    @Override
                                    public Observable<RegionData> apply(RegionInfo province) throws Exception {
                                        List<RegionInfo> cities = data.citiesByProvince.get(String.valueOf(province.id));
                                        if (data.cityLists == null) {
                                            data.cityLists = new ArrayList<>();
                                        }
                                        // A province without cities gets a one-item list holding a
                                        // blank RegionInfo, so the second column always has an
                                        // entry. For example, provinces A and B with cities only
                                        // under A give cityLists [[A's cities], [blank]].
                                        if (cities == null) {
                                            cities = new ArrayList<>();
                                            cities.add(new RegionInfo());
                                        }
                                        data.cityLists.add(cities);

                                        if (data.districtLists == null) {
                                            data.districtLists = new ArrayList<>();
                                        }
                                        // This province's district list is appended before it is
                                        // filled, so its index matches the province's. Each city
                                        // below then adds one entry, which is a blank placeholder
                                        // when the city has no districts.
                                        final List<List<RegionInfo>> districtLists = new ArrayList<>();
                                        data.districtLists.add(districtLists);
                                        return Observable.fromIterable(cities).map(new Function<RegionInfo, RegionData>() {
                                            @Override
                                            public RegionData apply(RegionInfo city) throws Exception {
                                                List<RegionInfo> districts = data.districtsByCity.get(String.valueOf(city.id));
                                                if (districts == null) {
                                                    districts = new ArrayList<>();
                                                    districts.add(new RegionInfo());
                                                }
                                                districtLists.add(districts);
                                                return data;
                                            }
                                        }).lastElement().toObservable();

                                    }
                                }).lastElement().toObservable();

                    }
                })
                .compose(ApiClient.<RegionData>applySchedulers())
                .subscribe(new DisposableObserver<RegionData>() {
                    // Shows the loading dialog on subscription; onError and onComplete hide it
                    // again, each only while the view is still alive.
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (baseView != null && !baseView.isDestroyed())
                            baseView.showLoadingDialog();
                    }

                    // Runs at most once, with the fully built data.
                    @Override
                    public void onNext(RegionData data) {
                        saveRegions(data);
                    }

                    // The cache stays null and neither callback runs, so a later load requests
                    // again; the error is also passed to f.b and printed.
                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null && !baseView.isDestroyed())
                            baseView.hideLoadingDialog();
                        f.b(e.getMessage(), e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        if (baseView != null && !baseView.isDestroyed())
                            baseView.hideLoadingDialog();
                    }

                    // Rejects the result with a toast if any of the three lists is empty. Only the
                    // aligned lists are copied into a fresh RegionData, so the cache never holds
                    // the two grouping maps.
                    void saveRegions(RegionData data) {
                        if (EmptyUtils.isEmpty(data.provinces) || EmptyUtils.isEmpty(data.cityLists) || EmptyUtils.isEmpty(data.districtLists)) {
                            ToastUtils.showToast("获取地区失败");
                            return;
                        }
                        cachedData = new RegionData();
                        cachedData.cityLists = data.cityLists;
                        cachedData.provinces = data.provinces;
                        cachedData.districtLists = data.districtLists;
                        // The cache is kept even when the view is gone; only the callback or the
                        // picker is skipped.
                        if (baseView != null && !baseView.isDestroyed()) {
                            if (loadCallback != null) {
                                loadCallback.onRegionsLoaded(cachedData.provinces, cachedData.cityLists, cachedData.districtLists);
                            } else if (pickCallback != null)
                                showPicker(baseView, pickCallback);
                        }

                    }
                });
    }

    /**
     * Reads cachedData directly, so it may be called only after a successful fetch has filled the
     * cache.
     */
    static void showPicker(BaseView baseView, final PickCallback callback) {
        if (baseView == null)
            return;
        com.bigkoo.pickerview.f.b picker = new com.bigkoo.pickerview.b.a(baseView.getActivity2(), new com.bigkoo.pickerview.d.e() {
            // Maps the three selected indices back through the aligned lists in cachedData as they
            // are when the selection is made. For example, indices 0, 0, 1 give provinces[0],
            // cityLists[0][0] and districtLists[0][0][1]. The city or the district may be a blank
            // placeholder.
            @Override
            public void a(int options1, int options2, int options3, View v) {
                if (callback != null)
                    callback.onRegionPicked(cachedData.provinces.get(options1), cachedData.cityLists.get(options1).get(options2), cachedData.districtLists.get(options1).get(options2).get(options3));
            }
        }).a();
        picker.a(cachedData.provinces, cachedData.cityLists, cachedData.districtLists);
        picker.d();
    }

    /**
     * The lists are aligned by index: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(j) holds the districts of city j in that province.
     */
    public interface LoadCallback {
        void onRegionsLoaded(List<RegionInfo> options1Items, List<List<RegionInfo>> options2Items, List<List<List<RegionInfo>>> options3Items);
    }

    /**
     * city and district can be blank RegionInfo placeholders when the data has no entries at that
     * level.
     */
    public interface PickCallback {
        void onRegionPicked(RegionInfo province, RegionInfo city, RegionInfo district);
    }

    /**
     * Holds two stages of the data: the maps gather cities and districts by parent id during
     * grouping, and the nested lists are the aligned output.
     */
    static class RegionData {
        List<RegionInfo> provinces;
        Map<String, List<RegionInfo>> citiesByProvince;
        Map<String, List<RegionInfo>> districtsByCity;
        List<List<RegionInfo>> cityLists;
        List<List<List<RegionInfo>>> districtLists;

        /**
         * Clears and nulls each collection that exists; only the outer lists are emptied, not the
         * nested city and district lists inside them.
         */
        public void clear() {
            if (provinces != null) {
                provinces.clear();
                provinces = null;
            }
            if (cityLists != null) {
                cityLists.clear();
                cityLists = null;
            }
            if (districtLists != null) {
                districtLists.clear();
                districtLists = null;
            }
            if (citiesByProvince != null) {
                citiesByProvince.clear();
                citiesByProvince = null;
            }
            if (districtsByCity != null) {
                districtsByCity.clear();
                districtsByCity = null;
            }
        }
    }
}
