package com.jd.lib.developermode.item.action;

import com.jd.lib.developermode.item.DevModeItem;
import com.jd.lib.developermode.item.DevModeItemListener;

/**
 * Records a tap's state on its item (ON and OFF set switchOn, CLICK counts into clickCount) and
 * then calls the item's listener with the item.
 */
public final class DevModeItemAction {

    final DevModeItem item;
    final DevModeItemListener listener;

    public DevModeItemAction(DevModeItem item, DevModeItemListener listener) {
        this.item = item;
        this.listener = listener;
    }

    public void onItemAction(int state) {
        if (state == DevModeSwitchState.CLICK) {
            item.clickCount++;
        } else {
            item.switchOn = state == DevModeSwitchState.ON;
        }
        listener.onItemAction(item);
    }
}
