/*
 * Gives the title bar's back button a click handler that finishes the developer mode activity it
 * was built with.
 */
package com.jd.lib.developermode.home;

import android.view.View;

final class CloseActivityListener implements View.OnClickListener {

    final DevModeMainActivity activity;

    CloseActivityListener(DevModeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
