/*
 * Route editor form built on the Mosby LCE fragment. The presenter owns an AddPathBean that this
 * fragment reads and changes directly: the station list adapter wraps the bean's stationArrayList
 * itself, and area, creation time and stations are written into bean.route as the user picks them.
 * In edit mode the incoming route replaces bean.route before loading. save() copies the form into
 * route.stations and calls editPath or addPath, and delete asks for confirmation first.
 */
package com.jalnolin.application.inspections.addpath;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager;
import com.jalnolin.application.inspections.pathdetails.PathDetailsFragment;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.Area;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.InspectionStationExtend;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.TextInputView2;
import com.jalnolin.common.widget.TextItemViewLeft;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.FullListView;
import com.jalnolin.common.widget.listView.ViewHolder;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Adds a route (its name, area and stations in the order they are visited) or, in mode_edit, edits or deletes the
 * route given as rout_details. A tap on a station of the list takes it out.
 */
public class AddPathFragment extends MvpLceFragment<ScrollView, AddPathBean, AddPathView, AddPathPresenter>
        implements AddPathView {
    /**
     * Value of the mode extra that switches the form to editing; AddPathActivity uses it for the
     * title too.
     */
    public static final String MODE_EDIT = "mode_edit";
    private final Logger mLogger = Logger.getLogger(AddPathFragment.class);

    TextInputView2 inputPathName;
    TextItemViewLeft tvPathArea;
    TextItemViewLeft tvPollingStation;
    TextItemViewLeft tvCreater;
    TextView tvCreateTime;
    TextView tvCancle;
    TextView tvDelete;
    TextView tvSave;
    LinearLayout linearLayoutFoot;
    TextView tvPollingStationList;
    LinearLayout linear_layout_inspections_station;
    FullListView list_polling_station;
    TextView tc_create_time;

    /**
     * Read once in onViewCreated from the mode extra; it decides which load and which save branch
     * run, and whether delete is visible.
     */
    private boolean mEdit;
    /**
     * Needs notifyDataSetChanged after every change to the shared station list; showStations does
     * that.
     */
    private CommonAdapter<Station> mStationAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inspection_add_path, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mEdit = MODE_EDIT.equals(getActivity().getIntent().getStringExtra("mode"));
        tvDelete.setVisibility(mEdit ? View.VISIBLE : View.GONE);
        mStationAdapter = new CommonAdapter<Station>(getContext(), R.layout.inspections_route_station_list_item,
                presenter.getBean().stationArrayList) {
            @Override
            protected void convert(ViewHolder holder, Station item, int position) {
                // Numbers rows from 1: position 0 shows "1、", position 2 shows "3、".
                holder.setText(R.id.tv_number, position + 1 + "、");
                holder.setText(R.id.tv_station_name, item.name);
            }
        };
        list_polling_station.setAdapter(mStationAdapter);
        list_polling_station.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Removes by the tapped row's position, which equals the list index because the
                // adapter shows stationArrayList in order; showStations then refreshes the count,
                // the visibility and the rows.
                presenter.getBean().stationArrayList.remove(position);
                showStations();
            }
        });
        if (mEdit) {
            // Set before loadData runs, so the edit load starts from the route passed in by the
            // caller.
            presenter.getBean().route = getActivity().getIntent().getParcelableExtra("rout_details");
        }
        // Loads once when the view is created; a later LCE reload comes through the same method.
        loadData(false);
    }

    @Override
    public AddPathPresenter createPresenter() {
        return ((AddPathActivity) getActivity()).getComponent().presenter();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Edit mode and add mode use different presenter loads; pullToRefresh is passed on
        // unchanged.
        if (mEdit) {
            presenter.loadDataEdit(pullToRefresh);
        } else {
            presenter.loaddata(pullToRefresh);
        }
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The LCE error view shows the exception's own localized message, so its text depends on
        // whatever threw.
        return e.getLocalizedMessage();
    }

    @Override
    public void setData(AddPathBean data) {
        tvCreater.setText(data.route.create_username);
        // create_date is in seconds; a missing value (0 or negative) becomes the current time and
        // is written back into data.route.
        if (data.route.create_date <= 0) {
            data.route.create_date = System.currentTimeMillis() / 1000;
        }
        // Seconds times 1000 gives the milliseconds the formatter takes: 1500000000 becomes
        // 1500000000000.
        tvCreateTime.setText(TimeUtils.formatPhotoDate(data.route.create_date * 1000));
        showStations();
    }

    @Override
    public void setEditData(AddPathBean bean) {
        inputPathName.setText(bean.route.name);
        // The route stores only an area id; the dictionary response turns it into the name shown.
        tvPathArea.setText(presenter.getDataDictResponse().areaName(bean.route.area));
        // Ends in setData, so creator, creation time and stations are filled the same way as in
        // add mode.
        setData(bean);
    }

    private void showStations() {
        List<Station> stations = presenter.getBean().stationArrayList;
        // The count label and the visibility of the list block follow the list size; with no
        // stations the block is hidden.
        tvPollingStation.setText(getString(R.string.inspection_station_count, stations.size()));
        linear_layout_inspections_station.setVisibility(stations.isEmpty() ? View.GONE : View.VISIBLE);
        mStationAdapter.notifyDataSetChanged();
    }

    /**
     * One click handler for the form's buttons, dispatched by view id; ids not listed here are
     * ignored.
     */
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_path_area) {
            chooseArea();
        } else if (id == R.id.tv_polling_station) {
            addStation();
        } else if (id == R.id.tv_cancle) {
            getActivity().finish();
        } else if (id == R.id.tv_delete) {
            deleteRoute();
        } else if (id == R.id.tv_save) {
            save();
        }
    }

    /** Takes the present time as the route's creation time. */
    void changeTime(View view) {
        // Stored in seconds like create_date elsewhere, then shown through the same
        // seconds-to-milliseconds conversion as setData.
        presenter.getBean().route.create_date = System.currentTimeMillis() / 1000;
        tvCreateTime.setText(TimeUtils.formatPhotoDate(presenter.getBean().route.create_date * 1000));
    }

    private void chooseArea() {
        // The area list is turned into dialog items on the io thread; subscribeOn placed after map
        // still moves the whole upstream there.
        presenter.getDataDictResponse().areaList()
                .map(new Func1<List<Area>, List<DialogItem>>() {
                    @Override
                    public List<DialogItem> call(List<Area> areas) {
                        List<DialogItem> items = new ArrayList<>();
                        for (Area area : areas) {
                            items.add(new DialogItem(area.id, area.name));
                        }
                        return items;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<DialogItem>, Observable<DialogItem>>() {
                    @Override
                    public Observable<DialogItem> call(List<DialogItem> items) {
                        // Runs after observeOn(mainThread), so the dialog is created on the UI
                        // thread; its emission is the chosen item.
                        return Rx.listDialog(getContext(), getString(R.string.path_area), items);
                    }
                })
                .subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                    @Override
                    public void onNext(DialogItem item) {
                        // The dialog id is narrowed with an int cast to fit route.area; the shown
                        // name comes from the same item, so no second lookup is needed.
                        presenter.getBean().route.area = (int) item.id;
                        tvPathArea.setText(item.name);
                    }
                });
    }

    private void addStation() {
        final AddPathBean bean = presenter.getBean();
        // Offers the stations of the route's company, loaded on the io thread and shown in a
        // dialog on the UI thread.
        presenter.getStationRepository().getStationListOfCompany(bean.route.company, true, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<Station>, Observable<Station>>() {
                    @Override
                    public Observable<Station> call(final List<Station> stations) {
                        List<DialogItem> items = new ArrayList<>();
                        for (Station station : stations) {
                            items.add(new DialogItem(station.id, station.name));
                        }
                        return Rx.listDialog(getContext(), getString(R.string.inspection_add_station), items)
                                .map(new Func1<DialogItem, Station>() {
                                    @Override
                                    public Station call(DialogItem item) {
                                        // The dialog only returns an id and a name, so the
                                        // matching Station is found again in the loaded list to
                                        // keep its coordinates; with no match the result is null.
                                        for (Station station : stations) {
                                            if (station.id == item.id) {
                                                return station;
                                            }
                                        }
                                        return null;
                                    }
                                });
                    }
                })
                .subscribe(new SimpleSubscriber<Station>(mLogger) {
                    @Override
                    public void onNext(Station station) {
                        // A null from the lookup is dropped. Stations are appended at the end, so
                        // the order of picks is the visit order, and the same station can be
                        // picked again.
                        if (station != null) {
                            bean.stationArrayList.add(station);
                            showStations();
                        }
                    }
                });
    }

    private void save() {
        AddPathBean bean = presenter.getBean();
        CharSequence name = inputPathName.getText();
        // Both a name and at least one station are required; if either is missing, a toast is
        // shown and nothing is sent.
        if (TextUtils.isEmpty(name) || bean.stationArrayList.isEmpty()) {
            Toast.makeText(getContext(), R.string.inspection_path_incomplete, Toast.LENGTH_SHORT).show();
            return;
        }
        bean.route.name = name.toString();
        // route.stations is rebuilt from scratch on every save, so removals in the list are
        // reflected and entries from an earlier attempt are not kept.
        bean.route.stations = new ArrayList<>();
        for (Station station : bean.stationArrayList) {
            InspectionStationExtend extend = new InspectionStationExtend();
            // Each entry keeps the station's id, name and coordinates, in the list's order.
            extend.station = station.id;
            extend.name = station.name;
            extend.latitude = station.latitude;
            extend.logitude = station.logitude;
            bean.route.stations.add(extend);
        }
        if (mEdit) {
            presenter.editPath().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                        @Override
                        public void onNext(Boolean success) {
                            // Boolean.TRUE.equals treats null like false, so a null result shows
                            // the failure toast.
                            if (Boolean.TRUE.equals(success)) {
                                Intent intent = new Intent();
                                // The result carries need_refresh and the edited route under the
                                // key PathDetailsFragment defines.
                                intent.putExtra("need_refresh", true);
                                intent.putExtra(PathDetailsFragment.INSPECTION_ROUTE, presenter.getBean().route);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            } else {
                                Toast.makeText(getContext(), R.string.save_fail, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            presenter.addPath().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Integer>(mLogger) {
                        @Override
                        public void onNext(Integer id) {
                            // Only a positive id counts as created; null, 0 or a negative id shows
                            // the failure toast. The id is stored in the bean before leaving
                            // through InspectionsPlanManager.backManager.
                            if (id != null && id > 0) {
                                presenter.getBean().route.id = id;
                                InspectionsPlanManager.backManager(getActivity());
                            } else {
                                Toast.makeText(getContext(), R.string.save_fail, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    private void deleteRoute() {
        Rx.confirmationDialog(getChildFragmentManager(), getString(R.string.confirm_delete))
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean sure) {
                        return sure;
                    }
                })
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean sure) {
                        // The delete request runs on the io thread; its result is brought back to
                        // the UI thread by the observeOn below.
                        return presenter.deleteRoute().subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean success) {
                        // Success leaves through InspectionsPlanManager.backManager like a
                        // successful add; false or null shows a toast and keeps the form open.
                        if (Boolean.TRUE.equals(success)) {
                            InspectionsPlanManager.backManager(getActivity());
                        } else {
                            Toast.makeText(getContext(), R.string.delete_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
