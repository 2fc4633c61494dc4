// Stand-in for zBarLibary's QrConfig (not served): the settings a scan screen is started with.
package cn.bertsir.zbar;

import java.io.Serializable;

public class QrConfig implements Serializable {
    public int SCAN_MODEL;
    private boolean show_light = true;
    private String SHOW_DEVICE_INFO_TITLE;

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean isShow_light() {
        return show_light;
    }

    public String getSHOW_DEVICE_INFO_TITLE() {
        return SHOW_DEVICE_INFO_TITLE;
    }

    public static class Builder {
        private final QrConfig config = new QrConfig();

        public Builder setScanModel(int model) {
            config.SCAN_MODEL = model;
            return this;
        }

        public Builder setShowDevInfoTitle(String title) {
            config.SHOW_DEVICE_INFO_TITLE = title;
            return this;
        }

        public QrConfig create() {
            return config;
        }
    }
}
