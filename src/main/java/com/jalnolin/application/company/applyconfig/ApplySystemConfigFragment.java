/*
 * Shows one row per application with its chosen configuration scheme, lets the user pick another
 * scheme for a row from a dialog, and saves all rows in one request. The presenter loads the rows
 * and hands them to setData, which refills the list that the row adapter already holds. A pick in
 * the dialog writes into that same row object and sets hasChanged. Save and back both check
 * hasChanged: save sends the whole list with the user id, and back asks for confirmation before
 * finishing while there are unsaved picks.
 */
package com.jalnolin.application.company.applyconfig;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.model.AppScheme;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.ViewHolder;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements the activity's back-press callback so that onBackPressed can hold the user on this
 * screen while picks are unsaved.
 */
public class ApplySystemConfigFragment extends MvpFragment<ApplySystemConfigView, ApplySystemConfigPresenter> implements ApplySystemConfigView, BaseActivity.BackPressedCallback {
    private final Logger mLogger = Logger.getLogger(ApplySystemConfigFragment.class);
    /**
     * Rows shown on screen. The adapter wraps this same instance, so setData refills it in place
     * and save sends it, including any schemes picked in the dialog.
     */
    List<AppScheme> list = new ArrayList<>();
    private CommonAdapter<AppScheme> mAdapter;
    /**
     * The three views are bound optionally, but every method below dereferences them directly, so
     * the layout must contain each of these ids.
     */
    @Nullable
    @BindView(R.id.contentView)
    ListView contentView;
    @Nullable
    @BindView(R.id.errorView)
    TextView errorView;
    @Nullable
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    /**
     * User id from the launching intent, or -1 when the extra is absent; it is passed to start and
     * to updateScheme.
     */
    private long user;
    private AlertDialog alertDialog;
    /**
     * Kept so that onDestroyView can cancel the scheme lookup if it is still pending.
     */
    private Subscription mSchemeSubscription;
    /**
     * Kept so that onDestroyView can cancel the save if it is still pending.
     */
    private Subscription mSaveSubscription;

    /**
     * Set by any pick in the dialog and never reset here; it gates both saving and the back-press
     * confirmation.
     */
    private boolean hasChanged = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apply_system_config, container, false);
    }

    /**
     * The host must be ApplySystemConfigActivity, or the cast fails; the presenter comes from that
     * activity's component.
     */
    @Override
    public ApplySystemConfigPresenter createPresenter() {
        return ((ApplySystemConfigActivity) getActivity()).getComponent().presenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before any of the views are touched below.
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        // getIntExtra returns an int, which is widened into the long field; a missing extra gives
        // -1.
        user = getActivity().getIntent().getIntExtra("user", -1);
        errorView.setVisibility(View.GONE);
        // The adapter is attached before the presenter starts, so a later setData can notify it.
        contentView.setAdapter(mAdapter = new CommonAdapter<AppScheme>(getContext(), R.layout.item_text_item_left, list) {

            @Override
            protected void convert(final ViewHolder viewHolder, final AppScheme itemUser, int position) {
                // Each row shows appname as its title. Its text is the chosen scheme name, or the
                // no_setting string when that name is null or empty.
                viewHolder.setCustomTitle(R.id.tv_scheme, itemUser.appname)
                        .setCustomText(R.id.tv_scheme, itemUser.name != null && !itemUser.name.isEmpty() ? itemUser.name :
                                ApplySystemConfigFragment.this.getString(R.string.no_setting));
                // The click passes this row's AppScheme and ViewHolder so that the pick can be
                // written back to both.
                viewHolder.setOnClickListener(R.id.tv_scheme, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showDialog(itemUser, viewHolder);
                    }
                });

            }
        });
        // The loading indicator stays visible until setData hides it.
        loadingView.setVisibility(View.VISIBLE);
        presenter.start(user);
    }

    /**
     * Fetches the schemes for the row's apptype and, on the main thread, lists them in a dialog
     * with an extra removal entry at the end. A null or empty result only shows a toast.
     */
    private void showDialog(final AppScheme itemUser, final ViewHolder viewHolder) {
        // Each call replaces the stored subscription, so onDestroyView cancels only the latest
        // lookup.
        mSchemeSubscription = presenter.getScheme(itemUser.apptype).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new SimpleSubscriber<List<AppScheme>>(mLogger) {

                    @Override
                    public void onNext(List<AppScheme> appScheme) {
                        if (appScheme != null && !appScheme.isEmpty()) {
                            // Appends a removal choice built from the remove and clear strings
                            // with an empty third value. It is picked like any other scheme. The
                            // received list itself is modified.
                            appScheme.add(new AppScheme(getString(R.string.common_remove), getString(R.string.clear_sys_config), ""));
                            LayoutInflater inflater = LayoutInflater.from(getContext());
                            View dialog = inflater.inflate(R.layout.layout_dialog_scheme, null);
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setTitle(R.string.role_manager).setView(dialog).setCancelable(true);
                            // Stored in a field so that the item click listener can dismiss it;
                            // each call overwrites it.
                            alertDialog = builder.create();
                            ListView listView = (ListView) dialog.findViewById(R.id.list_view);
                            listView.setAdapter(new CommonAdapter<AppScheme>(getContext(), R.layout.item_dialog_scheme_list, appScheme) {

                                @Override
                                protected void convert(ViewHolder holder, final AppScheme item, int position) {
                                    // Each dialog row shows the scheme's name, description and
                                    // scheme value.
                                    holder.setText(R.id.tv_name, item.name);
                                    holder.setText(R.id.tv_desc, item.descr);
                                    holder.setText(R.id.tv_default, item.scheme);
                                    holder.setOnClickListener(R.id.linear_layout_root, new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            // Dismiss first, then write the pick into the row
                                            // object shared with list, so a later save sends it.
                                            // Finally refresh that row's text and mark the screen
                                            // as changed.
                                            if (alertDialog != null) {
                                                alertDialog.dismiss();
                                            }
                                            itemUser.setScheme(item);
                                            viewHolder.setCustomText(R.id.tv_scheme, item.getName());
                                            hasChanged = true;
                                        }
                                    });
                                }
                            });
                            alertDialog.show();
                        } else {
                            Toast.makeText(getContext(), R.string.empty_setting_data, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_app_scheme, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res;
        if (item.getItemId() == R.id.action_save) {
            // Without a pick there is nothing to send, so only a notice is shown.
            if (hasChanged) {
                // Sends the whole list, not only the changed rows. On success the activity
                // finishes; on failure it stays open so the save can be retried.
                mSaveSubscription = presenter.updateScheme(list, user).subscribe(new SimpleSubscriber<Boolean>(mLogger) {

                    @Override
                    public void onNext(Boolean isSuccess) {
                        if (isSuccess) {
                            Toast.makeText(getContext(), R.string.save_success, Toast.LENGTH_SHORT).show();
                            getActivity().finish();
                        } else {
                            Toast.makeText(getContext(), R.string.save_fail, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                Toast.makeText(getContext(), getString(R.string.no_change_msg), Toast.LENGTH_SHORT).show();
            }
            // The save item is always reported as handled, whether or not a request was sent.
            res = true;
        } else {
            res = super.onOptionsItemSelected(item);
        }
        return res;
    }

    @Override
    public void setData(List<AppScheme> data) {
        loadingView.setVisibility(View.GONE);
        // Null or empty data shows the error text and leaves list and its previous contents
        // untouched.
        if (data==null || data.isEmpty()){
            errorView.setText("无数据");
            errorView.setVisibility(View.VISIBLE);
        }else {
            // clear and addAll keep the adapter's reference to list valid.
            list.clear();
            list.addAll(data);
            mAdapter.notifyDataSetChanged();
            // Starts the list offset down by the translation dimension and fully transparent, then
            // animates it into place and to full opacity over 300 ms with a decelerating curve.
            contentView.setTranslationY(getResources().getDimension(R.dimen.translation));
            contentView.setAlpha(0);
            contentView.animate()
                    .setDuration(300)
                    .translationY(0)
                    .alpha(1)
                    .setInterpolator(new DecelerateInterpolator());
        }

    }

    @Override
    public void onDestroyView() {
        // Cancels pending callbacks so that they no longer run after the view is gone.
        if (mSchemeSubscription != null) {
            mSchemeSubscription.unsubscribe();
        }
        if (mSaveSubscription != null) {
            mSaveSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    public static Fragment newInstance() {
        return new ApplySystemConfigFragment();
    }

    @Override
    public boolean onBackPressed() {
        if (hasChanged) {
            Rx.confirmationDialog(getChildFragmentManager(),
                    getString(R.string.dialog_had_change),
                    getString(R.string.cancel), getString(R.string.sure))
                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                getActivity().finish();
                            }
                        }
                    });
            return true;
        } else {
            return false;
        }
    }
}
