package com.jalnolin.application;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * What a phone's platform geocoder does for the app (Robolectric's own answers no address): the address of a fix. A
 * test that starts a check-in (a station inspection, a work order's process) names the address where the device is.
 */
@Implements(Geocoder.class)
public class HostGeocoder {
    private static String sAddress;

    /** The address the geocoder answers for the fixes from now on. */
    public static void answer(String address) {
        sAddress = address;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        if (sAddress == null) {
            return Collections.emptyList();
        }
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, sAddress);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return Collections.singletonList(address);
    }

    @Resetter
    public static void reset() {
        sAddress = null;
    }
}
