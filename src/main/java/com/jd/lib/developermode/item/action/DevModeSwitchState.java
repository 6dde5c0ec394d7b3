package com.jd.lib.developermode.item.action;

/**
 * The states that a tap on a row gives its item's action.
 */
public final class DevModeSwitchState {

    public static final int CLICK = 0;
    public static final int ON = 1;
    public static final int OFF = 2;

    private DevModeSwitchState() {
    }
}
