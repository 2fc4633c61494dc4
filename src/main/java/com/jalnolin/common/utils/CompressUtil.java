/*
 * Extracts a zip archive entry by entry into a directory and returns the files it wrote, in
 * archive order.
 */
package com.jalnolin.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class CompressUtil {

    /**
     * 解压 zip 文件
     *
     * @param outDir 解压到的目录, 为空时解压到 zip 文件所在目录
     * @return 解压出的文件; 失败时为空数组
     */
    public static File[] unzip(String zipPath, String outDir) {
        File zip = new File(zipPath);
        File dir = StringUtils.isEmpty(outDir) ? zip.getParentFile() : new File(outDir);
        List<File> files = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                // An entry whose canonical path falls outside dir, such as a name with ../, is
                // skipped, so nothing is written above the target directory.
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    continue;
                }
                // A directory entry only creates the folder and is not added to the result.
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent folders are created here because an archive may list a file before its
                // folder entry, or without one.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int read;
                    // in.read returns -1 at the end of the current entry, so one stream and one
                    // buffer serve every entry in turn.
                    while ((read = in.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                }
                files.add(out);
            }
        } catch (IOException e) {
            return new File[0];
        }
        return files.toArray(new File[0]);
    }
}
