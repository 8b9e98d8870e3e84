package com.dalrotia.client.util;

public class AppInfoUtils {
    // 1 once the user has refused the camera permission
    public static int cameraPermission = 0;
    // 分页条数
    public static int appPageSize = 10;

    public static int getAppPageSize() {
        return appPageSize;
    }
}
