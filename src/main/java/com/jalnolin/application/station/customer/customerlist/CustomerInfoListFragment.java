/*
 * Shows a station's customers as a pull-to-refresh list and forwards the user's choices to an
 * injected presenter. Each resume calls the presenter's start, and results come back through the
 * view methods: setMyList fills the adapter, setRefresh drives the spinner, and chooseAddSuccess
 * closes the screen on success. Tapping a row sends that customer's id to the presenter, and the
 * create button opens the add/edit screen with the station id.
 */
package com.jalnolin.application.station.customer.customerlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerActivity;
import com.jalnolin.common.model.Customer;
import com.jalnolin.common.utils.ResourceHelper;

import java.util.List;

import javax.inject.Inject;

public class CustomerInfoListFragment extends Fragment implements CustomerInfoListContract.View{

    /**
     * This must be injected before onResume runs, because every resume and every pull-to-refresh
     * calls start on it.
     */
    @Inject
    CustomerInfoListPresenter mPresent;

    private List<Customer> list;
    private MyAdapter myAdapter;


    @Nullable
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefresh;
    @Nullable
    @BindView(R.id.mlistview)
    ListView mListView;

    public static CustomerInfoListFragment newInstance() {
        return new CustomerInfoListFragment();
    }

    @Override
    public void setPresenter(CustomerInfoListContract.Presenter presenter) {

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_customer_list, container, false);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because the lines below use mRefresh and mListView, which
        // stay null until ButterKnife fills them from this view.
        ButterKnife.bind(this, view);

        ResourceHelper.applySwipeRefreshLayoutColorScheme(mRefresh);
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling to refresh re-runs this fragment's onResume, so the presenter is started
                // again just as it is when the user returns to the screen.
                onResume();
            }
        });

        myAdapter = new MyAdapter();
        mListView.setAdapter(myAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresent.start();
    }

    @OnClick(R.id.createCustomer)
    @Optional
    void createCustomer() {
        Intent intent = new Intent(getActivity(), AddEditCustomerActivity.class);
        // The presenter's station id is passed under the "station_id" extra.
        intent.putExtra("station_id", mPresent.getStationId());
        startActivity(intent);
    }

    @Override
    public void chooseAddSuccess(Boolean isTrue) {
        // Only a true result acts: the host activity is finished and a short toast is shown. A
        // false result leaves the screen as it is.
        if(isTrue){
            getActivity().finish();
            Toast.makeText(getActivity(), "添加成功",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setMyList(List<Customer> myList) {
        list = myList;
        // setList stores the reference and calls notifyDataSetChanged, which makes the ListView
        // query getCount and getView again.
        myAdapter.setList(list);
    }

    @Override
    public void setRefresh(Boolean refresh) {
        mRefresh.setRefreshing(refresh);
    }




    class MyAdapter extends BaseAdapter{
        List<Customer> list;

        private void setList(List<Customer> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list, as before the first setMyList call, gives zero rows instead of failing.
            return (list != null) ? list.size():0;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // In normal use, position i is below getCount, so this branch runs and a fresh row is
            // inflated on every call instead of reusing the recycled view.
            if (view == null || i < list.size()) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.customer_list_item, null);
                String customer = list.get(i).name;
                TextView mCustomer = (TextView) view.findViewById(R.id.listitem);
                mCustomer.setText(customer);
                mCustomer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click reads list.get(i) when the tap happens, not when the row was
                        // built. For position 2 it therefore sends the id of the third customer in
                        // whatever list the adapter holds at tap time.
                        mPresent.chooseAdd(list.get(i).id);
                    }
                });
            }
            return view;
        }

    }




}
