/*
 * Lists the operation permissions, with the ones the role already holds checked. Once the view
 * exists, it opens its child scope from the hosting RoleEditActivity and injects itself and a new
 * AuthorityAdapter, which posts RoleAuthEvent on each click. It then loads the presenter's items,
 * marks those whose id appears in the intent's Permission extra, and gives them to the adapter.
 */
package com.jalnolin.application.company.roleEdit.operationAuthority;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnolin.application.R;
import com.jalnolin.application.company.roleEdit.RoleEditActivity;
import com.jalnolin.common.model.AuthPermissionEx;
import com.jalnolin.common.utils.SimpleSubscriber;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;
import rx.android.schedulers.AndroidSchedulers;

/**
 * A flat page of the operation permissions the role holds; checking one posts the choice on the bus.
 */
public class RoleOperationAuthorityFragment extends Fragment {
    @Inject
    public RxBus mRxBus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_role_tree, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the host is a RoleEditActivity whose session started. Otherwise the cast fails
        // or the null component throws.
        RoleOperationAuthorityComponent component = ((RoleEditActivity) getActivity()).component.roleOperationAuthorityComponent();
        component.inject(this);
        final AuthorityAdapter adapter = new AuthorityAdapter(getContext());
        // Injected before display, because a click posts through the adapter's bus.
        component.inject(adapter);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // String.valueOf makes a missing extra "null", which matches no id. "1,4" yields
        // ["1","4"]. Parts are not trimmed, so "1, 4" leaves id 4 unchecked.
        final List<String> held = Arrays.asList(String.valueOf(getActivity().getIntent().getStringExtra("Permission")).split(","));
        component.providesRoleOperationAuthorityPresenter().items()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<AuthPermissionEx>>(getClass()) {
                    @Override
                    public void onNext(List<AuthPermissionEx> items) {
                        for (AuthPermissionEx item : items) {
                            // Ids are compared as text: an item id of 4 is looked up as "4".
                            item.isChecked = held.contains(String.valueOf(item.id));
                        }
                        adapter.setList(items);
                    }
                });
    }
}
