/*
 * Shows a full-screen popup with a QR code image and a caption, and lets the user share the image.
 * The bitmap is either passed in directly or built from a URL on an I/O thread and set on the main
 * thread when ready. Long-pressing the image opens a one-item list dialog; choosing it writes the
 * bitmap to external storage as a JPEG and hands the file to ShareUtil. Tapping the container
 * dismisses the popup.
 */
package com.jalnolin.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.common.utils.BitmapUtils;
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

public class PicturePopupWindow extends PopupWindow {

    private ImageView qrImageView;
    private TextView qrTextView;
    private LinearLayout popupwindowContainer;
    /**
     * Null until a bitmap is passed in or the background build completes. Sharing does nothing
     * while it is null.
     */
    private Bitmap qrBitmap;
    private final Logger mLogger = Logger.getLogger(PicturePopupWindow.class);
    private Context context;

    public PicturePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated with no parent, since popup content has no parent view in the layout to attach
        // to.
        View popUpView = LayoutInflater.from(context).inflate(R.layout.popupwindow_qr, null, false);
        qrImageView = (ImageView) popUpView.findViewById(R.id.pop_qr_image);
        qrTextView = (TextView) popUpView.findViewById(R.id.pop_qr_text);
        popupwindowContainer = (LinearLayout) popUpView.findViewById(R.id.pop_qr_container);
        qrTextView.setText(context.getString(R.string.qr_text));
        setContentView(popUpView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // Being focusable and outside-touchable, with a background drawable set, lets a touch
        // outside the content or the back key dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.trans_bg)));
        qrImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Choosing any item triggers sharing, since the list holds only the share entry.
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

    public PicturePopupWindow(Context context) {
        this(context, null, 0);
    }

    public PicturePopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The QR code is built asynchronously, so the image stays empty until the build finishes, even
     * if the popup is already showing.
     */
    public PicturePopupWindow(Context context, String url) {
        this(context, null, 0);
        getBitMap(url);
    }

    public PicturePopupWindow(Context context, Bitmap bitmap) {
        this(context, null, 0);
        qrBitmap = bitmap;
        qrImageView.setImageBitmap(qrBitmap);
    }

    /**
     * 生成带 logo 的二维码图片并显示
     */
    private void getBitMap(final String url) {
        // QrPath is only passed through to the fallback builder as its last argument. The mapping
        // runs on Schedulers.io(), and the result is delivered on the main thread, where the
        // ImageView is updated.
        Observable.just(QRCodeUtil.QrPath).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).map(new Func1<String, Bitmap>() {
            @Override
            public Bitmap call(String s) {
                Bitmap qrBitMap = null;
                try {
                    // First tries a code whose logo is composed from the white background drawable
                    // and the launcher icon.
                    qrBitMap = QRCodeUtil.createCode(url, QRCodeUtil.modifyLogo(BitmapUtils.drawableToBitmap(ContextCompat.getDrawable(context, R.drawable.qr_whrite_bg)),
                            BitmapUtils.drawableToBitmap(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))));
                } catch (WriterException e) {
                    mLogger.error(e);
                    // On WriterException, falls back to an 800 by 800 image with the launcher icon
                    // centre-cropped to a 40 dp square.
                    qrBitMap = QRCodeUtil.createQRImage(url, 800, 800, BitmapUtils.centerCropDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_launcher),
                            (int) Utils.convertDpToPixel(40, context), (int) Utils.convertDpToPixel(40, context)), s);
                }
                return qrBitMap;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        qrBitmap = bitmap;
                        qrImageView.setImageBitmap(qrBitmap);
                    }
                });
    }

    public void showCenterView(View view) {
        // Centres the popup in the window of the given view, which only serves as the anchor.
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Returns true only when the file is missing after writing, in which case nothing is shared.
     * Returns false after sharing or when no bitmap exists.
     */
    private boolean showShare() {
        if (qrBitmap != null) {
            String sdcard = Environment.getExternalStorageDirectory().getPath();
            File file = new File(sdcard, "_jalnolin_share");
            // Removes any earlier share file before writing the new one.
            if(file.exists()){
                file.delete();
            }

            FileOutputStream fos=null;
            try {
                fos = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting, and the whole image is written and
                // flushed before sharing.
                qrBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();

            } catch (Exception e) {
                mLogger.debug(e);
                // A failed write deletes the partial file, which makes the check below skip
                // sharing.
                file.delete();

            }finally {
                // Closes again here for the case where writing threw before the stream was closed
                // above.
                if (fos != null) {
                    try {
                        fos.close();
                    }catch (IOException e){
                        mLogger.debug(e);
                    }
                }
            }
            if (!file.exists()) return true;

            ShareUtil.sharePicture(file, context);
            return false;
        } else {
            return false;
        }
    }
}
