/*
 * Shows the members of one team as a loading-content-error fragment. It reads the team id, admin
 * ids and owner id from the host activity's Intent, sets up a vertical list, then asks the
 * presenter for the role dictionary off the main thread. The adapter is built and member loading
 * starts only once that dictionary arrives. The presenter then delivers the member list back
 * through setData.
 */
package com.jalnolin.application.company.ownerTeam;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.common.model.CompanyStructure;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OwnerTeamFragment extends MvpLceFragment<FrameLayout, List<CompanyStructure.AdapterBean>, OwnerTeamView, OwnerTeamPresenter>
        implements OwnerTeamView {

    long owner;
    int mTeamId;
    /**
     * Replaced in onCreateView by the Intent's admins extra, which is null when that extra is
     * absent.
     */
    List<Integer> admins = new ArrayList<>();

    @Nullable
    @BindView(R.id.contentView)
    RecyclerView mRecyclerView;

    OwnerTeamAdapter adapter;

    Subscription roleDictSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mTeamId = getActivity().getIntent().getIntExtra("child_id", 0);
        admins = getActivity().getIntent().getIntegerArrayListExtra("admins");
        owner = getActivity().getIntent().getLongExtra("owner", 0L);

        // Inflated with no parent, so the root's layout parameters are not resolved against a
        // container.
        View contentView = inflater.inflate(R.layout.fragment_owner_team, null, false);

        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The loading state shows at once, since content must wait for both the role dictionary
        // and the member data.
        showLoading(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SimpleLinearLayoutItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        // The dictionary lookup runs on a new thread, and results come back on the main thread
        // where views can be touched.
        roleDictSubscription = presenter.sysRoleDict()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<SparseArray<String>>(getClass()) {
                    @Override
                    public void onNext(SparseArray<String> stringSparseArray) {
                        adapter = new OwnerTeamAdapter(getContext(), stringSparseArray);

                        mRecyclerView.setAdapter(adapter);

                        // Members are loaded only after the adapter is set, so setData, which
                        // calls the adapter directly, finds it present.
                        loadData(false);
                    }
                });

    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops a late dictionary result from touching a RecyclerView whose view is
        // already gone.
        if (roleDictSubscription != null) {
            roleDictSubscription.unsubscribe();
            roleDictSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void setData(List<CompanyStructure.AdapterBean> data) {
        adapter.setData(data, owner);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Passes the team id and admin ids to the presenter; nothing is returned here.
        presenter.getUserOfTeam(mTeamId, admins);
    }


    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Override
    public OwnerTeamPresenter createPresenter() {
        // The host must be an OwnerTeamActivity whose component is already built, otherwise the
        // cast or the component call fails.
        return ((OwnerTeamActivity) getActivity()).component.providesOwnerTeamPresenter();
    }

    public static OwnerTeamFragment newInstance() {
        return new OwnerTeamFragment();
    }

}
