/*
 * Gathers helpers used across the app: text and number normalisation and checks, date parsing and
 * formatting, media-store path and URI lookups, WebView teardown, a full-screen image popup,
 * device-type icons, ORMLite table-name and annotated-field lookup, and process termination. Apart
 * from two methods they are static and independent of each other, and the only shared state is
 * sLogger, used by readJson. showLoadWindow and getLoadWindow are instance methods and so need a
 * Utils object; showLoadWindow builds its window through getLoadWindow before showing it. Several
 * helpers report failure by returning null, 0 or false instead of throwing, while the annotation
 * lookups throw IllegalAnnotationException.
 */
package com.jalnolin.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.DrawableRes;
import android.support.annotation.RawRes;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jalnolin.application.R;
import com.jalnolin.common.annotations.CodeValue;
import com.jalnolin.common.annotations.DisplayValue;
import com.jalnolin.common.annotations.RemoteTable;
import com.jalnolin.common.exceptions.IllegalAnnotationException;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Description;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class Utils {
    /**
     * Only readJson logs through this logger.
     */
    private static Logger sLogger = Logger.getLogger(Utils.class);

    public static void setChartDescription(Chart chart) {
        Description desc = new Description();
        // The chart gets a fresh Description whose text is empty, replacing whatever description
        // it had.
        desc.setText("");
        chart.setDescription(desc);
    }
    /**
     * 将全角的转化为半脚的
     * @param input
     * @return
     */
    public static String ToDBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                // Full-width forms U+FF01 to U+FF5E sit exactly 65248 (0xFEE0) above ASCII '!' to
                // '~'. For example, U+FF21 (full-width A) minus 65248 gives 0x41 'A'. The
                // ideographic space U+3000 has no such offset and is mapped above. The bounds are
                // strict, so U+FF00 and U+FF5F pass through unchanged.
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }
    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 160 dpi is the baseline density, so densityDpi / 160 is pixels per dp: 10 dp at 480 dpi
        // gives 10 * 3 = 30 px. The 160f keeps the division in float, so 240 dpi yields 1.5, not
        // 1.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    public static long now() {
        return new Date().getTime();

    }

    public static JsonElement readJson(Context ctx, @RawRes int id) {
        InputStream is = ctx.getResources().openRawResource(id);
        try {
            StringBuilder builder = new StringBuilder();
            // Lines are appended without their line terminators, and the reader decodes with the
            // platform default charset.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            JsonParser parser = new JsonParser();
            JsonElement result = parser.parse(builder.toString());

            return result;
        } catch (Exception e) {
            // Any read or parse failure is logged and falls through to return null, so callers
            // must handle null.
            sLogger.error("", e);
        } finally {
            try {
                // Closing in finally runs on both success and failure; an error from close is
                // swallowed.
                is.close();
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     *
     * @param ymd yyyymmdd
     * @param hms hhmmss
     * @param ms 毫秒
     * @return 对应的日期 Date
     */
    public static Date parseDateTime(int ymd, int hms, int ms) {
        int year = ymd / 10000;
        // Fields come from decimal digit groups, e.g. hms 93005 gives hour 9, minute 30, second 5.
        // The middle pair of ymd loses 1 because GregorianCalendar months start at 0, so a pair of
        // 04 becomes 3. The calendar is lenient, so out-of-range parts roll over.
        int month = ymd / 100 % 100 - 1;
        int day = ymd % 100;
        int hour = hms / 10000;
        int minute = hms / 100 % 100;
        int second = hms % 100;
        GregorianCalendar cal  = new GregorianCalendar(year, month, day, hour, minute, second);
        // The milliseconds are added after construction, so an ms of 1500 carries over into the
        // seconds.
        cal.add(Calendar.MILLISECOND, ms);
        return cal.getTime();
    }

    public static String currentDateTimeString() {
        Calendar cal = Calendar.getInstance();
        // MONTH is zero-based, hence the +1; Locale.US keeps the digits ASCII on any device
        // locale, and HOUR_OF_DAY gives 24-hour time.
        String timeStr = String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE),
                cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND) );
        return timeStr;
    }

    public static String parsePhoneNumber(String s) {
        // A leading '+' with exactly two digits is dropped as a country code, then every non-digit
        // is removed, e.g. '+86 (010) 1234' becomes '0101234'.
        s = s.replaceAll("^\\+\\d{2}", "");
        s = s.replaceAll("[^0-9]", "");
        return s;
    }

    public static boolean isMobile(String s) {
        // Accepts an optional prefix 0, 86 or 17951, then a three-digit start from the listed
        // ranges and exactly eight more digits. Spaces and dashes make it fail, so input may need
        // cleaning first, e.g. by parsePhoneNumber.
        Pattern pattern = Pattern
                .compile("^(0|86|17951)?(13[0-9]|15[012356789]|17[1678]|18[0-9]|14[57])[0-9]{8}$");

        Matcher matcher = pattern.matcher(s);

        return matcher.matches();
    }

    public static Uri pathToUri(Activity context, String imgPath) {
        Uri mUri = Uri.parse("content://media/external/images/media");
        Uri mImageUri = null;
        // managedQuery leaves the cursor to the activity's lifecycle, which is why it is not
        // closed here. Rows are scanned in order, comparing the DATA column with imgPath. The
        // first match's _ID is appended to the fixed external-images base URI, and null is
        // returned if no row matches.
        Cursor cursor = context.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                null, null, MediaStore.Images.Media.DEFAULT_SORT_ORDER);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String data = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
            if (imgPath.equals(data)) {
                int ringtoneID = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                mImageUri = Uri.withAppendedPath(mUri, "" + ringtoneID);
                break;


            }
            cursor.moveToNext();
        }
        return mImageUri;
    }

    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            // The view is detached from its parent before destroy, so the parent no longer holds a
            // destroyed view; a null webView is ignored.
            ViewParent parent = webView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public static void destroyWebView(com.tencent.smtt.sdk.WebView webView) {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView.getView());
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public static long date2TimeStamp(String date_str, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // The result is in seconds, not milliseconds, because of the division by 1000. The
            // parse uses the default locale and time zone. A parse error, null input or bad
            // pattern returns 0, which cannot be told apart from the epoch itself.
            return sdf.parse(date_str).getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     *  加载loadPopupWindow
     * @param context 上下文
     * @param image 图片资源
     * @param parent 父布局
     * @param popupwindowBgColor popupwindow的背景
     * @param marginTop
     * @param marginBottom
     * @return PopupWindow
     */
    public PopupWindow showLoadWindow(Context context, Bitmap image, View parent, Drawable popupwindowBgColor,
                                      int marginTop, int marginBottom) {
        PopupWindow loadPopupWindow = getLoadWindow(context, image, popupwindowBgColor, marginTop, marginBottom);
        // The window is shown centred in parent's window with no offset.
        loadPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        return loadPopupWindow;
    }

    public PopupWindow getLoadWindow(Context context, Bitmap image, Drawable popupwindowBgColor,
                                     int marginTop, int marginBottom) {

        View myView = LayoutInflater.from(context).inflate(R.layout.popupwindow_qr, null, false);
            ImageView loadImageView = (ImageView) myView.findViewById(R.id.pop_qr_image);
            LinearLayout popupwindowLinear = (LinearLayout) myView.findViewById(R.id.pop_qr__linear);
            LinearLayout popupwindowContainer = (LinearLayout) myView.findViewById(R.id.pop_qr_container);
            // marginTop and marginBottom replace only the container's vertical padding; its left
            // and right padding are kept.
            popupwindowContainer.setPadding(popupwindowContainer.getPaddingLeft(), marginTop,
                    popupwindowContainer.getPaddingRight(), marginBottom);
            loadImageView.setImageBitmap(image);
            // A null background leaves the layout's own background in place.
            if(popupwindowBgColor != null){
                popupwindowLinear.setBackground(popupwindowBgColor);
            }
            // -1 is MATCH_PARENT for both width and height, so the window fills the screen. It is
            // focusable, and touches outside it are not treated as outside touches.
            PopupWindow popupWindow = new PopupWindow(myView, -1, -1);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
        return popupWindow;
    }

    @DrawableRes
    public static int getDeviceIcon(int devType) {
        // Only the listed type codes have their own icon; any other code, such as 0, 4 or 8, gets
        // the default icon.
        switch (devType) {
            case 1:
                return R.drawable.ic_station_black;
            case 2:
                return R.drawable.ic_device_2;
            case 3:
                return R.drawable.ic_device_3;
            case 5:
                return R.drawable.ic_device_5;
            case 6:
                return R.drawable.ic_device_6;
            case 7:
                return R.drawable.ic_device_7;
            case 10:
                return R.drawable.ic_device_10;
            case 11:
                return R.drawable.ic_device_11;
            case 12:
                return R.drawable.ic_device_12;
            case 13:
                return R.drawable.ic_device_13;
            case 15:
                return R.drawable.ic_device_15;
            case 16:
                return R.drawable.ic_device_16;
            case 20:
                return R.drawable.ic_device_20;
            case 21:
                return R.drawable.ic_device_21;
            case 200:
                return R.drawable.ic_device_200;
            default:
                return R.drawable.ic_device_default;
        }
    }

    public static <T> String extractLocalTableName(Class<T> clazz) {
        // Delegates to ORMLite's own table-name rules.
        return DatabaseTableConfig.extractTableName(clazz);
    }

    public static <T> String extractRemoteTableName(Class<T> clazz) {
        RemoteTable remoteDatabase = clazz.getAnnotation(RemoteTable.class);
        // A RemoteTable annotation with a non-empty value wins. A missing annotation or an empty
        // value falls back to the name extractLocalTableName would return, so the remote and local
        // names match unless overridden.
        if (remoteDatabase != null) {
            String tableName = remoteDatabase.value();
            if (tableName != null && tableName.length() > 0) {
                return tableName;
            }
        }
        return DatabaseTableConfig.extractTableName(clazz);
    }

    private static <T, A extends Annotation> Field extractFieldOfAnnotation(Class<T> clazz, Class<A> annotationClass)
            throws IllegalAnnotationException {
        Field field = null;
        // getFields lists only public fields, inherited ones included, so annotated non-public
        // fields are never found. Exactly one match is required: a second match throws at once,
        // and no match throws after the loop.
        for (Field f : clazz.getFields()) {
            if (f.isAnnotationPresent(annotationClass)) {
                if (field != null) {
                    throw new IllegalAnnotationException(String.format(Locale.CHINESE, "类 %s 有多个字段上注解了 %s", clazz.getSimpleName(), annotationClass.getSimpleName()));
                } else {
                    field = f;
                }
            }
        }
        if (field == null) {
            throw new IllegalAnnotationException(String.format(Locale.CHINESE, "类 %s 未指定以下注解: %s", clazz.getSimpleName(), annotationClass.getSimpleName()));
        }
        return field;
    }


    /**
     * 获取 CodeValue 注解的属性
     */
    public static <T> Field extractCodeValueField(Class<T> clazz) throws IllegalAnnotationException {
        return extractFieldOfAnnotation(clazz, CodeValue.class);
    }

    /**
     * 获取 DisplayValue 注解的属性
     */
    public static <T> Field extractDisplayValueField(Class<T> clazz) throws IllegalAnnotationException {
        return extractFieldOfAnnotation(clazz, DisplayValue.class);
    }

    /**
     * 列表转为去掉括号和空格的逗号分隔字符串
     * @param strings
     * @return
     */
    public static String list2String(List<String> strings) {
        // Relies on List.toString giving '[a, b]': brackets become spaces, then every space is
        // removed. So [a, b c] gives 'a,bc', because spaces inside elements are lost too, and an
        // empty list gives an empty string.
        String s = strings.toString();
        s = s.replace('[', ' ');
        s = s.replace(']', ' ');
        s = s.replaceAll(" ", "") ;
        return s;
    }

    /**
     * 判断输入的字符串是否为非负整数
     *
     * @param str
     * @return
     */
    public static boolean isPositiveInteger(String str) {
        boolean inspectResult = false;
        try {
            // One or more ASCII digits with no sign, so '0' passes while '' and '-1' fail. A null
            // str makes matcher throw, which is caught and yields false.
            Pattern pattern = Pattern.compile("^\\d+$");
            Matcher isNum = pattern.matcher(str);
            inspectResult = isNum.matches();
        } catch (Exception e) {
        }
        return inspectResult;
    }

    public static void killProcessesAround(Activity activity) throws PackageManager.NameNotFoundException {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // myProcessPrefix is the application's default process name, while myProcessName is the
        // process hosting this activity. getActivityInfo throws NameNotFoundException for an
        // unknown component.
        String myProcessPrefix = activity.getApplicationInfo().processName;
        String myProcessName = activity.getPackageManager()
                .getActivityInfo(activity.getComponentName(), 0).processName;

        for (RunningAppProcessInfo proc : am.getRunningAppProcesses()) {
            // Every running process whose name starts with the prefix is killed, except the one
            // hosting this activity, so sibling processes named with a suffix are ended.
            if (proc.processName.startsWith(myProcessPrefix) &&
                    !proc.processName.equals(myProcessName)) {
                android.os.Process.killProcess(proc.pid);
            }
        }
    }

    public static void killMyself() throws PackageManager.NameNotFoundException {
        int myPid = android.os.Process.myPid();
        // The calling process kills itself, so nothing after this call runs in it.
        android.os.Process.killProcess(myPid);
    }


    /*
     * 将uri转换成路径
     */
    public static String getRealPathFromURI(Uri contentUri, Context context) {
        String res = null;
        if (contentUri != null) {
            // A URI with no scheme or with the file scheme yields its path directly. Content URIs
            // are queried for the DATA column of the first row. Any other scheme, a null URI, a
            // null or empty cursor or a missing column leaves res null.
            String scheme = contentUri.getScheme();
            if (scheme == null)
                res = contentUri.getPath();
            else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                res = contentUri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(contentUri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (columnIndex > -1) {
                            res = cursor.getString(columnIndex);
                        }
                    }
                    // The cursor is closed whenever the query returned one, whether or not a row
                    // was read.
                    cursor.close();
                }
            }
        }
        return res;
    }

    //获取路径中最后一个"/"之后的文件名
    public static String getFileName(String pathandname) {

        int start = pathandname.lastIndexOf("/");
        int end = pathandname.length();

        // end is a string length and cannot be -1, so only start decides the result. 'a/b/c.txt'
        // gives 'c.txt', a path ending in '/' gives an empty string, and a path with no '/' gives
        // null.
        if (start != -1 && end != -1) {
            return pathandname.substring(start + 1, end);
        } else {
            return null;
        }

    }


    public static boolean isDoc(String docname) {
        // Matches when a '.' is followed somewhere later by doc, xls or ppt, case-sensitive. So
        // 'a.docx' and 'b.xlsx' pass, and so does 'x.mydocs', while 'A.DOC' fails.
        if (docname.matches(".*\\..*doc.*") || docname.matches(".*\\..*xls.*") || docname.matches(".*\\..*ppt.*")) {
            return true;
        }
        return false;

    }

    public static String subNameString(String name) {
        int pointIndex = name.lastIndexOf(".");

        StringBuilder shows = new StringBuilder();

        // Names of 12 characters or fewer are returned unchanged; longer ones keep their first six
        // characters before the ellipsis.
        if (name.length() > 12) {

            shows.append(name.substring(0, 6));
            shows.append("...");
            // For example, "abcdefghijklmn.pdf" becomes "abcdef...lmn.pdf", which keeps three
            // characters before the extension. Without a dot at index 3 or later, the last three
            // characters are kept.
            shows.append(name.substring(pointIndex >= 3 ? pointIndex - 3 : name.length() - 3, name.length()));
        } else {
            shows.append(name);
        }
        name = shows.toString();

        return name;

    }

    /**
     * 判断输入的字符串是否为非负数
     *
     * @param str
     * @return
     */
    public static boolean isPositiveNumber(String str) {
        boolean inspectResult = false;
        try {
            // Digits, optionally followed by a '.' and at least one more digit: '3' and '3.14'
            // pass, while '3.', '.5' and '-1' fail; null is caught and yields false.
            Pattern pattern = Pattern.compile("^\\d+(\\.\\d+)?$");
            Matcher isNum = pattern.matcher(str);
            inspectResult = isNum.matches();
        } catch (Exception e) {
        }
        return inspectResult;
    }

    /**
     * 百分比
     */
    public static String getPercentage(float value) {
        // The float is concatenated as is, so 0.5f gives '50.0%' and 0.1234f gives '12.34%'.
        return round2Dot2(value) + "%";
    }

    /**
     * 乘以100后保留2位小数，四舍五入
     */
    public static float round2Dot2(float value) {
        // Math.round(float) returns an int, rounding halves up, and that int is cast to float
        // before dividing by 100 to keep two decimals: 0.1234f becomes 1234.0, then 12.34.
        return (float) Math.round(value * 10000) / 100;
    }

    public static void translateTheme(Activity mActivity) {
        // Runs only from API 19, where FLAG_TRANSLUCENT_STATUS exists; older versions are left
        // unchanged. fitsSystemWindows on the decor view keeps content from being laid out under
        // the translucent status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            final Window window = mActivity.getWindow();
            window.getDecorView().setFitsSystemWindows(true);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
