/*
 * Gives callers an ApiClient-built proxy of the ShopApi interface.
 */
package com.zenmeria.cloudclinic.api.service;

import com.zenmeria.base.net.ApiClient;

public class ConfigApi {

    public static ShopApi getConfigService() {
        return ApiClient.getService(ShopApi.class);
    }

}
