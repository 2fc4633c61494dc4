/*
 * Runs the screen where a user completes a tour check-in. It reads a parcelled check-in record
 * from the host activity's intent and shows its station, address and device along with the current
 * time. It also collects a remark, photo keys in a grid that offers an add tile until four photos
 * are held, and an optional SMS phone number. A photo passes through a chain of activity results:
 * storage permission, image selector, crop, then the presenter, whose addImageKey callback appends
 * the key and refreshes the grid. Submitting packs photos, remark and a timestamp into the record
 * and either hands it straight back to the caller or asks the presenter to upload it; setSucc then
 * sets the activity result and finishes.
 */
package com.jalnolin.application.tourchekin.v2.add.detail;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.common.app.imageselector.ImageConfig;
import com.jalnolin.common.app.imageselector.ImageSelector;
import com.jalnolin.common.app.imageselector.PicassoLoader;
import com.jalnolin.common.model.TourChecKInAdd;
import com.jalnolin.common.model.TourCheckIn;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.widget.ImageBrowsing.ImageDetailsActivity;
import com.jalnolin.common.widget.MarqueeTextView;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;

import static android.app.Activity.RESULT_OK;

/**
 * The view half of an MVP pair: the presenter comes from the host activity's component and calls
 * back through the TourCheckInDetailView methods implemented below.
 */
public class TourCheckInDetailFragment extends MvpFragment<TourCheckInDetailView, TourCheckInDetailPresenter> implements TourCheckInDetailView {

    /**
     * Each view is bound optionally, yet the code below uses these fields without null checks, so
     * the inflated layout has to contain every id.
     */
    @Nullable
    @BindView(R.id.text_check_in_time)
    TextView text_check_in_time;
    @Nullable
    @BindView(R.id.text_check_in_station)
    TextView text_check_in_station;
    @Nullable
    @BindView(R.id.text_check_in_address)
    MarqueeTextView text_check_in_address;
    @Nullable
    @BindView(R.id.edit_text_remark)
    EditText edit_text_remark;
    @Nullable
    @BindView(R.id.iv_check_photo)
    GridView iv_check_photo;
    @Nullable
    @BindView(R.id.checkin_checkbox)
    CheckBox checkBox;
    @Nullable
    @BindView(R.id.linear_phone)
    RelativeLayout linearPhone;
    @Nullable
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @Nullable
    @BindView(R.id.img_contact)
    ImageView imgContact;
    @Nullable
    @BindView(R.id.tv_phone_explain)
    TextView tvPhoneName;
    @Nullable
    @BindView(R.id.linear_device)
    LinearLayout linearDevice;
    @Nullable
    @BindView(R.id.tv_device)
    MarqueeTextView tvDevice;

    /**
     * The adapter reads the photos field directly, so every change to that list has to be followed
     * by notifyDataSetChanged for the grid to match.
     */
    private TourCheckInPhotosAdapter adapter;

    /**
     * Photo keys in display order; they are appended one at a time after a crop, replaced
     * wholesale after browsing and joined with commas on submit.
     */
    List<String> photos = new ArrayList<>();

    /**
     * Record parcelled in by the caller; setSubmit fills in images, remark and create_date, and
     * setSucc reads create_date back.
     */
    TourChecKInAdd tourCheckIn = null;

    /**
     * The host activity's intent, cached by initData and read in onViewCreated for the station
     * flag.
     */
    Intent intent;

    public final static Logger mLogger = Logger.getLogger(TourCheckInDetailFragment.class);

    /**
     * Intent extra keys shared with calling activities; the ones read or written here are the
     * station flag, add data, phone, not-save flag, notify flag, check-in id, time and the SMS
     * result keys.
     */
    public static final String CHECK_IN_IS_STATION = "hasSataion";
    public static final String CHECK_IN_YMD = "check_in_ymd";
    public static final String CHECK_IN_TIME = "check_in_hms";
    public static final String CHECK_IN_LOCATION = "check_in_location";
    public static final String CHECK_IN_ADD_DATA = "check_in_add_data";
    public static final String CHECK_IN_ID = "checkInId";
    public static final String CHECK_IN_PHONE = "check_in_phone";
    public static final String CHECK_IN_CURRENT_NOT_SAVE = "check_in_current_save";
    public static final String HAS_SMS = "has_sms";
    public static final String SEND_SMS_STATE = "send_sms_state";
    public static final String NOTIFY = "notify";
    public static final String OBJ_TYPE = "obj_type";
    public static final String OBJ_ID = "obj_id";
    public static final String OBJ_NAME = "obj_name";
    public static final String KEY_MEMBER = "key_member";
    public static final String KEY_STATION = "key_station";
    public static final String KEY_TEAM = "key_team";
    public static final String KEY_MEMBER_NAME = "key_member_name";
    public static final String KEY_STATION_NAME = "key_station_name";
    public static final String KEY_TEAM_NAME = "key_team_name";
    public static final String KEY_LAT = "key_lat";
    public static final String KEY_LON = "key_lon";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_tour_check_in_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before any view field is touched.
        ButterKnife.bind(this, view);
        // Must run before the station check below, because initData is what sets the intent field.
        tourCheckIn = initData();

        // A false or missing station flag shows a fixed no-station label; otherwise the record's
        // station name is shown.
        if (!intent.getBooleanExtra(CHECK_IN_IS_STATION, false)) {
            text_check_in_station.setText("附近无站点");
        } else {
            text_check_in_station.setText(tourCheckIn.station_name);
        }

        // The device row is made visible only when obj_name is non-empty; otherwise the layout's
        // own visibility stays.
        if (! TextUtils.isEmpty(tourCheckIn.obj_name)) {
            linearDevice.setVisibility(View.VISIBLE);
            tvDevice.setText(tourCheckIn.obj_name);
        }

        text_check_in_address.setText(tourCheckIn.address);

        // The time shown is taken when the view is built, while the stored create_date is stamped
        // later at submit.
        text_check_in_time.setText(Utils.currentDateTimeString());
        adapter = new TourCheckInPhotosAdapter();
        iv_check_photo.setAdapter(adapter);
        // Grid clicks either open the picker from the add tile or open the image browser at the
        // tapped position with delete enabled; the edited list returns under IMAGE_BROWSING.
        iv_check_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell's root is its photo_image, so its tag is "camera" or the photo key.
                if ("camera".equals(view.getTag().toString())) {
                    startChooseCoverImage();
                } else {
                    Intent intent = new Intent(getContext(), ImageDetailsActivity.class);
                    intent.putExtra("IMAGE_CURR_PAGE", position);
                    intent.putExtra("IMAGE_SHOW_DELETE", true);
                    intent.putStringArrayListExtra("IMAGE_KEYS_LIST", (ArrayList<String>) photos);
                    startActivityForResult(intent, RequestCodes.IMAGE_BROWSING);
                }
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The presenter is told the SMS flag on every toggle; unchecking also hides the
                // contact name label that setPhoneNumber may have shown.
                presenter.setSendSms(isChecked);
                if (checkBox.isChecked()) {
                    linearPhone.setVisibility(View.VISIBLE);
                } else {
                    linearPhone.setVisibility(View.GONE);
                    tvPhoneName.setVisibility(View.GONE);
                }
            }
        });
    }


    @Optional
    @OnClick(R.id.img_contact)
    protected void imgContact() {
        // The picked contact comes back through onActivityResult under
        // REQUEST_CODE_GET_PHONE_NUMBER_CHECKIN.
        presenter.imgContactClick(getActivity());
    }

    /**
     * Returns the record parcelled under CHECK_IN_ADD_DATA, or null when the caller put none.
     */
    TourChecKInAdd initData() {
        TourCheckIn tourCheckIn = new TourCheckIn();
        intent = getActivity().getIntent();
        TourChecKInAdd tourChecKInAdd = (TourChecKInAdd) intent.getParcelableExtra(CHECK_IN_ADD_DATA);
        return tourChecKInAdd;
    }

    @NonNull
    @Override
    public TourCheckInDetailPresenter createPresenter() {
        // The cast ties this fragment to TourCheckInDetailActivity, whose component must already
        // exist when the presenter is created.
        return ((TourCheckInDetailActivity) getActivity()).component.presenter();
    }

    public static TourCheckInDetailFragment newInstance() {
        return new TourCheckInDetailFragment();
    }

    /**
     * 上传相片
     */
    private void startChooseCoverImage() {
        // If storage permission is denied nothing happens; if it is granted, a camera capture
        // handler is checked before the single-select picker with a camera option is opened, and a
        // toast is shown when no handler exists.
        RxPermissions.getInstance(getContext())
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                                ImageConfig imageConfig = new ImageConfig.Builder(
                                        new PicassoLoader())
                                        .titleBgColor(getResources().getColor(R.color.colorPrimary))
                                        .titleSubmitTextColor
                                                (getResources().getColor(R.color.colorPrimary))
                                        .titleTextColor(getResources().getColor(R.color.white))
                                        .singleSelect()
                                        .showCamera()
                                        .build();
                                ImageSelector.open(TourCheckInDetailFragment.this, imageConfig);   // 启动图片选择器
                            } else {
                                Toast.makeText(getContext(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests chain together: the selector result starts a crop, and the crop result goes to
        // the presenter, with a toast on an IOException or a crop error.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                try {
                    presenter.handleCropResult(data);
                } catch (IOException e) {
                    mLogger.error("", e);
                    Toast.makeText(getContext(), "图片处理失败", Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable throwable = UCrop.getError(data);
                mLogger.error("", throwable);
                Toast.makeText(getContext(), "不支持的文件类型", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == ImageSelector.IMAGE_REQUEST_CODE) {
            // The selector returns paths under "select_result"; only the first is used because
            // selection is single, converted to a content Uri with a file Uri as fallback.
            if (data != null && resultCode == RESULT_OK && data != null) {
                List<String> pathList = data.getStringArrayListExtra("select_result");
                Uri mUri = Utils.pathToUri(getActivity(), pathList.get(0));
                if (mUri == null) {
                    mUri = Uri.fromFile(new File(pathList.get(0)));
                }
                startCropActivity(mUri);
            }
        } else if (requestCode == RequestCodes.IMAGE_BROWSING && resultCode == RESULT_OK) {
            // The browser returns the final key list, reflecting any deletions, and it replaces
            // photos outright.
            List<String> keysList = data.getStringArrayListExtra("IMAGE_FINAL_KEYS_LIST");
            if (photos != null) {
                photos = keysList;
                adapter.notifyDataSetChanged();
            }
        } else if (resultCode == RESULT_OK && requestCode == RequestCodes.REQUEST_CODE_GET_PHONE_NUMBER_CHECKIN) {
            //获取联系人
            String phoneNumber = data.getStringExtra("phone_number");
            String phoneName = data.getStringExtra("contact_name");
            setPhoneNumber(phoneName, phoneNumber);
        }
    }

    /**
     * 裁剪图片
     */
    private void startCropActivity(@NonNull Uri uri) {
        // The crop always writes to the same cache file, so each crop overwrites the previous
        // output; the result is capped at 600 by 800.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getContext().getCacheDir(), ".png")));
        uCrop.withMaxResultSize(600, 800);
        uCrop.start(getContext(), this);
    }

    /**
     * 添加图片
     */
    @Override
    public void addImageKey(String fileKey) {
        // Null or empty keys are ignored, so the grid never gains a blank cell.
        if (!TextUtils.isEmpty(fileKey)) {
            photos.add(fileKey);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示 SnackBar
     */
    @Override
    public void showSnackbar(@StringRes int resId) {
        // The snackbar is anchored on the station text view, so that view has to be bound.
        Snackbar.make(text_check_in_station, getString(resId), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * 处理签到提交结果
     */
    @Override
    public void setSucc(boolean succ, Boolean smsSuccess) {
        // On success the result carries create_date; with NOTIFY it also carries the check-in id,
        // and a failed SMS shows a dialog and returns early, leaving the screen open.
        if (succ) {
            Intent intent = new Intent();
            intent.putExtra(CHECK_IN_TIME, tourCheckIn.create_date);
            if (getActivity().getIntent().getBooleanExtra(NOTIFY, false)) {
                intent.putExtra(CHECK_IN_ID, presenter.getCheckInId());
                if (checkBox.isChecked()) {
                    if (!smsSuccess) {
                        Rx.confirmationSingleDialogShow(getChildFragmentManager(), "短信发送失败", getString(R.string.ok));
                        return;
                    } else {
                        Toast.makeText(getContext(), "短信发送成功", Toast.LENGTH_SHORT).show();
                    }
                }

            } else {
                // Without NOTIFY, the SMS outcome goes back to the caller in HAS_SMS and
                // SEND_SMS_STATE, but only when the SMS box is checked.
                if (checkBox.isChecked()) {
                    intent.putExtra(HAS_SMS, true);
                    intent.putExtra(SEND_SMS_STATE, smsSuccess);
                }
            }
            getActivity().setResult(RESULT_OK, intent);
            getActivity().finish();

        } else {

            // On failure only a toast appears, and the screen stays open for another try.
            Toast.makeText(getContext(), R.string.location_upload_failure, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setSuccHalfSmsFaild(Boolean startCooling) {

    }


    @Override
    public void setIntent(Intent intent, int type) {
        // The given type doubles as the request code that onActivityResult later matches.
        startActivityForResult(intent, type);
    }

    /**
     * 提交数据上服务器
     */
    @Optional
    @OnClick(R.id.submit)
    void setSubmit() {
        String phoneNumber = "";
        // With SMS checked, an invalid number aborts the submit; a valid one is parsed and passed
        // to the presenter before the record is built.
        if (checkBox.isChecked()) {
            if (!Utils.isMobile(editPhone.getText().toString())) {
                Toast.makeText(getContext(), "手机号码不正确,请重新输入", Toast.LENGTH_SHORT).show();
                return;
            } else {
                phoneNumber = Utils.parsePhoneNumber(editPhone.getText().toString());
                presenter.mSubmitClick(true, Utils.parsePhoneNumber(editPhone.getText().toString()));
            }
        }

        //拼接图片
        StringBuilder buffer = new StringBuilder();
        // Joins keys with commas and no trailing comma, e.g. ["a","b","c"] gives "a,b,c"; an empty
        // list gives an empty string.
        for (int i = 0; i < photos.size(); i++) {

            if (i == photos.size() - 1) {
                buffer.append(photos.get(i));
                break;
            }
            buffer.append(photos.get(i));
            buffer.append(",");

        }

        tourCheckIn.imgurl = buffer.toString();
        tourCheckIn.remark = edit_text_remark.getText().toString();
        // Epoch seconds, not milliseconds.
        tourCheckIn.create_date = Calendar.getInstance().getTimeInMillis() / 1000;

        // With CHECK_IN_CURRENT_NOT_SAVE the record and phone are put on the original intent and
        // returned as the result without any presenter upload.
        if (getActivity().getIntent().getBooleanExtra(CHECK_IN_CURRENT_NOT_SAVE, false)) {
            Intent intent = getActivity().getIntent();
            intent.putExtra(CHECK_IN_PHONE, phoneNumber);
            intent.putExtra(CHECK_IN_ADD_DATA, tourCheckIn);
            getActivity().setResult(RESULT_OK, intent);
            getActivity().finish();
        } else {
            presenter.checkIn(tourCheckIn);
        }
    }


    /**
     * Shows one cell per photo key plus an add tile, all read from the fragment's photos list.
     */
    class TourCheckInPhotosAdapter extends BaseAdapter {

        private LayoutInflater mLayoutInflater;

        TourCheckInPhotosAdapter() {
            mLayoutInflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getCount() {
            // With 2 photos the count is 3 and the last cell is the add tile; with 4 photos the
            // count is 4 and no add tile is shown.
            if (photos.size() != 4) {
                return photos.size() + 1;
            } else {
                return 4;
            }

        }

        @Override
        public Object getItem(int position) {
            // No item objects are exposed; the click handler works from the cell tag and the
            // position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every call inflates a new cell and ignores convertView, so tags and images are
            // always set fresh.
            View view = mLayoutInflater
                    .inflate(R.layout.adapter_defect_image, parent, false);
            ViewHolder holder = new ViewHolder(view);
            // The cell just past the last photo is the add tile, tagged "camera" for the click
            // handler.
            if (position == photos.size()) {
                holder.photo_image.setTag("camera");
                holder.photo_image.setBackground(ActivityCompat
                        .getDrawable(getContext(), R.drawable.add_pic));
                // At position 4 the add tile is hidden.
                if (position == 4) {
                    holder.photo_image.setVisibility(View.GONE);
                } else {
                    holder.photo_image.setVisibility(View.VISIBLE);
                }
            } else {
                //加载图片
                holder.photo_image.setTag(photos.get(position));
                String fileKey = photos.get(position);
                // The photo is loaded through the presenter's image service at 200 by 200, with
                // the cell tagged by its key.
                presenter.qiniuService().loadImage(fileKey, holder.photo_image, 200, 200, R.color.gray, R.color.gray);
            }
            return view;

        }

        class ViewHolder {
            ImageView photo_image;

            ViewHolder(View itemView) {
                photo_image = (ImageView) itemView.findViewById(R.id.photo_image);
                itemView.setTag(this);
            }

        }
    }

    /**
     * Fills the phone field from a picked contact and shows the name label; the number is still
     * validated when submit is pressed.
     */
    public void setPhoneNumber(String phoneName, String phoneNumber) {
        tvPhoneName.setVisibility(View.VISIBLE);
        tvPhoneName.setText(phoneName);
        editPhone.setText(phoneNumber);
    }
}
