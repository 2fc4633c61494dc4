/*
 * Shows a list of FileBean entries in a RecyclerView, with each row inflated from adapter_file and
 * showing the name and a formatted time. Binding stores the entry's path as the row's tag and sets
 * the adapter itself as every row's click listener. The single onClick then reads the path back
 * and forwards it to the listener set by setOnItemClickListener. setData swaps the whole list and
 * redraws all rows.
 */
package com.jalnolin.application.filemanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.FileBean;

import java.util.ArrayList;
import java.util.List;

public class FileManagerAdapter extends RecyclerView.Adapter<FileManagerAdapter.ViewHolder>
        implements View.OnClickListener {
    List<FileBean> mData = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;

    public FileManagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FileBean bean = mData.get(position);
        holder.item_doc_name.setText(bean.name);
        holder.item_doc_time.setText(TimeUtils.
                timeFormat(bean.time, "yyyy年MM月dd日 HH:mm:ss"));
        // The path travels in the tag because the one shared listener has no other way to tell
        // which row was clicked.
        holder.root_layout.setTag(bean.path);
        holder.root_layout.setOnClickListener(this);

    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the slot rather than the file when the list
        // changes.
        return position;
    }

    @Override
    public int getItemCount() {
        // setData stores whatever list it is given, so a null list counts as zero rows here.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onClick(View v) {
        String path = (String) v.getTag();
        if (onItemClickListener != null) onItemClickListener.itemClick(path);
    }

    public void setData(List<FileBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.onItemClickListener = mOnItemClickListener;
    }

    public static interface OnItemClickListener{
       void itemClick(String url);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView item_doc_name;
        TextView item_doc_time;
        LinearLayout root_layout;
        public ViewHolder(View itemView) {
            super(itemView);
            item_doc_name = (TextView)itemView.findViewById(R.id.item_doc_name);
            item_doc_time = (TextView)itemView.findViewById(R.id.item_doc_time);
            root_layout = (LinearLayout) itemView.findViewById(R.id.root_layout);
        }
    }
}
