/*
 * Shows one device's properties as a scrolling list with loading, content and error states. The
 * host activity supplies a component whose presenter loads the properties. The fragment starts
 * that load once its view exists, and the presenter pushes the list back through setData, which
 * hands it to the adapter. The adapter draws each property in a single row layout, heads each run
 * of same-group rows with the group name, and renders the value by its type as text, a status dot,
 * a color swatch, a QR code or an image thumbnail. Long-pressing a name copies its value to the
 * clipboard.
 */
package com.jalnolin.application.device.v2.properties;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.device.v2.DeviceInfoActivity;
import com.jalnolin.common.utils.DeviceHelper;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.widget.ImageBrowsing.ImageDetailsActivity;
import com.jalnolin.common.widget.QrPopupWindow;
import com.jalnolin.common.widget.TextItemView;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.zxing.utils.QRCodeUtil;

import java.util.ArrayList;
import java.util.List;

public class DevicePropertiesFragment extends MvpLceFragment<RecyclerView, List<DeviceHelper.DeviceProperty>, DevicePropertiesView, DevicePropertiesPresenter> implements DevicePropertiesView {

    /**
     * Holder for the single row layout that the adapter inflates; ButterKnife.bind fills its
     * fields in the constructor.
     */
    class VHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(android.R.id.text1)
        TextView mTextView1;

        @Nullable
        @BindView(android.R.id.text2)
        TextView mTextView2;

        @Nullable
        @BindView(R.id.arrow)
        ImageView mImageView;

        @Nullable
        @BindView(R.id.avatar)
        ImageView avatarImg;

        @Nullable
        @BindView(R.id.tv_group)
        TextView tv_group;

        @Nullable
        @BindView(R.id.linear_layout)
        LinearLayout linear_layout;

        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Rows never show the arrow image.
            mImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the TextItemView rows of a device-info layout; the adapter here creates only VHolder
     * rows.
     */
    class VieHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.tiv_device_info_id)
        TextItemView tivDeviceInfoId;

        @Nullable
        @BindView(R.id.tiv_device_name)
        TextItemView tivDeviceName;

        @Nullable
        @BindView(R.id.tiv_device_type)
        TextItemView tivDeviceType;

        @Nullable
        @BindView(R.id.tiv_device_status)
        TextItemView tivDeviceStatus;

        @Nullable
        @BindView(R.id.tiv_voltage_level)
        TextItemView tivVoltageLevel;

        @Nullable
        @BindView(R.id.tiv_container)
        TextItemView tivContainer;

        public VieHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Set in onCreateView and read by createPresenter, so it must exist before the presenter is
     * built.
     */
    private DevicePropertiesComponent mDevicePropertiesComponent;
    /**
     * The list the adapter draws from. It is written only through the adapter's setData and is
     * null until the first result arrives, so getItemCount reports 0 until then.
     */
    private List<DeviceHelper.DeviceProperty> mDeviceProperties;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be a DeviceInfoActivity, or the cast fails. Fetching the component here,
        // before the presenter is created, lets createPresenter use it.
        mDevicePropertiesComponent = ((DeviceInfoActivity) getActivity()).deviceInfoComponent().devicePropertiesComponent();
        return inflater.inflate(R.layout.fragment_device_properties, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentView is the RecyclerView that the base class finds in super.onViewCreated, so the
        // decoration and adapter can only be set after that call.
        contentView.addItemDecoration(new SimpleLinearLayoutItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        contentView.setAdapter(new DevicePropertiesAdapter());
        // The load starts only after the adapter is in place, so setData always finds an adapter
        // to cast.
        loadData(false);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @NonNull
    @Override
    public DevicePropertiesPresenter createPresenter() {
        // The presenter comes from the dependency component, which supplies the device type, id,
        // repositories and image service that its constructor takes.
        return mDevicePropertiesComponent.presenter();
    }

    @Override
    public void setData(List<DeviceHelper.DeviceProperty> deviceProperties) {
        // A null list is ignored, and the rows already shown stay.
        if (deviceProperties != null) {
            DevicePropertiesAdapter adapter = (DevicePropertiesAdapter) contentView.getAdapter();
            adapter.setData(deviceProperties);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is not passed on; the presenter always shows a non-refresh loading state.
        presenter.loadData();
    }

    private class DevicePropertiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int TYPE_TITLE = 1;
        public static final int TYPE_CONTENT = 2;
        public static final int TYPE_HEAD_ITEM = 3;
        public static final int HEAD_ITEM = 1;
        /**
         * Built from the last QRCODE item that was bound, then reused while later QRCODE rows
         * carry the same value.
         */
        private Bitmap qrImage;
        /**
         * The value that the cached qrImage was encoded from. It is compared with each QRCODE
         * row's value to decide whether to encode again.
         */
        private String qrValue;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every view type gets the same row layout and a VHolder, which onBindViewHolder
            // relies on when it casts.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_device_properties, parent, false);
            return new VHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final DeviceHelper.DeviceProperty item = mDeviceProperties.get(position);
            final VHolder vholder = (VHolder) holder;
            // The group header is shown only on the first item of each group
            if (position == 0) {
                vholder.tv_group.setVisibility(View.VISIBLE);
                vholder.tv_group.setText(item.groupName);
            } else {
                // Each row is compared with the one before it, so a header appears wherever the
                // group name changes. For groups [A, A, B], headers show at positions 0 and 2, and
                // the middle row hides its header.
                DeviceHelper.DeviceProperty lastItem = mDeviceProperties.get(position - 1);
                if (!lastItem.groupName.equals(item.groupName)) {
                    vholder.tv_group.setVisibility(View.VISIBLE);
                    vholder.tv_group.setText(item.groupName);
                } else {
                    vholder.tv_group.setVisibility(View.GONE);
                }
            }
            vholder.mTextView1.setText(item.name);
            // The listener captures this row's item, so the text copied is the value even though
            // the long press is on the name.
            vholder.mTextView1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("EventInfo", item.value);
                    cm.setPrimaryClip(clipData);
                    Rx.confirmationSingleDialogShow(getChildFragmentManager(), "已复制到粘贴板", getString(R.string.ok));
                    return false;
                }
            });
            // Holders are recycled, so the drawable and click listener left by an earlier row are
            // cleared before the type-specific branch sets its own.
            vholder.mTextView2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            vholder.linear_layout.setOnClickListener(null);
            switch (item.type) {
                case NUMBER:
                case STRING:
                    vholder.avatarImg.setVisibility(View.GONE);
                    vholder.mTextView2.setVisibility(View.VISIBLE);
                    vholder.mTextView2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    vholder.mTextView2.setText(item.value);
                    break;
                case BOOLEAN:
                    vholder.avatarImg.setVisibility(View.GONE);
                    vholder.mTextView2.setVisibility(View.VISIBLE);
                    vholder.mTextView2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    vholder.mTextView2.setText("");
                    // Only "0" and "1" get a dot, green and red respectively; any other value
                    // leaves the text empty with no drawable.
                    switch (item.value) {
                        case "0":
                            vholder.mTextView2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_circle_point_green), null);
                            break;
                        case "1":
                            vholder.mTextView2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_circle_point_red), null);
                            break;
                    }
                    break;
                case COLOR:
                    vholder.avatarImg.setVisibility(View.VISIBLE);
                    vholder.mTextView2.setVisibility(View.GONE);
                    // parseColor needs a form it accepts, such as "#FF0000", and throws
                    // IllegalArgumentException otherwise.
                    vholder.avatarImg.setImageDrawable(new ColorDrawable(Color.parseColor(item.value)));
                    break;
                case QRCODE:
                    vholder.avatarImg.setVisibility(View.VISIBLE);
                    vholder.mTextView2.setVisibility(View.GONE);
                    // A new 800 by 800 bitmap is encoded only when nothing is cached or the value
                    // differs from the last one encoded. Rows with values A, A, B encode twice:
                    // once for the first A and once for B.
                    if (qrImage == null || !TextUtils.equals(qrValue, item.value)) {
                        qrImage = QRCodeUtil.createQRImage(item.value, 800, 800, null, null);
                        qrValue = item.value;
                    }
                    // The popup is built on each bind around whichever bitmap is cached at that
                    // moment.
                    final QrPopupWindow qrPopupWindow = new QrPopupWindow(getContext(), qrImage);
                    vholder.linear_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.type == DeviceHelper.FieldType.QRCODE) {
                                qrPopupWindow.showCenterView(vholder.avatarImg);
                            }
                        }
                    });

                    vholder.avatarImg.setImageBitmap(qrImage);
                    break;
                case IMAGE:
                    vholder.avatarImg.setVisibility(View.VISIBLE);
                    vholder.mTextView2.setVisibility(View.GONE);
                    if (item.value != null && !item.value.isEmpty()) {
                        // A comma-separated value lists image keys. Only the first key is loaded,
                        // as a 24dp square thumbnail, while a tap opens the image viewer at index
                        // 0 with the full list. For "a,b", the thumbnail shows a and the viewer
                        // holds [a, b].
                        final ArrayList<String> imageKeys = getImageKeys(item.value);
                        presenter.getQiNiu().loadImage(imageKeys.get(0), ((VHolder) holder).avatarImg,
                                (int) Utils.convertDpToPixel(24, getContext()), (int) Utils.convertDpToPixel(24, getContext()));
                        vholder.linear_layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (item.type == DeviceHelper.FieldType.IMAGE) {
                                    ImageDetailsActivity.SkipToImageDetailsActivity(DevicePropertiesFragment.this.getContext(),
                                            0, imageKeys);
                                }
                            }
                        });
                    }
                    break;
                default:
                    vholder.avatarImg.setVisibility(View.GONE);
                    vholder.mTextView2.setVisibility(View.VISIBLE);
                    vholder.mTextView2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    vholder.mTextView2.setText(item.value);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return mDeviceProperties == null ? 0 : mDeviceProperties.size();
        }

        void setData(List<DeviceHelper.DeviceProperty> data) {
            // The list is stored on the fragment rather than in the adapter, and
            // notifyDataSetChanged redraws every row because nothing tracks what changed.
            DevicePropertiesFragment.this.mDeviceProperties = data;
            notifyDataSetChanged();
        }

        public ArrayList<String> getImageKeys(String value) {
            ArrayList<String> imagKeys = new ArrayList<>();
            if (value != null && !value.isEmpty()) {
                // split drops trailing empty strings, so "a,b," yields [a, b], but an inner gap
                // such as "a,,b" keeps an empty key.
                String[] split = value.split(",");
                for (String key : split) {
                    imagKeys.add(key);
                }
            }
            return imagKeys;
        }
    }
}
