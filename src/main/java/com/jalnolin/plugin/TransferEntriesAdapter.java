/*
 * Feeds a RecyclerView grid of a user's plugin tiles followed by one trailing "add" tile. Setting
 * an ILoadPlugin loads the user's plugins off the main thread and hands them to setData, which
 * swaps the list and attaches a fresh drag helper to the recycler view captured in
 * onAttachedToRecyclerView. Tapping a plugin tile checks permission when the plugin asks for one,
 * then tries LauncherUtil and falls back to the default launcher. Tapping the add tile checks
 * more-plugin rights for the first plugin's user before opening the chooser for a result. Each
 * bound tile keeps its own badge subscription, and changeOrderPosition sends the current order as
 * comma-separated ids.
 */
package com.jalnolin.plugin;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.didi.virtualapk.PluginManager;
import com.jalnolin.plugin.launcher.IPluginLauncher;
import com.jalnolin.plugin.launcher.LauncherUtil;
import com.jalnolin.plugin.launcher.NativePluginLauncher;
import com.jalnolin.plugin.model.Plugin;
import com.jalnolin.plugin.widget.DragMoveCallback;
import com.jalnolin.plugin.widget.TransferRecyclerView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransferEntriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types: the add tile sits at the position equal to the list size, and every earlier
     * position is a plugin tile.
     */
    private static final int TYPE_ADD = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Request code for the chooser activity; it is started from the fragment, so the fragment's
     * result handler has to match this value.
     */
    public static final int SHOW_PLUGIN_REQUEST_CODE = 12306;
    private final @NonNull LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<Plugin> mUserPluginList = new ArrayList<>();
    private ILoadPlugin mILoadPlugin;
    private IPermissionsController iPermissionsController;
    private ItemTouchHelper mItemTouchHelper;
    private int homeGridSpanCount;
    private TransferRecyclerView mTransferRecyclerView;
    private Fragment fragment;
    PluginManager pluginManager;
    IPluginLauncher defaultPluginLaucher;
    SparseArray<IPluginLauncher> mLauncherMap;

    /**
     * The fragment must already have a context, because the inflater, the PluginManager instance
     * and the default NativePluginLauncher are all built from it here.
     */
    public TransferEntriesAdapter(Fragment fragment, int homeGridSpanCount) {
        this.homeGridSpanCount = homeGridSpanCount;
        mContext= fragment.getContext();
        this.fragment=fragment;
        mLayoutInflater = LayoutInflater.from(mContext);
        pluginManager = PluginManager.getInstance(mContext);
        defaultPluginLaucher = new NativePluginLauncher(fragment);
    }

    public void setPluginLauncher(SparseArray<IPluginLauncher> mLauncherMap){
        this.mLauncherMap =mLauncherMap;
    }

    //设置权限接口
    public void setIPermissonsController(IPermissionsController iPermissionsController) {
        this.iPermissionsController = iPermissionsController;
    }

    /**
     * Registers the loader with LoadPluginUtil and keeps it locally, then loads the user's plugins
     * on the io scheduler and passes each emitted list to setData on the main thread; an error
     * leaves the current list in place.
     */
    public void setILoadPlugin(ILoadPlugin iLoadPlugin) {

        LoadPluginUtil.getInstance().setILoadPlugin(iLoadPlugin);
        mILoadPlugin = iLoadPlugin;
        mILoadPlugin.getPluginsOfUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Observer<List<Plugin>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<Plugin> userPlugins) {
                setData(userPlugins);
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast ties this adapter to a TransferRecyclerView; the stored view is where setData
        // attaches the drag helper, so setData should run after attachment.
        mTransferRecyclerView = (TransferRecyclerView) recyclerView;
    }

    public void setDefaultPluginLauncher(IPluginLauncher pluginLauncher){
        defaultPluginLaucher = pluginLauncher;
    }

    /**
     * Makes every tile square with a side of the parent's width divided by the span count, e.g. a
     * 1080-px parent with 4 spans gives 270 x 270 tiles; a span count of 0 throws
     * ArithmeticException.
     */
    private View createView(int layoutId, ViewGroup parent) {
        View view = mLayoutInflater.inflate(layoutId, parent, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The WRAP_CONTENT values are overwritten just below; only a params object is needed here.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int itemSize = parent.getWidth()/homeGridSpanCount;
        lp.width = itemSize;
        lp.height = lp.width;

        view.setLayoutParams(lp);
        return view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_ADD gets a plugin tile.
        return viewType == TYPE_ADD ? createAddPluginHolder(parent) : createPluginViewHolder(parent);
    }

    private PluginViewHolder createPluginViewHolder(ViewGroup parent) {
        View itemView = createView(R.layout.trans_entry_item_view, parent);
        final PluginViewHolder pluginViewHolder = new PluginViewHolder(itemView);
        pluginViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plugin is read from the holder at click time, so a recycled holder launches
                // whatever plugin it was last bound to.
                Plugin userPlugin=pluginViewHolder.getUserPlugin();
                checkPermissonAndStart(userPlugin,userPlugin.type);

            }
        });
        return pluginViewHolder;
    }

    /**
     * A negative permission skips the check and launches at once. Otherwise the controller is
     * queried on the io scheduler with the plugin's app type, company, user id and permission;
     * only a true reply launches, while false and errors both show the no-permission toast.
     * Launching tries LauncherUtil.openLauncher first and uses defaultPluginLaucher only when that
     * returns false.
     */
    private void checkPermissonAndStart(final Plugin userPlugin,int type) {
        if (userPlugin.permission < 0) {
            if (!LauncherUtil.openLauncher(userPlugin)) {
                defaultPluginLaucher.start(userPlugin);
            }
            return;
        }

        iPermissionsController.hasPermission(userPlugin.appType,userPlugin.company,userPlugin.userID,userPlugin.permission).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, "暂未分配权限", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    if (!LauncherUtil.openLauncher(userPlugin)) {
                        defaultPluginLaucher.start(userPlugin);
                    }
                } else
                    Toast.makeText(mContext, "暂未分配权限", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private AddPluginHolder createAddPluginHolder(ViewGroup parent) {
        View addView = createView(R.layout.add_entry_item_view, parent);
        AddPluginHolder addPluginHolder = new AddPluginHolder(addView);
        addPluginHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Plugin userPlugin;
                try {
                    // The more-plugins query uses the first plugin's app type, company and user
                    // id, so an empty list (the caught IndexOutOfBoundsException) or a null first
                    // entry shows a toast and stops.
                    userPlugin = mUserPluginList.get(0);
                    if (userPlugin == null) {
                        Toast.makeText(mContext, "暂无权限!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    Toast.makeText(mContext, "暂无权限!!", Toast.LENGTH_SHORT).show();
                    return;
                }

                iPermissionsController.morePlugins(userPlugin.appType,userPlugin.company,userPlugin.userID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "暂未分配权限", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent = new Intent(mContext, PluginChooseActivity.class);
                            // Started through the fragment so the result reaches the fragment's
                            // onActivityResult with SHOW_PLUGIN_REQUEST_CODE.
                            fragment.startActivityForResult(intent, SHOW_PLUGIN_REQUEST_CODE);
                        } else
                            Toast.makeText(mContext, "暂未分配权限", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        return addPluginHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add tile needs no binding; its click handler was set when it was created.
        if (holder instanceof PluginViewHolder) {
            final PluginViewHolder pluginViewHolder = (PluginViewHolder) holder;
            Plugin userPlugin = mUserPluginList.get(position);
            pluginViewHolder.bindViewToHolder(userPlugin);
            // Holders are recycled, so the previous position's badge subscription is cancelled
            // first; otherwise a late emission for the old plugin could overwrite this tile's
            // badge.
            if (pluginViewHolder.mBadgeSubscription != null)
                pluginViewHolder.mBadgeSubscription.unsubscribe();
            pluginViewHolder.mBadgeSubscription = mILoadPlugin.getPluginBadgeNumber(userPlugin.badgeType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Integer integer) {
                    pluginViewHolder.mTvBadgeDot.setText(String.valueOf(integer));
                    // Zero hides the dot; any other value, negatives included, is shown as its
                    // number.
                    if (integer == 0)
                        pluginViewHolder.mTvBadgeDot.setVisibility(View.GONE);
                    else
                        pluginViewHolder.mTvBadgeDot.setVisibility(View.VISIBLE);
                }
            });

            pluginViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Reads mItemTouchHelper at press time, so it uses whichever helper the latest
                    // setData created.
                    mItemTouchHelper.startDrag(pluginViewHolder);
                    return true;
                }
            });
        }
    }

    public static final int BADGETYPE_BIG = 1 << 17;

    /**
     * XOR with bit 17 gives result in 1..131071 only when badgeType has bit 17 set plus lower
     * bits; then only items whose badgeType equals the full value are refreshed. E.g. 131077 gives
     * result 5 and refreshes items with badgeType 131077, and exactly 131072 gives 0 and refreshes
     * everything. A type without bit 17, such as 5, gives 131077 and refreshes nothing.
     */
    public void notifyItem(int badgeType) {
        int result = badgeType ^ BADGETYPE_BIG;
        int size = mUserPluginList.size();
        if (result > 0 && result < BADGETYPE_BIG) {
            // 单个角标类型：只刷新对应条目
            for (int i = 0; i < size; i++) {
                Plugin plugin = mUserPluginList.get(i);
                int itemBadgeType = plugin.badgeType;
                if (itemBadgeType == badgeType)
                    notifyItemChanged(i);
            }
        } else if (result == 0)
            // 恰为 BADGETYPE_BIG：全部刷新
            notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == mUserPluginList.size() ? TYPE_ADD : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Always one more than the list size, for the trailing add tile.
        return mUserPluginList == null ? 1 : mUserPluginList.size() + 1;
    }

    /**
     * Keeps the caller's list itself as the backing list rather than a copy. The old helper is
     * detached with attachToRecyclerView(null) before a new one is attached, so two helpers never
     * handle gestures on the same view.
     */
    public void setData(List<Plugin> data) {
        mUserPluginList = data;
        notifyDataSetChanged();
        if (mItemTouchHelper != null)
            mItemTouchHelper.attachToRecyclerView(null);
        mItemTouchHelper = new ItemTouchHelper(new DragMoveCallback(this));
        mItemTouchHelper.attachToRecyclerView(mTransferRecyclerView);
    }

    /**
     * Returns the live backing list, so changes to it change what the adapter shows.
     */
    public List<Plugin> getData() {
        return mUserPluginList;
    }

    /**
     * Joins ids in list order with commas and no trailing comma, e.g. ids 7, 3, 9 give "7,3,9",
     * and an empty list gives "". Only a true reply shows the success toast; false and errors stay
     * silent.
     */
    public void changeOrderPosition() {
        int size = mUserPluginList.size();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            Plugin plugin = mUserPluginList.get(i);
            int id = plugin.id;
            if (i == size - 1)
                stringBuilder.append("" + id);
            else
                stringBuilder.append(id + ",");
        }

        mILoadPlugin.rankPluginsOfUser(stringBuilder.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    Toast.makeText(mContext, "排序成功", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    class AddPluginHolder extends RecyclerView.ViewHolder {
        public AddPluginHolder(View itemView) {
            super(itemView);
        }
    }

    class PluginViewHolder extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mTitle;
        TextView mTvBadgeDot;
        /**
         * Owned by onBindViewHolder, which cancels it before every rebind.
         */
        Subscription mBadgeSubscription;
        private Plugin userPlugin;

        public Plugin getUserPlugin() {
            return userPlugin;
        }

        public PluginViewHolder(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.iv_trans_icon);
            mTitle = itemView.findViewById(R.id.tv_trans_title);
            mTvBadgeDot = itemView.findViewById(R.id.tv_trans_badge_dot);

        }

        public void bindViewToHolder(Plugin userPlugin) {
            // Stored for the click handler, which launches this plugin.
            this.userPlugin = userPlugin;
            mTitle.setText(userPlugin.name);
            try {
                // A null icon clears mIcon.
                if (userPlugin.icon!=null)
                    Picasso.with(mContext).load(userPlugin.icon).into(mIcon);
                else {
                    // Cancelling first stops an earlier pending load from filling the view after
                    // it has been cleared.
                    Picasso.with(mContext).cancelRequest(mIcon);
                    mIcon.setImageDrawable(null);
                }
            } catch (Exception e) {
                // A Picasso failure is only printed; the title set above stays.
                System.out.print(e.toString());
            }
        }

    }

}
