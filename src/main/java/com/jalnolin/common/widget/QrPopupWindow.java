/*
 * A full-screen popup that shows a QR image which can be shared. The constructors inflate the
 * layout, make a tap on the container dismiss the popup, and make a long press on the image open a
 * one-item list dialog that leads to showShare. The image comes either from a given bitmap or from
 * the url constructor, where getBitMap encodes the url off the main thread and sets the result on
 * the main thread. showShare writes the current bitmap to a cache file and passes that file to the
 * share helper.
 */
package com.jalnolin.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.common.utils.BitmapUtils;
import com.jalnolin.common.utils.FolderUtils;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.ShareUtil;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.google.zxing.WriterException;
import com.zxing.utils.QRCodeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class QrPopupWindow extends PopupWindow {
    private final Logger mLogger = Logger.getLogger(QrPopupWindow.class);
    private Context context;
    static final String mResUrl = "http://res.example/";
    /**
     * getBitMap sets this to the url being encoded.
     */
    String downLoadUrl = "";
    private ImageView qrImageView;
    private TextView qrTextView;
    private LinearLayout popupwindowContainer;
    /**
     * Stays null until the bitmap constructor runs or encoding finishes, and showShare does
     * nothing while it is null.
     */
    private Bitmap qrBitmap;
    public QrPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.popupwindow_qr, null, false);
        qrImageView = (ImageView) root.findViewById(R.id.pop_qr_image);
        qrTextView = (TextView) root.findViewById(R.id.pop_qr_text);
        popupwindowContainer = (LinearLayout) root.findViewById(R.id.pop_qr_container);
        qrTextView.setText(context.getString(R.string.qr_text));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable plus outside-touchable lets the popup take key events and react to touches
        // outside its content.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.trans_bg)));
        qrImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The list has one entry, so any selection starts the share. Returning true
                // consumes the long press, so no click follows it.
                Rx.listDialog(context, "", new String[]{context.getString(R.string.share)})
                        .subscribe(new SimpleSubscriber<Integer>(mLogger) {
                            @Override
                            public void onNext(Integer integer) {
                                showShare();
                            }
                        });
                return true;
            }
        });
        popupwindowContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    public QrPopupWindow(Context context) {
        this(context, null, 0);
    }
    public QrPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public QrPopupWindow(Context context, String url) {
        this(context, null, 0);
        // Encoding runs asynchronously, so a popup shown right away displays an empty image until
        // the bitmap arrives.
        getBitMap(url);
    }
    /**
     * The parameter shadows the static field of the same name. The result is the chosen base
     * followed by the guide page path and its query parameters.
     */
    public static String getDownLoadUrl(String mResUrl){
        String downLoadUrl = QrPopupWindow.mResUrl;
        if ("operator".equals("hefei") || "operator".equals("zxdgj")) {
            // Some build flavors use the passed static URL instead of the default one
            downLoadUrl = mResUrl;
        }
        return downLoadUrl + "mobile/app_download_guide.html?version=1.9.9.15&scheme=" + String.valueOf("operator");
    }
    public QrPopupWindow(Context context, Bitmap bitmap) {
        this(context, null, 0);
        qrBitmap = bitmap;
        qrImageView.setImageBitmap(qrBitmap);
    }
    private void getBitMap(String url) {
        downLoadUrl = url;
        // The QR path value is emitted into map on an io thread, and the result is moved to the
        // main thread before it is used.
        Observable.just(QRCodeUtil.QrPath).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(new Func1<String, Bitmap>() {
            @Override
            public Bitmap call(String qrPath) {
                Bitmap bitmapQr;
                try {
                    // First tries createCode with a logo built from the white background drawable
                    // and the launcher icon. On WriterException it falls back to createQRImage at
                    // 800 by 800 with the launcher icon center-cropped to 40 dp square, passing
                    // qrPath.
                    Bitmap _codeBitmap = QRCodeUtil.createCode(url,
                            QRCodeUtil.modifyLogo(BitmapUtils.drawableToBitmap(ContextCompat.getDrawable(context, R.drawable.qr_whrite_bg)),
                                    BitmapUtils.drawableToBitmap(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))));
                    bitmapQr = _codeBitmap;
                } catch (WriterException e) {
                    mLogger.error(e);
                    Bitmap _codeBitmap = QRCodeUtil.createQRImage(
                            url,
                            800, 800,
                            BitmapUtils.centerCropDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_launcher),
                                    (int) Utils.convertDpToPixel(40, context),
                                    (int) Utils.convertDpToPixel(40, context)),
                            qrPath);
                    bitmapQr = _codeBitmap;
                }
                return bitmapQr;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Bitmap>() {
            @Override
            public void call(Bitmap bitmap) {
                // This runs on the main thread, which view updates require.
                qrBitmap = bitmap;
                qrImageView.setImageBitmap(qrBitmap);
            }
        });

    }
    public void showCenterView(View anchor) {
        // Centers the popup in the anchor's window with no offset.
        this.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
    private boolean showShare() {
        boolean result = false;
        if (qrBitmap != null) {
            //save bitmap in cache dir
            String cacheDir = FolderUtils.getCacheDirectory(getContentView().getContext());
            // The file name is fixed, so each share replaces the previous file, and any old copy
            // is deleted first.
            File file = new File(cacheDir, "_jalnolin_share");
            if(file.exists()){
                file.delete();
            }
            FileOutputStream out = null;
            try{
                out = new FileOutputStream(file);
                // The bitmap is written as JPEG at quality 100. On any failure the file is
                // deleted, so the check below sees it as missing.
                qrBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            }catch (Exception e){
                mLogger.debug(e);
                file.delete();
            }finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        mLogger.debug(e);
                    }
                }
            }
            // result is true only when no file exists after the write. When the file exists the
            // share runs and false is returned; with no bitmap false is returned as well.
            if(!file.exists()){
                result = true;
            }else {
                //Execute share action
                ShareUtil.sharePicture(file, context);
            }
        }
        return result;
    }
}
