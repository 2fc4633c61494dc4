/*
 * Extends an inspection record with station and customer details and keeps two comma-separated
 * photo lists in step: photos holds uploaded keys, and imageFilePaths holds files on the device. A
 * device entry is a path containing "inspect". After upload, it becomes the path, the "@#&"
 * separator and the key. The upload callbacks rewrite entries, setPathOrKey rebuilds both lists
 * from an edited selection, and getMultiPhotos merges them back into one list.
 */
package com.jalnolin.common.model;

import android.text.TextUtils;

import com.jalnolin.common.utils.SimpleSubscriber;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 巡检记录详情
 */
public class InspectionStationRecordDetails extends InspectionStationRecord implements Serializable {
    public static final String INSPECT_LOCAL = "inspect";
    public static final String INSPECT_IMAGEL_FIEL_SPILT = "@#&";
    public String customer_name;
    public String station_name;
    public String volt_name;
    public int volt_code;
    public String tel;
    public int area;
    public String contact;
    public String phone;
    public String imgurl;
    public String addr;
    public long company;
    public long customer;
    public int workspace;
    public String account;
    public List<TourCheckInDetails> check_routes;
    public List<DefectInfo> defect_info;
    public List<ProcUser> pro_user_info;
    public List<InspectionRecordDeviceView> device_info;
    public TourCheckInDetails check_info;
    public String imageFilePaths = "";
    public boolean save_local;
    public boolean isLocal = false;
    /** The key of the copy kept on the device (LocalInspectionRecord.date_id), 0 until one is kept. */
    public long date_id;

    public String getImageFileName(int postion) {
        // Embeds INSPECT_LOCAL so later checks treat the file as local: id 12 at position 0 gives
        // "inspect_12_<millis>_0.jpeg".
        return INSPECT_LOCAL + "_" + this.id + "_" + System.currentTimeMillis() + "_" + postion + ".jpeg";
    }

    /**
     * Appends with a comma separator and skips empty paths.
     */
    public void addImageFilePath(String path) {
        if (TextUtils.isEmpty(path))
            return;
        if (TextUtils.isEmpty(imageFilePaths))
            imageFilePaths = path;
        else
            imageFilePaths += "," + path;
    }

    /**
     * Deletes the files of entries dropped by setPathOrKey. observeOn moves the deletion to an IO
     * thread, and for uploaded entries only the part before "@#&" is treated as the file.
     */
    public void setPathOrKeyAndClear(ArrayList<String> paths) {
        Map<String, String> map = setPathOrKey(paths);
        if (!map.isEmpty())
            Observable.just(map).observeOn(Schedulers.io()).subscribe(new SimpleSubscriber<Map<String, String>>(InspectionStationRecordDetails.class) {
                @Override
                public void onNext(Map<String, String> result) {
                    for (Map.Entry<String, String> entry : result.entrySet()) {
                        String deleteFie = entry.getValue().split(INSPECT_IMAGEL_FIEL_SPILT)[0];
                        File file = new File(deleteFie);
                        if (file.exists())
                            file.delete();
                    }
                }
            });
    }


    /**
     * Every current device entry starts as a candidate for deletion and is struck off when it
     * reappears in paths. An entry with "@#&" stays a file and gives its key to photos, a path
     * with "inspect" stays a file, and anything else is a key. For example, imageFilePaths
     * "a/inspect_1.jpeg,b/inspect_2.jpeg@#&k2" with paths ["b/inspect_2.jpeg@#&k2","k9"] gives
     * photos "k2,k9" and imageFilePaths "b/inspect_2.jpeg@#&k2", and returns a/inspect_1.jpeg.
     */
    public Map<String, String> setPathOrKey(ArrayList<String> paths) {
        List<String> keys = new ArrayList<>();
        List<String> files = new ArrayList<>();
        Map<String, String> fillFiles = new HashMap<>();
        if (!TextUtils.isEmpty(imageFilePaths))
            for (String file : this.imageFilePaths.split(",")) {
                fillFiles.put(file, file);
            }
        for (String path : paths) {
            if (path.contains(INSPECT_IMAGEL_FIEL_SPILT)) {
                files.add(path);
                if (fillFiles.containsKey(path)) {
                    fillFiles.remove(path);
                }
                keys.add(path.split(INSPECT_IMAGEL_FIEL_SPILT)[1]);
            } else if (path.contains(INSPECT_LOCAL)) {
                files.add(path);
                if (fillFiles.containsKey(path)) {
                    fillFiles.remove(path);
                }
            } else {
                keys.add(path);
            }
        }
        this.photos = TextUtils.join(",", keys);
        this.imageFilePaths = TextUtils.join(",", files);
        return fillFiles;
    }

    /**
     * Drops any key already contained in some device entry, matching by substring, then appends
     * all device entries: photos "k1,k2" with imageFilePaths "x@#&k2" gives "k1,x@#&k2".
     */
    public String getMultiPhotos() {
        String str = "";
        if (TextUtils.isEmpty(imageFilePaths)) {
            str = photos == null ? "" : photos;
        } else if (TextUtils.isEmpty(photos)) {
            str = imageFilePaths == null ? "" : imageFilePaths;
        } else {
            List<String> temp = new ArrayList<>();
            String[] existLocal = imageFilePaths.split(",");

            for (String p : photos.split(",")) {
                boolean hasLocal = false;
                for (String lo : existLocal) {
                    if (lo.contains(p))
                        hasLocal = true;
                }
                if (!hasLocal)
                    temp.add(p);
            }
            temp.addAll(Arrays.asList(existLocal));
            str = TextUtils.join(",", temp);
        }
        return str;
    }


    public static String getImageAbsolutePath(String path) {
        return path.contains(INSPECT_IMAGEL_FIEL_SPILT) ? path.split(INSPECT_IMAGEL_FIEL_SPILT)[0] : path;
    }

    /**
     * Prefers the file part of an uploaded entry while that file exists, and otherwise its key. A
     * local path whose file is gone becomes "", and a plain key passes through.
     */
    public static String getImageKey(String path) {
        if (TextUtils.isEmpty(path)) return path;
        else if (path.contains(INSPECT_IMAGEL_FIEL_SPILT)) {
            String[] split = path.split(INSPECT_IMAGEL_FIEL_SPILT);
            if (new File(split[0]).exists())
                return split[0];
            else
                return split[1];
        } else if (path.contains(INSPECT_LOCAL) && !new File(path).exists())
            path = "";
        return path;
    }

    private void addImagUri(String photo) {
        if (TextUtils.isEmpty(photos)) {
            photos = photo;
        } else {
            photos = photos + "," + photo;
        }
    }

    /**
     * 将文件路径 转换成key--local --> url
     *
     * @param oldPath 本地文件路径
     * @param photo   key
     * @return 一个字符串 ：文件路径+"@#&"+key
     */
    public String replaceImageFilePathUploadSuccess(String oldPath, String photo) {
        if (!TextUtils.isEmpty(photo)) {
            addImagUri(photo);
            String newPath = oldPath + INSPECT_IMAGEL_FIEL_SPILT + photo;
            // String.replace swaps every occurrence of oldPath, including where it is a substring
            // of a longer entry.
            imageFilePaths = imageFilePaths.replace(oldPath, newPath);
            oldPath = newPath;
        }
        return oldPath;
    }

    /**
     * Like replaceImageFilePathUploadSuccess, but appends the combined entry instead of rewriting
     * an existing one.
     */
    public String addImageFilePathUploadSuccess(String oldPath, String photo) {
        if (!TextUtils.isEmpty(photo)) {
            addImagUri(photo);
            String add = oldPath + INSPECT_IMAGEL_FIEL_SPILT + photo;
            addImageFilePath(add);
            oldPath = add;
        }
        return oldPath;
    }

    /**
     * True when the text contains the "@#&" separator of an uploaded entry.
     */
    public static boolean isSuccess(String source) {
        return TextUtils.isEmpty(source) ? false : source.contains(INSPECT_IMAGEL_FIEL_SPILT);
    }

}
