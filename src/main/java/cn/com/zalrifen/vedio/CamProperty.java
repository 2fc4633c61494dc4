/*
 * Holds the connection and playback settings of one camera stream and saves frames as JPEG files.
 * These settings are the device, channel, address, verification codes, time range and play type.
 * Saving needs the static Context that setContext stores, and both save methods throw a
 * RuntimeException until it is set. saveBitmapToFile writes the frame to app storage under
 * mImgName, then reopens that file through compress, which downsamples it and passes it to
 * compressImage to shrink its JPEG size, and overwrites the same file with the result.
 */
package cn.com.zalrifen.vedio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import cn.com.zalrifen.vedio.utils.ELog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CamProperty {
    /**
     * Static, so one Context set through setContext serves every instance; it must be set before
     * either save method runs.
     */
    private static Context sContext;
    public String mCamIp;
    public int mCamPort;
    /**
     * File name used under the app's images directory by saveBitmapToFile; an existing file of
     * that name is replaced.
     */
    public String mImgName;
    private final int mResolution = 0;
    private short zhenLv;
    private int mDeviceID;
    private int mChannelID;
    private boolean mRequestAudio;
    private String mVerifiCode;
    private String mVerifiACode;
    private TYPE_PLAY type;
    private String beginTime;
    private String endTime;
    public enum TYPE_PLAY {
        REPLAY_SHARE, //分享回放
        REPLAY_LOCATION_NEWPROCOTOL, //本地回放(新协议)
        REPLAY_LOCATION_OLDPROCOTOL, //本地回放(旧协议)
        REPLYA_RING,
        REAL_TIME,
        REPLAY_COLUD, //云存储回放
    };

    public CamProperty(int deviceid, int mResuolution, int channelid, boolean requestaudio, String code, String aCode,
            String camip, int camport, String imgName, String beginTime, String endTime, short zhenLv, TYPE_PLAY type) {
        this.zhenLv = zhenLv;
        mDeviceID = deviceid;
        mChannelID = channelid;
        mRequestAudio = requestaudio;
        mVerifiCode = code;
        mVerifiACode = aCode;
        mCamIp = camip;
        mCamPort = camport;
        mImgName = imgName;//保存的名字
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.type = type;
    }
    public short getZhenLv(){
        return zhenLv;
    }
    public void setZhenLv(short zhenLv){
        this.zhenLv = zhenLv;
    }
    public String getBeginTime(){
        return beginTime;
    }
    public void setBeginTime(String beginTime){
        this.beginTime = beginTime;
    }
    public String getEndTime(){
        return endTime;
    }
    public void setEndTime(String endTime){
        this.endTime = endTime;
    }
    public TYPE_PLAY getType() {
        return type;
    }

    public int getDeviceID() {
        return mDeviceID;
    }

    public int getChannelID() {
        return mChannelID;
    }

    public boolean requestAudio() {
        return mRequestAudio;
    }

    public void setRequestAudio(boolean request) {
        mRequestAudio = request;
    }

    public String virifiCode() {
        return mVerifiCode;
    }

    public String vififiACode() {
        return mVerifiACode;
    }

    public String getCamIp() {
        return mCamIp;
    }

    public int getCamPort() {
        return mCamPort;
    }

    /**
     * Re-encodes until the JPEG fits the size check, then decodes the bytes back into a new
     * Bitmap. Integer division lets anything under 41 KB pass: 41983 bytes / 1024 is 40, which
     * ends the loop.
     */
    private Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩方法，把压缩后的数据存放到baos中
        image.compress(Bitmap.CompressFormat.JPEG, 50, baos);//先以50%质量压缩
        // The first pass used quality 50, but this counter starts at 100, so the first retry
        // encodes at 99 and each later pass one step lower.
        int options = 100;
        while (baos.toByteArray().length / 1024 > 40) {
            // Clearing the stream before each re-encode keeps only the newest attempt's bytes for
            // the size check and the final decode.
            baos.reset();//重置baos即清空baos
            options--;
            if (options < 0) {
                options = 1;
            }
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中  
        }
        return BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length, null);
    }

    /**
     * Uses the larger whole-number ratio of the image to a 300x120 box as the sample size, so both
     * sides land near or inside that box; e.g. 1920x1080 gives sW 6 and sH 9, so inSampleSize is
     * 9.
     */
    private Bitmap compress(File file) {
        int w = 300;
        int h = 120;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the dimensions into options, no pixels, so the real decode
        // below can use the computed sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        int hh = options.outHeight;
        int ww = options.outWidth;
        int sW = ww / w;
        int sH = hh / h;
        // Both ratios at most 1 means width under 600 and height under 240, and the image is
        // decoded at full size.
        if (sW <= 1 && sH <= 1) {
            options.inSampleSize = 1;
        } else {
            if (sW > sH) {
                options.inSampleSize = sW;

            } else {
                options.inSampleSize = sH;
            }

        }
        // Must be reset, or the second decodeFile would again fill in only the bounds.
        options.inJustDecodeBounds = false;

        return compressImage(BitmapFactory.decodeFile(file.getAbsolutePath(), options));

    }

    public static void setContext(Context context) {
        sContext = context;
    }

    /**
     * Writes a quality-100 JPEG, named by the current millis, under Zalrifen on external storage.
     * The path is returned even if writing failed, since the IOException is only printed.
     */
    public String saveBitmapToScreenShot(Bitmap bitmap) {
        if (sContext == null) {
            throw new RuntimeException("you need call setContext() int CamProperty");
        }
        File pictureDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/Zalrifen/");

        if (!pictureDir.exists()) {
            pictureDir.mkdirs();
        }

        // Named by the millisecond timestamp; if a file of that name already exists it is deleted
        // and written again.
        File file = new File(pictureDir, System.currentTimeMillis() + ".jpg");
        if (file.exists())
            file.delete();
        try {
            file.createNewFile();
            FileOutputStream ostream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                ostream.flush();
            } finally {
                ostream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.toString();
    }

    /**
     * Any exception, including the missing-Context one thrown inside the try, is caught and logged
     * as a warning instead of reaching the caller. The method returns an empty string whether or
     * not saving worked.
     */
    public String saveBitmapToFile(Bitmap bmp) {
        try {
            if (sContext == null) {
                throw new RuntimeException("you need call setContext() int CamProperty");
            }
            File img_dir = new File(sContext.getFilesDir(), "/images/");
            if (!img_dir.exists())
                img_dir.mkdir();
            File image = new File(img_dir, mImgName);
            if (image.exists())
                image.delete();

            image.createNewFile();
            FileOutputStream fOut = new FileOutputStream(image);
            try {
                // The full frame is written first, at quality 80, because compress reads its input
                // from a file rather than from the Bitmap.
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }

            // Reads the file back downsampled and shrunk, then the steps below overwrite the same
            // name with that smaller image, so only the compressed version remains.
            Bitmap compress1 = compress(image);
            File image1 = new File(img_dir, mImgName);
            if (image1.exists())
                image1.delete();

            image1.createNewFile();
            FileOutputStream fOut1 = new FileOutputStream(image1);
            try {
                compress1.compress(Bitmap.CompressFormat.JPEG, 80, fOut1);
                fOut1.flush();
            } finally {
                fOut1.close();
            }

        } catch (Exception exp) {
            ELog.w("Preview", "Save Bitmap To File Error:" + exp.getMessage());
        }
        return "";
    }
}
