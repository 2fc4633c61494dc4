/*
 * A full-screen pager that shows one image per key, loading each through QiniuService, with a
 * "current/total" label. When delete is enabled, each deletion moves the current key from mKeys to
 * mDeletedKeys and rebuilds the pages. It also sets the activity result to copies of both lists,
 * so a caller that started it for a result gets the final state. Deleting the last image closes
 * the screen.
 */
package com.jalnolin.common.widget.ImageBrowsing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.app.MainApplicationComponent;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.widget.MyViewPager;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Shows the images of IMAGE_KEYS_LIST one page each, starting at IMAGE_CURR_PAGE. With
 * IMAGE_SHOW_DELETE the shown image can be deleted; leaving hands back the keys that are left
 * (IMAGE_FINAL_KEYS_LIST) and the deleted ones (IMAGE_FINAL_KEYS_LIST_DELETE).
 */
public class ImageDetailsActivity extends BaseActivity {
    public static final String IMAGE_CURR_PAGE = "IMAGE_CURR_PAGE";
    public static final String IMAGE_SHOW_DELETE = "IMAGE_SHOW_DELETE";
    public static final String IMAGE_KEYS_LIST = "IMAGE_KEYS_LIST";
    public static final String IMAGE_FINAL_KEYS_LIST = "IMAGE_FINAL_KEYS_LIST";
    public static final String IMAGE_FINAL_KEYS_LIST_DELETE = "IMAGE_FINAL_KEYS_LIST_DELETE";

    @Inject
    QiniuService qiniuService;

    private MyViewPager mViewPager;
    private TextView mIndexText;
    private ImagePagerAdapter mAdapter;
    /**
     * The live list of keys. The pager count, the index label and every page read it, so removing
     * from it changes what all three show.
     */
    private final ArrayList<String> mKeys = new ArrayList<>();
    /**
     * The keys removed in this visit, in the order they were deleted.
     */
    private final ArrayList<String> mDeletedKeys = new ArrayList<>();

    /**
     * Starts the screen without the delete flag, so the delete button stays hidden.
     */
    public static void SkipToImageDetailsActivity(Context context, int currentPage, ArrayList<String> keys) {
        Intent intent = new Intent(context, ImageDetailsActivity.class);
        intent.putExtra(IMAGE_CURR_PAGE, currentPage);
        intent.putStringArrayListExtra(IMAGE_KEYS_LIST, keys);
        context.startActivity(intent);
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setTitle(R.string.image_details_title);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        setContentView(R.layout.activity_image_details);
        ArrayList<String> keys = getIntent().getStringArrayListExtra(IMAGE_KEYS_LIST);
        // A missing list leaves mKeys empty, so the pager has no pages and the label stays blank.
        if (keys != null) mKeys.addAll(keys);

        mViewPager = (MyViewPager) findViewById(R.id.image_pager);
        mIndexText = (TextView) findViewById(R.id.image_index);
        View delete = findViewById(R.id.image_delete);
        // Delete is off unless the starter set IMAGE_SHOW_DELETE to true.
        delete.setVisibility(getIntent().getBooleanExtra(IMAGE_SHOW_DELETE, false) ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCurrent();
            }
        });

        mAdapter = new ImagePagerAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex();
            }
        });
        // The page jumps without animation. showIndex is then called directly, so the label is
        // filled at start without waiting for a page-change event.
        mViewPager.setCurrentItem(getIntent().getIntExtra(IMAGE_CURR_PAGE, 0), false);
        showIndex();
    }

    @Override
    protected void setupActivityComponent(MainApplicationComponent appComponent) {
        appComponent.inject(this);
    }

    private void showIndex() {
        // Page index 0 of 3 keys shows "1/3". With no keys the label is empty instead of "1/0".
        mIndexText.setText(mKeys.isEmpty() ? "" : String.format(Locale.US, "%d/%d", mViewPager.getCurrentItem() + 1, mKeys.size()));
    }

    private void deleteCurrent() {
        if (mKeys.isEmpty()) return;
        int position = mViewPager.getCurrentItem();
        // The current page's key moves to the deleted list. Because the pager shows mKeys
        // directly, the next key slides into this position.
        mDeletedKeys.add(mKeys.remove(position));
        // Since getItemPosition answers POSITION_NONE, this makes the pager drop and rebuild every
        // page from the shortened list.
        mAdapter.notifyDataSetChanged();
        Intent result = new Intent();
        // The result carries copies, so later deletions in this screen do not alter the lists
        // already placed in the Intent.
        result.putStringArrayListExtra(IMAGE_FINAL_KEYS_LIST, new ArrayList<>(mKeys));
        result.putStringArrayListExtra(IMAGE_FINAL_KEYS_LIST_DELETE, new ArrayList<>(mDeletedKeys));
        setResult(RESULT_OK, result);
        // With nothing left to show the screen closes; the result just set goes back to the
        // caller.
        if (mKeys.isEmpty()) {
            finish();
        } else {
            showIndex();
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mKeys.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page counts as gone on each data change, so pages are rebuilt rather than kept
            // at stale positions after a removal.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The key is stored on the view so the page can be matched to its image.
            imageView.setTag(mKeys.get(position));
            qiniuService.loadImage(mKeys.get(position), imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
