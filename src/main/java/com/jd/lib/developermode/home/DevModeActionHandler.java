/*
 * Carries out the action for a developer mode item, chosen by the item's string key. Sample keys
 * only show a toast naming the trigger that fired. The other keys start an ANR upload with its
 * progress shown by a new crash-report listener, install or show the hot-fix patch, open the
 * data-binding screen, or list plugin upgrade info in a dialog. Unknown keys do nothing.
 */
package com.jd.lib.developermode.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

import com.jd.lib.developermode.bundle.DevModeBundleAdapter;
import com.jd.lib.developermode.bundle.DevModeBundleManager;
import com.jd.lib.developermode.bundle.DevModeBundleManager.DevModeBundleInfo;
import com.jd.lib.developermode.databinding.DataBindingHomeActivity;
import com.jd.lib.developermode.item.DevModeItem;
import com.jd.lib.developermode.item.DevModeItemListener;
import com.jingdong.common.hotfix.PatchInfo;
import com.jingdong.common.ui.JDDialogFactory;
import com.jingdong.common.utils.ToastUtil;
import com.jingdong.sdk.jdcrashreport.JdCrashReport;

import java.util.List;

final class DevModeActionHandler implements DevModeItemListener {

    final DevModeMainActivity activity;

    DevModeActionHandler(DevModeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemAction(DevModeItem item) {
        switch (item.key) {
            case "bundle_dev_click":
                ToastUtil.showToast("trigger by click");
                break;
            case "bundle_dev_multi_click":
                ToastUtil.showToast("trigger by multi click with count:" + item.clickCount);
                break;
            case "bundle_dev_switch":
                ToastUtil.showToast("trigger by switch state:" + (item.switchOn ? "on" : "off"));
                break;
            case "bundle_dev_click_in":
                ToastUtil.showToast("trigger by click in");
                break;

            case "bundle_dev_anr_report":
                // Each request gets a fresh listener with its own progress dialog, so this
                // upload's callbacks drive only that dialog.
                JdCrashReport.userReportAnr(new CrashReportListener(this));
                break;
            case "bundle_dev_use_local_patch": {
                PatchInfo.installPatch(null);
                break;
            }
            case "bundle_dev_show_patch_info": {
                String patchInfo = PatchInfo.getPatchInfo();
                // A null or empty patch string is shown as "no" rather than as an empty toast.
                patchInfo = TextUtils.isEmpty(patchInfo) ? "no" : patchInfo;
                Toast.makeText(activity.getApplication(), patchInfo, Toast.LENGTH_LONG).show();
                break;
            }

            case "bundle_dev_go_data_binding": {
                Intent intent = new Intent(activity, DataBindingHomeActivity.class);
                activity.startActivity(intent);
                break;
            }

            case "bundle_dev_show_bundle_updateinfo":
                List<DevModeBundleInfo> items = DevModeBundleManager.getInstance().getUpgradeInfos();
                // A null or empty list falls to the else branch, which shows a long toast saying
                // there is no upgrade info instead of an empty dialog.
                if(items != null && items.size() > 0) {
                    DevModeBundleAdapter adapter = new DevModeBundleAdapter(items);
                    // The list view is built in code: a vertical, non-reversed linear layout feeds
                    // the bundle adapter, and the list becomes the content of a dialog from the
                    // shared dialog factory.
                    RecyclerView recyclerView = new RecyclerView(activity);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                    Dialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyleX(activity, recyclerView, null);
                    dialog.show();
                } else {
                    Toast.makeText(activity.getApplication(), "无升级信息", Toast.LENGTH_LONG).show();
                }
                break;

            // Keys without a case are ignored, including any key given to a new item before a case
            // is added here.
            default:
                break;
        }
    }
}
