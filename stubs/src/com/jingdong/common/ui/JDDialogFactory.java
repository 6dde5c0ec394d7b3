package com.jingdong.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the host library's dialog factory: a plain dialog around the given view.
 */
public final class JDDialogFactory {

    private static final JDDialogFactory INSTANCE = new JDDialogFactory();

    public static JDDialogFactory getInstance() {
        return INSTANCE;
    }

    /**
     * The third parameter is kept for the caller, which passes null; it is not used here.
     */
    public Dialog createJdDialogWithStyleX(Context context, View contentView, Object extra) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(contentView);
        return dialog;
    }
}
