/*
 * Developer mode home screen. onCreate makes the title bar's back button visible and wires it to
 * finish the activity. It then sets up the RecyclerView with a vertical layout, the divider
 * decoration and the adapter. Last, it builds click items that all share one action handler and
 * gives four of them to the adapter, and each item's key selects what that handler does.
 */
package com.jd.lib.developermode.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.developermode.R;
import com.jd.lib.developermode.item.DevModeItem;
import com.jd.lib.developermode.item.DevModeItemListener;

import java.util.ArrayList;
import java.util.List;

public class DevModeMainActivity extends Activity {

    RecyclerView recyclerView;
    DevModeAdapter adapter;
    DevModeItemListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_devmode_main);

        // The back button belongs to the shared title bar and is set visible before its click
        // handler is attached.
        findViewById(com.jingdong.common.R.id.title_back).setVisibility(View.VISIBLE);
        findViewById(com.jingdong.common.R.id.title_back).setOnClickListener(new CloseActivityListener(this));
        String name = getString(R.string.plugin_name_devmode);
        TextView titleText = findViewById(com.jingdong.common.R.id.titleText);
        titleText.setText(name);


        recyclerView = findViewById(R.id.dev_mode_recycle);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        DevModeDividerDecoration dividerItemDecoration = new DevModeDividerDecoration(this);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // The adapter is attached while still empty; rows appear once the list is filled and the
        // adapter is notified below.
        adapter = new DevModeAdapter(this);
        recyclerView.setAdapter(adapter);


        // One handler instance serves every item, and it keeps the activity so it can show dialogs
        // and toasts and start screens.
        listener = new DevModeActionHandler(this);
        // Each key here matches a case in DevModeActionHandler's switch.
        DevModeItem anrReportItem = new DevModeItem.DevModeItemBuilder<String>("bundle_dev_anr_report", DevModeItem.DevModeItemType.CLICK)
                .setTitle("上报ANR异常日志")
                .setDesc("单击上报ANR异常日志")
                .setListener(listener).build();
        DevModeItem localPatchItem = new DevModeItem.DevModeItemBuilder<String>("bundle_dev_use_local_patch", DevModeItem.DevModeItemType.CLICK)
                .setTitle("安装本地补丁")
                .setDesc("单击安装")
                .setListener(listener).build();
        DevModeItem patchInfoItem = new DevModeItem.DevModeItemBuilder<String>("bundle_dev_show_patch_info", DevModeItem.DevModeItemType.CLICK)
                .setTitle("查看补丁信息")
                .setDesc("单击显示补丁版本")
                .setListener(listener).build();
        // built but not added to the list
        new DevModeItem.DevModeItemBuilder<String>("bundle_dev_go_data_binding", DevModeItem.DevModeItemType.CLICK)
                .setTitle("go databinding")
                .setDesc("DataBinding")
                .setListener(listener).build();

        DevModeItem bundleUpgradeInfoItem = new DevModeItem.DevModeItemBuilder<String>("bundle_dev_show_bundle_updateinfo", DevModeItem.DevModeItemType.CLICK)
                .setTitle("插件升级信息")
                .setDesc("单击查看")
                .setListener(listener).build();

        // List order is display order: ANR report, local patch, patch info, then plugin upgrade
        // info.
        List<DevModeItem> items = new ArrayList<>();
        items.add(anrReportItem);
        items.add(localPatchItem);
        items.add(patchInfoItem);
        items.add(bundleUpgradeInfoItem);

        adapter.items.addAll(items);
        // The items were added straight into the adapter's list, so this call is what tells the
        // RecyclerView to show them.
        adapter.notifyDataSetChanged();

    }
}
