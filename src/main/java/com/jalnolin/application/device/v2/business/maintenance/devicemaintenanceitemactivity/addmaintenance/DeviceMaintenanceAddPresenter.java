/*
 * Runs the add-maintenance-record form. loadData shows the chosen log type name. setImage copies a
 * picked image into the app cache and remembers that file in mImage, and clearImage forgets it.
 * saveData reads mImage at call time and, when it is present, uploads it first to get a key; it
 * then builds a DevMaintLog and sends it through DevicesRepository. The outcome comes back on the
 * main thread as a toast, and on success the screen also closes.
 */
package com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import com.jalnolin.common.dagger.qualifiers.DeviceId;
import com.jalnolin.common.dagger.qualifiers.DeviceType;
import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.model.DevMaintLog;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adds one maintenance log entry of the chosen type to the device, uploading its photo first
 * when one was picked.
 */
public class DeviceMaintenanceAddPresenter extends MvpBasePresenter<DeviceMaintenanceAddView> {

    private final Logger mLogger = Logger.getLogger(getClass());

    private final int mTypeId;
    private final String mTypeName;
    private final int mDevType;
    private final DataDictRepository mDataDictRepository;
    private final DevicesRepository mDevicesRepository;
    private final QiniuService mQiniuService;
    private final long mUserId;
    private final long mDevId;
    private final long mStationId;
    /**
     * The only field that changes: set after a full copy in setImage, nulled by clearImage and
     * read by saveData.
     */
    private File mImage;

    @Inject
    public DeviceMaintenanceAddPresenter(@Named("type_id") int typeId,
                                         @Named("type_name") String typeName,
                                         @DeviceType int devType,
                                         DataDictRepository dataDictRepository,
                                         DevicesRepository devicesRepository,
                                         QiniuService qiniuService,
                                         @UserId long userId,
                                         @DeviceId long devId,
                                         @StationId long stationId) {
        mTypeId = typeId;
        mTypeName = typeName;
        mDevType = devType;
        mDataDictRepository = dataDictRepository;
        mDevicesRepository = devicesRepository;
        mQiniuService = qiniuService;
        mUserId = userId;
        mDevId = devId;
        mStationId = stationId;
    }

    /**
     * Makes no request; the content is just the type name taken from the module.
     */
    public void loadData() {
        if (isViewAttached()) {
            getView().setData(mTypeName);
            getView().showContent();
        }
    }

    /**
     * Keeps a copy of the picked image for the upload and shows it.
     */
    public void setImage(Context context, Uri uri) {
        // Try-with-resources closes the stream and the cache file even when the copy fails.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // The timestamp in the name gives each pick its own file, so an earlier copy is not
            // overwritten.
            File file = new File(context.getCacheDir(), "maintenance_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8192-byte chunks until read returns -1; for example, a 20000-byte
                // image takes reads of 8192, 8192 and 3616.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            // Set only after the copy finishes. Any failure, including a null stream, is logged
            // and leaves the previous image in place.
            mImage = file;
            if (isViewAttached()) {
                getView().setImage(uri);
            }
        } catch (Exception e) {
            mLogger.error("pick image", e);
        }
    }

    public void clearImage() {
        // Only drops the reference; the cached file stays on disk.
        mImage = null;
    }

    public void saveData(final String content, FragmentManager fragmentManager, Activity activity, int maintainType) {
        // With no image this still emits one null key, so flatMap runs once and the log is saved
        // with img_key null.
        Observable<String> imageKey = mImage == null ? Observable.just((String) null)
                : mQiniuService.uploadImage(mImage, fragmentManager);
        imageKey.flatMap(key -> {
            DevMaintLog log = new DevMaintLog();
            log.content = content;
            // Seconds since the epoch, truncated; for example, 12345678 ms becomes 12345.
            log.date_time = System.currentTimeMillis() / 1000L;
            log.img_key = key;
            log.log_type = mTypeId;
            // dev_type is taken from the maintainType argument, not from the module's device type.
            log.dev_type = maintainType;
            log.dev_id = mDevId;
            return mDevicesRepository.addDevMaintLog(log);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onError(Throwable e) {
                        // super logs the error; the failure toast then shows only if the view is
                        // still attached.
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().toast("保存失败");
                        }
                    }

                    @Override
                    public void onNext(Boolean added) {
                        if (isViewAttached()) {
                            // Boolean.TRUE.equals treats a null result as a failure.
                            if (Boolean.TRUE.equals(added)) {
                                getView().toast("保存成功");
                                // back() follows the success toast; on failure the form stays open
                                // so the user can try again.
                                getView().back();
                            } else {
                                getView().toast("保存失败");
                            }
                        }
                    }
                });
    }
}
