/*
 * Shows one station's smart node details and its SIM details as two lists inside a Mosby
 * loading/content/error fragment. Station id, workspace, name and a PhyNode come from the host
 * activity's intent, and "station", "workspace" and "station_name" query parameters in its data
 * URI override them. Both adapters are built over the presenter bean's phyList and simList, so
 * setData only tells them to redraw and the presenter must fill those same lists. Tapping the
 * station name opens a station picker, and a picked station clears phyNode and loads again. The
 * presenter comes from the host's component, so the host must be a SmartNodeStateActivity.
 */
package com.jalnolin.application.station.smartnode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.common.data.realdata.RealData;
import com.jalnolin.common.model.PhyNode;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.FullListView;
import com.jalnolin.common.widget.listView.ViewHolder;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

public class SmartNodeFragment extends MvpLceFragment<FrameLayout, SmartNodeBean, SmartNodeView,
        SmartNodePresenter> implements SmartNodeView {
    /**
     * Last station returned by the picker; it is set only in onActivityResult.
     */
    private Station station;
    /**
     * -1 when the intent has no such extra and the URI gives no value.
     */
    private long stationId;
    private int workSpace;
    /**
     * Replaced in onViewCreated by getStringExtra, which yields null when the extra is absent; the
     * isEmpty checks treat null and "" alike.
     */
    private String stationName = "";

    /**
     * Intent extra keys that onViewCreated reads from the host activity.
     */
    public static final String WORKSPACE = "workspace";
    public static final String STATION_ID = "stationId";
    public static final String STATIONNAME = "stationname";
    public static final String PHYNODE = "phynode";

    @Nullable
    @BindView(R.id.tv_station)
    TextView tvStation;
    @Nullable
    @BindView(R.id.tv_node_info_title)
    TextView tvNodeInfoTitle;
    @Nullable
    @BindView(R.id.list_node_info)
    FullListView listNodeInfo;
    @Nullable
    @BindView(R.id.tv_sim_info_title)
    TextView tvSimInfoTitle;
    @Nullable
    @BindView(R.id.list_sim_info)
    FullListView listSimInfo;
    /**
     * Both adapters are created in initView and only redrawn in setData.
     */
    private CommonAdapter<TempIteam> listSimAdapter;
    private CommonAdapter<TempIteam> listNodeAdapter;
    @Nullable
    @BindView(R.id.activity_smart_node_state)
    FrameLayout activitySmartNodeState;

    private static final org.apache.log4j.Logger mLogger = Logger.getLogger
            (SmartNodeFragment.class);
    private PhyNode phyNode;

    /**
     * Takes no arguments; all its input comes from the host activity's intent.
     */
    public static Fragment newInstance() {
        return new SmartNodeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.smart_node_state_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Extras are read first and the URI then overrides them: extra stationId 12 with
        // "?station=34" ends as 34.
        stationId = getActivity().getIntent().getLongExtra(STATION_ID, -1);
        workSpace = getActivity().getIntent().getIntExtra(WORKSPACE, -1);
        stationName = getActivity().getIntent().getStringExtra(STATIONNAME);
        phyNode = (PhyNode) getActivity().getIntent().getSerializableExtra(PHYNODE);
        Uri data = getActivity().getIntent().getData();
        if (data != null) {
            // A bad number such as "station=abc" throws here; values parsed before it are kept,
            // later ones are skipped, and the error is only logged.
            try {
                String stationId = data.getQueryParameter("station");
                if (!TextUtils.isEmpty(stationId))
                    this.stationId = Long.parseLong(stationId);
                String workSpace = data.getQueryParameter("workspace");
                if (!TextUtils.isEmpty(workSpace))
                    this.workSpace = Integer.parseInt(workSpace);
                String station_name = data.getQueryParameter("station_name");
                if (!TextUtils.isEmpty(station_name))
                    this.stationName = station_name;
            } catch (Exception e) {
                mLogger.debug(e);
            }
        }

        // initView must run before loadData so the adapters exist when the presenter calls
        // setData.
        initView();
        loadData(false);
    }

    private void initView() {
        if (!TextUtils.isEmpty(stationName)) {
            tvStation.setText(stationName);
        }
        // The presenter is read here, after super.onViewCreated, and the adapter keeps a reference
        // to the bean's phyList.
        listNodeInfo.setAdapter(listNodeAdapter = new CommonAdapter<TempIteam>(getActivity(), R
                .layout.smart_phynode_phy_item, presenter.getBean().phyList) {
            @Override
            protected void convert(ViewHolder viewHolder, TempIteam item, int position) {

                viewHolder.setText(R.id.tv_property_name, item.property);
                // Row 1 is node status: its text is cleared and a green dot shows when the text
                // equals NODE_ON_LINE as a string, a red dot for NODE_OFF_LINE, and no icon for
                // anything else.
                if (1 == position) {
                    viewHolder.setText(R.id.text, "");
                    if (String.valueOf(RealData.STATUS.NODE_ON_LINE).equals(item.text)) {//在线

                        viewHolder.setTextDrawLeftRes(R.id.text, ContextCompat.getDrawable(
                                SmartNodeFragment.this.getContext(), R.drawable.ic_circle_point_green_small), "");

                    } else if (String.valueOf(RealData.STATUS.NODE_OFF_LINE).equals(item.text)) {//离线
                        viewHolder.setTextDrawLeftRes(R.id.text, ContextCompat.getDrawable
                                (SmartNodeFragment.this.getContext(), R.drawable.ic_circle_point_red_small), "");

                    } else {
                        viewHolder.setTextDrawLeftRes(R.id.text, null, "");
                    }
                } else {
                    // All other node rows show their text with no icon.
                    viewHolder.setTextDrawLeftRes(R.id.text, null, item.text);
                }
            }
        });


        listSimInfo.setAdapter(listSimAdapter = new CommonAdapter<TempIteam>(getContext(), R
                .layout.smart_phynode_sim_item, presenter.getBean().simList) {
            @Override
            protected void convert(ViewHolder viewHolder, TempIteam item, int position) {
                viewHolder.setText(R.id.tv_property_name, item.property);
                //正常状态显示
                if (position == 0) {
                    if (item.text.equals("正常")) {
                        viewHolder.setTextDrawLeftRes(R.id.text, ContextCompat.getDrawable
                                (SmartNodeFragment.this.getContext(), R.drawable.ic_circle_point_green_small), " ");

                    } else {
                        viewHolder.setTextDrawLeftRes(R.id.text, ContextCompat.getDrawable
                                (SmartNodeFragment.this.getContext(), R.drawable.ic_circle_point_red_small), " ");
                    }
                } else {
                    // Other SIM rows show their text after one leading space.
                    viewHolder.setTextDrawLeftRes(R.id.text, null, " " + item.text);
                }


                /*2、5 显示进度条 (剩余流量, 到期时间)*/
                if (2 == position || 5 == position) {
                    if (!TextUtils.isEmpty(item.text) && !item.text.equals("0")) {
                        viewHolder.setVisible(R.id.frame_layout_progress, View.VISIBLE);
                        viewHolder.setText(R.id.progress_green, item.ratioText);
                        //更新进度条布局参数
                        int background = R.drawable.ic_progress_white;
                        // Colour bands: ratio 10 gives red, 35 yellow, 80 green and 120 red again;
                        // a ratio of 0 or below keeps the white background. Text is white on red
                        // and black on yellow or green.
                        if (item.ratio > 0 && item.ratio < 20 || item.ratio > 100) {//红色
                            background = R.drawable.ic_progress_red_small;
                            viewHolder.setTextColor(R.id.progress_green, Color.WHITE);
                        } else if (item.ratio >= 20 && item.ratio <= 50) {//黄色
                            background = R.drawable.ic_progress_yellow;
                            viewHolder.setTextColor(R.id.progress_green, Color.BLACK);
                        } else if (item.ratio > 50) {//绿色
                            background = R.drawable.ic_progress_green_small;
                            viewHolder.setTextColor(R.id.progress_green, Color.BLACK);
                        }
                        // A failure to set the background is logged and the bar is still sized.
                        try {
                            viewHolder.setBackgroundRes(R.id.progress_green, background);
                        } catch (Exception e) {
                            mLogger.debug(e);
                        }
                        // The bar spans 180 dp at 100%: ratio 75 gives 135 dp and ratio 120 gives
                        // 216 dp, converted to pixels, with a fixed height of 20 dp.
                        int with = (int) (item.ratio / 100f * 180);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int)
                                Utils.convertDpToPixel(with, SmartNodeFragment.this.getContext()), com.videogo.util.Utils
                                .dip2px(SmartNodeFragment.this.getContext(), 20));
                        viewHolder.setWith(R.id.progress_green, layoutParams);
                    } else {
                        viewHolder.setVisible(R.id.frame_layout_progress, View.GONE);
                    }
                } else {
                    viewHolder.setVisible(R.id.frame_layout_progress, View.GONE);
                }
            }
        });

        // This listener replaces the one the binding set, because a view keeps just one click
        // listener. throttleFirst drops taps within 2 seconds of the last accepted one.
        RxView.clicks(tvStation).throttleFirst(2, TimeUnit.SECONDS).subscribe(new SimpleSubscriber<Void>(mLogger) {
            @Override
            public void onNext(Void aVoid) {
                // The picker is opened with PICK_MODE 1 and the all-stations choice off, and it
                // answers under REQUEST_CODE_PICKER_STATION.
                Intent intent = new Intent(getActivity(), StationPickActivity2.class);
                intent.putExtra("PICK_MODE", 1);
                intent.putExtra("All_STATION_ENABLE", false);
                startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择站点
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.REQUEST_CODE_PICKER_STATION) {
            // A null station shows an "invalid station" toast (无效的站点) and keeps the current data.
            station = data.getParcelableExtra("SELECTED_STATION");
            if (station == null) {
                Toast.makeText(getContext(), "无效的站点", Toast.LENGTH_SHORT).show();
            } else {
                presenter.onDestroy();
                // phyNode is cleared so the next load is driven by the new station id and
                // workspace, not the previous node.
                phyNode = null;
                stationId = station.id;
                workSpace = station.workspace;
                stationName = station.name;
                tvStation.setText(stationName);
                loadData(false);
            }
        }
    }


    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // pullToRefresh is ignored; the LCE error view shows the throwable's localized message.
        return e.getLocalizedMessage();
    }

    @Override
    public SmartNodePresenter createPresenter() {
        // Casts the host activity, so any other host throws ClassCastException here.
        return ((SmartNodeStateActivity) getActivity()).getComponent().presenter();
    }

    @Override
    public void setData(SmartNodeBean data) {
        // The data argument is unused; the adapters read the bean's lists directly.
        listNodeAdapter.notifyDataSetChanged();
        listSimAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // phyNode is null after a station switch and may be null from the intent too.
        presenter.loaddata(phyNode, pullToRefresh, stationId, workSpace);
    }


    /**
     * Empty handler: the binding attaches it to tv_station, but the listener set in initView
     * replaces it.
     */
    @Optional
    @OnClick(R.id.tv_station)
    public void onClick() {
    }

    @Override
    public void notifyPhyNode(RealData realData) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same call the station switch makes before reloading.
        presenter.onDestroy();
    }
}
