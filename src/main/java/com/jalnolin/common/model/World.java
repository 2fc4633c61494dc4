/*
 * A plain data holder with private fields and a getter/setter pair for each field. It holds no
 * logic and does no validation, so any value passed to a setter is stored as given, and unset
 * fields keep the Java defaults: 0 for numbers and null for strings and objects.
 */
package com.jalnolin.common.model;

public class World {
    private long id;
    private String name;
    private int type;
    private int model;
    private int iscover;
    private int istemplate;
    private String attrs;
    private String zoom_range;
    private String thumbnail;
    private int objtype;
    /**
     * bounds, background, canvas and viewport are typed Object, so this class fixes no structure
     * for them. Callers must check and cast whatever object a parser or setter put there.
     */
    private Object bounds;
    private Object background;
    private Object canvas;
    private Object viewport;
    private int objid;
    private int station;
    private String crs;
    private int company;
    private int workspace;
    /**
     * updatetime is a long while deletetime is an int, so the two fields hold different ranges of
     * values. The accessors below keep these types.
     */
    private long updatetime;
    private int deletetime;

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public int getModel() {
        return model;
    }

    public void setIscover(int iscover) {
        this.iscover = iscover;
    }

    public int getIscover() {
        return iscover;
    }

    public void setIstemplate(int istemplate) {
        this.istemplate = istemplate;
    }

    public int getIstemplate() {
        return istemplate;
    }

    public void setAttrs(String attrs) {
        this.attrs = attrs;
    }

    public String getAttrs() {
        return attrs;
    }

    public void setZoom_range(String zoom_range) {
        this.zoom_range = zoom_range;
    }

    public String getZoom_range() {
        return zoom_range;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setObjtype(int objtype) {
        this.objtype = objtype;
    }

    public int getObjtype() {
        return objtype;
    }

    /**
     * Returns the stored reference as it is, and null if it was never set.
     */
    public Object getBounds() {
        return bounds;
    }

    public void setBounds(Object bounds) {
        this.bounds = bounds;
    }

    public Object getBackground() {
        return background;
    }

    public void setBackground(Object background) {
        this.background = background;
    }

    public Object getCanvas() {
        return canvas;
    }

    public void setCanvas(Object canvas) {
        this.canvas = canvas;
    }

    public Object getViewport() {
        return viewport;
    }

    public void setViewport(Object viewport) {
        this.viewport = viewport;
    }

    public void setObjid(int objid) {
        this.objid = objid;
    }

    public int getObjid() {
        return objid;
    }

    public void setStation(int station) {
        this.station = station;
    }

    public int getStation() {
        return station;
    }

    public void setCrs(String crs) {
        this.crs = crs;
    }

    public String getCrs() {
        return crs;
    }

    public void setCompany(int company) {
        this.company = company;
    }

    public int getCompany() {
        return company;
    }

    public void setWorkspace(int workspace) {
        this.workspace = workspace;
    }

    public int getWorkspace() {
        return workspace;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setDeletetime(int deletetime) {
        this.deletetime = deletetime;
    }

    public int getDeletetime() {
        return deletetime;
    }
}
