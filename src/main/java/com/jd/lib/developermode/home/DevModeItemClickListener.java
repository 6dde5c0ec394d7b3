/*
 * Handles a tap on a developer mode row. For a SWITCH item it flips the checkbox and reports ON or
 * OFF to the item's listener; any other type reports CLICK.
 */
package com.jd.lib.developermode.home;

import android.view.View;

import com.jd.lib.developermode.item.DevModeItem;
import com.jd.lib.developermode.item.action.DevModeSwitchState;

final class DevModeItemClickListener implements View.OnClickListener {

    final DevModeAdapter adapter;

    final DevModeItem item;
    final DevModeAdapter.DevModeItemHolder holder;

    DevModeItemClickListener(DevModeAdapter adapter, DevModeItem item, DevModeAdapter.DevModeItemHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (item.type == DevModeItem.DevModeItemType.SWITCH) {
            // The new state is read from the checkbox, not from the item, so the state shown and
            // the state reported always agree.
            boolean newStatus = !holder.statusCheckBox.isChecked();
            holder.statusCheckBox.setChecked(newStatus);

            int switchState = newStatus ? DevModeSwitchState.ON : DevModeSwitchState.OFF;
            item.listener.onItemAction(switchState);
        } else {
            item.listener.onItemAction(DevModeSwitchState.CLICK);
        }
    }
}
