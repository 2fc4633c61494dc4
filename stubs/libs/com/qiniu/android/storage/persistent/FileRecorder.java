// Stand-in for the Qiniu SDK's FileRecorder: the folder where chunked uploads note their progress. The stand-in
// sends each file in one request, so only the folder is made.
package com.qiniu.android.storage.persistent;

import java.io.File;
import java.io.IOException;

public class FileRecorder {
    public final String directory;

    public FileRecorder(String directory) throws IOException {
        File dir = new File(directory);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + directory);
        }
        this.directory = directory;
    }
}
