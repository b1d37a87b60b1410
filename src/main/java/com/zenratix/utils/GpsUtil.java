/*
 * Both public methods go through lastAddress. It takes the newest cached fix from the enabled
 * providers and reverse-geocodes it to the first Address, using a Chinese locale. No new location
 * request is made, so a device with no cached fix gets null. getGpsInfo maps the address to
 * province, city and district. getSelfLocation calls LocationBack synchronously on the calling
 * thread.
 */
package com.zenratix.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.zenratix.app.MyApplication;
import com.zenratix.bean.GpsBean;

import java.util.List;
import java.util.Locale;

/**
 * 由系统最近一次定位和 Geocoder 得出所在省市区
 */
public class GpsUtil {

    /**
     * 没有定位权限、没有定位或解析不出地址时返回 null
     */
    public static GpsBean getGpsInfo() {
        Address address = lastAddress(MyApplication.context);
        if (address == null) {
            return null;
        }
        return new GpsBean(address.getAdminArea(), address.getLocality(), address.getSubLocality());
    }

    /**
     * 定位不到时 cityName 等都为 null；系统定位不提供行政区划代码，adcode 为 null
     */
    public static void getSelfLocation(Context context, LocationBack back) {
        Address address = lastAddress(context);
        if (address == null) {
            back.back(null, null, null, null);
        } else {
            back.back(address.getLocality(), address.getAdminArea(), null, address.getAddressLine(0));
        }
    }

    private static Address lastAddress(Context context) {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = null;
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                // Keeps the fix with the latest timestamp and skips providers that have no cached
                // fix.
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
            if (location == null) {
                return null;
            }
            // Geocoder.getFromLocation blocks while it resolves, so both public methods block
            // their caller.
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (Exception e) {
            LogUtils.info("定位失败:" + e.getMessage());
            return null;
        }
    }

    public interface LocationBack {
        void back(String cityName, String province, String adcode, String address);
    }
}
