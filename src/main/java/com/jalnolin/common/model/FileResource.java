package com.jalnolin.common.model;

import java.util.List;

public class FileResource {

    public List<String> resources;

    public List<String> getResources() {
        return resources;
    }
}
