/*
 * Drives the plugin chooser screen. It loads the market's plugin list and adds or deletes plugins
 * through ILoadPlugin, running each request on the IO scheduler and delivering results on the
 * Android main thread. The view is reachable only through a weak reference, which onAttach sets
 * and onDettach clears, so each callback checks isAttach first and drops its result once the view
 * is gone. Add and delete report a boolean: true makes the view reload its plugin data, and false
 * shows an error toast.
 */
package com.jalnolin.plugin.presenter;

import com.jalnolin.plugin.ILoadPlugin;
import com.jalnolin.plugin.model.MarketPlugin;
import com.jalnolin.plugin.view.ChooseView;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChoosePresenter implements IPresenter<ChooseView> {

    private ILoadPlugin mLoadPlugin;
    /**
     * Weak so that a pending request does not keep the view alive; it is null before onAttach and
     * after onDettach.
     */
    private WeakReference<ChooseView> mReference = null;

    public ChoosePresenter(ILoadPlugin mLoadPlugin) {

        this.mLoadPlugin = mLoadPlugin;

    }

    @Override
    public void onAttach(ChooseView view) {

        mReference = new WeakReference<>(view);

    }

    /**
     * Returns without requesting anything when no view is attached; refresh is handed unchanged to
     * setData so the view can tell a reload from a first load.
     */
    public void getPluginsInMarket(final boolean refresh) {

        if (!isAttach())
            return;

        mReference.get().showLoading();

        // Observer callbacks run on the main thread, so once the attach check passes they can
        // touch the view directly.
        mLoadPlugin.getPluginsOfMarket()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MarketPlugin>>() {
                    @Override
                    public void onCompleted() {
                        hideLoding();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoding();
                    }

                    @Override
                    public void onNext(List<MarketPlugin> marketPlugins) {
                        // The view may have detached or been collected while the request ran on
                        // the IO thread, in which case the weak reference yields null.
                        if (!isAttach())
                            return;
                        mReference.get().setData(marketPlugins, refresh);
                        mReference.get().hideLoading();
                    }
                });

    }

    /**
     * pluginID is the MarketPlugin id confirmed in the adapter's install dialog; the loading
     * indicator is shown only if a view is attached.
     */
    public void addPlugin(int pluginID) {

        showLoading();
        mLoadPlugin.addPlugin(pluginID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoding();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!isAttach())
                            return;
                        if (aBoolean) {
                            mReference.get().refreshPluginData();
                        } else {
                            mReference.get().toastError();
                        }
                    }
                });

    }

    /**
     * Mirrors addPlugin but calls delPlugin, with the same loading, attach check and boolean
     * result handling.
     */
    public void delPlugin(int pluginID) {

        showLoading();
        mLoadPlugin.delPlugin(pluginID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoding();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!isAttach())
                            return;
                        if (aBoolean) {
                            mReference.get().refreshPluginData();
                        } else {
                            mReference.get().toastError();
                        }
                    }
                });

    }

    /**
     * Both loading helpers do nothing when no view is attached, so late callbacks can call them
     * freely.
     */
    private void hideLoding() {

        if (isAttach()) {
            mReference.get().hideLoading();
        }

    }

    private void showLoading() {

        if (isAttach()) {
            mReference.get().showLoading();
        }

    }

    /**
     * True only while a view is attached and has not been garbage collected.
     */
    @Override
    public boolean isAttach() {
        return mReference != null && mReference.get() != null;
    }

    /**
     * clear() drops the referent, and setting the field to null makes isAttach false at once; a
     * second call does nothing because of the null check.
     */
    @Override
    public void onDettach() {

        if (mReference != null) {
            mReference.clear();
            mReference = null;
        }

    }

}
