package com.dalnolin.util;

import android.os.Build;

/**
 * Readable device name from Build, e.g. "Samsung SM-G930F".
 */
class FrendlyDeviceNameUtil {

    static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Models that already start with the maker's name are not prefixed twice.
        String name = model.toLowerCase().startsWith(manufacturer.toLowerCase()) ? model : manufacturer + " " + model;
        return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
