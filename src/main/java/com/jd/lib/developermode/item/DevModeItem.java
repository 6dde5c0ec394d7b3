package com.jd.lib.developermode.item;

import com.jd.lib.developermode.item.action.DevModeItemAction;

/**
 * One row of the developer-mode list. The key tells the rows apart, the type picks how the row is
 * shown, and the listener receives every tap on the row.
 */
public final class DevModeItem {

    public enum DevModeItemType {
        SWITCH, CLICK, VALUE, ARROW
    }

    public final String key;
    public final DevModeItemType type;
    public String title;
    public String desc;
    public String value;
    public boolean switchOn;
    public int clickCount;
    public DevModeItemAction listener;

    DevModeItem(String key, DevModeItemType type) {
        this.key = key;
        this.type = type;
    }

    public static final class DevModeItemBuilder<T> {

        final DevModeItem item;
        DevModeItemListener listener;

        public DevModeItemBuilder(String key, DevModeItemType type) {
            item = new DevModeItem(key, type);
        }

        public DevModeItemBuilder<T> setTitle(String title) {
            item.title = title;
            return this;
        }

        public DevModeItemBuilder<T> setDesc(String desc) {
            item.desc = desc;
            return this;
        }

        public DevModeItemBuilder<T> setListener(DevModeItemListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Joins the item to its listener: each state that reaches the item's action is recorded on
         * the item, then handed to the listener.
         */
        public DevModeItem build() {
            item.listener = new DevModeItemAction(item, listener);
            return item;
        }
    }
}
