/*
 * Shows developer mode items as RecyclerView rows. The activity fills the package-visible item
 * list directly and must then call notifyDataSetChanged. Binding uses the item's type to choose
 * which of the checkbox, value text and arrow are visible. It fills the name and the optional
 * description, then attaches a fresh click listener that holds the item and the holder.
 */
package com.jd.lib.developermode.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.developermode.R;
import com.jd.lib.developermode.item.DevModeItem;

import java.util.ArrayList;
import java.util.List;

public final class DevModeAdapter extends RecyclerView.Adapter<DevModeAdapter.DevModeItemHolder> {

    /**
     * Starts empty, and getItemCount reads its size, so rows appear only after items are added and
     * the adapter is notified.
     */
    List<DevModeItem> items = new ArrayList<>();
    /**
     * The arrow image and its gap are loaded once in the constructor and reused for every ARROW
     * row.
     */
    Drawable rightDrawable;
    int drawablePadding;

    @Override
    public final DevModeItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_devmode, null);
        return new DevModeItemHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(DevModeItemHolder itemHolder, int position) {
        // Views are recycled, so each type branch sets the visibility of all three right-side
        // views rather than relying on what a previous row left.
        DevModeItem item = items.get(position);
        //设置itemView视图内容
        if (item.type == DevModeItem.DevModeItemType.SWITCH) {
            itemHolder.statusCheckBox.setVisibility(View.VISIBLE);
            itemHolder.statusCheckBox.setChecked(item.switchOn);
            itemHolder.valueView.setVisibility(View.GONE);
            itemHolder.arrowView.setVisibility(View.GONE);
        }
        if (item.type == DevModeItem.DevModeItemType.CLICK ||
                item.type == DevModeItem.DevModeItemType.VALUE) {
            itemHolder.statusCheckBox.setVisibility(View.GONE);
            itemHolder.valueView.setVisibility(View.VISIBLE);
            itemHolder.arrowView.setVisibility(View.GONE);

            // Clears any arrow drawable the holder kept from an earlier ARROW binding; without
            // this, a CLICK or VALUE row could show the arrow beside its value.
            itemHolder.valueView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // A null value becomes empty text, so the recycled view does not keep the last row's
            // value.
            itemHolder.valueView.setText(item.value == null ? "" : item.value);
        }
        if (item.type == DevModeItem.DevModeItemType.ARROW) {
            itemHolder.statusCheckBox.setVisibility(View.GONE);
            itemHolder.arrowView.setVisibility(View.VISIBLE);
            itemHolder.valueView.setVisibility(View.VISIBLE);

            itemHolder.valueView.setText(item.value == null ? "" : item.value);
            itemHolder.valueView.setCompoundDrawablePadding(drawablePadding);
            itemHolder.valueView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        }
        itemHolder.nameView.setText(item.title == null ? "" : item.title);
        // A null description hides the line, but an empty string still shows it as a blank line.
        if (item.desc == null) {
            itemHolder.descView.setVisibility(View.GONE);
        } else {
            itemHolder.descView.setVisibility(View.VISIBLE);
            itemHolder.descView.setText(item.desc);
        }

        //设置事件
        itemHolder.container.setOnClickListener(new DevModeItemClickListener(this, item, itemHolder));
    }


    public DevModeAdapter(Context context) {
        // Resources are read once per adapter, from the given context.
        rightDrawable = context.getResources().getDrawable(com.jingdong.common.R.drawable.button_k_01);
        drawablePadding = (int) context.getResources().getDimension(R.dimen.bundle_dev_mode_margin_10);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views by id once, when the row is inflated, so binding does no lookups.
     */
    public static final class DevModeItemHolder extends RecyclerView.ViewHolder {

        View container;
        TextView nameView;
        TextView descView;
        TextView valueView;
        CheckBox statusCheckBox;
        ImageView arrowView;

        public DevModeItemHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.item_devmode_container);
            nameView = itemView.findViewById(R.id.item_devmode_name);
            descView = itemView.findViewById(R.id.item_devmode_desc);
            valueView = itemView.findViewById(R.id.item_devmode_value);
            statusCheckBox = itemView.findViewById(R.id.item_devmode_status);
            arrowView = itemView.findViewById(R.id.item_devmode_right_arrow);
        }
    }
}
