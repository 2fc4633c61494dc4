/*
 * Bundles a selected graph element: the device it belongs to, its points by id and type, and a
 * flag for object measure labels. All parts are Java-serializable.
 */
package com.jalnolin.common.model;

import java.io.Serializable;
import java.util.List;

public class SelectGraphElement implements Serializable {

    public GraphElementDevice device;
    public List<GraphElementPoint> points;
    public boolean  isObjMeasureLabel;

    public class GraphElementDevice implements Serializable {
        public long objid;
        public int objtype;
    }

    public class GraphElementPoint implements Serializable {
        public long rdpid;
        public int rdptype;
    }

}
