/*
 * Shows contacts by name and phone number and narrows them with a substring filter. mItems holds
 * the full list and mFilteredItems holds the rows on screen. setContactList points both at the
 * same list, and the filter later swaps in a new list of matches. getCount, getItem and getView
 * all read mFilteredItems, so positions refer to the filtered rows.
 */
package com.zennedex.egloo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zennedex.egloo.R;
import com.zennedex.egloo.model.ContactData;

import java.util.ArrayList;

/**
 * Address-book contacts, filtered by a text that the name or the phone number contains.
 */
public class ContactListAdapter extends BaseAdapter implements Filterable {

    private Context mContext;
    private ArrayList<ContactData> mItems = new ArrayList<ContactData>();
    /**
     * These are the rows on screen. After setContactList, or after an empty filter text, this may
     * be the very same list object as mItems.
     */
    private ArrayList<ContactData> mFilteredItems = new ArrayList<ContactData>();
    private Filter mFilter;

    public ContactListAdapter(Context con) {
        mContext = con;
    }

    @Override
    public int getCount() {
        return mFilteredItems.size();
    }

    @Override
    public ContactData getItem(int position) {
        return mFilteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position in the filtered list is the id, so a contact's id changes when the filter
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater comes from the parent's context, not from mContext.
        final Context context = parent.getContext();

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_contact_item, parent, false);
        }

        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvPhone = (TextView) convertView.findViewById(R.id.tv_phone_number);

        ContactData contactData = mFilteredItems.get(position);

        tvName.setText(contactData.getName());
        tvPhone.setText(contactData.getPhoneNumber());

        return convertView;
    }

    /**
     * Shows the whole list until a filter text is applied.
     */
    public void setContactList(ArrayList<ContactData> list) {
        mItems = list;
        mFilteredItems = list;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // The Filter is created once and then reused, so every getFilter() call returns the same
        // instance.
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Filter calls this off the main thread and hands the result to publishResults
                    // on the main thread.
                    FilterResults results = new FilterResults();
                    ArrayList<ContactData> list = new ArrayList<ContactData>();

                    // A null or empty text shows the whole list again.
                    if (constraint == null || constraint.length() == 0) {
                        list = mItems;
                    } else {
                        String text = constraint.toString();
                        for (ContactData item : mItems) {
                            // Matching is a case-sensitive substring test, e.g. "010" keeps every
                            // number that contains it. The name and the phone number must not be
                            // null.
                            if (item.getName().contains(text) || item.getPhoneNumber().contains(text)) {
                                list.add(item);
                            }
                        }
                    }
                    results.values = list;
                    results.count = list.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    mFilteredItems = (ArrayList<ContactData>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return mFilter;
    }
}
