package com.jd.lib.developermode.item;

/**
 * Receives an item after a tap on its row has been recorded on it.
 */
public interface DevModeItemListener {

    void onItemAction(DevModeItem item);
}
