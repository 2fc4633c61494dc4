/*
 * Shows the host activity's market plugin list in a vertical RecyclerView. onCreate takes the list
 * from PluginChooseActivity, onViewCreated builds the adapter on a copy of that list, and
 * notifyAdapter later hands the adapter a copy of a new list. The fragment needs a
 * PluginChooseActivity as its host, since onCreate casts getActivity() to it.
 */
package com.jalnolin.plugin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnolin.plugin.PluginChooseActivity;
import com.jalnolin.plugin.R;
import com.jalnolin.plugin.model.MarketPlugin;
import com.jalnolin.plugin.widget.MarketPluginAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The "all plugins" tab: every market plugin, installed or not.
 */
public class PluginAllShowFragment extends Fragment {
	private RecyclerView mRecyclerView;
	private MarketPluginAdapter mMarketPluginAdapter;
	private List<MarketPlugin> mMarketPluginList;
	private PluginChooseActivity mActivity;
	private Context mContext;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getContext();
		// The cast throws ClassCastException if any other activity hosts this fragment.
		mActivity = (PluginChooseActivity) getActivity();
		mMarketPluginList = mActivity.getMarketPluginList();
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_plugin_all_show, container, false);
	}

	@Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_plugin_all_show);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		// The adapter gets a copy, so later changes to the activity's list reach the screen only
		// through notifyAdapter.
		mMarketPluginAdapter = new MarketPluginAdapter(new ArrayList<>(mMarketPluginList), mActivity);
		mRecyclerView.setAdapter(mMarketPluginAdapter);
	}

	/**
	 * Call this only after onViewCreated has run, since the adapter is created there and is null
	 * before.
	 */
	public void notifyAdapter(List<MarketPlugin> marketPluginList) {
		mMarketPluginAdapter.notifyData(new ArrayList<>(marketPluginList));
	}
}
