/*
 * Screen for creating or editing a trouble record. The intent extra chooses one of three ViewModel
 * setups: a blank new record, a new record prefilled from an event, or an existing record. All of
 * them fill the same Trouble held in the presenter's Container. Each picker (station, device type,
 * device, description, source, users, dates, photos, contact) writes its choice into that shared
 * Trouble and sets the matching label. Submit and save first run checkData, then getData copies
 * the remaining form fields before the presenter call. Results from launched screens come back
 * through onActivityResult, keyed by request code.
 */
package com.jalnolin.application.trouble.add;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.appeaser.sublimepickerlibrary.SublimePickerFragment;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.codinguser.android.contactpicker.ContactsPickerActivity;
import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.application.defect.SysUserPicker.UserByHandActivity;
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity;
import com.jalnolin.application.defect.add.DefectAddFragment;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.application.trouble.TroubleManagerActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivity;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.app.imageselector.ImageConfig;
import com.jalnolin.common.app.imageselector.ImageSelector;
import com.jalnolin.common.app.imageselector.PicassoLoader;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.PointInfo;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.Trouble;
import com.jalnolin.common.model.TroubleDesc;
import com.jalnolin.common.model.TroubleDetails;
import com.jalnolin.common.model.TroubleDisplay;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.widget.CustomInfoView;
import com.jalnolin.common.widget.ImageBrowsing.ImageDetailsActivity;
import com.jalnolin.common.widget.PhotoGridView;
import com.jalnolin.common.widget.TextItemViewLeft;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * MVP LCE fragment whose content is built by a ViewModel rather than the LCE load cycle, so
 * setData and loadData stay empty and showContent hides the loading and error views by hand.
 */
public class AddTroubleFragment extends MvpLceFragment<LinearLayout, Container, AddTroubleView, AddTroublePresenter>
        implements AddTroubleView, BaseActivity.BackPressedCallback {

    /**
     * Intent extra key for a serializable TroubleDetails; onViewCreated uses its absence or its id
     * to choose the screen mode.
     */
    public static final String TROUBLE_DETAILS = "trouble_details";
    /**
     * The literal 1 that the code compares against obj_type in several places has the same value;
     * with that type the device row is hidden and the object is the station.
     */
    public static final int OBJ_STATION = 1;
    @Nullable
    @BindView(R.id.trouble_substation)
    TextItemViewLeft troubleSubstation;
    @Nullable
    @BindView(R.id.trouble_type)
    TextItemViewLeft troubleType;
    @Nullable
    @BindView(R.id.device_type)
    TextItemViewLeft deviceType;
    @Nullable
    @BindView(R.id.device_dev)
    TextItemViewLeft deviceDev;
    @Nullable
    @BindView(R.id.trouble_desc)
    TextItemViewLeft troubleDesc;
    @Nullable
    @BindView(R.id.source)
    TextItemViewLeft source;
    @Nullable
    @BindView(R.id.other_message)
    EditText otherMessage;
    @Nullable
    @BindView(R.id.photos)
    PhotoGridView photosGrid;
    @Nullable
    @BindView(R.id.save)
    TextView save;
    @Nullable
    @BindView(R.id.del)
    TextView del;
    @Nullable
    @BindView(R.id.submit)
    TextView submit;
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    //新增时多一个复选
    @Nullable
    @BindView(R.id.checkin_checkbox)
    CheckBox checkBox;
    //电话号码
    @Nullable
    @BindView(R.id.edit_phone)
    EditText editPhone;
    //获取联系人
    @Nullable
    @BindView(R.id.img_contact)
    ImageView imgContact;
    @Nullable
    @BindView(R.id.linear_phone)
    RelativeLayout linearPhone;
    @Nullable
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;

    @Nullable
    @BindView(R.id.customer_info)
    CustomInfoView customInfo;
    @Nullable
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @Nullable
    @BindView(R.id.defect_find_user)
    TextItemViewLeft defectFindUser;
    @Nullable
    @BindView(R.id.defect_find_date_time_layout)
    LinearLayout defectFindDateTimeLayout;
    @Nullable
    @BindView(R.id.defect_reg_date)
    TextView defectRegDate;
    @Nullable
    @BindView(R.id.defect_reg_time)
    TextView defectRegTime;
    @Nullable
    @BindView(R.id.defect_reg_user)
    TextItemViewLeft defectRegUser;
    @Nullable
    @BindView(R.id.defect_logged_date_time_layout)
    LinearLayout defectLoggedDateTimeLayout;
    @Nullable
    @BindView(R.id.defect_find_date)
    TextView defectFindDate;
    @Nullable
    @BindView(R.id.defect_find_time)
    TextView defectFindTime;
    @Nullable
    @BindView(R.id.tv_phone_explain)
    TextView tvPhoneName;

    /**
     * The date-time pickers and their options are created on the first click and reused after
     * that. Find and registration each keep their own pair, so seeding one picker's time never
     * changes the other's.
     */
    private FindSublimePicker dateFindPicker;
    private RegSublimePicker dateRegPicker;
    private SublimeOptions findOptions;
    private SublimeOptions regOptions;

    private final Logger mLogger = Logger.getLogger(AddTroubleFragment.class);
    private Container mContainer;
    private ViewModel viewModel;
    /**
     * Subtype of the chosen object: 0 when the object is the station itself, -1 while no device is
     * chosen, otherwise the device's own subtype.
     */
    private int subtype;
    private PhotosAdapter photosAdapter;
    private TroubleDetails troubleDetails;
    /**
     * Filled by checkData from the phone field only when the SMS checkbox is ticked; sendSim reads
     * it after a successful add.
     */
    private String phoneNumber = "";
    /**
     * Image keys shown in the grid and joined with commas into trouble.photos by getData.
     * PhotosAdapter reads this list directly, and a browse result replaces the whole list.
     */
    List<String> photos = new ArrayList<>();

    public static Fragment newInstance() {
        return new AddTroubleFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_add_trouble, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before anything below touches them, including the ViewModel's
        // initView.
        ButterKnife.bind(this, view);
        showLoading(false);
        // The Container belongs to the presenter, so presenter calls such as addTrouble and
        // updataTrouble act on the same Trouble this fragment edits.
        mContainer = presenter.getContainer();
        troubleDetails = (TroubleDetails) getActivity().getIntent().getSerializableExtra(TROUBLE_DETAILS);
        // Mode choice: no extra gives ViewAdd, which keeps whatever Trouble the container already
        // holds; an extra with id 0 or less gives ViewEventAdd; an id such as 42 gives ViewModify.
        // ViewModify hides submit and shows the edit layout.
        if (troubleDetails == null) {
            viewModel = new ViewAdd();
        } else if (troubleDetails.id <= 0) {
            viewModel = new ViewEventAdd();
            mContainer.trouble = troubleDetails;
        } else {
            mContainer.trouble = troubleDetails;
            toolbar.setTitle(getString(R.string.trouble_info_edit));
            viewModel = new ViewModify();
            submit.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
        }
        // The navigation arrow finishes the activity without saving anything.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        photosAdapter = new PhotosAdapter();
        photosGrid.getGridView().setAdapter(photosAdapter);
        // The adapter tags the trailing add cell with "camera". Tapping it starts the image pick
        // and crop flow; tapping a photo opens the browser on that page with deletion allowed, and
        // the result comes back as IMAGE_BROWSING.
        photosGrid.getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("camera".equals(view.getTag().toString())) {
                    startChooseCoverImage();
                } else {
                    Intent intent = new Intent(getContext(), ImageDetailsActivity.class);
                    intent.putExtra("IMAGE_CURR_PAGE", position);
                    intent.putExtra("IMAGE_SHOW_DELETE", true);
                    // The field holds an ArrayList from its initializer, and
                    // getStringArrayListExtra also returns an ArrayList when it replaces the list,
                    // so the cast matches those assignments.
                    intent.putStringArrayListExtra("IMAGE_KEYS_LIST", (ArrayList<String>) photos);
                    startActivityForResult(intent, RequestCodes.IMAGE_BROWSING);
                }
            }
        });
        // Runs after the adapter is attached, because ViewModify.initView calls addImageKey, which
        // notifies photosAdapter; calling it earlier would hit a null adapter.
        viewModel.initView();
        showContent();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null-checked because the binding is optional; lets the custom info view release its own
        // resources with the fragment.
        if (customInfo != null) {
            customInfo.onDestroy();
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        // Hidden explicitly because the LCE views are never driven by loadData here, and the base
        // class alone may leave them showing.
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Opens the station picker limited to the user's company. The chosen station comes back in the
     * REQUEST_CODE_PICKER_STATION branch, which also clears the device fields that depended on the
     * old station.
     */
    @OnClick(R.id.trouble_substation)
    @Optional
    void modifySubstation(View v) {
        Intent intent = new Intent(getActivity(), StationPickActivity2.class);
        intent.putExtra("PICK_MODE", StationPickActivity2.PICK_BY_USER_COMPANY);
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
    }

    @OnClick(R.id.device_type)
    @Optional
    void modifyDeviceType(View v) {
        // When the cached device-type list is empty, this calls presenter.getTroubleDescribe() and
        // shows no dialog; the dialog opens only on a tap where deviceTypeDialog already holds
        // items.
        if (mContainer.deviceTypeDialog.isEmpty()) {
            presenter.getTroubleDescribe();
        } else {
            modifyDeviceTypeView();
        }
    }

    /**
     * Shows the device-type list. A new type clears the device and description labels and sets
     * info to -1, because both depend on the type.
     */
    private void modifyDeviceTypeView() {
        if (mContainer.deviceTypeDialog == null || mContainer.deviceTypeDialog.size() == 0) {
            Snackbar.make(troubleSubstation, getString(R.string.device_type_get_faild), Snackbar.LENGTH_SHORT).show();
        } else {
            Rx.listDialog(getContext(), getString(R.string.device_list), mContainer.deviceTypeDialog).subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                @Override
                public void onNext(DialogItem addTroubleDialog) {
                    Trouble trouble = mContainer.trouble;
                    trouble.obj_type = (int) addTroubleDialog.id;
                    deviceType.setText(addTroubleDialog.name);
                    deviceDev.setText(getString(R.string.common_texthint_choose));
                    troubleDesc.setText(getString(R.string.common_texthint_choose));
                    trouble.info = -1;
                    // The station type makes the station itself the object: obj_id and obj_name
                    // are copied from the station, obj_type becomes 1 (the value other checks
                    // expect), subtype becomes 0 and the device row is hidden. Any other type
                    // shows the row and sets subtype to -1 until a device is picked.
                    if (trouble.obj_type == DefectAddFragment.DEFECT_TYPE_STATION) {
                        deviceDev.setVisibility(View.GONE);
                        subtype = 0;
                        trouble.obj_id = trouble.station;
                        trouble.obj_name = trouble.station_name;
                        trouble.obj_type = 1;
                    } else {
                        deviceDev.setVisibility(View.VISIBLE);
                        subtype = -1;
                    }
                }
            });
        }
    }

    @OnClick(R.id.source)
    @Optional
    void modifySource(View v) {

        if (mContainer.sourceList == null || mContainer.sourceList.size() == 0) {
            presenter.getTroubleSource();
        }
        Rx.listDialog(getContext(), getString(R.string.trouble_source), mContainer.sourceList)
                .subscribe(new SimpleSubscriber<DialogItem>(mLogger) {

                    @Override
                    public void onNext(DialogItem dialogItem) {
                        mContainer.trouble.source = (int) dialogItem.id;

                        source.setText(dialogItem.name);
                    }
                });
    }

    @OnClick(R.id.device_dev)
    @Optional
    void modifyDeviceDev(View v) {
        Trouble trouble = mContainer.trouble;
        if (trouble.station == -1 || TextUtils.isEmpty(trouble.station_name)) {
            Snackbar.make(troubleSubstation, R.string.please_select_substation, Snackbar.LENGTH_SHORT).show();
        } else if (trouble.obj_type == -1) {
            Snackbar.make(troubleSubstation, R.string.please_select_device_type, Snackbar.LENGTH_SHORT).show();
        } else {
            presenter.getDevListByType(trouble.obj_type, trouble.station).subscribe(new SimpleSubscriber<List<DefectCommBean>>(mLogger) {
                @Override
                public void onNext(List<DefectCommBean> data) {
                    setDevList(data);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    showSnackbar(R.string.dialog_qr_binding_8);
                }
            });

        }
    }

    @OnClick(R.id.trouble_desc)
    @Optional
    void modifyDeviceDes(View v) {
        if (mContainer.trouble.obj_type < 1) {
            Snackbar.make(troubleSubstation, R.string.please_select_device_type, Snackbar.LENGTH_SHORT).show();
        } else if (mContainer.trouble.obj_id < 1) {
            Snackbar.make(troubleSubstation, R.string.please_select_device_name, Snackbar.LENGTH_SHORT).show();
        } else {
            Rx.listDialog(getContext(), getString(R.string.trouble_desc_list), mContainer.descMap.get(mContainer.trouble.obj_type))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                        @Override
                        public void onNext(DialogItem defectCommBean) {
                            mContainer.trouble.info = (int) defectCommBean.id;
                            troubleDesc.setText(defectCommBean.name);
                        }
                    });
        }
    }

    @OnClick(R.id.submit)
    @Optional
    void submitView(View v) {
        final Trouble trouble = mContainer.trouble;
        if (!checkData(trouble)) {
            getData(trouble);
            presenter.addTrouble().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Trouble>(mLogger) {
                @Override
                public void onNext(Trouble trouble1) {
                    // The returned id is copied back so that backManager and the work-order
                    // builder see the stored record. An id of 0 or a null result counts as a
                    // failed save.
                    if (trouble1 != null) {
                        mContainer.trouble.id = trouble1.id;
                    }
                    if (trouble1 != null && trouble1.id > 0) {
                        // With the SMS box ticked, sendSim shows the outcome and calls backManager
                        // itself after a one-second delay; otherwise success is shown and
                        // backManager runs at once.
                        if (checkBox.isChecked()) { //需要发短信
                            sendSim();
                        } else {
                            Snackbar.make(troubleSubstation, R.string.save_success, Snackbar.LENGTH_SHORT).show();
                            backManager();
                        }
                    } else {
                        Snackbar.make(troubleSubstation, R.string.save_fail, Snackbar.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Decides where a successful add goes next. From ViewEventAdd it builds a TroubleDisplay and
     * opens the work-order builder in mode 6; from ViewAdd it returns to the trouble manager; from
     * ViewModify it does nothing.
     */
    void backManager() {
        if (viewModel instanceof ViewEventAdd) {
            TroubleDisplay troubleDisplay = new TroubleDisplay(mContainer.trouble);
            troubleDisplay.infoDisplay = troubleDesc.getText().toString();
            troubleDisplay.sourceDisplay = source.getText().toString();
            // find_date is stored in seconds, so it is multiplied by 1000 to give the milliseconds
            // TimeUtils formats.
            troubleDisplay.findDateDisplay = TimeUtils.timeFormat(mContainer.trouble.find_date * 1000, "yyyy.MM.dd HH:mm:ss");
            // For obj_type 1 the station is the object, so its name is left out. Example: station
            // "S1", device "T2", description "Overheat", extra "left" gives "【S1】T2 Overheat
            // left"; with obj_type 1 it gives "【S1】Overheat left".
            if (troubleDisplay.obj_type == 1) {
                troubleDisplay.contentText = troubleDesc.getText().toString() + " " + troubleDisplay.more_info;
            } else {
                troubleDisplay.contentText = troubleDisplay.obj_name + " " + troubleDesc.getText().toString() + " " + troubleDisplay.more_info;
            }
            troubleDisplay.contentText = String.format(Locale.US, "【%s】%s", troubleDisplay.station_name, troubleDisplay.contentText);
            Intent intent = new Intent(getActivity(), WorkOrderBuilderActivity.class);
            intent.putExtra("order_data", troubleDisplay);
            intent.putExtra("create_mode", 6);
            startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORKORDER_BUILDER);
        } else if (viewModel instanceof ViewAdd) {
            TroubleManagerActivity.backManager(getActivity());
        }
    }

    /**
     * Builds the SMS text the same way backManager builds contentText, station name in brackets
     * first, and sends it to the number checkData stored in phoneNumber.
     */
    private void sendSim() {
        String textContent;
        if (mContainer.trouble.obj_type == 1) {
            textContent = troubleDesc.getText().toString() + " " + mContainer.trouble.more_info;
        } else {
            textContent = mContainer.trouble.obj_name + " " + troubleDesc.getText().toString() + " " + mContainer.trouble.more_info;
        }
        presenter.sendSmsTemplate(phoneNumber, String.format(Locale.US, "【%s】%s", mContainer.trouble.station_name, textContent))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Either way the record is already saved, so only the wording about the
                        // SMS differs.
                        if (aBoolean) {
                            Snackbar.make(troubleSubstation, R.string.save_success_sms_send_success, Snackbar.LENGTH_SHORT).show();
                        } else {
                            Snackbar.make(troubleSubstation, R.string.save_success_sms_send_fail, Snackbar.LENGTH_SHORT).show();
                        }
                        // Waits one second so the snackbar can be seen, then leaves through
                        // backManager on the main thread.
                        Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SimpleSubscriber<Long>(mLogger) {
                                    @Override
                                    public void onNext(Long aLong) {
                                        backManager();
                                    }
                                });
                    }
                });
    }


    /**
     * Copies the fields that pickers do not write into the Trouble. Both callers pass
     * mContainer.trouble, so the parameter and the writes to mContainer.trouble reach the same
     * object.
     */
    private void getData(Trouble trouble) {
        trouble.more_info = otherMessage.getText().toString();
        // Dates below 1 count as unset and default to now, in whole seconds since the epoch.
        if (trouble.find_date < 1) {
            trouble.find_date = Calendar.getInstance().getTimeInMillis() / 1000;
        }
        if (trouble.reg_date < 1) {
            trouble.reg_date = Calendar.getInstance().getTimeInMillis() / 1000;
        }
        // Joins keys with commas and no trailing comma: ["a","b","c"] gives "a,b,c", one key gives
        // "a", an empty list gives "".
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < photos.size(); i++) {
            if (i == photos.size() - 1) {
                buffer.append(photos.get(i));
                break;
            }
            buffer.append(photos.get(i));
            buffer.append(",");
        }
        mContainer.trouble.photos = buffer.toString();
        // The custom info block adds its own fields only when it is shown, which matches when
        // checkData validates it.
        if (customInfo.getVisibility() == View.VISIBLE) {
            customInfo.add(mContainer.trouble);
        }
    }

    @OnClick(R.id.save)
    @Optional
    void saveView(View v) {
        final Trouble trouble = mContainer.trouble;
        if (!checkData(trouble)) {
            getData(trouble);
            presenter.updataTrouble().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        Snackbar.make(troubleSubstation, R.string.save_success, Snackbar.LENGTH_SHORT).show();
                        Intent intent = getActivity().getIntent();
                        intent.putExtra("need_fresh", true);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    } else {
                        Snackbar.make(troubleSubstation, R.string.save_fail, Snackbar.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Returns true and shows a message for the first failed rule, in this order: station, device
     * type, object, description, custom info, phone. Example: station 5, obj_type 2, obj_id 0
     * stops at the device-name prompt. A description id below 1 passes only when the label reads
     * the R.string.other text.
     */
    private boolean checkData(Trouble trouble) {
        if (trouble.station < 1) {
            Snackbar.make(troubleSubstation, R.string.please_select_substation, Snackbar.LENGTH_SHORT).show();
            return true;
        } else if (trouble.obj_type < 1) {
            Snackbar.make(troubleSubstation, R.string.please_select_device_type, Snackbar.LENGTH_SHORT).show();
            return true;
        } else if (trouble.obj_id < 1) {
            Snackbar.make(troubleSubstation, R.string.please_select_device_name, Snackbar.LENGTH_SHORT).show();
            return true;
        } else if (trouble.info < 1 && !troubleDesc.getText().toString().equals(getString(R.string.other))) {
            Snackbar.make(troubleSubstation, R.string.please_select_trouble_desc, Snackbar.LENGTH_SHORT).show();
            return true;
        } else {

            if (customInfo.getVisibility() == View.VISIBLE) {
                String ret = customInfo.checkEmpty();
                if (!TextUtils.isEmpty(ret)) {
                    Snackbar.make(troubleSubstation, ret, Snackbar.LENGTH_SHORT).show();
                    return true;
                }
            }
            // Phone validation applies only with the SMS box ticked, and it also stores the number
            // in phoneNumber for sendSim.
            if (checkBox.isChecked()) {
                phoneNumber = editPhone.getText().toString();
                if (!Utils.isMobile(phoneNumber)) {
                    Snackbar.make(troubleSubstation, R.string.input_phone_error_reset, Snackbar.LENGTH_SHORT).show();
                    return true;
                }
            }
            return false;
        }

    }

    @OnClick(R.id.del)
    @Optional
    void deleteView(View v) {
        Rx.confirmationDialog(getChildFragmentManager(), getString(R.string.confirm_delete)).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    deleteData();
                }
            }
        });
    }

    /**
     * On success it shows a message and returns to the trouble manager; on failure the screen
     * stays open.
     */
    private void deleteData() {
        presenter.deleteTrouble().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            Snackbar.make(troubleSubstation, R.string.delete_success, Snackbar.LENGTH_SHORT).show();
                            TroubleManagerActivity.backManager(getActivity());
                        } else {
                            Snackbar.make(troubleSubstation, R.string.delete_failed, Snackbar.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Only RESULT_OK results are handled, apart from a crop error. Each request code below matches a
     * startActivityForResult() call in this class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the RESULT_OK block because a crop error arrives with UCrop.RESULT_ERROR,
        // which is not RESULT_OK.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            Throwable cropError = UCrop.getError(data);
            mLogger.error("", cropError);
            Toast.makeText(getContext(), "不支持的文件类型", Toast.LENGTH_SHORT).show();
        }
        if (resultCode == Activity.RESULT_OK) {
            // The builder finished with a work order, so this screen closes and the manager is
            // opened.
            if (requestCode == RequestCodes.REQUEST_CODE_WORKORDER_BUILDER) {
                getActivity().finish();
                TroubleManagerActivity.backManager(getActivity());
            } else if (requestCode == UCrop.REQUEST_CROP) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The presenter reads the cropped image from the result intent; an
                        // IOException is logged and reported with a toast.
                        presenter.handleCropResult(getChildFragmentManager(), data);
                    } catch (IOException e) {
                        mLogger.error("", e);
                        Toast.makeText(getContext(), "图片处理失败", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
                // Single-select mode, so only the first path is used. The path becomes a content
                // Uri where possible and a file Uri otherwise, then goes to the cropper.
                List<String> pathList = data.getStringArrayListExtra("select_result");
                Uri mUri = Utils.pathToUri(getActivity(), pathList.get(0));
                if (mUri == null) {
                    mUri = Uri.fromFile(new File(pathList.get(0)));
                }
                startCropActivity(mUri);
            } else if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.REQUEST_CODE_PICKER_STATION) {
                Station station = data.getParcelableExtra("SELECTED_STATION");
                if (station == null) {
                    Toast.makeText(getContext(), "无效的站点", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A new station invalidates the type, object and description: ids go to -1, the
                // name is cleared, labels revert to the choose hint and subtype goes to -1.
                Trouble trouble = mContainer.trouble;
                trouble.station = station.id;
                troubleSubstation.setText(trouble.station_name = station.name);
                deviceType.setText(getString(R.string.common_texthint_choose));
                deviceDev.setText(getString(R.string.common_texthint_choose));
                trouble.obj_id = -1L;
                trouble.obj_type = -1;
                trouble.obj_name = "";
                trouble.info = -1;
                subtype = -1;
            } else if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.REQUEST_CODE_PICKER_FIND_USER) {
                // Both user pickers return a list under "member_list_bean"; only the first user is
                // taken, and an empty or missing list leaves the current user.
                List<SysUser> sysUser = data.getParcelableArrayListExtra("member_list_bean");
                if (sysUser != null && sysUser.size() != 0) {
                    defectFindUser.setText(sysUser.get(0).name);
                    mContainer.trouble.find_user = (int)sysUser.get(0).id;
                    mContainer.trouble.find_username = sysUser.get(0).name;
                }
            }else if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.REQUEST_CODE_PICKER_REG_USER) {
                List<SysUser> sysUser = data.getParcelableArrayListExtra("member_list_bean");
                if (sysUser != null && sysUser.size() != 0) {
                    defectRegUser.setText(sysUser.get(0).name);
                    mContainer.trouble.reg_user = (int)sysUser.get(0).id;
                    mContainer.trouble.reg_username = sysUser.get(0).name;
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.IMAGE_BROWSING
                    && resultCode == Activity.RESULT_OK) {
                // The browser returns the list that remains after deletions, which replaces photos
                // wholesale before the grid refreshes.
                List<String> keys = data.getStringArrayListExtra("IMAGE_FINAL_KEYS_LIST");
                if (photos != null) {
                    photos = keys;
                    photosAdapter.notifyDataSetChanged();
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == 10030) {
                String phone = data.getStringExtra("phone_number");
                String name = data.getStringExtra("contact_name");
                setPhoneNumber(name, phone);
            }
            // Each RESULT_OK result also reaches the custom info view, so results for screens it
            // started are handled there; the station branch skips this when it returns early.
            customInfo.onActivityResult(requestCode, resultCode, data);
        }
    }

    //选择联系人返回电话号码
    public void setPhoneNumber(String name, String phoneNumber) {
        tvPhoneName.setVisibility(View.VISIBLE);
        tvPhoneName.setText(name);
        editPhone.setText(phoneNumber);
    }

    private void startCropActivity(@NonNull Uri uri) {
        // The crop output is one file named ".png" in the cache directory, overwritten on each
        // crop and capped at 600 by 800 pixels.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getContext().getCacheDir(), ".png")));
        uCrop.withMaxResultSize(600, 800);
        uCrop.start(getContext(), this);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The LCE error text is the exception's localized message.
        return e.getLocalizedMessage();
    }


    @Override
    public void setData(Container data) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    /**
     * The presenter comes from the host activity's component, so the fragment must be hosted by
     * AddTroubleActivity or the cast throws ClassCastException.
     */
    @Override
    public AddTroublePresenter createPresenter() {
        return ((AddTroubleActivity) getActivity()).getComponent().prensenter();
    }

    /**
     * One implementation per screen mode; onViewCreated picks it and calls initView once.
     */
    interface ViewModel {
        void initView();
    }

    /**
     * Fills the form from an existing record. Device-type and description labels are set only
     * after their lists load, while the other fields are set at once from the Trouble.
     */
    class ViewModify implements ViewModel {
        /**
         * Dictionary keys passed to presenter.getDisplay().displayValue to turn stored ids into
         * display text.
         */
        public static final String TROUBLE_TYPE = "trouble_type";
        public static final String TB_DEFECT_SOURCE = "tb_defect_source";

        @Override
        public void initView() {
            final Trouble trouble = mContainer.trouble;
            troubleType.setText(presenter.getDisplay().displayValue(TROUBLE_TYPE, trouble.type));
            troubleSubstation.setText(trouble.station_name);
            presenter.getDeviceType().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<DialogItem>>(mLogger) {
                @Override
                public void onNext(List<DialogItem> dialogItems) {
                    mContainer.deviceTypeDialog = dialogItems;
                    if (mContainer.deviceTypeDialog == null || mContainer.deviceTypeDialog.size() == 0) {
                        Snackbar.make(troubleSubstation, getString(R.string.device_type_get_faild), Snackbar.LENGTH_SHORT).show();
                    } else {
                        // The type id is matched against the loaded list; if nothing matches, the
                        // label keeps its layout text.
                        for (DialogItem item : dialogItems) {
                            if (item.id == mContainer.trouble.obj_type) {
                                deviceType.setText(item.name);
                            }
                        }
                    }
                }
            });
            // Type 1 means the station is the object, so the device row stays hidden.
            if (trouble.obj_type != 1) {
                deviceDev.setVisibility(View.VISIBLE);
                deviceDev.setText(trouble.obj_name);
            } else {
                deviceDev.setVisibility(View.GONE);
            }
            presenter.getTroubleDescribe().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<List<TroubleDesc>>(mLogger) {
                        @Override
                        public void onNext(List<TroubleDesc> troubleDescs) {
                            if (troubleDescs == null || troubleDescs.size() == 0) {
                                Snackbar.make(troubleSubstation, R.string.trouble_desc_get_failed, Snackbar.LENGTH_SHORT).show();
                            } else {
                                // The description label comes from infoDescMap by the stored info
                                // id once descriptions have loaded.
                                troubleDesc.setText(mContainer.infoDescMap.get(mContainer.trouble.info).name);
                            }
                        }
                    });
            // Stored keys are split on commas, so "a,b" adds "a" then "b"; addImageKey skips empty
            // pieces such as the one in "a,,b".
            if (trouble.photos != null && !TextUtils.isEmpty(trouble.photos)) {
                String[] photos = trouble.photos.split(",");
                for (int i = 0; i < photos.length; i++) {
                    addImageKey(photos[i]);
                }
                photosAdapter.notifyDataSetChanged();
            }
            source.setText(presenter.getDisplay().displayValue(TB_DEFECT_SOURCE, trouble.source));
            // Stored dates are seconds and are multiplied by 1000 for formatting; each date is
            // split into separate date and time labels.
            defectFindDate.setText(TimeUtils.timeFormat(trouble.find_date * 1000, "yyyy.MM.dd"));
            defectFindTime.setText(TimeUtils.timeFormat(trouble.find_date * 1000, "HH:mm:ss"));
            defectFindUser.setText(trouble.find_username);
            defectRegDate.setText(TimeUtils.timeFormat(trouble.reg_date * 1000, "yyyy.MM.dd"));
            defectRegTime.setText(TimeUtils.timeFormat(trouble.reg_date * 1000, "HH:mm:ss"));
            defectRegUser.setText(trouble.reg_username);
        }


    }

    /**
     * Starts a blank record: type and source default to the first item of their lists, both dates
     * to now, both users to the current user, and the custom info block is shown.
     */
    class ViewAdd implements ViewModel {

        @Override
        public void initView() {
            final Trouble trouble = mContainer.trouble;
            presenter.getTroubleType().observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<DefectCommBean>>(getClass()) {
                @Override
                public void onNext(List<DefectCommBean> troubleTypeList) {
                    // Only a null list is guarded; the first entry is taken as the default type.
                    if (troubleTypeList != null) {
                        DialogItem typeDialog = troubleTypeList.get(0);
                        trouble.type = (int) typeDialog.id;
                        troubleType.setText(typeDialog.name);
                    }
                }
            });
            List<DefectCommBean> troubleSource = presenter.getTroubleSource();
            if (troubleSource != null) {
                trouble.source = (int) troubleSource.get(0).id;
                source.setText(troubleSource.get(0).name);
            }
            // Find and registration dates start as the same instant, in seconds.
            trouble.find_date = trouble.reg_date = Calendar.getInstance().getTimeInMillis() / 1000;
            defectFindDate.setText(TimeUtils.timeFormat(trouble.find_date * 1000, "yyyy.MM.dd"));
            defectFindTime.setText(TimeUtils.timeFormat(trouble.find_date * 1000, "HH:mm:ss"));
            defectRegDate.setText(TimeUtils.timeFormat(trouble.reg_date * 1000, "yyyy.MM.dd"));
            defectRegTime.setText(TimeUtils.timeFormat(trouble.reg_date * 1000, "HH:mm:ss"));

            SysUser user = presenter.getUser();
            trouble.reg_user = user.id;
            trouble.find_user = user.id;
            trouble.find_username = user.name;
            trouble.reg_username = user.name;
            defectFindUser.setText(user.name);
            defectRegUser.setText(user.name);
            // The SMS checkbox is hidden at first, but its listener still shows the phone row when
            // ticked and hides the row and the contact name when unticked.
            checkBox.setVisibility(View.GONE);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (checkBox.isChecked()) {
                        linearPhone.setVisibility(View.VISIBLE);
                    } else {
                        linearPhone.setVisibility(View.GONE);
                        tvPhoneName.setVisibility(View.GONE);
                    }
                }
            });
            //拿到故障描述的集合
            presenter.getTroubleDescribe()
                    .subscribe(new SimpleSubscriber<List<TroubleDesc>>(mLogger) {
                        @Override
                        public void onNext(List<TroubleDesc> troubleDescs) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
            // Once visible, the custom info block is checked by checkData and copied by getData.
            customInfo.initView(AddTroubleFragment.this, presenter.getLocationRepositoty(), scrollView);
            customInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts a new record from an event's prefilled Trouble. It resolves the point to an object,
     * then loads that device's name and subtype and the type label, and defaults source to the
     * second list entry.
     */
    class ViewEventAdd implements ViewModel {

        @Override
        public void initView() {
            final Trouble trouble = mContainer.trouble;
            presenter.getPointInfo(trouble.obj_id, trouble.obj_type).subscribe(new SimpleSubscriber<List<PointInfo>>(getClass()) {
                @Override
                public void onNext(List<PointInfo> pointInfos) {
                    // The object is updated only when exactly one point matches; otherwise the
                    // prefilled obj_id and obj_type stay.
                    if (pointInfos == null || pointInfos.size() != 1) {
                        return;
                    }
                    trouble.obj_id = pointInfos.get(0).objid;
                    trouble.obj_type = pointInfos.get(0).objtype;

                    presenter.getDevListByType(trouble.obj_type, trouble.station).subscribe(new SimpleSubscriber<List<DefectCommBean>>(getClass()) {
                        @Override
                        public void onNext(List<DefectCommBean> defectCommBeans) {
                            if (defectCommBeans != null) {
                                for (int index = 0; index < defectCommBeans.size(); index++) {
                                    // The device's name and subtype are taken from the entry whose
                                    // id equals the resolved obj_id.
                                    if (defectCommBeans.get(index).id == mContainer.trouble.obj_id) {
                                        trouble.obj_name = defectCommBeans.get(index).name;
                                        deviceDev.setText(trouble.obj_name);
                                        subtype = defectCommBeans.get(index).subtype;
                                        break;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            showSnackbar(R.string.dialog_qr_binding_8);
                        }
                    });
                    presenter.getDeviceType().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<DialogItem>>(mLogger) {
                        @Override
                        public void onNext(List<DialogItem> dialogItems) {
                            mContainer.deviceTypeDialog = dialogItems;
                            if (mContainer.deviceTypeDialog == null || mContainer.deviceTypeDialog.size() == 0) {
                                Snackbar.make(troubleSubstation, getString(R.string.device_type_get_faild), Snackbar.LENGTH_SHORT).show();
                            } else {
                                for (DialogItem item : dialogItems) {
                                    if (item.id == mContainer.trouble.obj_type) {
                                        deviceType.setText(item.name);
                                    }
                                }
                            }
                        }
                    });
                    // Visibility is set from the resolved type, but obj_name may still be the
                    // prefilled value until the device list arrives.
                    if (trouble.obj_type != 1) {
                        deviceDev.setVisibility(View.VISIBLE);
                        deviceDev.setText(trouble.obj_name);
                    } else {
                        deviceDev.setVisibility(View.GONE);
                    }
                }
            });
            presenter.getTroubleType().observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<DefectCommBean>>(getClass()) {
                @Override
                public void onNext(List<DefectCommBean> troubleTypeList) {
                    if (troubleTypeList != null) {
                        DialogItem typeDialog = troubleTypeList.get(0);
                        trouble.type = (int) typeDialog.id;
                        troubleType.setText(typeDialog.name);
                    }
                }
            });
            //拿到数组元素本身
            List<DefectCommBean> troubleSource = presenter.getTroubleSource();
            if (troubleSource != null) {
                // Unlike ViewAdd, the event flow defaults to the source at index 1.
                trouble.source = (int) troubleSource.get(1).id;
                source.setText(troubleSource.get(1).name);
            }
            troubleSubstation.setText(trouble.station_name);
            // The event's text becomes the starting value of the other-message field, which
            // getData copies back into more_info.
            otherMessage.setText(trouble.more_info);
            trouble.find_date = trouble.reg_date = Calendar.getInstance().getTimeInMillis() / 1000;
            defectFindDate.setText(TimeUtils.timeFormat(trouble.find_date * 1000, "yyyy.MM.dd"));
            defectFindTime.setText(TimeUtils.timeFormat(trouble.find_date * 1000, "HH:mm:ss"));
            defectRegDate.setText(TimeUtils.timeFormat(trouble.reg_date * 1000, "yyyy.MM.dd"));
            defectRegTime.setText(TimeUtils.timeFormat(trouble.reg_date * 1000, "HH:mm:ss"));


            SysUser user = presenter.getUser();
            trouble.reg_user = user.id;
            trouble.find_user = user.id;
            trouble.find_username = user.name;
            trouble.reg_username = user.name;
            defectFindUser.setText(user.name);
            defectRegUser.setText(user.name);
            checkBox.setVisibility(View.GONE);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (checkBox.isChecked()) {
                        linearPhone.setVisibility(View.VISIBLE);
                    } else {
                        linearPhone.setVisibility(View.GONE);
                        tvPhoneName.setVisibility(View.GONE);
                    }
                }
            });
            //拿到故障描述的集合
            presenter.getTroubleDescribe()
                    .subscribe(new SimpleSubscriber<List<TroubleDesc>>(mLogger) {
                        @Override
                        public void onNext(List<TroubleDesc> troubleDescs) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
            customInfo.initView(AddTroubleFragment.this, presenter.getLocationRepositoty(), scrollView);
            customInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Seeds the picker with the current find_date (seconds times 1000) and opens on the date page.
     * findOptions is shared with set_defect_find_time, which opens the time page.
     */
    @OnClick(R.id.defect_find_date)
    @Optional
    void set_defect_find_date() {
        if (findOptions == null) {
            findOptions = new SublimeOptions()
                    .setIs24HourView(true)
                    .setCanPickDateRange(false)
                    .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER | SublimeOptions.ACTIVATE_TIME_PICKER);
        }
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(mContainer.trouble.find_date * 1000L);
        findOptions.setTimeParams(startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE), true)
                .setDateParams(startCalendar)
                .setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        if (dateFindPicker == null) {
            dateFindPicker = new AddTroubleFragment.FindSublimePicker();
        }
        SublimePickerFragment.show(getFragmentManager(), findOptions, dateFindPicker);
    }

    @OnClick(R.id.defect_reg_date)
    @Optional
    void set_reg_date() {
        if (regOptions == null) {
            regOptions = new SublimeOptions()
                    .setIs24HourView(true)
                    .setCanPickDateRange(false)
                    .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER | SublimeOptions.ACTIVATE_TIME_PICKER);
        }
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(mContainer.trouble.reg_date * 1000L);
        regOptions.setTimeParams(startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE), true)
                .setDateParams(startCalendar)
                .setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        if (dateRegPicker == null) {
            dateRegPicker = new AddTroubleFragment.RegSublimePicker();
        }
        SublimePickerFragment.show(getFragmentManager(), regOptions, dateRegPicker);
    }

    /**
     * Applies a find date-time choice: the chosen day gets the picked hour and minute with seconds
     * set to 0 and is stored in seconds. Example: hour 14 and minute 5 show "14:05:00".
     */
    class FindSublimePicker implements SublimePickerFragment.Callback {

        @Override
        public void onCancelled() {

        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            // The recurrence arguments are ignored; only the single start date is used, because
            // range picking is turned off in the options.
            Calendar startDate = selectedDate.getStartDate();
            startDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
            startDate.set(Calendar.MINUTE, minute);
            startDate.set(Calendar.SECOND, 0);
            mContainer.trouble.find_date = startDate.getTimeInMillis() / 1000L;
            defectFindDate.setText(TimeUtils.timeFormat(startDate.getTimeInMillis(), "yyyy.MM.dd"));
            defectFindTime.setText(TimeUtils.timeFormat(startDate.getTimeInMillis(), "HH:mm:ss"));
        }
    }

    /**
     * Same as FindSublimePicker but writes reg_date and the registration labels.
     */
    class RegSublimePicker implements SublimePickerFragment.Callback {

        @Override
        public void onCancelled() {

        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            Calendar startDate = selectedDate.getStartDate();
            startDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
            startDate.set(Calendar.MINUTE, minute);
            startDate.set(Calendar.SECOND, 0);
            mContainer.trouble.reg_date = startDate.getTimeInMillis() / 1000L;
            defectRegDate.setText(TimeUtils.timeFormat(startDate.getTimeInMillis(), "yyyy.MM.dd"));
            defectRegTime.setText(TimeUtils.timeFormat(startDate.getTimeInMillis(), "HH:mm:ss"));
        }
    }

    /**
     * A source above 1 opens manual name entry prefilled with the current name; otherwise a
     * single-user picker opens. Both return under the same request code and the same
     * "member_list_bean" extra.
     */
    @OnClick(R.id.defect_find_user)
    @Optional
    void set_find_user() {
        if (mContainer.trouble.source > 1) {
            Intent intent = new Intent(getContext(), UserByHandActivity.class);
            intent.putExtra("NAME", defectFindUser.getText().toString());
            startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_FIND_USER);
        } else {
            Intent intent = new Intent(getContext(), UserPickerActivity.class);
            intent.putExtra("USER_PICKER_MODEL", UserPickerActivity.USER_SINGLE_PICKER);
            startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_FIND_USER);
        }
    }

    /**
     * The registration user always comes from the single-user picker, whatever the source.
     */
    @OnClick(R.id.defect_reg_user)
    @Optional
    void set_reg_user() {
        Intent intent = new Intent(getContext(), UserPickerActivity.class);
        intent.putExtra("USER_PICKER_MODEL", UserPickerActivity.USER_SINGLE_PICKER);
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_REG_USER);
    }

    @OnClick(R.id.defect_find_time)
    @Optional
    void set_defect_find_time() {
        if (findOptions == null) {
            findOptions = new SublimeOptions()
                    .setIs24HourView(true)
                    .setCanPickDateRange(false)
                    .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER | SublimeOptions.ACTIVATE_TIME_PICKER);
        }
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(mContainer.trouble.find_date * 1000L);
        findOptions.setTimeParams(startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE), true)
                .setPickerToShow(SublimeOptions.Picker.TIME_PICKER)
                .setDateParams(startCalendar);
        if (dateFindPicker == null) {
            dateFindPicker = new AddTroubleFragment.FindSublimePicker();
        }
        SublimePickerFragment.show(getFragmentManager(), findOptions, dateFindPicker);
    }

    @OnClick(R.id.defect_reg_time)
    @Optional
    void set_reg_time() {
        if (regOptions == null) {
            regOptions = new SublimeOptions()
                    .setIs24HourView(true)
                    .setCanPickDateRange(false)
                    .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER | SublimeOptions.ACTIVATE_TIME_PICKER);
        }
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(mContainer.trouble.reg_date * 1000L);
        regOptions.setTimeParams(startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE), true)
                .setDateParams(startCalendar)
                .setPickerToShow(SublimeOptions.Picker.TIME_PICKER);
        if (dateRegPicker == null) {
            dateRegPicker = new AddTroubleFragment.RegSublimePicker();
        }
        SublimePickerFragment.show(getFragmentManager(), regOptions, dateRegPicker);
    }

    @Override
    public void showSnackbar(int resId) {
        // Snackbars are anchored on the station row, which sits in the scrolling form.
        Snackbar.make(troubleSubstation, resId, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setDevList(List<DefectCommBean> data) {
        // A null or empty list shows a failure message instead of an empty dialog.
        if (data != null && data.size() != 0) {
            Rx.listDialog(getContext(), getString(R.string.device_list), data)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                        @Override
                        public void onNext(DialogItem dialogItem) {
                            // The cast relies on Rx.listDialog emitting one of the items passed
                            // in, all of which are DefectCommBean.
                            DefectCommBean defectCommBean = (DefectCommBean) dialogItem;
                            Trouble trouble = mContainer.trouble;
                            deviceDev.setText(defectCommBean.name);
                            mContainer.trouble.obj_id = defectCommBean.id;
                            trouble.obj_name = defectCommBean.name;
                            subtype = defectCommBean.subtype;
                            // A new device invalidates the chosen description, so info goes back
                            // to -1.
                            troubleDesc.setText(getString(R.string.common_texthint_choose));
                            trouble.info = -1;
                        }
                    });
        } else {
            Snackbar.make(troubleSubstation, R.string.device_info_get_fail, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void addImageKey(String key) {
        // Null or empty keys are ignored, so blank pieces of a stored photo string never become
        // grid cells.
        if (!TextUtils.isEmpty(key)) {
            photos.add(key);
            photosAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the activity.
        return false;
    }

    @OnClick(R.id.img_contact)
    @Optional
    protected void imgContact() {
        // The result arrives under request code 10030 with "phone_number" and "contact_name"
        // extras.
        Intent intent = new Intent(getActivity(), ContactsPickerActivity.class);
        intent.putExtra("CONTACT_PICK_FLAG", 1001);
        startActivityForResult(intent, 10030);
    }

    /**
     * Asks for storage read permission and, when granted and a camera app exists, opens a
     * single-select image picker with a camera entry. The chosen file returns as
     * ImageSelector.IMAGE_REQUEST_CODE and then goes through cropping. A denied permission does
     * nothing.
     */
    private void startChooseCoverImage() {
        RxPermissions.getInstance(getContext())
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                                ImageConfig imageConfig
                                        = new ImageConfig.Builder(
                                        new PicassoLoader())
                                        .titleBgColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                                        .titleSubmitTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                                        .titleTextColor(ContextCompat.getColor(getContext(), R.color.white))
                                        .singleSelect()
                                        .showCamera()
                                        .build();
                                ImageSelector.open(AddTroubleFragment.this, imageConfig);   // 开启图片选择器
                            } else {
                                Toast.makeText(getContext(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
    }

    /**
     * Grid of photo thumbnails followed by an add cell. photos.size() is always read directly, so
     * notifyDataSetChanged is enough after any change to the list.
     */
    class PhotosAdapter extends BaseAdapter {

        private LayoutInflater mLayoutInflater = LayoutInflater.from(getContext());

        @Override
        public int getCount() {
            // One extra cell for the add button, capped at four cells: 0 photos give 1 cell, 2
            // give 3, 3 give 4, and 4 give 4 cells with no add cell.
            return photos.size() != 4 ? photos.size() + 1 : 4;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is not reused, so each cell is
            // built fresh.
            View view = mLayoutInflater.inflate(R.layout.adapter_defect_image, parent, false);
            ViewHolder holder = new ViewHolder(view);
            // The cell right after the last photo is the add button; the "camera" tag is what the
            // grid's click listener checks.
            if (position == photos.size()) {
                holder.photo_image.setTag("camera");
                holder.photo_image.setBackground(ActivityCompat.getDrawable(getContext(),
                        R.drawable.add_pic));

                if (position == 4) {
                    holder.photo_image.setVisibility(View.GONE);
                } else {
                    holder.photo_image.setVisibility(View.VISIBLE);
                }
            } else {
                holder.photo_image.setTag(photos.get(position));
                String fileKey = photos.get(position);
                // The cell's tag is its key, and the thumbnail is loaded at 200 by 200 with gray
                // placeholder and error colors.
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

    @OnClick(R.id.trouble_type)
    @Optional
    void clickTroubleType(View v) {
        presenter.getTroubleType().observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<DefectCommBean>>(getClass()) {
            @Override
            public void onNext(List<DefectCommBean> defectCommBeans) {
                Rx.listDialog(getContext(), "故障类型", defectCommBeans)
                        .subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                            @Override
                            public void onNext(DialogItem dialogItem) {
                                mContainer.trouble.type = (int) dialogItem.id;
                                troubleType.setText(dialogItem.name);
                            }
                        });
            }
        });
    }
}
