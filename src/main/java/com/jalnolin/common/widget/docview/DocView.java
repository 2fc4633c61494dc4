/*
 * Shows a titled list of documents: it inflates a header with an upload button above a
 * RecyclerView, and hands rows to a DocRecyleAdapter built by an initAdapter overload. addData,
 * setChanged, getChanged and the two-argument loadDoc need that adapter to exist already, while
 * the other instance methods check for it. In edit mode the upload button calls a
 * ClickUploadListener. initEdit wires that to the system file picker, and the host passes the
 * picker's result to onResultData, which adds the file as a new Doc whose upload the adapter
 * starts. Saved documents arrive as comma-joined keys and names, get URLs from
 * QiniuService.buildUrl, and leave again through getDoc as comma-joined strings.
 */
package com.jalnolin.common.widget.docview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.filemanager.preview.FilePreviewActivity;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.utils.PathUtils;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.decorator.ExpandedLinearLayoutManager;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DocView extends FrameLayout {
    private final static Logger mLogger = Logger.getLogger(DocView.class);
    private TextView mTvTitle;
    private TextView mTvUpload;
    private RecyclerView mDocListView;

    private DocRecyleAdapter recyleAdapter;
    private ClickUploadListener mClickUploadListener;
    private ClickDocItemListener mClickDocItemListener;
    /**
     * Starts false, so the constructor hides the upload button until setEdit(true) runs.
     */
    boolean isEdit = false;
    QiniuService mQinniuService;
    private LinearLayout linearTitle;
    private TextView mEmptyName;

    public DocView(@NonNull Context context) {
        this(context, null);
    }

    public DocView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached directly to this FrameLayout, and the child views are looked up
        // from it below.
        View view = LayoutInflater.from(context).inflate(R.layout.doc_view, this, true);
        linearTitle = (LinearLayout) view.findViewById(R.id.linear_title);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvUpload = (TextView) view.findViewById(R.id.tv_upload);
        mDocListView = (RecyclerView) view.findViewById(R.id.doc_listview);
        mEmptyName = (TextView) view.findViewById(R.id.iv_empty_name);
        mTvUpload.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mTvUpload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before any listener is set does nothing.
                if (mClickUploadListener != null) {
                    mClickUploadListener.clikUploadView();
                }
            }
        });

    }


    /**
     * A view with no adapter yet has nothing pending, so it reports complete.
     */
    public boolean isAllComplete() {
        return recyleAdapter == null? true :recyleAdapter.isAllComplete();
    }

    private  void initListener(final Fragment fragment){
        setOnClickUpLoadListener(new ClickUploadListener() {
            @Override
            public void clikUploadView() {
                skipToChooseFile(fragment);
            }
        });
    }

    public  DocView  initEdit(  Fragment  fragment,QiniuService qiniuService){
        // The adapter must exist before setEdit so the edit flag reaches it. The listener is
        // attached last because initListener returns nothing to chain.
        initAdapter(fragment,qiniuService).setEdit(true).initListener(fragment);
        return this;
    }


    /**
     * Each call replaces the previous adapter with an empty one in view mode. setEdit and setData
     * must therefore come after it to take effect on the list.
     */
    public  DocView  initAdapter(  Fragment  fragment, QiniuService qiniuService){
        recyleAdapter = new DocRecyleAdapter(fragment,qiniuService);
        mDocListView.setLayoutManager(new ExpandedLinearLayoutManager(fragment.getActivity(), OrientationHelper.VERTICAL, false));

        mDocListView.setAdapter(recyleAdapter);
        return this;
    }

    public  DocView  initAdapter(  Activity activity, QiniuService qiniuService){
        recyleAdapter = new DocRecyleAdapter(activity,qiniuService);
        mDocListView.setLayoutManager(new ExpandedLinearLayoutManager(activity, OrientationHelper.VERTICAL, false));
        mDocListView.setAdapter(recyleAdapter);
        return this;
    }


    public DocView setTitle(String title) {
        if (title != null) {
            mTvTitle.setText(title);
        }
        return this;
    }
    public DocView setTitleBackGround(int color) {
        if (linearTitle != null) {
            linearTitle.setBackgroundColor(color);
        }
        return this;
    }
    public DocView setTitleColor(int color) {
        mTvTitle.setTextColor(color);
        return this;
    }

    /**
     * Every row is redrawn because rows bound in the other mode keep their old buttons and
     * listeners. Switching to edit also lets any LOADDING entry start its upload on rebind.
     */
    public DocView setEdit(boolean edit) {
        isEdit = edit;
        mTvUpload.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (recyleAdapter != null) {
            recyleAdapter.setIsEdit(edit);
            recyleAdapter.notifyDataSetChanged();
        }
        return this;
    }

    /**
     * Without an adapter the data is dropped with no error.
     */
    public DocView setData(List<Doc> data){
        if (recyleAdapter !=null) {
            recyleAdapter.setData(data);
        }
        return this;
    }


    public  void  setOnClickUpLoadListener(ClickUploadListener clickUploadListener){
        mClickUploadListener = clickUploadListener;
    }


    /**
     * Requires initAdapter to have run first.
     */
    public DocView addData(Doc data) {
        recyleAdapter.addData(data);
        return this;
    }

    /**
     * Like the adapter's getData, this holds only finished entries; an empty list is returned if
     * no adapter exists.
     */
    public  List<Doc> getData(){
        return recyleAdapter == null ? Collections.<Doc>emptyList() : recyleAdapter.getData();
    }

    public void setChanged(boolean changed){
        recyleAdapter.setChanged(changed);
    }

    public void setOnClickDocItemListener(ClickDocItemListener clickDocItemListener) {
        mClickDocItemListener = clickDocItemListener;
    }

    /**
     * Asks for any openable file of any MIME type. The result comes back to the fragment with
     * request code CHOOSE_FILE, which the host forwards to onResultData.
     */
    public static void skipToChooseFile(Fragment activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, RequestCodes.CHOOSE_FILE);
    }
    public static void skipToChooseFile(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, RequestCodes.CHOOSE_FILE);
    }

    /**
     * The preview screen receives the document's URL and name under the FILE_URL and FILE_NAME
     * extras. A document that has not finished uploading still has a null URL.
     */
    public static void skipToPreView(Fragment activity, Doc item) {
        Intent intent = new Intent(activity.getActivity(), FilePreviewActivity.class);
        intent.putExtra("FILE_URL", item.url);
        intent.putExtra("FILE_NAME", item.name);
        activity.startActivity(intent);
    }
    public static void skipToPreView(Activity activity, Doc item) {
        Intent intent = new Intent(activity, FilePreviewActivity.class);
        intent.putExtra("FILE_URL", item.url);
        intent.putExtra("FILE_NAME", item.name);
        activity.startActivity(intent);
    }

    /**
     * Ignores other request codes and a cancelled pick, where data is null. This overload resolves
     * the Uri through PathUtils, while the Activity overload uses FileUtils.getFile.
     */
    public static void onResultData(int requestCode, Intent data, QiniuService qiniuService,  Fragment fragment,DocView docView){
        //文件类型
        if(requestCode==RequestCodes.CHOOSE_FILE && data != null){
            Uri uri = data.getData();
            File file = new File(PathUtils.getPath(fragment.getContext(), uri));

            if (file != null && file.exists()) {

                // The new Doc has no key or URL yet; they are filled in by the upload's
                // onComplete.
                docView.addData(new Doc(file,file.getName(), null, null));
            }else{
                Toast.makeText(fragment.getContext(), "文件无效", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void onResultData(int requestCode, Intent data, QiniuService qiniuService, Activity  activity,DocView docView){
        //文件类型
        if(requestCode==RequestCodes.CHOOSE_FILE && data != null){
            Uri uri = data.getData();
            // Here a null result is possible and is handled by the check below, which shows the
            // invalid-file toast.
            File file = FileUtils.getFile(activity, uri);

            if (file != null && file.exists()) {

                docView.addData(new Doc(file,file.getName(), null, null));
            }else{
                Toast.makeText(activity, "文件无效", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Keys in the SparseArray returned by getDoc and getDocString.
     */
    public static final int DOC_KEY = 1;
    public static final int DOC_NAME = 2;
    /**
     * Joins only finished documents, in list order. Example: names a.pdf and b.doc with keys k1
     * and k2 give "k1,k2" under DOC_KEY and "a.pdf,b.doc" under DOC_NAME. An empty list gives two
     * empty strings.
     */
    public SparseArray<String> getDoc(){

        List<Doc> docList = getData();

        StringBuilder docNamesBulider = new StringBuilder();
        StringBuilder docKeysBulider = new StringBuilder();

        for (int i = 0; i < docList.size(); i++) {
            Doc doc = docList.get(i);
            docNamesBulider.append(doc.name);
            docKeysBulider.append(doc.key);
            if (i != docList.size() - 1) {
                docNamesBulider.append(",");
                docKeysBulider.append(",");
            }
        }
        SparseArray<String> result = new SparseArray<>();
        result.put(DOC_KEY,docKeysBulider.toString());
        result.put(DOC_NAME,docNamesBulider.toString());
        return result;
    }

    /**
     * Same joining as getDoc, applied to the given view.
     */
    public static SparseArray<String> getDocString(DocView docView){

        List<Doc> docList =docView.getData();

        StringBuilder docNamesBulider = new StringBuilder();
        StringBuilder docKeysBulider = new StringBuilder();

        for (int i = 0; i < docList.size(); i++) {
            Doc doc = docList.get(i);
            docNamesBulider.append(doc.name);
            docKeysBulider.append(doc.key);
            if (i != docList.size() - 1) {
                docNamesBulider.append(",");
                docKeysBulider.append(",");
            }
        }
        SparseArray<String> result = new SparseArray<>();
        result.put(DOC_KEY,docKeysBulider.toString());
        result.put(DOC_NAME,docNamesBulider.toString());
        return result;
    }


    /**
     * Requires an adapter; reports whether the user added or deleted entries since the flag was
     * last cleared.
     */
    public boolean getChanged(){
        return recyleAdapter.getChanged();
    }

    /**
     * Empty or null input clears the list synchronously. Otherwise URLs are built on a new thread,
     * and entries are paired by index: names "a,b" with keys "k1,k2" give Doc(a, k1, url0) and
     * Doc(b, k2, url1). The loop runs over the names array, and setData then marks every entry
     * SUCCESS.
     */
    public void loadDoc(QiniuService qiniuService,String docKeys, String docNames){

         List<Doc> docList = new ArrayList<>();
        if (docKeys == null || docNames == null || docKeys.isEmpty() || docNames.isEmpty()) {
            setData(docList);
            return;
        }

        final  String[] nameArray = docNames.split(",");
        final   String[] keyArray = docKeys.split(",");

        qiniuService.buildUrl(keyArray, QiniuService.UrlType.FILE)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<String>, Observable<List<Doc>>>() {
                    @Override
                    public Observable<List<Doc>> call(List<String> urls) {
                        List<Doc> docList = new ArrayList<>();
                        for (int i = 0; i < nameArray.length; i++) {
                            String name = nameArray[i];
                            String url = urls.get(i);
                            String key = keyArray[i];
                            docList.add(new Doc(null,name,key,url));
                        }
                        return Observable.just(docList);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Doc>>(mLogger) {
                    @Override
                    public void onNext(List<Doc> docs) {
                            setData(docs);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to SimpleSubscriber's own handler together with this view's
                        // logger, and the list is left unchanged.
                        super.onError(e);
                    }
                });
    }

    /**
     * Uses the adapter's QiniuService, so initAdapter must have run first. The result goes to
     * setData on the main thread.
     */
    public  void loadDoc( String docKeys, String docNames){
        this.dissuDoc(recyleAdapter.getmQiniuService(),docKeys,docNames).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<Doc>>(mLogger) {
            @Override
            public void onNext(List<Doc> docs) {
                setData(docs);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * Builds the same index-paired Doc list as loadDoc but does not subscribe, so the caller must
     * subscribe and handle errors. Empty or null input yields a single empty list.
     */
    public static Observable<List<Doc>>  dissuDoc(QiniuService qiniuService, String docKeys, String docNames){

        List<Doc> docList = new ArrayList<>();
        if (docKeys == null || docNames == null || docKeys.isEmpty() || docNames.isEmpty()) {
           return Observable.just(docList);
        }

        final  String[] nameArray = docNames.split(",");
        final   String[] keyArray = docKeys.split(",");

       return qiniuService.buildUrl(keyArray, QiniuService.UrlType.FILE)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<String>, Observable<List<Doc>>>() {
                    @Override
                    public Observable<List<Doc>> call(List<String> urls) {
                        List<Doc> docList = new ArrayList<>();
                        for (int i = 0; i < nameArray.length; i++) {
                            String name = nameArray[i];
                            String url = urls.get(i);
                            String key = keyArray[i];
                            docList.add(new Doc(null,name,key,url));
                        }
                        return Observable.just(docList);
                    }
                });
    }





    /**
     * Renders documents as plain clickable rows in the given layout instead of the list. The
     * layout is cleared first so repeated calls do not add duplicates. docUrl is split and passed
     * to buildUrl in the same way as the keys in loadDoc. The layout is made visible only once a
     * row is added, so empty input leaves its visibility unchanged.
     */
    public static void  setDoc(final Activity activity, QiniuService qiniuService, String docName, String docUrl, final LinearLayout doc_layout){
        doc_layout.removeAllViews();
        if (TextUtils.isEmpty(docName) || TextUtils.isEmpty(docUrl)) {
            return;
        }
        final  String[] nameArray = docName.split(",");
       final   String[] urlArray = docUrl.split(",");

        qiniuService.buildUrl(urlArray, QiniuService.UrlType.FILE)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<String>>(mLogger) {
                            @Override
                            public void onNext(List<String> urls) {
                                for (int i = 0; i < nameArray.length; i++) {
                                    final String name = nameArray[i];
                                    final String url = urls.get(i);
                                    // Inflated without a parent, so the item's root layout params
                                    // are not applied.
                                    View view = LayoutInflater.from(activity).inflate(R.layout.layout_item_doc, null);
                                    TextView docText = (TextView) view.findViewById(R.id.iv_doc_name);
                                    docText.setText(name);
                                    // Each row opens the preview with its own name and URL, both
                                    // captured as final locals of this loop pass.
                                    docText.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(activity, FilePreviewActivity.class);
                                            intent.putExtra("FILE_URL", url);
                                            intent.putExtra("FILE_NAME", name);
                                            activity.startActivity(intent);
                                        }
                                    });
                                    doc_layout.addView(view);
                                    doc_layout.setVisibility(VISIBLE);
                                }
                            }
                        }
                );

    }

    /**
     * Called when the header's upload button is tapped; initEdit installs one that opens the file
     * picker.
     */
    public interface ClickUploadListener {
        void clikUploadView();
    }

    /**
     * Stored by setOnClickDocItemListener.
     */
    public interface ClickDocItemListener {
        void clickDocItemView(Doc doc);
    }

}
