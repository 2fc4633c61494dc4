/*
 * Shows a grid of uploaded image keys with an optional add cell, lets the user pick new photos,
 * uploads them and keeps the resulting list of keys. initView must run first: it stores the host
 * fragment, creates the adapter and wires item clicks. A click either opens the image selector
 * after a storage permission check or opens ImageDetailsActivity for browsing. The host must
 * forward onActivityResult here: selected images are compressed, uploaded through QiniuService and
 * their returned keys appended to photos, while a browsing result replaces the list. The photos
 * list is shared by the adapter, getPhotos and setVisible.
 */
package com.jalnolin.common.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.common.app.imageselector.ImageConfig;
import com.jalnolin.common.app.imageselector.ImageSelector;
import com.jalnolin.common.app.imageselector.PicassoLoader;
import com.jalnolin.common.app.imageselector.utils.FileUtils;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.widget.ImageBrowsing.ImageDetailsActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhotoGridView extends FrameLayout {

    private FragmentActivity activity;
    private GridView gridView;
    private TextView tvTitle;
    private Fragment fragment;
    private PhotosAdapter adapter;
    /**
     * Maximum number of photos. In edit mode the add cell disappears once this many are shown, and
     * it also caps how many the selector lets the user pick.
     */
    private int limitCount = 4;
    @Inject
    QiniuService qiniuService;

    public void setQiniuService(QiniuService qiniuService) {
        this.qiniuService = qiniuService;
    }

    /**
     * Reuses the TextItemView attributes. itemShowArrow toggles title visibility (hidden by
     * default), itemTitle sets its text, itemContentColor its colour (black by default), and
     * itemTitleSize its size in pixels (15 px when absent).
     */
    public PhotoGridView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_photo_view, this);
        tvTitle = (TextView) findViewById(com.jalnolin.common.R.id.title);
        gridView = (GridView) findViewById(R.id.grid_view);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextItemView, defStyleAttr, 0);
        tvTitle.setVisibility(typedArray.getBoolean(R.styleable.TextItemView_itemShowArrow, false) ? VISIBLE : GONE);
        tvTitle.setText(typedArray.getString(R.styleable.TextItemView_itemTitle));
        tvTitle.setTextColor(typedArray.getColor(R.styleable.TextItemView_itemContentColor, Color.BLACK));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.TextItemView_itemTitleSize, 15));
        typedArray.recycle();
    }

    public PhotoGridView(@NonNull Context context) {
        this(context, null);
    }

    public PhotoGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a MeasureSpec can hold lets the grid take its full content
        // height instead of being limited by its parent. The shift is needed because the top two
        // bits of a MeasureSpec store the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public GridView getGridView() {
        return gridView;
    }

    /**
     * In edit mode the grid is always visible, gains an add cell and lets the browser delete
     * images. Otherwise it hides itself when empty.
     */
    private boolean isEdit = false;

    /**
     * Must be called before any photos are picked or shown, since activity, fragment and adapter
     * stay null until then. Results of both activities started from here are delivered to the
     * given fragment.
     */
    public void initView(Fragment activity, int limitCount, boolean isEdit) {
        this.isEdit = isEdit;
        this.fragment = activity;
        this.activity = activity.getActivity();
        this.limitCount = limitCount;
        adapter = new PhotosAdapter();
        getGridView().setAdapter(adapter);
        getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A cell tagged "camera" starts photo picking. Any other cell opens the browser at
                // the clicked position with the current keys.
                if ("camera".equals(view.getTag().toString())) {
                    startChooseCoverImage(activity);
                } else {
                    Intent intent = new Intent(getContext(), ImageDetailsActivity.class);
                    intent.putExtra("IMAGE_CURR_PAGE", position);
                    intent.putExtra("IMAGE_SHOW_DELETE", isEdit);
                    intent.putStringArrayListExtra("IMAGE_KEYS_LIST", (ArrayList<String>) photos);
                    // Started from the fragment so the IMAGE_BROWSING result reaches it; the
                    // fragment must then pass that result to onActivityResult below.
                    activity.startActivityForResult(intent, RequestCodes.IMAGE_BROWSING);
                }
            }
        });
    }

    /**
     * If READ_EXTERNAL_STORAGE is denied, nothing happens. If granted, the selector opens only
     * when some app can handle ACTION_IMAGE_CAPTURE; otherwise a no-camera toast is shown.
     */
    private void startChooseCoverImage(final Fragment activity) {

        RxPermissions.getInstance(getContext())
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent t = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            if (t.resolveActivity(activity.getActivity().getPackageManager()) != null) {
                                // The multi-select cap is the remaining room. For example, with
                                // limitCount 4 and 1 photo already added, at most 3 more can be
                                // chosen.
                                ImageConfig imageConfig = new ImageConfig.Builder(
                                        new PicassoLoader())
                                        // 配置标题样式
                                        .titleBgColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                                        .titleSubmitTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                                        .titleTextColor(ContextCompat.getColor(getContext(), R.color.white))
                                        // 开启多选
                                        .mutiSelect()
                                        // 多选时的最大数量
                                        .mutiSelectMaxSize(limitCount - photos.size())
                                        .showCamera()
                                        .build();

                                ImageSelector.open(activity, imageConfig);   // 开启图片选择器
                            } else {
                                Toast.makeText(getContext(), R.string.msg_no_camera,
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    /**
     * 整理照片数据
     */
    public String getPhotos() {
        // Joins the keys with commas, for example keys a and b give "a,b".
        return TextUtils.join(",", photos);
    }

    /**
     * Keys in display order. Each cell below index photos.size() shows the image for the key at
     * its index.
     */
    List<String> photos = new ArrayList<>();

    /**
     * Copies the given keys into the existing list, dropping null or empty entries, then refreshes
     * the grid and its visibility. The list passed in is not kept.
     */
    public void setPhotos(List<String> photos) {
        this.photos.clear();
        for (String photo : photos) {
            if (!TextUtils.isEmpty(photo)) {
                this.photos.add(photo);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        setVisible();
    }

    public void setVisible() {
        if (!isEdit) {
            if (photos.isEmpty()) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
        } else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * Handles three request codes. A crop result only reports an error toast. An image-selector
     * result is compressed and uploaded. A browsing result replaces photos with the keys the
     * browser kept.
     */
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        /* 剪切图片 */
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode != Activity.RESULT_OK && resultCode == UCrop.RESULT_ERROR) {
                UCrop.getError(data);
                Toast.makeText(getContext(), "不支持的文件类型", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == ImageSelector.IMAGE_REQUEST_CODE) {
            /* 返回图片数据 */
            if (resultCode == Activity.RESULT_OK && data != null) {

                // compressFile emits compressed files, and each emitted file goes through
                // handleCropResult and is uploaded separately.
                FileUtils.compressFile(data, activity).subscribe(new SimpleSubscriber<File>(getClass()) {
                    @Override
                    public void onNext(File file) {
                        try {
                            handleCropResult(file);
                        } catch (IOException e) {
                            mLogger.debug(e);
                        }
                    }
                });
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.IMAGE_BROWSING) {
            List<String> finalKeys=data.getStringArrayListExtra("IMAGE_FINAL_KEYS_LIST");
            if (photos!=null){
                // After this assignment, photos refers to the browser's returned list itself, and
                // getCount reads its new size.
                photos=finalKeys;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns without uploading until initView has set activity. The upload is given the
     * activity's fragment manager, and on completion the returned key is appended only if activity
     * is still set.
     */
    public void handleCropResult(@NonNull File croppedFileUri) throws IOException {

        if (activity == null) {
            return;
        }

        if (croppedFileUri != null) {
            qiniuService.upload(croppedFileUri, activity.getSupportFragmentManager(), new QiniuService.CompleteHandler() {
                @Override
                public void onComplete(File file, String key) {
                    if (activity != null) {
                        addImageKey(key);
                    }
                }
            });
        } else {
            // Reached when the file is null: a single-button dialog is shown instead of uploading.
            Rx.confirmationSingleDialogShow(activity.getSupportFragmentManager(), getContext().getString(R.string.toast_cannot_retrieve_cropped_image), getContext().getString(R.string.ok));
        }

    }

    /**
     * Null or empty keys are ignored, so no blank cell is added.
     */
    private void addImageKey(String fileKey) {
        if (!TextUtils.isEmpty(fileKey)) {
            photos.add(fileKey);
            adapter.notifyDataSetChanged();
        }
    }


    class PhotosAdapter extends BaseAdapter {

        private LayoutInflater mLayoutInflater;

        public PhotosAdapter() {
            mLayoutInflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getCount() {
            // Example: in edit mode with limitCount 4, 2 photos give 3 cells (the last is the add
            // cell), while 4 photos give 4 cells and no add cell. Outside edit mode, the count is
            // just the number of photos.
            return !isEdit ? photos.size() : (photos.size() == limitCount ? limitCount : photos.size() + 1);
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
            // Each cell is inflated anew and convertView is never reused, so a fresh holder is
            // built on every call.
            convertView = mLayoutInflater.inflate(R.layout.adapter_defect_image, parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            // In edit mode, the cell just past the last photo is the add cell.
            if (position == photos.size() && isEdit) {
                holder.photo_image.setTag("camera");
                holder.photo_image.setBackground(ActivityCompat.getDrawable(getContext(), R.drawable.add_pic));
                // At position limitCount the add cell is hidden, which is the case once limitCount photos are shown.
                if (position == limitCount) {
                    holder.photo_image.setVisibility(GONE);
                } else {
                    holder.photo_image.setVisibility(VISIBLE);
                }
            } else {
                holder.photo_image.setTag(photos.get(position));
                String fileKey = photos.get(position);
                // Loads the image for this key into a 65 dp square, with gray passed for both
                // colour arguments.
                qiniuService.loadImage(fileKey, holder.photo_image, (int) Utils.convertDpToPixel(65, getContext()), (int) Utils.convertDpToPixel(65, getContext()), R.color.gray, R.color.gray);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView photo_image;

            ViewHolder(View itemView) {
                photo_image = (ImageView) itemView.findViewById(R.id.photo_image);
                itemView.setTag(this);
            }
        }
    }
}
