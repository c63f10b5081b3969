/*
 * Pairs an address with a type number; the annotations limit the type to 0 through 2 and forbid a
 * null address, checked by lint only.
 */
package com.zenmeria.cloudclinic.wxpay;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import com.zenmeria.cloudclinic.me.entity.AddressInfo;

public class AddressSelection {
    public int addressType = 0;

    public AddressInfo address;

    public AddressSelection(@IntRange(from = 0, to = 2) int addressType, @NonNull AddressInfo address) {
        this.addressType = addressType;
        this.address = address;
    }
}
