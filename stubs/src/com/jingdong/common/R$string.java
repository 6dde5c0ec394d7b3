package com.jingdong.common;

/**
 * Stand-in for the host library's R.string: its ids are the ones aapt gives these resources here.
 */
public final class R$string {

    public static final int crash_upload_success = com.jd.lib.developermode.R.string.crash_upload_success;
    public static final int crash_upload_fail = com.jd.lib.developermode.R.string.crash_upload_fail;
    public static final int crash_upload_nothing = com.jd.lib.developermode.R.string.crash_upload_nothing;
}
