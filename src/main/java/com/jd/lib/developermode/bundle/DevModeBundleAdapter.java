/*
 * Shows bundle upgrade infos in a RecyclerView. onCreateViewHolder makes one padded TextView per
 * row, onBindViewHolder fills it from the info at that position, and getItemCount reads the size
 * of the same list.
 */
package com.jd.lib.developermode.bundle;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.lib.developermode.R;
import com.jd.lib.developermode.bundle.DevModeBundleManager.DevModeBundleInfo;

import java.util.List;

/**
 * Lists bundle upgrade infos, one text row each: the bundle's name, its version and the version it
 * upgrades to.
 */
public final class DevModeBundleAdapter extends RecyclerView.Adapter<DevModeBundleAdapter.BundleHolder> {

    /**
     * The list is held by reference, not copied, so a change to it shows up only after the adapter
     * is notified.
     */
    final List<DevModeBundleInfo> infos;

    public DevModeBundleAdapter(List<DevModeBundleInfo> infos) {
        this.infos = infos;
    }

    @Override
    public final BundleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // getDimension gives pixels as a float, and the cast truncates, so 10.5 px becomes 10.
        int padding = (int) parent.getResources().getDimension(R.dimen.bundle_dev_mode_margin_10);
        textView.setPadding(padding, padding, padding, padding);
        return new BundleHolder(textView);
    }

    @Override
    public final void onBindViewHolder(BundleHolder holder, int position) {
        DevModeBundleInfo info = infos.get(position);
        // For example, name cart, version 1.0 and upgrade 1.1 give "cart  1.0 → 1.1", with two
        // spaces after the name.
        holder.textView.setText(info.name + "  " + info.version + " → " + info.upgradeVersion);
    }

    @Override
    public final int getItemCount() {
        return infos.size();
    }

    /**
     * The row view is the TextView itself, which is kept so that binding needs no lookup.
     */
    static final class BundleHolder extends RecyclerView.ViewHolder {

        final TextView textView;

        BundleHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
