/*
 * Main-thread step for the start of an upload. With no crash info it only shows a toast saying
 * there is nothing to upload; otherwise it shows the shared progress dialog with an uploading
 * message.
 */
package com.jd.lib.developermode.home;

import com.jd.lib.developermode.R;
import com.jingdong.common.utils.ToastUtil;
import com.jingdong.sdk.jdcrashreport.common.CrashInfo;

final class CrashStartTask implements Runnable{

    final CrashReportListener owner;
    final CrashInfo info;

    CrashStartTask(CrashReportListener owner, CrashInfo info){
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run(){
        if (info == null) {
            ToastUtil.showToast(owner.owner.activity.getString(com.jingdong.common.R.string.crash_upload_nothing));
        } else {

            String message = owner.owner.activity.getString(R.string.plugin_anr_upload);
            owner.progressDialog.setMessage(message);
            owner.progressDialog.show();
        }
    }
}
