/*
 * loadFiles scans the folder synchronously on the calling thread, drops subdirectories, orders the
 * files by modification time and maps each one to a FileBean. The result reaches the view only
 * while one is attached; otherwise it is discarded.
 */
package com.jalnolin.application.filemanager;

import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.FileBean;
import com.jalnolin.common.utils.FolderUtils;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the files downloaded into the external documents folder (where FilePreviewActivity saves
 * them), newest first.
 */
public class FileManagerPresenter extends MvpBasePresenter<FileManagerView> {

    @Inject
    public FileManagerPresenter() {
    }

    public void loadFiles() {
        File[] files = new File(FolderUtils.getExternalDocumentsFolder()).listFiles();
        List<File> list = new ArrayList<>();
        // listFiles returns null when the folder does not exist or cannot be read; the view then
        // gets an empty list.
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) list.add(file);
            }
        }
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // The arguments are reversed to sort in descending order: with a modified at 100
                // and b at 200 this returns 1, so b, the newer file, sorts first.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<FileBean> data = new ArrayList<>();
        for (File file : list) {
            FileBean bean = new FileBean();
            bean.name = file.getName();
            bean.path = file.getAbsolutePath();
            // The millisecond timestamp goes straight to the formatter with a year, month, day and
            // hour:minute:second pattern.
            bean.time = TimeUtils.timeFormat(file.lastModified(), "yyyy年MM月dd日 HH:mm:ss");
            data.add(bean);
        }
        if (isViewAttached()) getView().setData(data);
    }
}
