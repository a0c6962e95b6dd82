/*
 * Lists the people a camera is shared with, each with a name and a label for their access level.
 * setSharedMyCameraList replaces the whole list. setSharedMyCameraAuth changes one entry's level
 * in place and redraws the list. getItems exposes the live list.
 */
package com.zennedex.egloo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennedex.egloo.R;
import com.zennedex.egloo.core.model.SharedAuth;
import com.zennedex.egloo.core.model.SharedAuthInfo;

import java.util.ArrayList;
import java.util.List;

public class SharedMyCameraListAdapter extends BaseAdapter {

    private ArrayList<SharedAuthInfo> mItems = new ArrayList<>();

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public SharedAuthInfo getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<SharedAuthInfo> getItems() {
        return mItems;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_shared_my_camera_item, parent, false);
        }

        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvGroup = (TextView) convertView.findViewById(R.id.tv_auth);
        tvName.setText(mItems.get(position).getName());

        String auth = "";
        // A null auth value throws NullPointerException when the switch runs. Any other value that
        // is not GUEST, FAMILY or LIVE_ONLY shows the "none" label.
        switch (mItems.get(position).getSharedAuth()) {
            case GUEST:
                auth += context.getString(R.string.camerashareedit_group_guest);
                break;
            case FAMILY:
                auth += context.getString(R.string.camerashareedit_group_family);
                break;
            case LIVE_ONLY:
                auth += context.getString(R.string.camerashareedit_group_live_only);
                break;
            default:
                auth += context.getString(R.string.camerashareedit_group_none);
                break;
        }

        tvGroup.setText(auth);

        return convertView;
    }

    public void setSharedMyCameraList(List<SharedAuthInfo> list) {
        mItems.clear();
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Changes the stored object itself, so anyone else holding a reference to that SharedAuthInfo
     * sees the new auth.
     */
    public void setSharedMyCameraAuth(int position, SharedAuth auth) {
        mItems.get(position).setSharedAuth(auth);
        notifyDataSetChanged();
    }
}
