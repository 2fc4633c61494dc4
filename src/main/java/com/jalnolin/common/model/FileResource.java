package com.jalnolin.common.model;

import java.util.List;

public class FileResource {

    public List<Resource> resources;

    public List<Resource> getResources() {
        return resources;
    }

    /**
     * One uploaded file: its name and the key (uri) it is served under.
     */
    public static class Resource {
        public String name;
        public String uri;

        public String getUri() {
            return uri;
        }
    }
}
