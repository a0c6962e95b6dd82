/*
 * Shows a list of emergency contacts, each row with a name, a phone number and delete and modify
 * buttons. The list is replaced through setEmergencyCallList and changed through the add, set and
 * delete methods, and each of these redraws the list. Tapping the name or number opens the dialer
 * with that number, but only if the device check run once in the constructor found a calling app.
 * Delete asks for confirmation in a dialog before removing the row. Modify passes the row to the
 * hosting activity, which must be an EmergencyCallActivity.
 */
package com.zennedex.egloo.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zennedex.egloo.R;
import com.zennedex.egloo.activity.EmergencyCallActivity;
import com.zennedex.egloo.core.ext.OnDebounceClickListener;
import com.zennedex.egloo.dialog.CustomOkCancelDialog;
import com.zennedex.egloo.model.ContactData;

import java.util.ArrayList;
import java.util.List;

public class EmergencyCallListAdapter extends BaseAdapter implements View.OnClickListener {

    private Context             mContext;
    private ArrayList<ContactData> mItems = new ArrayList<ContactData>();
    /**
     * Computed once at construction; if calling apps are installed or removed later, this value
     * does not change.
     */
    private boolean isAviliableCALL = false;

    public EmergencyCallListAdapter(Context con) {
        mContext = con;
        isAviliableCALL = aviliableCALL(mContext);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ContactData getItem(int position) {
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
            convertView = inflater.inflate(R.layout.list_emergency_call_item, parent, false);
        }

        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvPhone = (TextView) convertView.findViewById(R.id.tv_phone_number);
        // One adapter instance handles the clicks of every row, so the row's index is stored as
        // the view tag for onClick to read back.
        tvName.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        tvName.setTag(position);
        tvPhone.setTag(position);

        ContactData contactData = mItems.get(position);

        tvName.setText(contactData.getName());
        tvPhone.setText(contactData.getPhoneNumber());

        final ImageButton btnDelete = (ImageButton) convertView.findViewById(R.id.button_delete);
        final ImageButton btnModify = (ImageButton) convertView.findViewById(R.id.button_modify);
        // Recycled rows get fresh listeners on every bind, so the position captured here always
        // matches the row currently shown.
        btnDelete.setOnClickListener(new OnDebounceClickListener(view -> {
            final CustomOkCancelDialog customOkCancelDialog = new CustomOkCancelDialog(mContext);
            customOkCancelDialog.CustomSetTitle(R.string.emergencycall_alert_title_remove);
            customOkCancelDialog.CustomSetMessage(R.string.emergencycall_alert_msg_remove);
            customOkCancelDialog.setCancelable(false);
            customOkCancelDialog.CustomSetOKButton(R.string.button_yes, v -> {
                deleteEmergencyCallItem(position);
                customOkCancelDialog.dismiss();
            });
            customOkCancelDialog.CustomSetCancelButton(R.string.button_no, v -> {
                customOkCancelDialog.dismiss();
            });
            customOkCancelDialog.show();
        }));
        // The cast requires the constructor's context to be an EmergencyCallActivity; any other
        // context throws ClassCastException when this button is tapped.
        btnModify.setOnClickListener(new OnDebounceClickListener(view -> {
            final String name = getItem(position).getName();
            final String phone = getItem(position).getPhoneNumber();
            ((EmergencyCallActivity)mContext).showDialogEmergencyCallFragmentAfterCheckPermission(name, phone, position, "EmergencyCallModify");
        }));

        btnDelete.setTag(position);
        btnModify.setTag(position);
        return convertView;
    }

    public void setEmergencyCallList(ArrayList<ContactData> list) {
        mItems.clear();
        mItems.addAll(list);
        notifyDataSetChanged();
    }
    public ArrayList<ContactData> getEmergencyCallLis() {
        return mItems;
    }

    @Override
    public void onClick(View v) {
        // The tag was set in getView and holds the row index, boxed as an Integer.
        int position = (int)v.getTag();
        switch (v.getId()) {
            case R.id.tv_name:
            case R.id.tv_phone_number:

                if (isAviliableCALL) {
                    // ACTION_DIAL only fills in the dialer with the number, for example "tel:112",
                    // and the user still has to press call.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL,  Uri.parse(String.format("tel:%s", getItem(position).getPhoneNumber())));
                    mContext.startActivity(callIntent);
                }
                break;
            default:
                break;
        }
    }

    public void addEmergencyCallItem(ContactData item) {
        mItems.add(item);
        notifyDataSetChanged();
    }
    public void setEmergencyCallItem(int position, ContactData item) {
        mItems.set(position, item);
        notifyDataSetChanged();
    }
    /**
     * The position is not range-checked, so an index at or past getCount() throws
     * IndexOutOfBoundsException.
     */
    public void deleteEmergencyCallItem(int position) {
        mItems.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Asks the package manager which activities handle ACTION_CALL for a "tel:" URI. The loop
     * keeps the package name of the last match, so the result is true when at least one match has
     * a non-empty package name, and false when there are no matches.
     */
    public boolean aviliableCALL(Context con) {
        PackageManager manager = con.getPackageManager();
        Uri uri = Uri.parse("tel:");
        List<ResolveInfo> infos = manager.queryIntentActivities(new Intent(Intent.ACTION_CALL, uri), 0);
        ArrayList<ActivityInfo> name = new ArrayList<ActivityInfo>();
        String pkg = "";
        for(int i = 0; i < infos.size(); i++) {
            pkg = infos.get(i).activityInfo.applicationInfo.packageName;
            name.add(infos.get(i).activityInfo);
        }
        boolean flag = pkg != null && !pkg.equals("");

        return flag;
    }
}
