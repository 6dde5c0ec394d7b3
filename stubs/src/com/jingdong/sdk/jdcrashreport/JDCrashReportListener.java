package com.jingdong.sdk.jdcrashreport;

import com.jingdong.sdk.jdcrashreport.common.CrashInfo;

/**
 * Stand-in for the crash SDK's report listener: told when a report starts, ends or fails.
 */
public interface JDCrashReportListener {

    void onStart(CrashInfo info);

    void onEnd(int code, String message, CrashInfo info);

    void onError(int code, String message, CrashInfo info);
}
