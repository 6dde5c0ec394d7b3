/*
 * Main-thread step for a finished upload: closes the shared progress dialog if it is showing, then
 * shows a success toast.
 */
package com.jd.lib.developermode.home;

import com.jingdong.common.R;
import com.jingdong.common.utils.ToastUtil;

final class CrashSuccessTask implements Runnable{

    final CrashReportListener owner;

    CrashSuccessTask(CrashReportListener owner){
        this.owner = owner;
    }

    @Override
    public final void run(){
        // The check covers a run where the start step showed a toast instead of the dialog.
        if (owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }

        String message = owner.owner.activity.getString(R.string.crash_upload_success);
        ToastUtil.showToast(message);
    }
}
