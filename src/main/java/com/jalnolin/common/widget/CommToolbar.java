/*
 * A toolbar widget that inflates its own layout, binds the inner Toolbar and a title button, and
 * forwards menu calls to that Toolbar. Tapping the title loads the user's company relations and
 * shows their names in a list dialog. It then switches to the chosen company and, on success,
 * refreshes stations and announces the change. The injected fields must be set before the title is
 * tapped.
 */
package com.jalnolin.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.MenuRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.UserCompanyRel;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class CommToolbar extends FrameLayout {

    @Nullable
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @Nullable
    @BindView(R.id.toolbar_title)
    Button mToolbarTitle;

    /**
     * Selects whose roles are queried on a title tap; as a primitive it reads 0 until injection
     * runs.
     */
    @UserId
    @Inject
    long mUserId;

    @Inject
    MainRepository mMainRepository;

    @Inject
    UserCompanyManager mUserCompanyManager;

    @Inject
    StationsRepository mStationsRepository;

    @Inject
    RxBus mRxBus;

    public CommToolbar(Context context) {
        this(context, null);
    }

    public CommToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating into this view must come before bind, because bind looks up the toolbar and
        // title among the inflated children.
        LayoutInflater.from(context).inflate(R.layout.toolbar_comm, this);

        ButterKnife.bind(this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextItemView, defStyleAttr, 0);

        a.recycle();
    }

    /**
     * The menu methods dereference mToolbar directly, so they throw a NullPointerException if the
     * layout lacks that view.
     */
    public void inflateMenu(@MenuRes int resId) {
        mToolbar.inflateMenu(resId);
    }

    public void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
        mToolbar.setOnMenuItemClickListener(listener);
    }

    public Menu getMenu() {
        return mToolbar.getMenu();
    }

    public void setTitle(String title) {
        mToolbarTitle.setText(title);
    }

    @Optional
    @OnClick(R.id.toolbar_title)
    void onTitleClick(View view) {
        // Both lists are filled together in one pass, so dialog index i maps to companyIds.get(i).
        // They are created per tap, so entries from earlier taps never mix in.
        final List<String> companyNames = new LinkedList<>();
        final List<Long> companyIds = new LinkedList<>();
        mMainRepository.queryRoles(mUserId)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<List<UserCompanyRel>, CharSequence[]>() {

                    @Override
                    public CharSequence[] call(List<UserCompanyRel> userCompanyRels) {
                        // A null result flows on as a null array, which the next step turns into
                        // index -1.
                        if (userCompanyRels == null) {
                            return null;
                        }
                        for (UserCompanyRel rel : userCompanyRels) {
                            companyNames.add(rel.companyname);
                            companyIds.add(rel.company);
                        }
                        return companyNames.toArray(new CharSequence[companyNames.size()]);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CharSequence[], Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(CharSequence[] items) {
                        // An empty or missing list skips the dialog, and -1 then makes the switch
                        // step emit false, so nothing changes. Otherwise the dialog is shown on
                        // the main thread, where UI work must run.
                        if (items == null || items.length < 1) {
                            return Observable.just(-1);
                        } else {
                            return Rx.listDialog(getContext(), "切换公司", items);
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Integer, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Integer index) {
                        // For example, picking the second entry gives index 1 and switches to
                        // companyIds.get(1).
                        if (index >= 0 && companyIds.size() >= index) {
                            return mUserCompanyManager.switchCompany(companyIds.get(index));
                        } else {
                            return Observable.just(false);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                    @Override
                    public void onNext(Boolean success) {
                        // Only a confirmed switch triggers the station reload and the change
                        // notice, both run back on the main thread.
                        if (success) {
                            mStationsRepository.refreshStations();
                            mUserCompanyManager.notifyCompanyChanged();
                        }
                    }
                });
    }
}
