/*
 * Lists the accounts a camera is shared with, showing each nickname and account with delete and
 * modify buttons. Delete asks for confirmation and then calls the hosting CameraShareActivity to
 * remove the share. Modify passes the entry's shared id, account and nickname to that activity's
 * edit dialog. The constructor's context must therefore be a CameraShareActivity.
 */
package com.zennedex.egloo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zennedex.egloo.R;
import com.zennedex.egloo.activity.CameraShareActivity;
import com.zennedex.egloo.core.ext.OnDebounceClickListener;
import com.zennedex.egloo.core.model.AccpResponse;
import com.zennedex.egloo.dialog.CustomOkCancelDialog;

import java.util.ArrayList;
import java.util.List;

public class SharedCameraListAdapter extends BaseAdapter {

    private Context            mContext;
    private List<AccpResponse.SharedInfo> mItems = new ArrayList<>();

    public SharedCameraListAdapter(Context con) {
        mContext = con;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public AccpResponse.SharedInfo getItem(int position) {
        return mItems.get(position);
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
            convertView = inflater.inflate(R.layout.list_shared_camera_item, parent, false);
        }

        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvAccount = (TextView) convertView.findViewById(R.id.textview_account);
        tvName.setText(mItems.get(position).getNickname());
        tvAccount.setText(mItems.get(position).getAccount());

        final ImageButton btnDelete = (ImageButton) convertView.findViewById(R.id.button_delete);
        final ImageButton btnModify = (ImageButton) convertView.findViewById(R.id.button_modify);

        // The click handlers read the row index from these tags when a tap happens, not from the
        // position captured in this bind.
        btnDelete.setTag(position);
        btnModify.setTag(position);

        convertView.findViewById(R.id.button_delete).setOnClickListener(new OnDebounceClickListener(v -> {
            int position1 = (int) v.getTag();

            final CustomOkCancelDialog customOkCancelDialog = new CustomOkCancelDialog(mContext);
            customOkCancelDialog.CustomSetTitle(R.string.camerashare_alert_title_delete);
            // The message template must take two string arguments, the nickname and then the
            // account.
            customOkCancelDialog.CustomSetMessage(String.format(
                mContext.getString(R.string.camerashare_alert_msg_delete),
                getItem(position1).getNickname(), getItem(position1).getAccount()));
            customOkCancelDialog.setCancelable(false);
            customOkCancelDialog.CustomSetOKButton(R.string.button_yes, v1 -> {
                ((CameraShareActivity)mContext).deleteSharedCamera(getItem(position1).getSharedId(), getItem(position1).getTyUserName());
                customOkCancelDialog.dismiss();
            });
            customOkCancelDialog.CustomSetCancelButton(R.string.button_no,
                v1 -> {
                customOkCancelDialog.dismiss();
            });
            customOkCancelDialog.show();
        }));

        convertView.findViewById(R.id.button_modify).setOnClickListener(new OnDebounceClickListener(v -> {
            int position1 = (int) v.getTag();
            AccpResponse.SharedInfo item = getItem(position1);
            ((CameraShareActivity)mContext).showModifyDialog(item.getSharedId(), item.getAccount(), item.getNickname());
        }));

        return convertView;
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not change what is shown.
     */
    public void setSharedCameraList(List<AccpResponse.SharedInfo> list) {
        mItems.clear();
        mItems.addAll(list);
        notifyDataSetChanged();
    }
}
