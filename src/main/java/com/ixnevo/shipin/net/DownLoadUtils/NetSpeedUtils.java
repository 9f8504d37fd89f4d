package com.ixnevo.shipin.net.DownLoadUtils;

import java.util.Locale;

/**
 * Turns byte counts (file sizes, bytes per second) into short text such as "1.5MB".
 */
public class NetSpeedUtils {

    private static NetSpeedUtils instance;

    private NetSpeedUtils() {
    }

    public static synchronized NetSpeedUtils getInstance() {
        if (instance == null) {
            instance = new NetSpeedUtils();
        }
        return instance;
    }

    /**
     * Below 1 KB the bytes are shown as they are ("512B"), above it one decimal ("1.5MB").
     */
    public String displayFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f", value) + units[unit];
    }
}
