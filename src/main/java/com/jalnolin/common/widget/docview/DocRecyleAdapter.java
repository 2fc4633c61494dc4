/*
 * Binds Doc entries to list rows and, in edit mode, drives each entry's upload through
 * QiniuService. onBindViewHolder reads a Doc's uploadstatus to pick the row's button, and for
 * LOADDING starts an upload. That upload's callbacks change the same Doc and ask notifyDocChanged
 * to redraw its row, so the Doc fields are the state shared between binding and callbacks. The
 * identity set uploading stops a rebind from starting a second transfer for the same Doc.
 * HAS_CHANGE records additions and removals for the caller, and getData and isAllComplete look
 * only at SUCCESS entries. setIsEdit does not refresh rows, so a caller must follow it with a
 * redraw, as DocView.setEdit does.
 */
package com.jalnolin.common.widget.docview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnolin.application.R;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class DocRecyleAdapter extends RecyclerView.Adapter<DocRecyleAdapter.DocHolder> {

    /**
     * Comes from the fragment or the activity, depending on the constructor. It is used to inflate
     * rows, resolve colors and show toasts.
     */
    private final Context mContext;
    /**
     * Exactly one of fragment and activity is set, depending on the constructor. Preview clicks
     * test fragment first and otherwise use activity.
     */
    private Fragment fragment = null;
    private Activity activity = null;
    private final QiniuService mQiniuService;
    private List<Doc> data = new ArrayList<>();
    /**
     * Membership is by reference, not equals, so each Doc object counts as its own transfer. An
     * entry stays here from the upload call until one of the ending callbacks removes it.
     */
    private final Set<Doc> uploading = Collections.newSetFromMap(new IdentityHashMap<Doc, Boolean>());
    private boolean isEdit = false;

    /**
     * Set by addData and by deleting a row. Only setChanged clears it, so the caller decides when
     * changes count as handled.
     */
    private boolean HAS_CHANGE = false;

    public DocRecyleAdapter(Fragment context,QiniuService qiniuService) {
        this.fragment = context;
        this.mContext = context.getContext();
        mQiniuService = qiniuService;
    }

    public QiniuService getmQiniuService() {
        return mQiniuService;
    }

    public DocRecyleAdapter(Activity context,QiniuService qiniuService) {
        this.activity = context;
        this.mContext = context;
        mQiniuService = qiniuService;
    }

    @Override
    public DocHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so layout params declared on the item's root
        // element are not applied.
        return new DocHolder(View.inflate(mContext, R.layout.defect_doc_item_layout, null));
    }

    @Override
    public void onBindViewHolder(final DocHolder holder, final int position) {
        // Listeners capture the Doc itself rather than the position, so upload callbacks still
        // reach the right entry after rows move.
        final Doc item = data.get(position);
        holder.doc_name.setText(item.name);
        // View mode: only the name shows, and tapping the row opens the preview.
        if (!isEdit) {
            holder.doc_name.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            holder.doc_delete.setVisibility(View.GONE);
            holder.linear_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(fragment == null){
                        DocView.skipToPreView(activity, item);
                    }else{
                        DocView.skipToPreView(fragment, item);
                    }
                }
            });
        } else {
            // Edit mode: clear any preview listener left from an earlier binding of this reused
            // holder, then let the status choose the button icon and action.
            holder.doc_delete.setVisibility(View.VISIBLE);
            holder.linear_layout.setOnClickListener(null);
            holder.progressBar.setProgress(item.progress);
            holder.doc_name.setTextColor(ContextCompat.getColor(mContext, R.color.basic_text));
            holder.progressBar.setVisibility(View.VISIBLE);
            switch (item.uploadstatus) {
                case LOADDING:
                    holder.doc_delete.setBackgroundResource(R.drawable.ic_pause);
                    holder.doc_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This only flips the status and asks for no redraw. The row keeps its
                            // pause icon until a callback or another refresh rebinds it.
                            item.uploadstatus = Doc.UPLOADSTATUS.PAUSE;
                        }
                    });
                    // A LOADDING item calls upload only when no transfer for it is running. Pausing
                    // only works through isCancelled reading the status that the pause button sets.
                    if (!uploading.add(item)) {
                        break;
                    }
                    mQiniuService.upload(item.file, new QiniuService.CompleteWithUrl() {
                        @Override
                        public void onProgress(File file, double percent) {
                            // stay below 100 until onComplete reports the upload as finished
                            percent = percent == 1f ? 0.99 : percent;
                            // Example: 0.456 becomes 45, and a reported 1.0 becomes 99 because of
                            // the cap above.
                            item.progress = (int) (percent * 100);
                            notifyDocChanged(item);
                        }

                        @Override
                        public void onStart() {

                        }
                        @Override
                        public boolean isCancelled() {
                            // FAIL counts as cancelled too, so a transfer whose entry was marked
                            // failed stops being continued.
                            return item.uploadstatus == Doc.UPLOADSTATUS.PAUSE || item.uploadstatus == Doc.UPLOADSTATUS.FAIL;
                        }

                        @Override
                        public void onNetworkBroken() {
                            // Each ending callback takes the entry out of uploading first, so a
                            // later rebind in LOADDING can start a fresh transfer. This one
                            // redraws every row instead of only this one.
                            uploading.remove(item);
                            item.uploadstatus = Doc.UPLOADSTATUS.FAIL;
                            notifyDataSetChanged();

                            Toast.makeText(mContext, R.string.network_broken, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onTokenBroken() {
                            uploading.remove(item);
                            item.uploadstatus = Doc.UPLOADSTATUS.FAIL;
                            notifyDocChanged(item);

                            Toast.makeText(mContext, R.string.token_broken, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCanceled() {
                            uploading.remove(item);
                            item.uploadstatus = Doc.UPLOADSTATUS.PAUSE;
                            notifyDocChanged(item);

                            Toast.makeText(mContext, R.string.upload_canceled, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError() {
                            uploading.remove(item);
                            Toast.makeText(mContext, R.string.upload_failed, Toast.LENGTH_SHORT).show();
                            item.uploadstatus = Doc.UPLOADSTATUS.FAIL;
                            notifyDocChanged(item);
                        }

                        @Override
                        public void onComplete(File file, String key, String url) {
                            // The key and URL stored here are what DocView.getDoc joins when the
                            // list is saved.
                            item.key = key;
                            item.url = url;
                            item.uploadstatus = Doc.UPLOADSTATUS.SUCCESS;
                            // Set to 100 directly because onProgress never goes above 99.
                            item.progress = 100;
                            uploading.remove(item);
                            notifyDocChanged(item);
                        }
                    });
                    break;
                // Resume keeps the last progress value and rebinds as LOADDING. That calls upload
                // again if the earlier transfer has already left uploading.
                case PAUSE:
                    holder.doc_delete.setBackgroundResource(R.drawable.ic_reupload);
                    holder.doc_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            item.uploadstatus = Doc.UPLOADSTATUS.LOADDING;
                            notifyDocChanged(item);
                        }
                    });
                    break;
                // Unlike resuming from PAUSE, a retry after failure resets the bar to 0 before the
                // new upload starts.
                case FAIL:
                    holder.doc_delete.setBackgroundResource(R.drawable.ic_reupload);
                    holder.doc_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            item.uploadstatus = Doc.UPLOADSTATUS.LOADDING;
                            item.progress = 0;
                            notifyDocChanged(item);
                        }
                    });
                    break;
                // A finished entry shows its name in the primary color, hides the bar and offers
                // delete. Its row opens the preview as in view mode.
                case SUCCESS:
                    holder.doc_name.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                    holder.progressBar.setProgress(100);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.ll_tv.invalidate();
                    holder.doc_delete.setBackgroundResource(R.drawable.ic_delete_station);
                    holder.doc_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // the bound position goes stale once other items are inserted or removed
                            int current = holder.getAdapterPosition();
                            if (current == RecyclerView.NO_POSITION) {
                                return;
                            }
                            DocRecyleAdapter.this.data.remove(current);
                            // Only finished entries can be deleted from the list, so a removal
                            // never drops a row whose transfer is still running.
                            HAS_CHANGE = true;
                            notifyItemRemoved(current);
                        }
                    });
                    holder.linear_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(fragment == null){
                                DocView.skipToPreView(activity, item);
                            }else{
                                DocView.skipToPreView(fragment, item);
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Finds the row by reference with a linear scan, because the item's position may have changed
     * since binding. Example: with data [A, B, C] and item B, row 1 is redrawn. If the item is no
     * longer in the list, for example after setData replaced it, nothing is notified.
     */
    private void notifyDocChanged(Doc item) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) == item) {
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Every incoming entry is marked SUCCESS, so loaded documents never start an upload when bound
     * in edit mode. The caller's Doc objects are modified in place, but only their references are
     * copied into this adapter's own list. Loading does not set HAS_CHANGE.
     */
    public void setData(List<Doc> data) {
        this.data.clear();
        for (Doc item:data) {
            item.uploadstatus = Doc.UPLOADSTATUS.SUCCESS;
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * New entries go to the top at index 0. Because a new Doc is LOADDING, binding it in edit mode
     * starts its upload at once.
     */
    public void addData(Doc data){
        this.data.add(0, data);
        notifyItemInserted(0);
        HAS_CHANGE = true;
    }


    /**
     * Returns a new list of finished entries only, so entries that are uploading, paused or failed
     * are left out of what the caller saves.
     */
    public List<Doc> getData() {
        List<Doc>  result = new ArrayList<>();

        for (Doc item:data) {
            if(item.uploadstatus == Doc.UPLOADSTATUS.SUCCESS)
                result.add(item);
        }
        return result;
    }


    public boolean getChanged(){
        return HAS_CHANGE;
    }

    /**
     * Changes nothing on screen by itself; rows already bound keep their old mode until they are
     * rebound.
     */
    public void setIsEdit(boolean isEdit ) {
        this.isEdit = isEdit;
    }

    /**
     * Caches the row's child views once per holder, so binding does not look them up again.
     */
    class DocHolder extends RecyclerView.ViewHolder {
        TextView doc_name;
        ProgressBar progressBar;
        ImageView doc_delete;
        RelativeLayout linear_layout;
        LinearLayout ll_tv;


        DocHolder(View itemView) {
            super(itemView);
            doc_name = (TextView) itemView.findViewById(R.id.iv_doc_name);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            doc_delete = (ImageView) itemView.findViewById(R.id.iv_doc_delete);
            linear_layout = (RelativeLayout) itemView.findViewById(R.id.linear_layout);
            ll_tv = (LinearLayout) itemView.findViewById(R.id.ll_tv);
        }
    }

    /**
     * An empty list counts as complete.
     */
    public boolean isAllComplete(){
        for (Doc item:data) {
            if (item.uploadstatus != Doc.UPLOADSTATUS.SUCCESS){
                return false;
            }
        }
        return true;
    }

    public void setChanged(boolean changed) {
        this.HAS_CHANGE = changed;
    }
}
