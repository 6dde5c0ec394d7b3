/*
 * Connects crash-report upload callbacks to the developer mode screen. Each callback only posts a
 * task to a main-looper handler, so the dialog and toasts are touched on the main thread. The
 * start task may show the shared progress dialog, and the end or error task dismisses it and shows
 * a toast with the result.
 */
package com.jd.lib.developermode.home;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.jd.lib.developermode.R;
import com.jingdong.sdk.jdcrashreport.JDCrashReportListener;
import com.jingdong.sdk.jdcrashreport.common.CrashInfo;

final class CrashReportListener implements JDCrashReportListener {

    final DevModeActionHandler owner;

    ProgressDialog progressDialog;
    Handler handler;

    CrashReportListener(DevModeActionHandler owner) {
        this.owner = owner;

        progressDialog = new ProgressDialog(owner.activity, R.style.dialog);
        // The handler is bound to the main looper, whatever thread the callbacks arrive on.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onStart(CrashInfo info) {
        handler.post(new CrashStartTask(this, info));
    }

    @Override
    public final void onEnd(int code, String message, CrashInfo info) {
        handler.post(new CrashSuccessTask(this));
    }

    @Override
    public final void onError(int code, String message, CrashInfo info) {
        handler.post(new CrashFailTask(this));
    }
}
