/*
 * One document row's data: its local file, display name, storage key and URL, plus the upload
 * progress and status that the list adapter reads and updates.
 */
package com.jalnolin.common.widget.docview;

import java.io.File;

public class Doc {

    public  enum UPLOADSTATUS {

        LOADDING(0), PAUSE(1), FAIL(2), SUCCESS(3);

        int value = 0;

        UPLOADSTATUS(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    public File file;
    public String name;
    public String key;
    public String url;
    public int progress = 0;

    /**
     * New entries start as LOADDING, so in edit mode binding starts their upload;
     * DocRecyleAdapter.setData overwrites this with SUCCESS for loaded lists.
     */
    public UPLOADSTATUS uploadstatus = UPLOADSTATUS.LOADDING;


    public Doc(File file, String name, String key, String url){
        this.file = file;
        this.name = name;
        this.key = key;
        this.url = url;
    }

    public Doc(String name,String url) {
        this.name = name;
        this.url = url;
    }
}
