/*
 * Lists the cameras registered to one station and lets the user rename or delete each one. The
 * station id comes from the launching intent's "station" long extra. loadVideoInfo fetches the
 * list on the IO scheduler, then on the main thread refills the datas list that the RecyclerView
 * adapter was built with and notifies the adapter. Each row's rename button opens an input dialog,
 * sends the new name, and on success updates that row in memory. The delete button asks for
 * confirmation, deletes by id and then reloads the whole list. Without a started user session
 * nothing is built or requested.
 */
package com.jalnolin.application.station.v2.video.manager;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.jalnolin.application.R;
import com.jalnolin.common.data.videos.VideoResponse;
import com.jalnolin.common.model.VideoInfo;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.StringUtils;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.jalnolin.common.widget.recyclerview.CommonAdapter;
import com.jalnolin.common.widget.recyclerview.ViewHolder;
import com.nalan.swipeitem.recyclerview.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StationVideoManagerActivity extends BaseUserActivity {
    /**
     * Handed to the adapter when it is created, then only cleared and refilled in place, never
     * reassigned.
     */
    List<VideoInfo> datas = new ArrayList<VideoInfo>();
    @Inject
    VideoResponse videoResponse;
    /**
     * Stays null unless onCreateImpl runs with a started session; every network callback below
     * dereferences it.
     */
    RecyclerView recyclerView;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        // Fills videoResponse and the base class's injected fields through the user component.
        userComponent.inject(this);
    }

    @Override
    protected void onSetupActionBar() {
        // getSupportActionBar returns null when the theme has no action bar, hence the check.
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setTitle(R.string.video_manager);
            mActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started session no layout, adapter or request is created, and the screen stays
        // empty.
        if (isUserSessionStarted()) {
            setContentView(R.layout.activity_station_video_manager);
            recyclerView = (RecyclerView) findViewById(R.id.recyle);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
            recyclerView.addItemDecoration(SimpleLinearLayoutItemDecoration.getSimpleItemDecoration(this));
            // Each row's click listeners capture that row's VideoInfo, so a rename writes straight
            // into the list item the adapter shows.
            recyclerView.setAdapter(new CommonAdapter<VideoInfo>(this, R.layout.activity_station_video_manager_item, datas) {

                @Override
                public void convert(final ViewHolder holder, final VideoInfo info) {
                    // Types 1, 2 and 4 get fixed labels that end with the number in brackets. Any
                    // other type shows only the bracketed number, so video_type 7 renders as 【7】.
                    if (info.video_type == 1) {
                        holder.setText(R.id.tv_video_type, "易流云【1】");
                    } else if (info.video_type == 2) {
                        holder.setText(R.id.tv_video_type, "萤石云【2】");
                    } else if (info.video_type == 4) {
                        holder.setText(R.id.tv_video_type, "海康云【4】");
                    } else {
                        holder.setText(R.id.tv_video_type, String.format("【%d】", info.video_type));
                    }
                    // A description that StringUtils.isEmpty rejects is replaced by a fixed
                    // placeholder text.
                    holder.setText(R.id.tv_video_desc, StringUtils.isEmpty(info.video_desc) ? "空" : info.video_desc);
                    // Shows video_name and video_passwd together on one formatted line;
                    // Locale.CHINA fixes the formatting locale.
                    holder.setText(R.id.tv_video_pwd, String.format(Locale.CHINA, "序列号:【%s】-验证码:【%s】", info.video_name, info.video_passwd));
                    holder.setOnClickListener(R.id.btn_change_name, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Rx.inputDialog(getSupportFragmentManager(), "修改摄像头名称", "", "请输入名字",
                                    getString(R.string.confirm))
                                    .subscribe(new SimpleSubscriber<String>(mLogger) {
                                        @Override
                                        public void onNext(final String deviceName) {
                                            // An empty typed name sends no request; it only shows
                                            // a toast.
                                            if (!TextUtils.isEmpty(deviceName)) {
                                                // The request carries the station id (0 if the extra
                                                // is missing), the new name, and the row's
                                                // video_name and video_type. It runs on the IO
                                                // scheduler, and the result is handled on the main
                                                // thread because it touches Toasts and the adapter.
                                                videoResponse.updateVideoName(getIntent().getLongExtra("station", 0), deviceName, info.video_name, info.video_type)
                                                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new SimpleSubscriber<CommonResponse>(mLogger) {

                                                            @Override
                                                            public void onNext(CommonResponse commonResponse) {
                                                                // On success the new name goes into info.video_desc
                                                                // and the whole list rebinds, so the row updates
                                                                // without a reload. On failure the server's msg is
                                                                // shown as a long toast.
                                                                if (commonResponse.success) {
                                                                    Toast.makeText(StationVideoManagerActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                                                    info.video_desc = deviceName;
                                                                    recyclerView.getAdapter().notifyDataSetChanged();
                                                                } else {
                                                                    Toast.makeText(StationVideoManagerActivity.this, commonResponse.msg, Toast.LENGTH_LONG).show();
                                                                }
                                                            }
                                                        });
                                            } else {
                                                // This toast uses the map library's global context
                                                // rather than the activity.
                                                Toast.makeText(BMapManager.getContext(), "名字不能为空", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                        }
                    });
                    holder.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Rx.confirmationDialog(getSupportFragmentManager(), getString(R.string.confirm_delete), getString(R.string.cancel), getString(R.string.confirm))
                                    .subscribe(new SimpleSubscriber<Boolean>(StationVideoManagerActivity.class) {
                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            // Only a true result from the confirmation dialog goes
                                            // on to the delete request.
                                            if (aBoolean) {
                                                // video_info_id is turned into a string by
                                                // concatenation. The request runs on the IO
                                                // scheduler and reports back on the main thread.
                                                videoResponse.deleteVideo(info.video_info_id+"")
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new SimpleSubscriber<CommonResponse>(StationVideoManagerActivity.class) {
                                                            @Override
                                                            public void onNext(CommonResponse commonResponse) {
                                                                // Success reloads the full list from the server
                                                                // instead of removing the row locally.
                                                                if (commonResponse.success) {
                                                                    Toast.makeText(getApplication(), R.string.delete_success, Toast.LENGTH_SHORT).show();
                                                                    loadVideoInfo();
                                                                } else {
                                                                    Toast.makeText(getApplication(), R.string.delete_failed, Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        });
                                            }
                                        }
                                    });
                        }
                    });

                }
            });
            // The first load comes after setAdapter, so the callback's getAdapter() has an adapter
            // to notify.
            loadVideoInfo();
        }
    }

    /**
     * Also called after each successful delete. It requests the station's cameras, sending -1 if
     * the extra is missing, and replaces the list contents.
     */
    public void loadVideoInfo() {
        videoResponse
                .getVideoListByStation(getIntent().getLongExtra("station", -1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<VideoInfo>>(StationVideoManagerActivity.class) {
                    @Override
                    public void onNext(List<VideoInfo> videoInfos) {
                        // Clearing before the null check means a null response empties the list: a
                        // previous list of 3 cameras followed by a null result leaves 0 rows.
                        datas.clear();
                        if (videoInfos != null) {
                            datas.addAll(videoInfos);
                        }
                        // Requires recyclerView and its adapter to exist, so this must only run
                        // after onCreateImpl has set them up.
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
    }
}
