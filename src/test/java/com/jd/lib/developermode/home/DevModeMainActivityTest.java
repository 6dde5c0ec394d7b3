/*
 * Drives the developer-mode main screen under Robolectric and checks its rows, its taps and what
 * each tap leads to. setUp creates and resumes the activity, then drains the main looper. Every
 * tap goes through tap(), which clicks a row and drains the looper again, so that dialogs and
 * toasts have settled before the asserts run. show() replaces the adapter's items with test items.
 * The tests on the default rows depend on their order: ANR report at 0, patch install at 1, patch
 * info at 2 and upgrade infos at 3.
 */
package com.jd.lib.developermode.home;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.jd.lib.developermode.R;
import com.jd.lib.developermode.bundle.DevModeBundleManager;
import com.jd.lib.developermode.bundle.DevModeBundleManager.DevModeBundleInfo;
import com.jd.lib.developermode.databinding.DataBindingHomeActivity;
import com.jd.lib.developermode.item.DevModeItem;
import com.jd.lib.developermode.item.DevModeItem.DevModeItemType;
import com.jd.lib.developermode.item.action.DevModeSwitchState;
import com.jingdong.common.hotfix.PatchInfo;
import com.jingdong.sdk.jdcrashreport.JdCrashReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DevModeMainActivityTest {

    DevModeMainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(DevModeMainActivity.class).setup().get();
        // Work posted during startup has to run before any test reads the rows.
        idle();
    }

    static void idle() {
        // Runs the tasks already queued on the main looper; without this call, posted UI work
        // would not be visible to the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    View row(int i) {
        // Child order matches adapter positions only while the list is unscrolled and all its rows
        // are laid out.
        return activity.recyclerView.getChildAt(i);
    }

    void tap(int i) {
        // Clicks the row's container view, as a user's tap would.
        row(i).findViewById(R.id.item_devmode_container).performClick();
        idle();
    }

    void show(DevModeItem... items) {
        // The adapter's items are changed in place and then announced with notifyDataSetChanged,
        // and the idle afterwards lets the rows rebind.
        activity.adapter.items.clear();
        activity.adapter.items.addAll(asList(items));
        activity.adapter.notifyDataSetChanged();
        idle();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTitleBarAndFourRowsWithDividers() {
        assertEquals(activity.getString(R.string.plugin_name_devmode), text(activity.getWindow().getDecorView(), com.jingdong.common.R.id.titleText));
        assertEquals(View.VISIBLE, activity.findViewById(com.jingdong.common.R.id.title_back).getVisibility());
        String[][] rows = {{"上报ANR异常日志", "单击上报ANR异常日志"}, {"安装本地补丁", "单击安装"},
                {"查看补丁信息", "单击显示补丁版本"}, {"插件升级信息", "单击查看"}};
        assertEquals(rows.length, activity.recyclerView.getChildCount());
        // Every row must get a bottom decoration exactly as tall as the divider dimension,
        // truncated to whole pixels.
        int divider = (int) activity.getResources().getDimension(R.dimen.bundle_dev_mode_divider_height);
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], text(row(i), R.id.item_devmode_name));
            assertEquals(rows[i][1], text(row(i), R.id.item_devmode_desc));
            assertEquals(divider, activity.recyclerView.getLayoutManager().getBottomDecorationHeight(row(i)));
        }
    }

    @Test
    public void rowReusedFromARowWithoutDescShowsItsDesc() {
        show(new DevModeItem.DevModeItemBuilder<String>("a", DevModeItemType.CLICK).build());
        // The second item binds into the same row view as the first, which had no desc, so the
        // desc view must be shown and filled again rather than left as the first bind set it.
        show(new DevModeItem.DevModeItemBuilder<String>("b", DevModeItemType.CLICK).setDesc("desc").build());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.item_devmode_desc).getVisibility());
        assertEquals("desc", text(row(0), R.id.item_devmode_desc));
    }

    @Test
    public void backFinishesTheScreen() {
        activity.findViewById(com.jingdong.common.R.id.title_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapRecordsItsStateOnTheItemAndCallsItsListener() {
        List<DevModeItem> heard = new ArrayList<>();
        DevModeItem switchItem = new DevModeItem.DevModeItemBuilder<String>("s", DevModeItemType.SWITCH)
                .setListener(heard::add).build();
        DevModeItem clickItem = new DevModeItem.DevModeItemBuilder<String>("c", DevModeItemType.CLICK)
                .setListener(heard::add).build();
        show(switchItem, clickItem);
        CheckBox checkBox = row(0).findViewById(R.id.item_devmode_status);

        // A switch row alternates: the first tap turns both the checkbox and switchOn on, and the
        // second turns both off.
        tap(0);
        assertTrue(checkBox.isChecked());
        assertTrue(switchItem.switchOn);
        tap(0);
        assertFalse(checkBox.isChecked());
        assertFalse(switchItem.switchOn);
        // A click row only counts taps, so two taps give a clickCount of 2.
        tap(1);
        tap(1);
        assertEquals(2, clickItem.clickCount);
        // The listener hears one call per tap, in tap order, and each call comes after the state
        // has been recorded.
        assertEquals(asList(switchItem, switchItem, clickItem, clickItem), heard);
    }

    void recordAnr(String description) {
        ActivityManager manager = activity.getSystemService(ActivityManager.class);
        // Timestamp 1000 makes the report file anr_1000.txt, because the report is named after the
        // ANR's time.
        shadowOf(manager).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder()
                .setReason(ApplicationExitInfo.REASON_ANR).setTimestamp(1000).setDescription(description).build());
    }

    @Test
    public void recordedAnrIsReportedUnderAProgressDialog() throws Exception {
        recordAnr("input dispatching timed out");
        // The report runs within the tap, so by the asserts the progress dialog has been shown and
        // dismissed again.
        tap(0);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.plugin_anr_upload), shadowOf(dialog).getMessage().toString());
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(com.jingdong.common.R.string.crash_upload_success), ShadowToast.getTextOfLatestToast());
        // Only one ANR is recorded here, so the single file in the reports folder is its report.
        File[] reports = new File(activity.getFilesDir(), JdCrashReport.REPORTS_FOLDER).listFiles();
        assertTrue(new String(Files.readAllBytes(reports[0].toPath())).contains("input dispatching timed out"));
    }

    @Test
    public void noAnrOnRecordOnlyToastsNothing() {
        // With no ANR on record, the report ends at onStart(null), so no dialog is made and only
        // the nothing toast appears.
        tap(0);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(com.jingdong.common.R.string.crash_upload_nothing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unwritableReportDismissesTheDialogAndToastsFail() throws Exception {
        recordAnr("input dispatching timed out");
        // A file where the reports folder belongs makes the report impossible to write.
        new File(activity.getFilesDir(), JdCrashReport.REPORTS_FOLDER).createNewFile();
        // Writing the report then fails, which goes through onError: the dialog is dismissed and
        // the fail toast shows.
        tap(0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(com.jingdong.common.R.string.crash_upload_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void localPatchIsInstalledAndItsVersionShown() throws Exception {
        // With no patch installed yet, the patch info toast reads "no".
        tap(2);
        assertEquals("no", ShadowToast.getTextOfLatestToast());
        File patch = new File(Environment.getExternalStorageDirectory(), PatchInfo.DEFAULT_PATCH);
        // The first line of the file is the version. A second round with 1.0.2 shows that
        // reinstalling replaces the earlier installed copy rather than keeping it.
        for (String version : new String[] {"1.0.1", "1.0.2"}) {
            Files.write(patch.toPath(), (version + "\npatch body\n").getBytes());
            tap(1);
            tap(2);
            assertEquals(version, ShadowToast.getTextOfLatestToast());
            // The patch version is toasted long, unlike the short toasts shown elsewhere.
            assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        }
    }

    @Test
    public void upgradeInfosAreListedInADialog() {
        // The manager is a process-wide singleton, so each test sets its own infos, and this call
        // replaces whatever an earlier test left behind.
        DevModeBundleManager.getInstance().setUpgradeInfos(asList(
                new DevModeBundleInfo("cart", "1.0", "1.1"), new DevModeBundleInfo("order", "2.0", "2.3")));
        tap(3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's content view is the list itself, so it is the first child of the content
        // frame.
        RecyclerView list = (RecyclerView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getChildCount());
        assertEquals("cart  1.0 → 1.1", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("order  2.0 → 2.3", ((TextView) list.getChildAt(1)).getText().toString());
    }

    @Test
    public void noUpgradeInfoToasts() {
        // An empty list shows a toast instead of opening a dialog.
        DevModeBundleManager.getInstance().setUpgradeInfos(Collections.emptyList());
        tap(3);
        assertEquals("无升级信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dataBindingKeyOpensItsScreen() {
        new DevModeItem.DevModeItemBuilder<String>("bundle_dev_go_data_binding", DevModeItemType.CLICK)
                .setListener(activity.listener).build().listener.onItemAction(DevModeSwitchState.CLICK);
        // Robolectric records the started intent instead of launching the activity, so it is built
        // by hand below.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DataBindingHomeActivity.class.getName(), started.getComponent().getClassName());
        // The opened screen must start up without finishing itself.
        assertFalse(Robolectric.buildActivity(DataBindingHomeActivity.class, started).setup().get().isFinishing());
    }
}
