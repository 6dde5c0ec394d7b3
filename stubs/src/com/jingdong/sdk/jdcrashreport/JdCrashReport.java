package com.jingdong.sdk.jdcrashreport;

import android.app.ActivityManager;
import android.app.ActivityThread;
import android.app.Application;
import android.app.ApplicationExitInfo;

import com.jingdong.sdk.jdcrashreport.common.CrashInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Stand-in for the host app's crash SDK. A user-triggered ANR report takes this app's newest ANR
 * on record from the platform and delivers it to the stand-in of the crash server: a text file in
 * the app's files/crash_reports folder.
 */
public final class JdCrashReport {

    public static final String REPORTS_FOLDER = "crash_reports";

    public static void userReportAnr(JDCrashReportListener listener) {
        Application app = ActivityThread.currentApplication();
        ActivityManager manager = app.getSystemService(ActivityManager.class);
        // The platform lists the exits newest first.
        ApplicationExitInfo anr = null;
        for (ApplicationExitInfo exit : manager.getHistoricalProcessExitReasons(app.getPackageName(), 0, 0)) {
            if (exit.getReason() == ApplicationExitInfo.REASON_ANR) {
                anr = exit;
                break;
            }
        }
        if (anr == null) {
            listener.onStart(null);
            return;
        }
        CrashInfo info = new CrashInfo(anr.getProcessName(), anr.getTimestamp(), anr.getDescription());
        listener.onStart(info);

        File report = new File(new File(app.getFilesDir(), REPORTS_FOLDER), "anr_" + info.time + ".txt");
        report.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(report)) {
            writer.write("process: " + info.processName + "\ntime: " + info.time
                    + "\ndescription: " + info.description + "\n");
        } catch (IOException e) {
            listener.onError(-1, e.getMessage(), info);
            return;
        }
        listener.onEnd(0, report.getPath(), info);
    }
}
