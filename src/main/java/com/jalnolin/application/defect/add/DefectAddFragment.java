/*
 * Drives the screen for registering a new defect or editing an existing one, holding every entry
 * in one DefectBean, `defect`, that the form widgets and presenter callbacks both write. The mode
 * comes from the launching intent and is kept in the static MODEL_DEFECT_MODE. In add mode, submit
 * validates the bean, packs the text and photo keys into it, and sends it to the presenter;
 * addSuccess then either sends an SMS and waits before leaving, or leaves at once. The pickers
 * form a chain (station, type, device, part, description), and each choice clears the ones after
 * it. The same fragment also handles QR scans, which either look up a device or start a flow that
 * binds a scanned node to a station.
 */
package com.jalnolin.application.defect.add;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.appeaser.sublimepickerlibrary.SublimePickerFragment;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.codinguser.android.contactpicker.ContactsPickerActivity;
import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.application.defect.DefectManagerActivity;
import com.jalnolin.application.defect.SysUserPicker.UserByHandActivity;
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.application.station.stationlist.StationListActivity;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.common.app.imageselector.ImageConfig;
import com.jalnolin.common.app.imageselector.ImageSelector;
import com.jalnolin.common.app.imageselector.PicassoLoader;
import com.jalnolin.common.app.imageselector.utils.FileUtils;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.DefectBean;
import com.jalnolin.common.model.DefectDesc;
import com.jalnolin.common.model.DefectJs;
import com.jalnolin.common.model.DeviceDetail;
import com.jalnolin.common.model.Device_part;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.widget.ImageBrowsing.ImageDetailsActivity;
import com.jalnolin.common.widget.PhotoGridView;
import com.jalnolin.common.widget.TextItemViewLeft;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.zxing.activity.ScanActivity;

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
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * An MVP view whose presenter calls back through the DefectAddView methods below. Most of those
 * callbacks either open a pick-list or write presenter data into `defect` and the matching label.
 */
public class DefectAddFragment extends MvpFragment<DefectAddView, DefectAddPresenter> implements DefectAddView {
    /**
     * These two scan-mode values are compared with SCAN_MODEL_VALUE in resultQrNew and resultQr.
     * MODEL_DEFECT_LOG is also passed to QrConfig when the toolbar scan starts.
     */
    public static final int MODEL_BINDING = 1002;
    public static final int MODEL_DEFECT_LOG = 1001;
    public static final Logger mLogger = Logger.getLogger(DefectAddFragment.class);
    /**
     * This is static and starts at MODEL_BINDING, so the QR handlers take the node-binding branch
     * unless something reassigns it.
     */
    public static int SCAN_MODEL_VALUE = MODEL_BINDING;
    /**
     * This obj_type value means the defect is on the whole station rather than on a device.
     * initDate, setDefectInfo and sendSim compare against the literal 1 for the same case.
     */
    public static int DEFECT_TYPE_STATION = 1;
    /**
     * This is the intent extra key that carries MODEL_DEFECT_ADD or MODEL_DEFECT_EDIT; a missing
     * extra means add.
     */
    public static final String MODEL_DEFECT = "MODEL_DEFECT";
    public static final int MODEL_DEFECT_ADD = 10003;
    public static final int MODEL_DEFECT_EDIT = 10004;
    /**
     * This is static, so every fragment instance shares it. onViewCreated overwrites it from the
     * intent, and setCurrUser reads it later to decide whether to fill in the users.
     */
    public static int MODEL_DEFECT_MODE = MODEL_DEFECT_ADD;
    /**
     * When this intent extra is true in add mode, the station comes from STATION_ID and
     * STATION_NAME and its row is locked. skipToManager then returns the new defect id to the
     * caller instead of opening the manager screen.
     */
    public static final String MODEL_ADD_WITH_STATION = "MODEL_ADD_WITH_STATION";
    public static final String STATION_ID = "station_id";
    public static final String STATION_NAME = "station_name";
    public static final String DEFECT_ID = "defect_id";
    /**
     * This is the grid adapter for photo keys plus the trailing add cell. It reads the outer
     * `photos` list directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    DefectPhotosAdapter adapter;
    @BindView(R.id.defect_photos)
    @Nullable
    PhotoGridView defect_photos;
    /*DefectBean*/
    //substation
    @BindView(R.id.defect_substation)
    @Nullable
    TextItemViewLeft defect_substation;

    @Nullable
    @BindView(R.id.img_contact)
    ImageView imgContact;

    @Nullable
    @BindView(R.id.tv_phone_explain)
    TextView tvPhoneName;
    //type
    @BindView(R.id.defect_type)
    @Nullable
    TextItemViewLeft defect_type;
    //dev
    @BindView(R.id.defect_dev)
    @Nullable
    TextItemViewLeft defect_dev;
    //part
    @BindView(R.id.defect_part)
    @Nullable
    TextItemViewLeft defect_part;
    //desc
    @BindView(R.id.defect_desc)
    @Nullable
    TextItemViewLeft defect_desc;
    //level
    @Nullable
    @BindView(R.id.defect_degree)
    RadioGroup defect_degree;

    @BindView(R.id.defect_other_message)
    @Nullable
    EditText defect_other_message;
    //source
    @BindView(R.id.defect_source)
    @Nullable
    TextItemViewLeft defect_source;
    //find_date
    @BindView(R.id.defect_find_date)
    @Nullable
    TextView defect_find_date;
    @BindView(R.id.defect_find_time)
    @Nullable
    TextView defect_find_time;
    //find_user
    @BindView(R.id.defect_find_user)
    @Nullable
    TextItemViewLeft defect_find_user;
    //reg_date
    @BindView(R.id.defect_reg_date)
    @Nullable
    TextView defect_reg_date;
    @BindView(R.id.defect_reg_time)
    @Nullable
    TextView defect_reg_time;
    //reg_user
    @BindView(R.id.defect_reg_user)
    @Nullable
    TextItemViewLeft defect_reg_user;


    @Nullable
    @BindView(R.id.save)
    TextView save;
    @Nullable
    @BindView(R.id.del)
    TextView del;
    @BindView(R.id.edit_layout)
    @Nullable
    LinearLayout edit_layout;
    @BindView(R.id.submit)
    @Nullable
    TextView submit;

    /**
     * Requires the host activity to be a DefectAddActivity, because the presenter comes from its
     * `component`; any other host makes the cast throw.
     */
    @NonNull
    @Override
    public DefectAddPresenter createPresenter() {
        return ((DefectAddActivity) getActivity()).component.DefectAddPresenter();
    }

    /**
     * This bean is shared by every picker, callback and submit path. In edit mode it is replaced
     * entirely by the serialized bean from the intent, so anything written to it before that
     * replacement is lost.
     */
    DefectBean defect = new DefectBean();
    /**
     * Uses -1 for unset, 0 once the whole-station type is chosen, and otherwise the subtype of the
     * picked device or of the device loaded by setDeviceInfo. It is passed to getDefectPart and
     * checked in checkedItme.
     */
    private long subtype = -1;

    /**
     * This flag is assigned only in the add-mode branch of onViewCreated, so in edit mode it stays
     * false and skipToManager always opens DefectManagerActivity.
     */
    private boolean withStation = false;

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar add_defect_toolbar;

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
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_defect_add, container, false);
        // The @Nullable view fields stay null until this bind runs. Every later access, including
        // the listeners set up in onViewCreated, depends on it having run first.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * These fields are set from the launching intent, by setDefaultStation (id only), or by the
     * station-list result. bindingSuccess uses them to open the station screen.
     */
    long stationId;
    String stationName;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = getActivity().getIntent();
        // Stores the mode before the setup below and before presenter.start, because setCurrUser
        // reads it whenever the presenter calls back.
        MODEL_DEFECT_MODE = intent.getIntExtra(MODEL_DEFECT, MODEL_DEFECT_ADD);

        setHasOptionsMenu(true);

        // Edit mode only changes the title. The scan menu, the SMS checkbox and the station lock
        // are set up only for adds.
        if (DefectAddFragment.MODEL_DEFECT_MODE == DefectAddFragment.MODEL_DEFECT_EDIT) {
            add_defect_toolbar.setTitle(R.string.defecedit);
        } else {
            add_defect_toolbar.inflateMenu(R.menu.fragment_add_defect);
            add_defect_toolbar.setTitle(R.string.defectregister);
            withStation = intent.getBooleanExtra(MODEL_ADD_WITH_STATION, false);
            // When the caller fixes the station, the bean gets its id and name straight away. The
            // row is disabled, so set_substation cannot replace it.
            if (intent.getBooleanExtra(MODEL_ADD_WITH_STATION, false)) {
                stationId = intent.getLongExtra(STATION_ID, -1);
                stationName = intent.getStringExtra(STATION_NAME);
                defect.station = stationId;
                defect.station_name = stationName;
                defect_substation.setShowArrow(false);
                defect_substation.setEnabled(false);
                defect_substation.setText(stationName);
            }
            // The SMS option exists only when adding. Checking it reveals the phone row, which
            // checkedItme then validates.
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking also hides the contact-name label that setPhoneNumber shows, but
                    // the typed number stays in editPhone.
                    if (checkBox.isChecked()) {
                        linearPhone.setVisibility(View.VISIBLE);
                    } else {
                        linearPhone.setVisibility(View.GONE);
                        tvPhoneName.setVisibility(View.GONE);
                    }
                }
            });
        }

        // gridview 底部布局 --图片 相机
        adapter = new DefectPhotosAdapter();
        defect_photos.getGridView().setAdapter(adapter);
        defect_photos.getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A cell whose tag reads "camera" starts image selection. Any other cell opens the
                // full-screen browser with delete enabled, starting at the tapped index, and that
                // browser's result replaces `photos`.
                if ("camera".equals(view.getTag().toString())) {
                    startChooseCoverImage();

                } else {
                    Intent intent = new Intent(getContext(), ImageDetailsActivity.class);
                    intent.putExtra("IMAGE_CURR_PAGE", position);
                    intent.putExtra("IMAGE_SHOW_DELETE", true);
                    // The cast holds because `photos` starts as an ArrayList and is otherwise
                    // replaced only by getStringArrayListExtra, whose return type is ArrayList.
                    intent.putStringArrayListExtra("IMAGE_KEYS_LIST", (ArrayList<String>) photos);
                    startActivityForResult(intent, RequestCodes.IMAGE_BROWSING);

                }
            }
        });
        // Handles clicks on the toolbar's own menu, which is inflated only in add mode, so the
        // scan action is reachable only there. Returning false marks the click as not consumed.
        add_defect_toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();

                switch (id) {
                    case android.R.id.home:
                        getActivity().onBackPressed();
                        break;
                    case R.id.action_scan:
                        // Configures the scanner with MODEL_DEFECT_LOG, but resultQrNew chooses
                        // its branch from SCAN_MODEL_VALUE, not from this config.
                        QrManager.getInstance().init(QrConfig.newBuilder()
                                .setScanModel(DefectAddFragment.MODEL_DEFECT_LOG)
                                .create()).startScan(getActivity(), new QrManager.OnScanResultCallback() {
                            @Override
                            public void onScanSuccess(ScanResult result) {

                                resultQrNew(result.content);
                            }
                        }, ScanActivity.class);
                        break;
                }
                return false;
            }
        });
        add_defect_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // A launch that carries both obj_type and obj_id preloads that device through the
        // presenter; the detail comes back in setDeviceInfo.
        String obj_type = getActivity().getIntent().getStringExtra("obj_type");
        String obj_id = getActivity().getIntent().getStringExtra("obj_id");
        if (!TextUtils.isEmpty(obj_id) && !TextUtils.isEmpty(obj_type)) {
            presenter.getDeviceDetail(obj_type, obj_id);
        }


        // Maps the three radio buttons to levels 0, 1 and 2 and copies the button's label into
        // levelDisplay. setDefectInfo checks a button by level, which fires this listener and
        // writes both fields again.
        defect_degree.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_degree_1) {
                    defect.level = 0;
                    defect.levelDisplay = ((RadioButton) group.findViewById(R.id.radio_degree_1)).getText().toString();
                } else if (checkedId == R.id.radio_degree_2) {
                    defect.level = 1;
                    defect.levelDisplay = ((RadioButton) group.findViewById(R.id.radio_degree_2)).getText().toString();
                } else if (checkedId == R.id.radio_degree_3) {
                    defect.level = 2;
                    defect.levelDisplay = ((RadioButton) group.findViewById(R.id.radio_degree_3)).getText().toString();
                }
            }
        });

        // The mode is already set at this point, so any setCurrUser callback from here leaves the
        // users alone in edit mode.
        presenter.start(getContext());

        Calendar instance = Calendar.getInstance();
        long time = instance.getTimeInMillis();
        String currDate = TimeUtils.timeFormat(time, "yyyy.MM.dd");
        String currTime = TimeUtils.timeFormat(time, "HH:mm:ss");
        // The bean stores times in whole seconds while Calendar works in milliseconds. For
        // example, 1,700,000,000,123 ms becomes 1,700,000,000 s, and the pickers multiply by 1000
        // to get back.
        defect.reg_date = defect.find_date = time / 1000;
        defect_find_date.setText(currDate);
        defect_reg_date.setText(currDate);
        defect_find_time.setText(currTime);
        defect_reg_time.setText(currTime);
        // 如果是编辑状态
        if (DefectAddFragment.MODEL_DEFECT_MODE == DefectAddFragment.MODEL_DEFECT_EDIT) {
            edit_layout.setVisibility(View.VISIBLE);
            submit.setVisibility(View.GONE);
            DefectBean d = (DefectBean) intent.getSerializableExtra("defectbean");
            if (d != null) {
                defect = d;
                setDefectInfo(defect);
            }

        } else {// 正常添加状态
            edit_layout.setVisibility(View.GONE);
            submit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This fills the activity options menu enabled by setHasOptionsMenu. It is separate from the
     * toolbar menu that onViewCreated inflates only in add mode.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_add_defect, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    public static DefectAddFragment newInstance() {
        return new DefectAddFragment();
    }


    /**
     * Called just before add, edit or delete to copy the free-text note and object name into the
     * bean, set status to 0, and join the photo keys.
     */
    private void initDate() {
        defect.status = 0;
        defect.more_info = defect_other_message.getText().toString();
        // For a whole-station defect the object name is the station label; otherwise it is the
        // device label.
        if (defect.obj_type == 1) {
            defect.obj_name = defect_substation.getText().toString();
        } else {
            defect.obj_name = defect_dev.getText().toString();
        }

        // Joins the keys with commas and no trailing comma. For example, ["a","b","c"] gives
        // "a,b,c", a single key gives "a", and an empty list gives "".
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < photos.size(); i++) {
            if (i == photos.size() - 1) {
                buffer.append(photos.get(i));
                break;
            }
            buffer.append(photos.get(i));
            buffer.append(",");
        }
        defect.photos = buffer.toString();
    }

    /**
     * Each pick-list callback follows the same pattern: an empty or null list only shows a
     * snackbar, and a choice writes its id into `defect` and its name into the row.
     */
    @Override
    public void setDefectPart(List<Device_part> parts) {
        if (parts != null && parts.size() != 0) {
            Rx.listDialog(getContext(), "选择缺陷部位", parts).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                @Override
                public void onNext(DialogItem defectCommBean) {
                    defect.part = defectCommBean.id;
                    defect_part.setText(defectCommBean.name);
                    // A new part invalidates the chosen description, so both the label and
                    // defect.info go back to their unset state.
                    defect_desc.setText("请选择(必填)");
                    defect.info = -1;
                }
            });
        } else {
            Snackbar.make(defect_substation, "未获取到缺陷部位信息", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setDefectDescribe(List<DefectDesc> defectDescs) {
        if (defectDescs != null && defectDescs.size() != 0) {
            Rx.listDialog(getContext(), "选择缺陷描述", defectDescs).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                @Override
                public void onNext(DialogItem defectCommBean) {
                    // defect.info is an int while DialogItem ids are wider, so the id is cast
                    // down.
                    defect.info = (int) defectCommBean.id;
                    defect_desc.setText(defectCommBean.name);
                }
            });
        } else {
            Snackbar.make(defect_substation, "未获取到缺陷描述信息", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Choosing a type clears device, part and description, because all three depend on the type.
     */
    @Override
    public void setDefectType(List<DialogItem> defectType) {
        if (defectType != null && defectType.size() != 0) {
            Rx.listDialog(getContext(), "选择缺陷设备类型", defectType).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                @Override
                public void onNext(DialogItem defectCommBean) {
                    defect.obj_type = defectCommBean.id;
                    defect_type.setText(defectCommBean.name);
                    defect_dev.setText("请选择(必填)");
                    defect_part.setText("请选择(必填)");
                    defect_desc.setText("请选择(必填)");
                    defect.part = -1;
                    defect.info = -1;
                    // For a whole-station type the device row is hidden. obj_id becomes the
                    // station id and subtype becomes 0, so checkedItme accepts the form and
                    // set_device_part can query parts without a device.
                    if (defect.obj_type == DEFECT_TYPE_STATION) {// 设备类型为整站时设置 obj_id 和 obj_type
                        defect_dev.setVisibility(View.GONE);
                        subtype = 0L;
                        defect.obj_id = defect.station;
                        defect.obj_type = 1;

                    } else {
                        defect_dev.setVisibility(View.VISIBLE);
                        subtype = -1L;
                    }
                }
            });
        } else {
            Snackbar.make(defect_substation, "未获取到类型信息", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * The list handed in holds DefectCommBean items, so the cast on each chosen DialogItem holds.
     */
    @Override
    public void setDevList(List<DefectCommBean> data) {
        if (data != null && data.size() != 0) {
            Rx.listDialog(getContext(), "选择设备", data).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                @Override
                public void onNext(DialogItem dialogItem) {
                    DefectCommBean defectCommBean = (DefectCommBean) dialogItem;
                    defect_dev.setText(defectCommBean.name);
                    defect.obj_id = defectCommBean.id;
                    defect.obj_name = defectCommBean.name;
                    // The device's subtype is kept for the later part lookup. Part and description
                    // are cleared because they belong to the previous device.
                    subtype = defectCommBean.subtype;
                    defect_part.setText("请选择(必填)");
                    defect_desc.setText("请选择(必填)");
                    defect.part = -1;
                    defect.info = -1;
                }
            });
        } else {
            Snackbar.make(defect_substation, "未获取到设备信息", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * In add mode the current user becomes both finder and registrar, with ids cast to int. In
     * edit mode the bean's own users are kept.
     */
    @Override
    public void setCurrUser(final SysUser sysUser) {
        // 在修改数据的时候不需要设置
        if (MODEL_DEFECT_MODE != MODEL_DEFECT_EDIT) {
            defect.reg_user = (int) sysUser.id;
            defect.find_user = (int) sysUser.id;
            defect.reg_username = sysUser.name;
            defect.find_username = sysUser.name;
            defect_reg_user.setText(defect.reg_username);
            defect_find_user.setText(defect.find_username);
        }
    }

    /**
     * After a successful save, the display strings are copied from the labels into the bean so the
     * caller can show the edited defect without reloading. The bean goes back under "date"
     * together with a "change" flag.
     */
    @Override
    public void setEidtDefect(Boolean aBoolean) {
        if (aBoolean) {
            Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
            defect.partDisplay = defect_part.getText().toString();
            defect.infoDisplay = defect_desc.getText().toString();
            defect.sourceDisplay = defect_source.getText().toString();
            defect.objTypeDisplay = defect_type.getText().toString();
            defect.findDateDisplay = defect_find_date.getText().toString();
            defect.findTimeDisplay = defect_find_time.getText().toString();
            defect.regDateDisplay = defect_reg_date.getText().toString();
            defect.regTimeDisplay = defect_reg_time.getText().toString();

            // This runs only when there are exactly two records. Record 0 takes the finder and
            // find date, and record 1 takes the registrar and registration date, both with dates
            // as second counts in string form.
            if (defect.records.size() == 2) {
                defect.records.get(0).update_date = String.valueOf(defect.find_date);
                defect.records.get(0).update_username = defect.find_username;
                defect.records.get(0).update_user = defect.find_user;
                defect.records.get(1).update_date = String.valueOf(defect.reg_date);
                defect.records.get(1).update_username = defect.reg_username;
                defect.records.get(1).update_user = defect.reg_user;
            }
            Intent intent = new Intent();
            intent.putExtra("date", defect);
            intent.putExtra("change", true);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            Snackbar.make(defect_substation, "修改失败，请稍后重试", Snackbar.LENGTH_SHORT).show();
        }

    }

    /**
     * Passes -1 as the id. In edit mode, where delete is offered, withStation is false, so this
     * always opens the manager screen.
     */
    @Override
    public void setDelDefect() {
        skipToManager(-1);
    }

    /**
     * Fills the form from a stored bean. The parameter shadows the field, but the only call passes
     * the field itself.
     */
    public void setDefectInfo(DefectBean defect) {
        // 初始化图片
        if (defect.photos != null && !TextUtils.isEmpty(defect.photos)) {
            // Each comma-separated key goes through addImageKey, which drops empty pieces. For
            // example, "a,,b" adds only "a" and "b".
            String[] photos = defect.photos.split(",");
            for (int i = 0; i < photos.length; i++) {
                addImageKey(photos[i]);
            }
            adapter.notifyDataSetChanged();
        }

        defect_substation.setText(defect.station_name);
        long obj_type = defect.obj_type;
        defect_type.setText(defect.objTypeDisplay);
        // Type 1 (whole station) hides the device row, matching what setDefectType does when that
        // type is picked.
        if (obj_type == 1) {
            defect_dev.setVisibility(View.GONE);
        } else {
            defect_dev.setVisibility(View.VISIBLE);
            defect_dev.setText(defect.obj_name);
        }
        defect_part.setText(defect.partDisplay);
        defect_desc.setText(defect.infoDisplay);
        // Levels outside 0 to 2 leave the group unchecked. Checking a button fires the degree
        // listener, which rewrites level and levelDisplay from the button.
        switch ((int) defect.level) {
            case 0:
                defect_degree.check(R.id.radio_degree_1);
                break;
            case 1:
                defect_degree.check(R.id.radio_degree_2);
                break;
            case 2:
                defect_degree.check(R.id.radio_degree_3);
                break;
        }
        defect_other_message.setText(defect.more_info);
        defect_source.setText(defect.sourceDisplay);
        defect_find_user.setText(defect.find_username);
        defect_reg_user.setText(defect.reg_username);
        defect_find_date.setText(defect.findDateDisplay);
        defect_find_time.setText(defect.findTimeDisplay);
        defect_reg_date.setText(defect.regDateDisplay);
        defect_reg_time.setText(defect.regTimeDisplay);
    }

    @Override
    public void setDefectSource(List<DefectCommBean> sources) {
        if (sources != null && sources.size() != 0) {
            Rx.listDialog(getContext(), "选择缺陷来源", sources).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                @Override
                public void onNext(DialogItem defectCommBean) {
                    defect.source = defectCommBean.id;
                    defect_source.setText(defectCommBean.name);
                }
            });
        } else {
            Snackbar.make(defect_substation, "未获取到来源信息", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Every snackbar on this screen is anchored to the station row.
     */
    @Override
    public void showSnackbar(@StringRes int resId) {
        Snackbar.make(defect_substation, getString(resId), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Holds the uploaded image keys in display order. The limit of 4 comes from the adapter's
     * count and from the selector's 4 - size maximum.
     */
    List<String> photos = new ArrayList<>();

    /**
     * Null or empty keys are ignored, so a failed upload or a blank split piece never adds a cell.
     */
    @Override
    public void addImageKey(String fileKey) {
        if (!TextUtils.isEmpty(fileKey)) {
            photos.add(fileKey);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * On success with SMS checked, leaving the screen waits for sendSim. Without SMS the new id
     * goes to skipToManager straight away.
     */
    @Override
    public void addSuccess(boolean succ, final DefectJs defectJs) {
        if (succ) {
            if (checkBox.isChecked()) {
                sendSim(defectJs);
            } else {
                showSnackbar(R.string.save_success);
                skipToManager(defectJs.id);
            }
        } else {
            showSnackbar(R.string.submit_false);
        }
    }

    /**
     * Request code 10030 is matched at the end of onActivityResult, which passes the contact's
     * name and number to setPhoneNumber.
     */
    @OnClick(R.id.img_contact)
    @Optional
    protected void imgContact() {
        ContactsPickerActivity.toActivity(this, 10030);
    }

    /**
     * Set by checkedItme only when the SMS box is checked and the number passes Utils.isMobile.
     * sendSim reads it, so validation must run before an add result arrives.
     */
    private String phoneNumber;

    /**
     * Builds the text as part, description and note, adding the object name in front for device
     * defects. It is prefixed with the station name in brackets; for example, station "S1", device
     * "Dev", part "P", description "D" and note "M" give "【S1】Dev P D M".
     */
    private void sendSim(final DefectJs defectJs) {
        String textContent = "";
        if (defectJs.obj_type == 1) {
            textContent = defect_part.getText() + " " + defect_desc.getText() + " " + defectJs.more_info;
        } else {
            textContent = defectJs.obj_name + " " + defect_part.getText() + " " + defect_desc.getText() + " " + defectJs.more_info;
        }
        presenter.sendSmsTemplate(phoneNumber, String.format(Locale.US, "【%s】%s", defect.station_name, textContent))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    Snackbar.make(defect_substation, R.string.save_success_sms_send_success, Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(defect_substation, R.string.save_success_sms_send_fail, Snackbar.LENGTH_SHORT).show();
                }
                // Whether or not the SMS was sent, the snackbar stays up for one second before
                // skipToManager finishes the activity.
                Observable.timer(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<Long>(mLogger) {
                            @Override
                            public void onNext(Long aLong) {
                                skipToManager(defectJs.id);
                            }
                        });
            }
        });
    }

    /**
     * A caller that supplied the station gets RESULT_OK back on its own intent, with the id under
     * DEFECT_ID. Otherwise the manager screen opens with "change" set, and this activity finishes
     * in both cases.
     */
    private void skipToManager(long id) {
        if (withStation) {
            Intent intent = getActivity().getIntent();
            intent.putExtra(DEFECT_ID, id);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            Intent intent = new Intent(getActivity(), DefectManagerActivity.class);
            intent.putExtra("change", true);
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * The station label follows any non-null detail. The bean's station, object and subtype fields
     * change only together with the labels, and only when the detail has an object name.
     */
    @Override
    public void setDeviceInfo(DeviceDetail deviceInfo) {
        if (deviceInfo != null) {

            defect_substation.setText(deviceInfo.getStation_name());

            if (deviceInfo.getObj_name() != null) {
                defect_type.setText(deviceInfo.getType_name());
                defect_dev.setText(deviceInfo.getObj_name());
                defect.obj_id = deviceInfo.getObj_id();
                defect.station = deviceInfo.getStation();
                defect.station_name = deviceInfo.getStation_name();
                defect.obj_type = deviceInfo.getObj_type();
                defect.obj_name = deviceInfo.getObj_name();
                subtype = deviceInfo.getSubtype();
            }
        }
    }

    /**
     * Exposes the child fragment manager, so dialogs the presenter shows through it are scoped to
     * this fragment.
     */
    @Override
    public FragmentManager getFragmanger() {
        return getChildFragmentManager();
    }

    // 以下代码为事件监听

    // 选择站
    @OnClick(R.id.defect_substation)
    @Optional
    void set_substation() {
        // The picker lists stations by the user's company. Its result clears the whole type,
        // device, part and description chain.
        Intent intent = new Intent(getActivity(), StationPickActivity2.class);
        intent.putExtra("PICK_MODE", StationPickActivity2.PICK_BY_USER_COMPANY);
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
    }

    // 选择设备类型
    @OnClick(R.id.defect_type)
    @Optional
    void set_type() {
        presenter.getDefectType();
    }

    // 选择设备
    @OnClick(R.id.defect_dev)
    @Optional
    void set_device() {

        // The device list needs a station and a type. A station id of -1 or an empty name counts
        // as no station.
        if (defect.station == -1 || TextUtils.isEmpty(defect.station_name)) {
            Snackbar.make(defect_substation, "请先选择站点", Snackbar.LENGTH_SHORT).show();
            return;
        }
        if (defect.obj_type == -1) {
            Snackbar.make(defect_substation, "请先选择缺陷设备类型", Snackbar.LENGTH_SHORT).show();
        } else {
            presenter.getDevListByType(defect.obj_type, defect.station);
        }
    }

    // 选择 缺陷部位
    @OnClick(R.id.defect_part)
    @Optional
    void set_device_part() {
        // This asks only that obj_id and obj_type are not both -1, then passes subtype so parts
        // can be narrowed to the device kind.
        if (defect.obj_id == -1 && defect.obj_type == -1) {
            Snackbar.make(defect_substation, "请先选择设备", Snackbar.LENGTH_SHORT).show();
        } else {
            presenter.getDefectPart(defect.obj_type, subtype);
        }

    }

    // 选择 缺陷描述
    @OnClick(R.id.defect_desc)
    @Optional
    void set_defect_desc() {
        // The description list is keyed by part, so a part must be chosen first.
        if (defect.part == -1) {
            Snackbar.make(defect_substation, "请先选择缺陷部位", Snackbar.LENGTH_SHORT).show();
        } else {
            presenter.getDefectDescribe(defect.part);
        }
    }


    // 选择 缺陷来源
    @OnClick(R.id.defect_source)
    @Optional
    void set_defect_source() {
        presenter.getDefectSource();
    }

    // 选择 发现时间
    private FindSublimePicker dateFindPicker;
    private SublimeOptions findOptions;

    @OnClick(R.id.defect_find_date)
    @Optional
    void set_defect_find_date() {
        if (findOptions == null) {
            findOptions = new SublimeOptions()
                    .setIs24HourView(true)
                    .setCanPickDateRange(false)
                    .setDisplayOptions(3);
        }
        Calendar startCalendar = Calendar.getInstance();
        // find_date is in seconds, so it is scaled to milliseconds to seed the picker with the
        // stored moment.
        startCalendar.setTimeInMillis(defect.find_date * 1000);
        findOptions.setTimeParams(startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE), true).setDateParams(startCalendar)
                .setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

        if (dateFindPicker == null) {
            dateFindPicker = new FindSublimePicker();
        }
        // The picker goes on the parent fragment manager. Its callback writes back through the
        // inner class, which holds a reference to this fragment.
        SublimePickerFragment.show(getFragmentManager(), findOptions, dateFindPicker);
    }

    // 选择 登记时间
    private RegSublimePicker dateRegPicker;
    private SublimeOptions regOptions;

    @OnClick(R.id.defect_reg_date)
    @Optional
    void set_reg_date() {
        // This mirrors the find-date setup but uses its own options and callback, so the two dates
        // never overwrite each other.
        if (regOptions == null) {
            regOptions = new SublimeOptions()
                    .setIs24HourView(true)
                    .setCanPickDateRange(false)
                    .setDisplayOptions(3);
        }
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(defect.reg_date * 1000);
        regOptions.setTimeParams(startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE), true).setDateParams(startCalendar)
                .setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        if (dateRegPicker == null) {
            dateRegPicker = new RegSublimePicker();
        }
        SublimePickerFragment.show(getFragmentManager(), regOptions, dateRegPicker);
    }

    /**
     * This reuses the find options but opens the time view first, so setPickerToShow must be set
     * again on each click.
     */
    @OnClick(R.id.defect_find_time)
    @Optional
    void set_defect_find_time() {
        if (findOptions == null) {
            findOptions = new SublimeOptions()
                    .setIs24HourView(true)
                    .setCanPickDateRange(false)
                    .setDisplayOptions(3);
        }
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(defect.find_date * 1000);
        findOptions.setTimeParams(startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE), true).setPickerToShow(SublimeOptions.Picker.TIME_PICKER).setDateParams(startCalendar);

        if (dateFindPicker == null) {
            dateFindPicker = new FindSublimePicker();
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
                    .setDisplayOptions(3);
        }
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(defect.reg_date * 1000);
        regOptions.setTimeParams(startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE), true).setDateParams(startCalendar)
                .setPickerToShow(SublimeOptions.Picker.TIME_PICKER);
        if (dateRegPicker == null) {
            dateRegPicker = new RegSublimePicker();
        }
        SublimePickerFragment.show(getFragmentManager(), regOptions, dateRegPicker);
    }

    // 选择 发现人
    @OnClick(R.id.defect_find_user)
    @Optional
    void set_find_user() {
        // Sources above 1 open manual name entry prefilled with the current finder. Other sources
        // open the single-user picker. Both reply under the same request code with a
        // "member_list_bean" list.
        if (defect.source > 1) {
            Intent intent = new Intent(getContext(), UserByHandActivity.class);
            intent.putExtra("NAME", defect_find_user.getText().toString());
            startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_FIND_USER);
        } else {
            Intent intent = new Intent(getContext(), UserPickerActivity.class);
            intent.putExtra("USER_PICKER_MODEL", UserPickerActivity.USER_SINGLE_PICKER);
            startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_FIND_USER);
        }
    }

    // 选择 登记人
    @OnClick(R.id.defect_reg_user)
    @Optional
    void set_reg_user() {
        // Only system users can be chosen as registrar; the first user in the result is used.
        Intent intent = new Intent(getContext(), UserPickerActivity.class);
        intent.putExtra("USER_PICKER_MODEL", UserPickerActivity.USER_SINGLE_PICKER);
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_REG_USER);
    }

    @OnClick(R.id.submit)
    @Optional
    void setSubmit() {
        if (checkedItme()) {
            initDate();
            presenter.addDefect(defect);
        }
    }

    @OnClick(R.id.save)
    @Optional
    void save() {
        initDate();
        presenter.editDefect(defect);
    }

    @OnClick(R.id.del)
    @Optional
    void del() {
        Rx.confirmationDialog(getChildFragmentManager(),
                "是否确认删除？")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            initDate();
                            presenter.detele(defect.id);
                        }
                    }
                });
    }

    /**
     * Checks the fields in form order and stops at the first failure, showing a snackbar for it.
     * The device check is skipped for type 1, so a whole-station defect with obj_id -1 still
     * passes.
     */
    private boolean checkedItme() {
        if (defect.station == -1 || TextUtils.isEmpty(defect.station_name)) {
            Snackbar.make(defect_substation, "请选择站点", Snackbar.LENGTH_SHORT).show();
            return false;
        }
        // A device defect fails here if any of obj_id, obj_type or subtype is still -1, which is
        // what the reset paths set.
        if (defect.obj_id == -1 || defect.obj_type == -1 || subtype == -1) {
            if (defect.obj_type != 1) {
                Snackbar.make(defect_substation, "请选择设备", Snackbar.LENGTH_SHORT).show();
                return false;
            }
        }
        if (defect.part == -1) {
            Snackbar.make(defect_substation, "请选择缺陷部位", Snackbar.LENGTH_SHORT).show();
            return false;
        }
        if (defect.info == -1) {
            Snackbar.make(defect_substation, "请选择缺陷描述", Snackbar.LENGTH_SHORT).show();
            return false;
        }
        if (defect.source == -1) {
            Snackbar.make(defect_substation, "请选择发现来源", Snackbar.LENGTH_SHORT).show();
            return false;
        }
        // find_date starts at creation time, so it is 0 only if a loaded bean carries 0.
        if (0 == defect.find_date) {
            Snackbar.make(defect_substation, "请选择发现日期", Snackbar.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(defect.find_username)) {
            Snackbar.make(defect_substation, "请选择发现人", Snackbar.LENGTH_SHORT).show();
            return false;
        }
        // The registrar needs both a non-zero id and a name, while the finder needs only a name,
        // since manual entry may return a user without a system id.
        if (defect.reg_user == 0 || TextUtils.isEmpty(defect.reg_username)) {
            Snackbar.make(defect_substation, "请选择登记人", Snackbar.LENGTH_SHORT).show();
            return false;
        }

        // The number is read and stored only when SMS is wanted, and it must pass Utils.isMobile
        // before the add is sent.
        if (checkBox.isChecked()) {
            phoneNumber = editPhone.getText().toString();
            if (!Utils.isMobile(phoneNumber)) {
                Snackbar.make(defect_substation, R.string.input_phone_error_reset, Snackbar.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }


    private File tempFile;

    /**
     * The selector opens only when storage read permission is granted and a camera app exists. Its
     * limit is the remaining room, so with one photo already present, three more may be chosen.
     */
    private void startChooseCoverImage() {
        // 申请权限
        RxPermissions.getInstance(getContext()).request("android.permission.READ_EXTERNAL_STORAGE").subscribe(new SimpleSubscriber<Boolean>(mLogger) {
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                        ImageConfig imageConfig = new ImageConfig.Builder(
                                new PicassoLoader())
                                .titleBgColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                                .titleSubmitTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                                .titleTextColor(ContextCompat.getColor(getContext(), R.color.white))
                                // 开启多选
                                .mutiSelect()
                                // 多选时的最大数量
                                .mutiSelectMaxSize(4 - photos.size())
                                .showCamera()
                                .build();
                        ImageSelector.open(DefectAddFragment.this, imageConfig);   // 开启图片选择器
                    } else {
                        Toast.makeText(getContext(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    /**
     * Dispatches on request code. The whole body sits inside a NullPointerException catch, so a
     * null data intent or unbound view prints a stack trace instead of crashing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // A successful crop needs no action here. A crop error is logged and reported as an
            // unsupported file type.
            if (requestCode == UCrop.REQUEST_CROP) {
                if (resultCode == Activity.RESULT_OK) {
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    final Throwable cropError = UCrop.getError(data);
                    mLogger.error("", cropError);
                    Toast.makeText(getContext(), "不支持的文件类型", Toast.LENGTH_SHORT).show();

                }
            } else if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The compressed file goes to the presenter. An IOException from it is logged
                    // and shown to the user.
                    FileUtils.compressFile(data, getActivity()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<File>(mLogger) {
                        @Override
                        public void onNext(File file) {
                            try {
                                // handleCropResult declares IOException, so it is caught here
                                // inside the subscriber rather than passed to onError.
                                presenter.handleCropResult(file);
                            } catch (IOException e) {
                                mLogger.debug(e);
                                Toast.makeText(getContext(), "图片处理失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == IntentIntegrator.REQUEST_CODE) {
                // Scanner results carry either zxing contents or a "qr_code" extra; resultQr picks
                // between the two.
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                String qr_code = data.getStringExtra("qr_code");
                if (resultQr(result, qr_code))
                    return;
            } else if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.GET_STATION_ID) {
                // This branch is the last step of the binding flow started by bindingStationNode.
                // The chosen station is kept for bindingSuccess, and mNode goes into the
                // confirmation text.
                stationName = data.getStringExtra("name");
                stationId = data.getLongExtra("substation_info_id", 0);
                final String bindingFormat = getResources().getString(R.string.dialog_qr_binding_1);


                final String bindingMessage = String.format(bindingFormat, mNode, stationName);
                presenter.getStationOfCompany()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<List<Station>>(mLogger) {
                            @Override
                            public void onNext(List<Station> stations) {
                                if (stations != null) {
                                    Station mStation = new Station();
                                    mStation.id = stationId;
                                    mStation.name = stationName;
                                    // Membership uses Station.equals against a probe holding only
                                    // id and name. Binding goes ahead only for stations in the
                                    // company list.
                                    if (stations.contains(mStation)) { // 如果返回的列表中有就显示对话框，执行操作
                                        Rx.confirmationDialog(getActivity().getSupportFragmentManager(),
                                                bindingMessage)
                                                .subscribe(new Action1<Boolean>() {
                                                    @Override
                                                    public void call(Boolean aBoolean) {
                                                        if (aBoolean) {
                                                            presenter.rel_node_station(mNode, stationId);
                                                        }
                                                    }
                                                });
                                    } else {
                                        // For stations outside the list, the dialog cannot be
                                        // cancelled, and both its item and its OK button finish
                                        // the activity.
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),
                                                R.style.Theme_AppCompat_DayNight_Dialog_Alert);
                                        builder.setItems(new String[]{getString(R.string.no_share_manager_station_permission, mStation)}, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                getActivity().finish();
                                            }
                                        })
                                                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        getActivity().finish();
                                                    }
                                                }).setCancelable(false).show();
                                    }
                                }
                            }
                        });
            } else if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.REQUEST_CODE_PICKER_STATION) {
                // A null station leaves the bean unchanged. A valid one clears type, device, part,
                // description and subtype, because they belonged to the old station.
                Station station = data.getParcelableExtra("SELECTED_STATION");
                if (station == null) {
                    Toast.makeText(getContext(), "无效的站点", Toast.LENGTH_SHORT).show();
                    return;
                }
                defect.station = station.id;
                defect.station_name = station.name;
                defect_substation.setText(defect.station_name);
                defect_type.setText("请选择(必填)");
                defect_dev.setText("请选择(必填)");
                defect_part.setText("请选择(必填)");
                defect_desc.setText("请选择(必填)");
                defect.obj_id = -1;
                defect.obj_type = -1;
                defect.obj_name = "";
                defect.part = -1;
                defect.info = -1;
                subtype = -1;

            } else if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.REQUEST_CODE_PICKER_FIND_USER) {
                // Both finder pickers reply here, and only the first user in the list is used.
                List<SysUser> sysUser = data.getParcelableArrayListExtra("member_list_bean");
                if (sysUser != null && sysUser.size() != 0) {
                    defect_find_user.setText(sysUser.get(0).name);
                    defect.find_user = (int) sysUser.get(0).id;
                    defect.find_username = sysUser.get(0).name;
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.REQUEST_CODE_PICKER_REG_USER) {
                List<SysUser> sysUser = data.getParcelableArrayListExtra("member_list_bean");
                if (sysUser != null && sysUser.size() != 0) {
                    defect_reg_user.setText(sysUser.get(0).name);
                    defect.reg_user = (int) sysUser.get(0).id;
                    defect.reg_username = sysUser.get(0).name;
                }
            } else if (resultCode == Activity.RESULT_OK
                    && requestCode == RequestCodes.IMAGE_BROWSING
                    && resultCode == Activity.RESULT_OK) {
                // The browser returns the final key list after any deletions, and that list
                // replaces `photos` entirely.
                List<String> keys = data.getStringArrayListExtra("IMAGE_FINAL_KEYS_LIST");
                if (photos != null) {
                    photos = keys;
                    adapter.notifyDataSetChanged();
                }
            }

            // This check is a separate if so it runs no matter which branch above matched; only
            // request code 10030 with RESULT_OK gets through.
            if (resultCode == Activity.RESULT_OK && requestCode == 10030) {
                String phoneNumber = data.getStringExtra("phone_number");
                String name = data.getStringExtra("contact_name");
                setPhoneNumber(name, phoneNumber);

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits on commas. In binding mode only the fields "FR","1","1000",n are accepted; for
     * example, "FR,1,1000,17" queries node 17, and a non-numeric last field shows a toast. In
     * defect-log mode the content needs at least four fields with a third field other than "1000";
     * the third and fourth fields become obj_type and obj_id, and setDeviceInfo receives the
     * result. It returns true only when defect-log mode rejects the content.
     */
    private boolean resultQrNew(String qr_code) {
        mLogger.error("qr_code==" + qr_code);
        if (qr_code != null) {
            String mQrCode = qr_code;
            mLogger.error("mQrCode==" + mQrCode);
            String[] mData = mQrCode.split(",");
            mLogger.error(mData.length);
            if (SCAN_MODEL_VALUE == MODEL_BINDING) {
                if (mData.length == 4
                        && "FR".equals(mData[0])
                        && "1".equals(mData[1])
                        && "1000".equals(mData[2])) {
                    try {
                        presenter.query_node(Integer.parseInt(mData[3]));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_7), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_4), Toast.LENGTH_LONG).show();
                }
            } else if (SCAN_MODEL_VALUE == MODEL_DEFECT_LOG) {
                if (mData.length < 4 || "1000".equals(mData[2])) {
                    Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_4), Toast.LENGTH_LONG).show();
                    return true;
                }
                String obj_type = mData[2];
                String obj_id = mData[3];
                if (!TextUtils.isEmpty(obj_id) && !TextUtils.isEmpty(obj_type)) {
                    presenter.getDeviceDetail(obj_type, obj_id);
                }
            }
        }
        return false;
    }

    /**
     * Raw zxing contents, present only when there is no "qr_code" extra, go through the same
     * mode-based parsing as resultQrNew. A "qr_code" extra is checked only against the binding
     * format, whatever the mode, and anything else is ignored without a message. With neither
     * present, a toast is shown.
     */
    private boolean resultQr(IntentResult result, String qr_code) {
        mLogger.error("qr_code==" + qr_code);
        if (result != null && qr_code == null) {
            if (result.getContents() != null) {
                String mQrCode = result.getContents();
                mLogger.error("mQrCode==" + mQrCode);
                String[] mData = mQrCode.split(",");
                mLogger.error(mData.length);
                if (SCAN_MODEL_VALUE == MODEL_BINDING) {
                    if (mData.length == 4
                            && "FR".equals(mData[0])
                            && "1".equals(mData[1])
                            && "1000".equals(mData[2])) {
                        presenter.query_node(Integer.parseInt(mData[3]));
                    } else {
                        Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_4), Toast.LENGTH_LONG).show();
                    }
                } else if (SCAN_MODEL_VALUE == MODEL_DEFECT_LOG) {
                    if (mData.length < 4 || "1000".equals(mData[2])) {
                        Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_4), Toast.LENGTH_LONG).show();
                        return true;
                    }
                    String obj_type = mData[2];
                    String obj_id = mData[3];
                    if (!TextUtils.isEmpty(obj_id) && !TextUtils.isEmpty(obj_type)) {
                        presenter.getDeviceDetail(obj_type, obj_id);
                    }
                }
            }
        } else if (qr_code != null) {
            String[] mData = qr_code.split(",");
            if (mData.length == 4) {
                // 是 binding
                if ("FR".equals(mData[0])
                        && "1".equals(mData[1])
                        && "1000".equals(mData[2])) {
                    try {
                        int code = Integer.parseInt(mData[3]);
                        presenter.query_node(code);
                    } catch (Exception e) {
                        Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_7), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_4), Toast.LENGTH_LONG).show();
        }
        return false;
    }

    /**
     * Shows the picked contact's name above the number and fills the phone field that checkedItme
     * validates.
     */
    public void setPhoneNumber(String name, String phoneNumber) {
        tvPhoneName.setVisibility(View.VISIBLE);
        tvPhoneName.setText(name);
        editPhone.setText(phoneNumber);
    }

    /**
     * Crops into a cache file named ".png", capped at 600 by 800 pixels. The result comes back to
     * onActivityResult under UCrop.REQUEST_CROP.
     */
    private void startCropActivity(@NonNull Uri uri) {
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getContext().getCacheDir(), ".png")));
        uCrop.withMaxResultSize(600, 800);
        uCrop.start(getContext(), this);
    }


    /**
     * Shows the station name in a toast and then opens that station's screen two seconds later.
     * The delayed task is posted through the toolbar, so it runs on the main thread.
     */
    @Override
    public void skipStation(final long substation, final String station_name) {
        final String bindingFormat = getResources().getString(R.string.dialog_qr_binding_3);
        final String bindingMessage = String.format(bindingFormat, station_name);
        Toast.makeText(getContext(), bindingMessage, Toast.LENGTH_SHORT).show();
        // 延迟两秒设置跳转站点
        add_defect_toolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                setIntentStationInfo(substation, station_name);
            }
        }, 2000);
    }

    /**
     * This holds the node from the last binding query. The GET_STATION_ID branch reads it for the
     * message and for rel_node_station.
     */
    int mNode;

    /**
     * Stores the node before asking for confirmation, because the station-list result that comes
     * later needs it. A yes opens the station list for a GET_STATION_ID result.
     */
    @Override
    public void bindingStationNode(int node) {
        mNode = node;
        Rx.confirmationDialog(getActivity().getSupportFragmentManager(),
                getString(R.string.dialog_qr_binding_2))
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean)
                            setIntentStationList();
                    }
                });

    }


    private void setIntentStationInfo(long substation, String station_name) {
        Intent intent = new Intent(getContext(), StationActivityV2.class);
        intent.putExtra("name", station_name);
        intent.putExtra("substation_info_id", substation);
        startActivity(intent);
    }

    /**
     * The station list's reply carries "name" and "substation_info_id", which onActivityResult
     * reads in its GET_STATION_ID branch.
     */
    private void setIntentStationList() {
        Intent intent = new Intent(getContext(), StationListActivity.class);
        startActivityForResult(intent, RequestCodes.GET_STATION_ID);
    }

    /**
     * On success, the station chosen in the GET_STATION_ID branch opens after two seconds; on
     * failure, only a toast appears.
     */
    @Override
    public void bindingSuccess(boolean success) {
        if (success) {
            Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_5), Toast.LENGTH_SHORT).show();
            add_defect_toolbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setIntentStationInfo(stationId, stationName);
                }
            }, 2000);
        } else {
            Toast.makeText(getContext(), getString(R.string.dialog_qr_binding_6), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setDefaultStation(Station station) {
        // The default station becomes the defect's station, as a picked one does.
        defect_substation.setText(station.name);
        stationId = station.id;
        defect.station = station.id;
        defect.station_name = station.name;
    }

    /**
     * Preselects the source so the source check in checkedItme passes without a manual pick. The
     * source also decides which finder picker set_find_user opens.
     */
    @Override
    public void setDefaultSource(DefectCommBean temBean) {
        defect_source.setText(temBean.name);
        defect.source = temBean.id;
    }

    /**
     * Joins the picked date with the picked hour and minute and zeroes the seconds. For example,
     * 14:05 stores that moment as seconds and labels it "14:05:00". Cancelling changes nothing.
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
            Calendar startDate = selectedDate.getStartDate();
            startDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
            startDate.set(Calendar.MINUTE, minute);
            startDate.set(Calendar.SECOND, 0);
            defect.find_date = startDate.getTimeInMillis() / 1000;
            defect_find_date.setText(TimeUtils.timeFormat(startDate.getTimeInMillis(), "yyyy.MM.dd"));
            defect_find_time.setText(TimeUtils.timeFormat(startDate.getTimeInMillis(), "HH:mm:ss"));
        }
    }

    /**
     * This is the registration counterpart of FindSublimePicker, writing reg_date and its two
     * labels instead.
     */
    class RegSublimePicker implements SublimePickerFragment.Callback {

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
            Calendar startDate = selectedDate.getStartDate();
            startDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
            startDate.set(Calendar.MINUTE, minute);
            startDate.set(Calendar.SECOND, 0);
            defect.reg_date = startDate.getTimeInMillis() / 1000;
            defect_reg_date.setText(TimeUtils.timeFormat(startDate.getTimeInMillis(), "yyyy.MM.dd"));
            defect_reg_time.setText(TimeUtils.timeFormat(startDate.getTimeInMillis(), "HH:mm:ss"));
        }

        @Override
        public void onCancelled() {
        }
    }

    /**
     * Shows one cell per photo key plus an add cell, up to four cells in total.
     */
    class DefectPhotosAdapter extends BaseAdapter {
        private LayoutInflater mLayoutInflater = LayoutInflater.from(getContext());

        @Override
        public int getCount() {
            // For example, 0 photos give 1 cell, 3 photos give 4 cells, and 4 photos give 4 cells
            // with no add cell.
            return photos.size() == 4 ? 4 : photos.size() + 1;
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

            View view = mLayoutInflater.inflate(R.layout.adapter_defect_image,
                    parent, false);
            ViewHolder holder = new ViewHolder(view);

            // The cell just after the last photo is the add cell; it would be hidden if it were a
            // fifth cell.
            if (position == photos.size()) {
                holder.photo_image.setTag("camera");
                holder.photo_image.setBackground(ActivityCompat.getDrawable(getContext(), R.drawable.add_pic));
                if (position == 4) {
                    holder.photo_image.setVisibility(View.GONE);
                } else {
                    holder.photo_image.setVisibility(View.VISIBLE);
                }
            } else {
                holder.photo_image.setTag(photos.get(position));
                String fileKey = photos.get(position);
                // Each photo cell loads its key through the presenter's qiniuService into a 65 dp
                // square, with R.color.gray passed for both image-resource arguments.
                presenter.qiniuService().loadImage(fileKey, holder.photo_image, (int) Utils.convertDpToPixel(65, getContext()),
                        (int) Utils.convertDpToPixel(65, getContext()), R.color.gray, R.color.gray);

            }
            return view;
        }

        class ViewHolder {
            ImageView photo_image;

            ViewHolder(View itemView) {
                photo_image = (ImageView) itemView.findViewById(R.id.photo_image);
                // The holder becomes the item view's tag, while the image's own tag carries
                // "camera" or the photo key.
                itemView.setTag(this);
            }
        }
    }
}
