/*
 * Shows one feedback record in a load-content-error screen with a ScrollView as its content area.
 * onViewCreated reads the record from the host activity's intent, attaches a property list and a
 * photo grid to lists the presenter owns, then asks the presenter to load. When data arrives,
 * setData refreshes those adapters, shows the record's document attachments and appends one
 * inflated card per reply. Text that has a space and at least 11 characters gets its last 11
 * characters highlighted, and tapping it offers to call, copy or share. Attachment keys are split
 * into images and documents by file extension, using the two filters at the end.
 */
package com.jalnolin.application.feedback.details;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.application.defect.defectcheck.TempBean;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.FeedBackExtend;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.ImageBrowsing.ImageDetailsActivity;
import com.jalnolin.common.widget.docview.DocView;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.FullListView;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The generic arguments tie the ScrollView content view and the FeedBackExtend model to the LCE
 * base class, which switches between loading, content and error states.
 */
public class FeedBackDetailsFragment extends MvpLceFragment<ScrollView, FeedBackExtend, FeedBackDetailsView, FeedBackDetailsPresenter> implements FeedBackDetailsView {

    /**
     * The intent that starts the host activity must carry the serializable record under this key,
     * because onViewCreated reads it from there.
     */
    public static final String FEEDBACK = "feedback";
    private final Logger mLogger = Logger.getLogger(FeedBackDetailsFragment.class);
    /**
     * Each binding is optional, but the code below uses these views without null checks, so the
     * inflated layout has to contain every one of these ids.
     */
    @Nullable
    @BindView(R.id.list_feedback_details)
    FullListView list_feedback_details;
    @Nullable
    @BindView(R.id.photo_text)
    TextView photoText;
    @Nullable
    @BindView(R.id.photo_grid)
    GridView photoGrid;
    @Nullable
    @BindView(R.id.ll_grid)
    LinearLayout llGrid;
    @Nullable
    @BindView(R.id.linear_root)
    LinearLayout linear_root;
    @Nullable
    @BindView(R.id.contentView)
    ScrollView contentView;
    @Nullable
    @BindView(R.id.tv_feedbac)
    TextView tv_feedbac;
    @Nullable
    @BindView(R.id.card_view)
    CardView cardView;
    @Nullable
    @BindView(R.id.doc_view)
    DocView docView;
    /**
     * Read once in onViewCreated and passed to the presenter on every loadData call, including
     * refreshes.
     */
    private FeedBackExtend feedBack;

    /**
     * Both adapters are kept in fields so setData can notify them after the presenter has filled
     * their lists.
     */
    private PhotosAdapter photosAdapter;
    private CommonAdapter<TempBean> mAdapter;

    /**
     * Created in onCreateView because resolving the colour needs a Context. The single instance is
     * reused for every highlighted span in the list rows and the reply cards.
     */
    private ForegroundColorSpan redSpan;

    /**
     * Takes no arguments, because the record comes from the activity intent and not from fragment
     * arguments.
     */
    public static Fragment newInstance() {
        return new FeedBackDetailsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feedback_details_fragment, container, false);

        // Fields are bound here, before onViewCreated uses them.
        ButterKnife.bind(this, view);

        redSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If the extra is absent this is null, and it is passed to the presenter unchanged.
        feedBack = (FeedBackExtend) getActivity().getIntent().getSerializableExtra(FEEDBACK);

        // setData refreshes this list only through notifyDataSetChanged, so new rows must be added
        // to the same list object that is passed in here.
        list_feedback_details.setAdapter(mAdapter = new CommonAdapter<TempBean>(getContext(), R.layout.defect_up_list_items, presenter.getList()) {
            @Override
            protected void convert(com.jalnolin.common.widget.listView.ViewHolder viewHolder, final TempBean item, int position) {
                viewHolder.setText(R.id.tv_property_name, item.property);

                // Only the second row gets the phone treatment. Every other row is shown as plain
                // text with no click handling.
                if (1 == position) {
                    if (item.text.length() > 0) {
                        SpannableStringBuilder sp = new SpannableStringBuilder(item.text);
                        // Example: "Li 12345678901" has 14 characters and contains a space, so the
                        // spans cover indexes 3 to 14, which is the last 11 characters. They are
                        // coloured and set to 15 dip, since the true flag means dip units.
                        if (item.text.contains(" ") && item.text.length() >= 11) {
                            sp.setSpan(redSpan, item.text.length() - 11, item.text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            sp.setSpan(new AbsoluteSizeSpan(15, true), item.text.length() - 11, item.text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            viewHolder.setTextSpannable(R.id.text, sp);

                            viewHolder.setOnClickListener(R.id.text, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    List<DefectCommBean> dialogList = new ArrayList<>();
                                    // The ids 0, 1 and 2 given here are the values that the switch
                                    // in onNext below acts on.
                                    dialogList.add(new DefectCommBean(0, "拨打电话  " + item.text.substring(item.text.length() - 11)));

                                    dialogList.add(new DefectCommBean(1, "复制到粘贴板"));

                                    dialogList.add(new DefectCommBean(2, "分享联系人"));


                                    // Results are observed on the main thread because the handler
                                    // starts activities and shows a toast.
                                    Rx.listDialog(FeedBackDetailsFragment.this.getContext(), "操作列表", dialogList)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                                                @Override
                                                public void onNext(DialogItem defectCommBean) {
                                                    switch ((int) defectCommBean.id) {
                                                        case 0:
                                                            // ACTION_CALL places the call directly to the last
                                                            // 11 characters, which on Android requires the
                                                            // CALL_PHONE permission.
                                                            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + item.text.substring(item.text.length() - 11)));
                                                            startActivity(intent);
                                                            break;
                                                        case 1:
                                                            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                                            // The whole text is copied, including the part
                                                            // before the number, not just the 11 highlighted
                                                            // characters.
                                                            ClipData clipData = ClipData.newPlainText("手机号", item.text);
                                                            cm.setPrimaryClip(clipData);
                                                            // Spaces are removed first and the toast then splits
                                                            // the result before the final 11 characters.
                                                            // Example: "Li 12345678901" becomes "Li12345678901",
                                                            // which is shown as "Li" and then "12345678901".
                                                            String replace = item.text.replace(" ", "");
                                                            Toast.makeText(FeedBackDetailsFragment.this.getContext(), "已复制  " + replace.substring(0, replace.length() - 11) + "  " +
                                                                    replace.substring(replace.length() - 11) + "  到粘贴板", Toast.LENGTH_SHORT).show();
                                                            break;
                                                        case 2:
                                                            Intent share = new Intent(android.content.Intent.ACTION_SEND);
                                                            share.setType("text/plain");
                                                            share.putExtra(Intent.EXTRA_SUBJECT, "Share");
                                                            share.putExtra(Intent.EXTRA_TEXT, item.text);
                                                            // A share started from here runs as a new task.
                                                            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            startActivity(Intent.createChooser(share, "分享联系人"));
                                                            break;

                                                        default:
                                                            break;
                                                    }


                                                }
                                            });


                                }
                            });

                        } else {
                            // Text that is too short or has no space is shown without
                            // highlighting, and no click listener is set for it.
                            viewHolder.setTextSpannable(R.id.text, sp);
                        }

                    }

                } else {
                    SpannableStringBuilder sp = new SpannableStringBuilder(item.text);
                    viewHolder.setTextSpannable(R.id.text, sp);
                }
            }
        });

        // The grid shows the presenter's photo list, and setData notifies this adapter only when
        // that list is non-empty.
        photoGrid.setAdapter(photosAdapter = new PhotosAdapter(getContext(), presenter.getPhotoList(), presenter.qiniuService()));
        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), ImageDetailsActivity.class);
                intent.putExtra("IMAGE_CURR_PAGE", position);
                // The cast requires the presenter's photo list to be an ArrayList, because the
                // image viewer takes the keys as a string array-list extra.
                intent.putStringArrayListExtra("IMAGE_KEYS_LIST", (ArrayList<String>) presenter.getPhotoList());
                startActivityForResult(intent, RequestCodes.IMAGE_BROWSING);
            }
        });


        // This runs after both adapters are attached, so setData can notify them when the data
        // arrives.
        loadData(false);

    }

    @Nullable
    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The LCE error view shows the exception's localized message as it is, whether or not this
        // was a pull to refresh.
        return e.getLocalizedMessage();
    }

    @Override
    public FeedBackDetailsPresenter createPresenter() {

        // The presenter comes from the host activity's component, so this fragment works only
        // inside FeedBackDetailsActivity. Any other host fails this cast.
        return ((FeedBackDetailsActivity) getActivity()).getComponent().presenter();
    }


    @Override
    public void setData(FeedBackExtend data) {
        // Rows in the property list come from the presenter's list rather than from data, so they
        // only need to be redrawn here.
        mAdapter.notifyDataSetChanged();
        // The photo section is hidden when there are no photos, and the grid is refreshed only
        // when it is shown.
        if (presenter.getPhotoList().isEmpty()) {
            llGrid.setVisibility(View.GONE);
        } else {
            llGrid.setVisibility(View.VISIBLE);
            photosAdapter.notifyDataSetChanged();
        }

        // Documents are the keys from the record's imgurl that do not match the image-extension
        // pattern.
        List<String> docList = filterDoc(presenter.getImageList(data.imgurl));

        if (docList.size() > 0) {
            docView.initAdapter(this, presenter.qiniuService()).setTitle("反馈文件")
                    .setEdit(false).setTitleBackGround(Color.parseColor("#EFEFEF")).setTitleColor(ContextCompat.getColor(getContext(), R.color.dark))
                    .setVisibility(View.VISIBLE);
            // The key string and the label string are parallel comma lists. For example, keys
            // "a.pdf" and "b.doc" become "a.pdf,b.doc" with labels "文件 1,文件 2".
            String key = TextUtils.join(",", docList);
            StringBuffer sb = new StringBuffer();
            int index = 1;
            for (String s : docList) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append("文件 " + index++);
            }

            docView.loadDoc(key, sb.toString());

        } else {
            docView.setVisibility(View.GONE);
        }



        // When comments are null or empty, both the reply header and the reply card are hidden.
        if (data.comments != null && data.comments.size() > 0) {
            tv_feedbac.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);

            for (final FeedBackExtend comment : data.comments) {
                // Each reply card is inflated without a parent and appended to linear_root below,
                // so the cards appear in the order of the comments list.
                View itemV = View.inflate(getContext(), R.layout.item_feed_back_info, null);
                setText(itemV, R.id.tv_content_title, "回复内容");
                setText(itemV, R.id.tv_content_text, comment.content);

                setText(itemV, R.id.tv_user_title, "回复人    ");
                // The joined user text always contains a space, so the phone highlight applies
                // once it has 11 characters. Its last 11 characters are taken as the number.
                setSpText(itemV, R.id.tv_user_text, comment.username + " " + comment.phone);


                setText(itemV, R.id.tv_company_title, "回复公司");
                // The company name gets highlighting only with a space and 11 characters or more.
                setSpText(itemV, R.id.tv_company_text, comment.companyname);


                GridView photo_grid = (GridView) itemV.findViewById(R.id.photo_grid);
                // Only image keys go into the reply's grid. They are collected in an ArrayList so
                // the same object can be passed straight into the viewer intent.
                final ArrayList<String> imageList = filterImage(presenter.getImageList(comment.imgurl));

                photo_grid.setAdapter(new PhotosAdapter(getContext(), imageList, presenter.qiniuService()));
                photo_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(getContext(), ImageDetailsActivity.class);
                        intent.putExtra("IMAGE_CURR_PAGE", position);
                        intent.putStringArrayListExtra("IMAGE_KEYS_LIST",  imageList);
                        startActivityForResult(intent, RequestCodes.IMAGE_BROWSING);
                    }
                });

                DocView _docView = (DocView) itemV.findViewById(R.id.doc_view);
                // Each reply's document view is set to read-only with the same title styling as
                // the record's own document view.
                _docView.initAdapter(this, presenter.qiniuService()).setTitle("回复文件")
                        .setEdit(false).setTitleBackGround(Color.parseColor("#EFEFEF")).setTitleColor(ContextCompat.getColor(getContext(), R.color.dark));


                linear_root.addView(itemV);

                // The same imgurl is split twice: the image keys above go to the grid, and the
                // remaining keys are listed here as documents.
                List<String> _docList = filterDoc(presenter.getImageList(comment.imgurl));

                if (_docList.size() > 0) {
                    _docView.setVisibility(View.VISIBLE);
                    String key = TextUtils.join(",", _docList);
                    StringBuffer sb = new StringBuffer();
                    int index = 1;
                    for (String s : _docList) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append("文件 " + index++);
                    }
                    _docView.loadDoc(key, sb.toString());

                } else {
                    _docView.setVisibility(View.GONE);
                }


            }

        } else {
            tv_feedbac.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
        }


    }


    /**
     * The id must belong to a TextView inside itemV, or the cast fails.
     */
    public void setText(View itemV, int id, String text) {
        ((TextView) itemV.findViewById(id)).setText(text);
    }

    /**
     * Applies the same rule as the second list row. Text with a space and at least 11 characters
     * has its last 11 characters coloured, sized at 15dp and made tappable for call, copy or share.
     * Other text is shown plain.
     */
    public void setSpText(View itemV, int id, final String text) {
        TextView textView = (TextView) itemV.findViewById(id);
        SpannableStringBuilder sp = new SpannableStringBuilder(text);
        // Example: a reply user "Li" with a null phone is joined as "Li null", which has 7
        // characters, so it is shown plain and cannot be tapped.
        if (text.contains(" ") && text.length() >= 11) {
            sp.setSpan(redSpan, text.length() - 11, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(15, true), text.length() - 11, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(sp);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<DefectCommBean> dialogList = new ArrayList<>();
                    // The dialog item ids 0 to 2 correspond to the switch cases in onNext.
                    dialogList.add(new DefectCommBean(0, "拨打电话  " + text.substring(text.length() - 11)));

                    dialogList.add(new DefectCommBean(1, "复制到粘贴板"));

                    dialogList.add(new DefectCommBean(2, "分享联系人"));


                    // Observed on the main thread because the handler starts activities and shows
                    // a toast.
                    Rx.listDialog(getContext(), "操作列表", dialogList)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                                @Override
                                public void onNext(DialogItem defectCommBean) {
                                    switch ((int) defectCommBean.id) {
                                        case 0:
                                            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + text.substring(text.length() - 11)));
                                            startActivity(intent);
                                            break;
                                        case 1:
                                            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                            // The full text is copied, so for a reply user the
                                            // name is copied along with the number.
                                            ClipData clipData = ClipData.newPlainText("手机号", text);
                                            cm.setPrimaryClip(clipData);
                                            // Removing spaces before splitting makes the toast
                                            // show the part before the last 11 characters and
                                            // those 11 characters, each as one block.
                                            String replace = text.replace(" ", "");
                                            Toast.makeText(getContext(), "已复制  " + replace.substring(0, replace.length() - 11) + "  " +
                                                    replace.substring(replace.length() - 11) + "  到粘贴板", Toast.LENGTH_SHORT).show();
                                            break;
                                        case 2:
                                            Intent share = new Intent(android.content.Intent.ACTION_SEND);
                                            share.setType("text/plain");
                                            share.putExtra(Intent.EXTRA_SUBJECT, "Share");
                                            share.putExtra(Intent.EXTRA_TEXT, text);
                                            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(Intent.createChooser(share, "分享联系人"));
                                            break;

                                        default:
                                            break;
                                    }


                                }
                            });


                }
            });


        } else {
            textView.setText(sp);
        }


    }


    @Override
    public void loadData(boolean pullToRefresh) {
        // The presenter receives the record that was read from the intent, along with whether this
        // load is a pull to refresh.
        presenter.loaddata(feedBack, pullToRefresh);
    }


    /**
     * Grid adapter over a list of storage keys, each loaded as a thumbnail through the Qiniu
     * service.
     */
    static class PhotosAdapter extends BaseAdapter {
        private LayoutInflater mLayoutInflater;
        private List<String> photos = new ArrayList<>();
        private QiniuService qiniuService;

        PhotosAdapter(Context context, List<String> photos, QiniuService qiniuService) {
            mLayoutInflater = LayoutInflater.from(context);
            // A null list leaves the adapter with an empty list, so its count is 0. Any other list
            // is held by reference, so later changes to it appear after notifyDataSetChanged.
            if (photos != null) {
                this.photos = photos;
            }
            this.qiniuService = qiniuService;
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns no item. Click handlers use the position together with their own key list
            // instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call, and convertView is not reused.
            View view = mLayoutInflater.inflate(R.layout.adapter_defect_image, parent, false);

            ViewHolder holder = new ViewHolder(view);

            // The image view is tagged with its storage key.
            holder.photo_image.setTag(photos.get(position));
            String fileKey = photos.get(position);
            // Null or empty keys are skipped, so their cell stays unloaded. Other keys are
            // requested at 200 by 200, with the gray colour resource passed for both drawable
            // arguments.
            if (!TextUtils.isEmpty(fileKey)) {
                ViewHolder finalHolder = holder;
                qiniuService.loadImage(fileKey, finalHolder.photo_image, 200, 200, R.color.gray, R.color.gray);
            }

            return view;
        }

        /**
         * Holds the row's image view and stores itself as the row's tag.
         */
        class ViewHolder {
            ImageView photo_image;

            ViewHolder(View itemView) {
                photo_image = (ImageView) itemView.findViewById(R.id.photo_image);

                itemView.setTag(this);

            }
        }
    }

    /**
     * Keeps, in their original order, the keys whose text ends in one of the listed image
     * extensions after at least one other character. For example, "x/a.png" is kept and "x/a.pdf"
     * is dropped. A null list throws in the loop.
     */
    public static ArrayList<String> filterImage(List<String> images) {

        // Only the lower-case and upper-case spellings listed here match, so a mixed-case ending
        // such as "Png" does not.
        String reg = ".+(.JPEG|.jpeg|.JPG|.jpg|.GIF|.gif|.BMP|.bmp|.PNG|.png)$";

        Pattern pattern = Pattern.compile(reg);

        ArrayList<String> imageResult = new ArrayList<>();

        for (String image : images) {
            Matcher matcher = pattern.matcher(image);

            if (matcher.find()) {
                imageResult.add(image);
            }
        }

        return imageResult;

    }

    /**
     * The complement of filterImage, using the same pattern. It keeps, in order, every key that
     * does not match, so each key lands in exactly one of the two lists.
     */
    public List<String> filterDoc(List<String> images) {

        String reg = ".+(.JPEG|.jpeg|.JPG|.jpg|.GIF|.gif|.BMP|.bmp|.PNG|.png)$";

        Pattern pattern = Pattern.compile(reg);

        List<String> imageResult = new ArrayList<>();

        for (String image : images) {
            Matcher matcher = pattern.matcher(image);

            if (!matcher.find()) {
                imageResult.add(image);
            }
        }

        return imageResult;

    }


}
