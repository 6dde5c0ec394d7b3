/*
 * Runs on the main thread when a crash upload reports an error. It closes the shared progress
 * dialog if it is showing, then shows a failure toast.
 */
package com.jd.lib.developermode.home;

import com.jingdong.common.R;
import com.jingdong.common.utils.ToastUtil;

final class CrashFailTask implements Runnable{

    final CrashReportListener owner;

    CrashFailTask(CrashReportListener owner){
        this.owner = owner;
    }

    @Override
    public final void run(){
        if (owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }
        String message = owner.owner.activity.getString(R.string.crash_upload_fail);
        ToastUtil.showToast(message);
    }
}
