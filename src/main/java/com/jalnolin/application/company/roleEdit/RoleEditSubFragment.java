/*
 * Edits one role: it shows the role's name, a delete button and two tabs holding a permission tree
 * and an event tree, and it sends the name and both tabs' permission strings to the presenter when
 * the edit menu action is chosen. The role name and system flag come from the presenter, which is
 * taken from the host RoleEditActivity's component. While the view exists, the fragment listens on
 * the RxBus for push-event and auth events and keeps their latest strings; it subscribes in
 * onViewCreated and unsubscribes in onDestroyView. Deleting a role first asks for confirmation and
 * only then calls the presenter.
 */
package com.jalnolin.application.company.roleEdit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.company.evt.RoleTreeEventEditFragment;
import com.jalnolin.application.company.role.RoleTreePermissionFragment;
import com.jalnolin.common.event.RoleAuthEvent;
import com.jalnolin.common.event.RolePushevtEvent;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RoleEditSubFragment extends MvpFragment<RoleEditSubView, RoleEditSubPresenter>
    implements RoleEditSubView{

    @Nullable
    @BindView(R.id.role_name)
    EditText role_name;
    @Nullable
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @Nullable
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @Nullable
    @BindView(R.id.delete_role)
    Button delete_role;
    /**
     * Must be non-null by the time onViewCreated subscribes to it.
     */
    @Inject
    RxBus mRxBus;
    /**
     * Both subscriptions are kept so that onDestroyView can cancel them.
     */
    private Subscription mPushevtSubscription;
    private Subscription mAuthSubscription;
    private Logger mLogger = Logger.getLogger(getClass());

    /**
     * Latest strings received from the bus; they stay null until an event of that type arrives.
     */
    String pushevt = null;
    String authStr = null;

    /**
     * Kept so that saving can read each tab's permission string.
     */
    private com.jalnolin.application.company.roleEdit.RoleEditSubFragment.PagerAdapter adapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_role_sub, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_authority_edit, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int actionId = item.getItemId();
        if (actionId == R.id.authority_edit){
            NoticComesBack();
        }
        if (actionId == android.R.id.home) {
            getActivity().finish();
        }
        // Returns true for every item, including ones not handled here.
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        registerToEventBus();

        // Uses the child fragment manager so the tab fragments are tied to this fragment rather
        // than to the activity.
        adapter = new RoleEditSubFragment.PagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // The presenter can be read here because super.onViewCreated has already run; an mIsSys
        // value of 1 marks a system role.
        role_name.setText(presenter.mRoleName);
        // system roles can be neither renamed nor deleted
        if (presenter.mIsSys == 1){
            role_name.setEnabled(false);
            delete_role.setVisibility(View.GONE);
        }
    }

    @Override
    @NonNull
    public RoleEditSubPresenter createPresenter() {
        // The host must be a RoleEditActivity, since the cast is needed to reach its component.
        return ((RoleEditActivity)getActivity()).component.providesAuthorityPresenter();
    }

    public static RoleEditSubFragment newInstance() {
        return new RoleEditSubFragment();
    }

    @Override
    public void showToast(String str, boolean isFinish) {
        Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
        // The toast always shows; the screen is closed only when isFinish is true.
        if (isFinish){
            getActivity().finish();
        }
    }

    @Override
    public void activityFinish() {
        getActivity().finish();
    }

    /**
     * An inner class, so the titles and page creation use the enclosing fragment's context; page 0
     * is the operation permission tree and page 1 is the event tree.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        /**
         * Titles are resolved when the adapter is built, so the fragment must already be attached
         * to a context, as it is in onViewCreated.
         */
        String title[] = new String[]{getString(R.string
                .operation_authority), getString(R.string.event_authority)};

        private List<Fragment> mFragments = new ArrayList<>(2);

        PagerAdapter(FragmentManager fm) {
            super(fm);
            // A new pair of page fragments is made each time the adapter is built, that is, once
            // per view creation.
            mFragments.add(Fragment.instantiate(getContext(), RoleTreePermissionFragment.class
                    .getName()));
            mFragments.add(Fragment.instantiate(getContext(), RoleTreeEventEditFragment.class
                    .getName()));

        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore the fragment manager can return an existing fragment instead of the
            // one from getItem; storing it keeps getPermission reading the page that is actually
            // shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }

        /**
         * Gives the page's new permission string, or an empty string when that page does not
         * implement UpdatePermission.
         */
        String getPermission(int position) {
            final Fragment fragment = mFragments.get(position);
            return (fragment instanceof UpdatePermission)? ((UpdatePermission)fragment)
                    .getNewPermission() : "";
        }
    }

    /**
     * Index 0 is the operation page and index 1 the event page, matching the order in which the
     * adapter adds them.
     */
    private void NoticComesBack(){
        String name = role_name.getText().toString();
        presenter.updateRole(name, adapter.getPermission(0), adapter.getPermission(1));
    }

    public void registerToEventBus(){
        // Events are observed on the main thread, so onNext writes pushevt on the UI thread.
        mPushevtSubscription = mRxBus.toObservable(RolePushevtEvent.class).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<RolePushevtEvent>(mLogger) {
            @Override
            public void onNext(RolePushevtEvent rolePushevtEvent) {
                pushevt = rolePushevtEvent.pushevt;
            }
        });

        // The auth listener follows the same pattern and keeps only the most recent auth string.
        mAuthSubscription = mRxBus.toObservable(RoleAuthEvent.class).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new SimpleSubscriber<RoleAuthEvent>(mLogger) {
            @Override
            public void onNext(RoleAuthEvent roleAuthEvent) {
                authStr = roleAuthEvent.auth;
            }
        });
        
    }
    
    public void unregisterFromEventBus(){
        // The null and state checks let this run safely before registering or more than once.
        if (mAuthSubscription != null && !mAuthSubscription.isUnsubscribed()){
            mAuthSubscription.unsubscribe();
        }
        if (mPushevtSubscription != null && !mPushevtSubscription.isUnsubscribed()){
            mPushevtSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration in onViewCreated, so a recreated view does not add a second
        // set of subscribers.
        unregisterFromEventBus();
    }

    @OnClick(R.id.delete_role)
    @Optional 
    void role_delete(){
        // Only a true answer deletes the role; a false answer does nothing.
        Rx.confirmationDialog(getFragmentManager(), "确定删除？").subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean){
                    presenter.deleteRoles();
                }
            }
        });
    }
}
