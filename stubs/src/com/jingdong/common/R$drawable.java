package com.jingdong.common;

/**
 * Stand-in for the host library's R.drawable: its ids are the ones aapt gives these resources here.
 */
public final class R$drawable {

    public static final int button_k_01 = com.jd.lib.developermode.R.drawable.button_k_01;
}
