package com.jalnolin.application.inspections.stationrecord;

import android.content.Context;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.ViewHolder;

import java.util.List;

/**
 * The station and customer lines of a record: the title, then the text (phone numbers in it can be dialled).
 */
public class CustomerInfoAdapter extends CommonAdapter<InfoList> {
    private boolean mHasPhone = true;

    public CustomerInfoAdapter(Context context, int layoutId, List<InfoList> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, InfoList item, int position) {
        if (mHasPhone) {
            viewHolder.setLinkPhoneText(R.id.text, item.desc);
        } else {
            viewHolder.setText(R.id.text, item.desc);
        }
        viewHolder.setText(R.id.tv_property_name, item.title);
    }

    /**
     * Whether the customer has a phone (of phoneLength characters): only then can the numbers of the lines be dialled.
     */
    public void setHasPhone(boolean hasPhone, int phoneLength) {
        mHasPhone = hasPhone && phoneLength > 0;
        notifyDataSetChanged();
    }
}
