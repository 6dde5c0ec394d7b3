package com.jingdong.common.utils;

import android.app.ActivityThread;
import android.widget.Toast;

/**
 * Stand-in for the host library's ToastUtil: a short toast on the running application.
 */
public final class ToastUtil {

    public static void showToast(String message) {
        Toast.makeText(ActivityThread.currentApplication(), message, Toast.LENGTH_SHORT).show();
    }
}
