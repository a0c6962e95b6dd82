/*
 * Backs a list of security entries that is shown in one of three modes: approved sub-users,
 * pending requests or blocked entries. setSubList loads the items together with the mode, and
 * getView chooses the row text and which of the three icon buttons show from that mode. Each row
 * has a ViewHolder that ButterKnife binds once and reuses. Button taps are reported to the
 * listener as a button constant and the row position, and the caller decides what the button means
 * in the current mode.
 */
package com.zennedex.egloo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.core.model.AccpResponse;

import java.util.ArrayList;
import java.util.List;

public class SecurityListAdapter extends BaseAdapter {

    /**
     * Sent to the listener to say which button was tapped, where icon 1 is ibtnIconArr[0] and sits
     * at the right-hand end of the icon list.
     */
    public static final String BUTTON_ICON_1_CLICK = "BUTTON_ICON_1_CLICK";
    public static final String BUTTON_ICON_2_CLICK = "BUTTON_ICON_2_CLICK";
    public static final String BUTTON_ICON_3_CLICK = "BUTTON_ICON_3_CLICK";

    // Listener
    private IconBtnListAdapterListener mListener = null;

    // Context
    private Context mContext;

    // Items
    private ArrayList<Object> mItems = new ArrayList<>();
    /**
     * Stays null until the first setSubList; in that state getView falls through to the BLOCK
     * layout.
     */
    private LIST_TYPE mListType;

    /**
     * Chooses the row layout; each value is matched against both the item type and the icon set in
     * getView.
     */
    public enum LIST_TYPE {
        APPROVE,
        REQUEST,
        BLOCK,
    }

    public interface IconBtnListAdapterListener {
        void onClickListener(String buttonClick, int itemPosition);
    }

    /**
     * The listener is handed to each ViewHolder when it is created. Rows created before a later
     * call to this method keep the listener they already had.
     */
    public void setListener(IconBtnListAdapterListener listener) {
        mListener = listener;
    }

    public SecurityListAdapter(Context con) {
        mContext = con;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Context context = parent.getContext();
        ViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_security_item, parent, false);
            holder = new ViewHolder(convertView, mListener);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The holder is shared by recycled views, so its position must be updated on every bind,
        // or taps would report the row that used the view before.
        final Object item = mItems.get(position);
        holder.mPosition = position;

        if (mListType == LIST_TYPE.APPROVE) {
            // If an item does not match the expected type for the mode, the text is left
            // unchanged, which can show stale text from a recycled row.
            if (item instanceof AccpResponse.AuthSubInfo) {
                holder.tvMain.setText(((AccpResponse.AuthSubInfo)item).getNickname());
            }
            // In APPROVE mode, index 1 shows a delete icon and index 0 shows an arrow. Every
            // button's visibility is set on each bind, because recycled rows keep the visibility
            // from their last mode.
            holder.ibtnIconArr[2].setVisibility(View.GONE);
            holder.ibtnIconArr[1].setVisibility(View.VISIBLE);
            holder.ibtnIconArr[1].setImageResource(R.drawable.btn_delete);
            holder.ibtnIconArr[0].setVisibility(View.VISIBLE);
            holder.ibtnIconArr[0].setImageResource(R.drawable.ic_arrow);



        } else if (mListType == LIST_TYPE.REQUEST) {
            if (item instanceof AccpResponse.AuthRequestInfo) {
                holder.tvMain.setText(((AccpResponse.AuthRequestInfo)item).getMessage());
            }
            // In REQUEST mode, all three buttons show: index 2 is done, index 1 is reject and
            // index 0 is block.
            holder.ibtnIconArr[2].setVisibility(View.VISIBLE);
            holder.ibtnIconArr[2].setImageResource(R.drawable.icon_done_gray);
            holder.ibtnIconArr[1].setVisibility(View.VISIBLE);
            holder.ibtnIconArr[1].setImageResource(R.drawable.icon_reject_gray);
            holder.ibtnIconArr[0].setVisibility(View.VISIBLE);
            holder.ibtnIconArr[0].setImageResource(R.drawable.icon_block_gray);
        } else {
            if (item instanceof AccpResponse.AuthRequestInfo) {
                holder.tvMain.setText(((AccpResponse.AuthRequestInfo)item).getMessage());
            }
            // In BLOCK mode, and before any mode is set, only index 0 shows, as a delete button.
            holder.ibtnIconArr[2].setVisibility(View.GONE);
            holder.ibtnIconArr[1].setVisibility(View.GONE);
            holder.ibtnIconArr[0].setVisibility(View.VISIBLE);
            holder.ibtnIconArr[0].setImageResource(R.drawable.btn_delete);

        }

        return convertView;
    }

    /**
     * The items and the mode change together before the redraw, so no row is drawn with the new
     * items and the old mode.
     */
    public void setSubList(LIST_TYPE listType, List<Object> list) {
        mItems.clear();
        mItems.addAll(list);

        mListType = listType;
        notifyDataSetChanged();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made by the caller show only after something
     * calls notifyDataSetChanged.
     */
    public ArrayList<Object> getSubList() {
        return mItems;
    }

    @Override
    public String toString() {
        return "AllowListAdapter {"
                + "\n\t\t'mItems':" + mItems.toString()
                + ",\n\t\t'mListType':'" + mListType + "'"
                + "\n" +
                "}";
    }

    static class ViewHolder {

        @BindView(R.id.tv_main)
        TextView tvMain;

        @BindViews({R.id.btn_icon_1, R.id.btn_icon_2, R.id.btn_icon_3})
        ImageButton[] ibtnIconArr;

        int mPosition;
        IconBtnListAdapterListener mListener;

        public ViewHolder(View view, IconBtnListAdapterListener listener) {
            ButterKnife.bind(this, view);
            tvMain.setOnClickListener(null);
            mListener = listener;
        }


        @OnClick({R.id.btn_icon_1, R.id.btn_icon_2, R.id.btn_icon_3})
        void viewHolderClickControl(View v) {
            String buttonClick = "";
            switch (v.getId()) {
                case R.id.btn_icon_1:
                    buttonClick = BUTTON_ICON_1_CLICK;
                    break;
                case R.id.btn_icon_2:
                    buttonClick = BUTTON_ICON_2_CLICK;
                    break;
                case R.id.btn_icon_3:
                    buttonClick = BUTTON_ICON_3_CLICK;
                    break;
            }

            if (mListener != null) {
                mListener.onClickListener(buttonClick, mPosition);
            }
        }
    }
}
