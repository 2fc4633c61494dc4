/*
 * Backs the add-check-in screen. It submits a check-in through the repository, can send an SMS
 * notice about it, and posts a CheckInSucc event on the RxBus when the server returns a positive
 * id. The view sets the SMS choice and phone with mSubmitClick or setSendSms, then calls checkIn,
 * which reads those fields, so that order matters. Cropped photos go through handleCropResult,
 * which keeps a copy in the public Downloads folder, uploads the cropped file and hands the
 * returned key back to the view. Each view callback first checks that the view is still attached.
 */
package com.jalnolin.application.tourchekin.v2.add.detail;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.codinguser.android.contactpicker.ContactsPickerActivity;
import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.dagger.qualifiers.User;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.event.CheckInSucc;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.TourChecKInAdd;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TourCheckInDetailPresenter extends MvpBasePresenter<TourCheckInDetailView> {
    /**
     * Handed to each SimpleSubscriber created in checkIn.
     */
    public final Logger mLogger = Logger.getLogger(getClass());
    private final Application mApplication;
    private final TourCheckInRepository mTourCheckInRepository;
    private final LocationRepository mLocationRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final RxBus mRxBus;
    private final SmsService mSmsService;
    private final QiniuService mQiniuService;
    private final SysUser mSysUser;
    /**
     * Recipient number for the SMS notice. It is set only by mSubmitClick and read by checkIn when
     * isSendSms is true.
     */
    private String phone = "";
    private boolean isSendSms = false;
    /**
     * Id returned by the last addTourCheck call, and 0 until a submit completes. addTourCheck
     * treats only values above 0 as success.
     */
    private Integer checkInId = 0;


    @Inject
    public TourCheckInDetailPresenter(TourCheckInRepository tourCheckInRepository,
                                      RxBus rxBus,
                                      LocationRepository mLocationRepository,
                                      @User SysUser user,
                                      UserCompanyManager UserCompanyManager,
                                      SmsService smsService,
                                      Application application,
                                      QiniuService qiniuService) {
        this.mLocationRepository = mLocationRepository;
        this.mTourCheckInRepository = tourCheckInRepository;
        this.mUserCompanyManager = UserCompanyManager;
        this.mRxBus = rxBus;
        this.mSmsService = smsService;
        this.mQiniuService = qiniuService;
        this.mSysUser=user;
        this.mApplication = application;
    }

    public Integer getCheckInId() {
        return checkInId;
    }

    /**
     * Shows and fills the image view only when key is non-empty. With an empty or null key, the
     * view's visibility stays as it was.
     */
    public void loadImageInto(Context context, String key, ImageView imageView) {
        if (!TextUtils.isEmpty(key)) {
            imageView.setVisibility(View.VISIBLE);
            mQiniuService.loadImage(key, imageView);
        }
    }

    public QiniuService qiniuService() {
        return mQiniuService;
    }

    /**
     * Handles UCrop's result. It returns at once when no view is attached, and shows a snackbar
     * when UCrop gives no output Uri.
     */
    public void handleCropResult(@NonNull Intent result) throws IOException {
        if (getView() == null || !isViewAttached()) return;
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {

            String picPath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            // Locale.US keeps the digits ASCII, and the millisecond prefix keeps names apart: time
            // 12345 with segment crop.jpg gives 12345_crop.jpg.
            String filename = String.format(Locale.US, "%d_%s", Calendar.getInstance().getTimeInMillis(), resultUri.getLastPathSegment());
            File source = new File(picPath, filename);

            File in = new File(resultUri.getPath());
            // Try-with-resources closes both streams even if the copy fails. An IOException
            // reaches the caller, and the upload below is then skipped.
            try (FileInputStream inStream = new FileInputStream(in);
                 FileOutputStream outStream = new FileOutputStream(source)) {
                FileChannel inChannel = inStream.getChannel();
                FileChannel outChannel = outStream.getChannel();
                // One transferTo call, from position 0 over the source's whole size, copies the
                // file into the Downloads copy.
                inChannel.transferTo(0, inChannel.size(), outChannel);
            }

            // The view must be a TourCheckInDetailFragment, because the upload uses its fragment
            // manager. The upload reads the cropped file in itself.
            mQiniuService.upload(in, ((TourCheckInDetailFragment) getView()).getFragmentManager(), new QiniuService.CompleteHandler() {
                @Override
                public void onComplete(File file, String key) {
                    // The upload completes later, so the view is checked again before the key is
                    // added.
                    if (getView() == null || !isViewAttached()) return;
                    getView().addImageKey(key);
                }
            });

        } else {
            getView().showSnackbar(R.string.toast_cannot_retrieve_cropped_image);
        }
    }
	
	/**
	 * Stores the phone number and SMS choice that the next checkIn call reads.
	 */
	public void mSubmitClick(boolean b, String content){
        phone=content;
        isSendSms = b;
    }
    /**
     * Changes only the SMS choice; the stored phone stays as last set.
     */
    public void setSendSms(boolean b) {
        isSendSms=b;
    }
/**
 * Wraps the repository call. The returned id is stored in checkInId and maps to true only when
 * above 0, so 42 gives true while 0 or -1 gives false.
 */
public Observable<Boolean> addTourCheck(final TourChecKInAdd data) {
        Observable<Integer> integerObservable=mTourCheckInRepository.addTourInBackId(data);
        return integerObservable.map(new Func1<Integer, Boolean>() {
            @Override
            public Boolean call(Integer aBoolean) {
                checkInId=aBoolean;
                managerLocationServer(data,data.type==1);
                return aBoolean > 0;
            }
        });
    }
    private void managerLocationServer(TourChecKInAdd data,boolean b){

    }
    void checkIn(final TourChecKInAdd data) {
        // On the SMS path, the submit and the SMS request both run on the io scheduler, and only
        // the final result moves to the main thread.
        if (isSendSms) {
            addTourCheck(data).
                    subscribeOn(Schedulers.io()).
                    observeOn(Schedulers.io()).
                    flatMap(new Func1<Boolean, Observable<Boolean>>() {
                        @Override
                        public Observable<Boolean> call(Boolean aBoolean) {
                            // Starts as an error, so a false result ends in onError. A true result
                            // replaces it with the SMS request.
                            Observable<Boolean> observable=Observable.error(new IllegalStateException("Check-in submit returned no valid id"));
                            if (aBoolean) {

                                // Posted from the io thread before the SMS is sent, so the event
                                // goes out even if the SMS later fails.
                                mRxBus.post(new CheckInSucc());


                                // create_date holds seconds, and times 1000L gives a long
                                // millisecond value: 1500000000 becomes 1500000000000 without int
                                // overflow. The place text is the station name, or the address
                                // when that name is empty.
                                observable = mSmsService.notificationAddress(String.valueOf(phone), data.user_name, mSysUser.phone, TimeUtils.formatPhotoDate(data.create_date * 1000L), TimeUtils.formatDateToHm(data.create_date * 1000L), TextUtils.isEmpty(data.station_name) ? data.address : data.station_name);
                            }
                           return observable;
                        }
                    }).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                @Override
                public void onNext(Boolean aBoolean) {
                    if (getView() == null || !isViewAttached()) return;
                    // The check-in succeeded here; the second flag carries the SMS result.
                    getView().setSucc(true,aBoolean);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (getView() == null || !isViewAttached()) return;
                    // Reached when the submit fails, returns no valid id, or the SMS request
                    // fails. A saved check-in whose SMS failed is therefore also reported as
                    // false.
                    getView().setSucc(false,false);
                }
            });
        } else {

                // Without SMS, the submit runs on io and its result is handled on the main thread.
                addTourCheck(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        // Posted before the view check, so other subscribers hear of the check-in
                        // even when this screen is gone.
                        mRxBus.post(new CheckInSucc());
                    }
                    if (getView() == null || !isViewAttached()) return;
                    getView().setSucc(aBoolean,false);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (getView() == null || !isViewAttached()) return;
                    getView().setSucc(false,false);
                }
            });
        }
    }

    /**
     * Builds the contact-picker intent and hands it to the view with the phone-number request
     * code. If no view is attached, nothing is started.
     */
    public void imgContactClick(FragmentActivity activity) {
        Intent intent = new Intent(activity, ContactsPickerActivity.class);
        intent.putExtra("CONTACT_PICK_FLAG", 1001);
        if (getView() == null || !isViewAttached()) return;
        getView().setIntent(intent, RequestCodes.REQUEST_CODE_GET_PHONE_NUMBER_CHECKIN);
    }


}
