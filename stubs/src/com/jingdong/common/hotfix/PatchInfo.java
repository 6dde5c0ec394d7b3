package com.jingdong.common.hotfix;

import android.app.ActivityThread;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the host app's hotfix framework. A patch is a file whose first line is its version.
 * Installing copies it into the app's files/hotfix folder; the patch info is that first line of the
 * installed copy.
 */
public final class PatchInfo {

    /** The default local place of a patch, under the device's external storage. */
    public static final String DEFAULT_PATCH = "jd_hotfix.patch";

    /**
     * Installs the patch at the given path, or at the default local place when the path is null.
     * Nothing changes when no patch is there.
     */
    public static void installPatch(String path) {
        File patch = path == null ? new File(Environment.getExternalStorageDirectory(), DEFAULT_PATCH) : new File(path);
        if (!patch.isFile()) {
            return;
        }
        File installed = installedPatch();
        installed.getParentFile().mkdirs();
        try {
            Files.copy(patch.toPath(), installed.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            Log.e("PatchInfo", "patch not installed", e);
        }
    }

    /**
     * The installed patch's version, or null when no patch is installed.
     */
    public static String getPatchInfo() {
        File installed = installedPatch();
        if (!installed.isFile()) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(installed))) {
            return reader.readLine();
        } catch (IOException e) {
            return null;
        }
    }

    private static File installedPatch() {
        return new File(new File(ActivityThread.currentApplication().getFilesDir(), "hotfix"), "patch");
    }
}
