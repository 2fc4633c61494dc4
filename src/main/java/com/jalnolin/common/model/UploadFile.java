/*
 * Pairs a url with a list of Resource entries whose four fields are all strings.
 */
package com.jalnolin.common.model;

import java.util.List;

public class UploadFile {
    public String url;
    public List<Resource> resources;

    public class Resource{
        public String name;
        public String uri;
        public String size;
        public String type;
    }
}
