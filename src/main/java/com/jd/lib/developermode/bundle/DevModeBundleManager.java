package com.jd.lib.developermode.bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the bundle upgrade infos that the host app hands in, in the order they came.
 */
public final class DevModeBundleManager {

    private static final DevModeBundleManager INSTANCE = new DevModeBundleManager();

    private List<DevModeBundleInfo> upgradeInfos = new ArrayList<>();

    public static DevModeBundleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Called by the host app: the given infos replace those held before.
     */
    public void setUpgradeInfos(List<DevModeBundleInfo> infos) {
        upgradeInfos = new ArrayList<>(infos);
    }

    public List<DevModeBundleInfo> getUpgradeInfos() {
        return upgradeInfos;
    }

    public static final class DevModeBundleInfo {

        public final String name;
        public final String version;
        public final String upgradeVersion;

        public DevModeBundleInfo(String name, String version, String upgradeVersion) {
            this.name = name;
            this.version = version;
            this.upgradeVersion = upgradeVersion;
        }
    }
}
