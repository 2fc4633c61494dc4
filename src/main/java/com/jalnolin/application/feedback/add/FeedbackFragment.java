/*
 * Screen for writing a feedback report with up to eight attached photos, built on a Mosby MVP
 * fragment whose presenter comes from the host FeedbackActivity's component. Adding a photo runs a
 * chain: a storage permission request, a single-image selector, then a UCrop crop whose result
 * goes to the presenter. Keys passed to addImageKey are appended to the shared photos list that
 * the grid adapter draws from. Tapping a photo opens a browser that can delete images and returns
 * the final key list. Submit sends the description and the comma-joined keys to the presenter,
 * which answers through createSucc.
 */
package com.jalnolin.application.feedback.add;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.feedback.list.FeedBackListActivity;
import com.jalnolin.common.app.imageselector.ImageConfig;
import com.jalnolin.common.app.imageselector.ImageSelector;
import com.jalnolin.common.app.imageselector.PicassoLoader;
import com.jalnolin.common.utils.ActivityUtils;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.widget.IGridView;
import com.jalnolin.common.widget.ImageBrowsing.ImageDetailsActivity;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class FeedbackFragment extends MvpFragment<FeedbackView, FeedbackPresenter> implements FeedbackView {

    public static final Logger mLogger = Logger.getLogger(FeedbackFragment.class);

    /**
     * The bound views are nullable because the binding looks them up as optional views.
     */
    @Nullable
    @BindView(R.id.feedback_describe)
    EditText feedback_describe;

    @Nullable
    @BindView(R.id.feedback_photos)
    IGridView feedback_photos;

    @Nullable
    @BindView(R.id.feedback_submit)
    TextView feedback_submit;


    private PhotosAdapter adapter;
    /**
     * Image file keys in grid order; the adapter, the browser intent and submit all read this list
     * directly.
     */
    List<String> photos = new ArrayList<>();

    private File tempFile;


    /**
     * The host must be a FeedbackActivity, since the cast would fail for any other activity.
     */
    @Override
    public FeedbackPresenter createPresenter() {
        return ((FeedbackActivity) getActivity()).component.FeedbackPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feedback, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Lets onCreateOptionsMenu add the feedback record item.
        setHasOptionsMenu(true);
        adapter = new PhotosAdapter();
        feedback_photos.setAdapter(adapter);
        feedback_photos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Compares against the "camera" marker that getView sets on the add cell's image,
                // to tell the add cell from a photo cell.
                if ("camera".equals(view.getTag().toString())) {
                    // The limit of 8 matches the adapter, which stops offering the add cell once 8
                    // keys are held.
                    if (photos.size() >= 8) {
                        Snackbar.make(feedback_submit, "最多选择8张图片", Snackbar.LENGTH_SHORT).show();
                        return;
                    }

                    startChooseCoverImage();
                } else {
                    // 此处需要传图片信息参数
                    Intent intent = new Intent(getContext(), ImageDetailsActivity.class);
                    intent.putExtra("IMAGE_CURR_PAGE", position);
                    intent.putExtra("IMAGE_SHOW_DELETE", true);
                    // The browser reports its final list back as IMAGE_FINAL_KEYS_LIST, handled in
                    // onActivityResult under IMAGE_BROWSING.
                    intent.putStringArrayListExtra("IMAGE_KEYS_LIST", (ArrayList<String>) photos);
                    startActivityForResult(intent, RequestCodes.IMAGE_BROWSING);
                }

            }
        });
        // Runs only after the adapter is attached, so presenter callbacks that touch the grid find
        // it ready.
        presenter.start();
    }

    @Override
    public void showSnackbar(int res_id) {
        Snackbar.make(feedback_submit, getString(res_id), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Empty or null keys are ignored; otherwise the grid is refreshed and its height recomputed
     * for the new cell count.
     */
    @Override
    public void addImageKey(String fileKey) {
        if (!TextUtils.isEmpty(fileKey)) {
            photos.add(fileKey);
            adapter.notifyDataSetChanged();
            setGridViewHeightBasedOnChildren(feedback_photos);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.feedback_add, menu);
        MenuItem item = menu.findItem(R.id.feedback_record);
        // Visibility is decided by the presenter each time the menu is built; updataMenu forces a
        // rebuild.
        item.setVisible(presenter.showRecord());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success;

        if (item.getItemId() == R.id.feedback_record) {
            Intent intent = new Intent(getActivity(), FeedBackListActivity.class);
            startActivity(intent);
            success = true;
        } else {
            success = super.onOptionsItemSelected(item);
        }

        return success;
    }

    @Override
    public FragmentManager getFragmanger() {
        return getChildFragmentManager();
    }

    @Override
    public void createSucc(Boolean succ) {
        if (succ) {
            // On success the result screen is added on top of the activity's content view; on
            // failure an error snackbar is shown.
            ActivityUtils.addFragmentToActivity(getFragmentManager(), new FeedbackResultFragment(), android.R.id.content);
        } else {
            showSnackbar(R.string.toast_feedback_error);
        }
    }

    @Override
    public void updataMenu() {
        getActivity().invalidateOptionsMenu();
    }

    class PhotosAdapter extends BaseAdapter {

        private LayoutInflater mLayoutInflater;

        public PhotosAdapter() {
            mLayoutInflater = LayoutInflater.from(getContext());
        }


        @Override
        public int getCount() {
            // One cell more than the keys, for the add cell. With 2 keys there are 3 cells; with
            // exactly 8 keys there are just the 8 photos.
            return photos.size() != 8 ? photos.size() + 1 : 8;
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

            convertView = mLayoutInflater.inflate(R.layout.adapter_defect_image, parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            // The cell right after the last photo is the add cell; with 3 keys, positions 0 to 2
            // show photos and position 3 is the add cell.
            if (position == photos.size()) {
                holder.photo_image.setTag("camera");
                holder.photo_image.setBackground(ActivityCompat.getDrawable(getContext(), R.drawable.add_pic));
                if (position == 8) {
                    holder.photo_image.setVisibility(View.GONE);
                } else {
                    holder.photo_image.setVisibility(View.VISIBLE);
                }

            } else {
                holder.photo_image.setTag(photos.get(position));

                String fileKey = photos.get(position);
                // Loads the image for this key at 200 by 200 pixels, with gray as both placeholder
                // and error color.
                presenter.qiniuService().loadImage(fileKey, holder.photo_image, 200, 200, R.color.gray, R.color.gray);
            }

            return convertView;
        }

        class ViewHolder {

            ImageView photo_image;

            ViewHolder(View view) {
                photo_image = (ImageView) view.findViewById(R.id.photo_image);
                view.setTag(this);
            }
        }
    }

    /**
     * Gives the grid a fixed height so it shows every cell at once. Each cell is measured with no
     * size limit, the heights are summed, and vertical spacing is added between cells: for example
     * 3 cells of 100 pixels with 10 pixel spacing give 300 + 10 × 2 = 320. The layout params must
     * be MarginLayoutParams for the margin cast to succeed.
     */
    public void setGridViewHeightBasedOnChildren(GridView gridView) {
        // 获取GridView对应的Adapter
        BaseAdapter listAdapter = (BaseAdapter) gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, gridView);
            listItem.measure(0, 0);
            // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();
            // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight + (gridView.getVerticalSpacing() * (listAdapter.getCount() - 1));
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        gridView.setLayoutParams(params);
    }


    /**
     * Opens the image selector only once read storage permission is granted; a denial does
     * nothing.
     */
    public void startChooseCoverImage() {
        RxPermissions.getInstance(getContext()).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            ImageConfig imageConfig = new ImageConfig.Builder(new PicassoLoader())
                                    .titleBgColor(getResources().getColor(R.color.colorPrimary))
                                    .titleSubmitTextColor(getResources().getColor(R.color.colorPrimary))
                                    .titleTextColor(getResources().getColor(R.color.white))
                                    .singleSelect()
                                    .showCamera()
                                    .build();

                            ImageSelector.open(FeedbackFragment.this, imageConfig);
                        }
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three requests arrive here: the crop result, the selector result that starts a crop, and
        // the browser result that replaces the key list.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // An IOException from the presenter is only logged; the user sees no message.
                    presenter.handleCropResult(data);
                } catch (IOException e) {
                    mLogger.error("", e);
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                mLogger.error("", cropError);
                // A crop error is logged and a short toast is shown.
                Toast.makeText(getContext(), "不支持的文件类型", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            // Only the first selected path is used, since the selector is single-select; when no
            // content Uri is found, a plain file Uri is used instead.
            Uri mUri = Utils.pathToUri(getActivity(), pathList.get(0));
            if (mUri == null) {
                mUri = Uri.fromFile(new File(pathList.get(0)));
            }
            startCropActivity(mUri);
        } else if (requestCode == RequestCodes.IMAGE_BROWSING && resultCode == Activity.RESULT_OK) {
            List<String> keys = data.getStringArrayListExtra("IMAGE_FINAL_KEYS_LIST");
            if (photos != null) {
                // The returned list replaces photos, so photos deleted in the browser disappear
                // from the grid.
                photos = keys;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.feedback_submit)
    @Optional
    void setFeedback_submit() {
        submit();
    }

    private void submit() {
        String describe = feedback_describe.getText().toString();
        // An empty description blocks submission and shows a snackbar; photos are optional.
        if (!TextUtils.isEmpty(describe)) {
            StringBuffer buffer = new StringBuffer();
            // Joins keys with commas and no trailing comma: ["a","b","c"] gives "a,b,c", and no
            // photos gives an empty string.
            for (int i = 0; i < photos.size(); i++) {
                if (i == photos.size() - 1) {
                    buffer.append(photos.get(i));
                    break;
                }
                buffer.append(photos.get(i));
                buffer.append(",");

            }
            // 这里多个图片的时候需要传递多个fileKey, 后缀用“，”分割
            presenter.createFeedback(describe, buffer.toString());
        } else {
            showSnackbar(R.string.toast_feedback_describe_error);
        }
    }

    private void startCropActivity(@NonNull Uri uri) {
        // The crop output always goes to the same file in the cache directory, so each crop
        // overwrites the previous one; results are capped at 600 by 800 pixels.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getContext().getCacheDir(), ".png")));
        uCrop.withMaxResultSize(600, 800);
        uCrop.start(getContext(), this);
    }
}
