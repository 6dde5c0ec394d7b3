package com.jingdong.sdk.jdcrashreport.common;

/**
 * Stand-in for the crash SDK's record of one crash or ANR: what a report needs of it.
 */
public final class CrashInfo {

    public final String processName;
    public final long time;
    public final String description;

    public CrashInfo(String processName, long time, String description) {
        this.processName = processName;
        this.time = time;
        this.description = description;
    }
}
