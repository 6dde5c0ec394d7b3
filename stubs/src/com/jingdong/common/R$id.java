package com.jingdong.common;

/**
 * Stand-in for the host library's R.id: its ids are the ones aapt gives these resources here.
 */
public final class R$id {

    public static final int title_back = com.jd.lib.developermode.R.id.title_back;
    public static final int titleText = com.jd.lib.developermode.R.id.titleText;
}
