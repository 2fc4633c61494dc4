package com.jalnolin.common.app.imageselector;

/**
 * 图片选择的设置: 单选或多选、多选的最大数量、标题颜色
 */
public class ImageConfig {

    public final ImageLoader loader;
    public final boolean mutiSelect;
    public final int maxSize;
    public final boolean showCamera;
    public final int titleBgColor;
    public final int titleTextColor;
    public final int titleSubmitTextColor;

    private ImageConfig(Builder builder) {
        loader = builder.loader;
        mutiSelect = builder.mutiSelect;
        maxSize = builder.maxSize;
        showCamera = builder.showCamera;
        titleBgColor = builder.titleBgColor;
        titleTextColor = builder.titleTextColor;
        titleSubmitTextColor = builder.titleSubmitTextColor;
    }

    public static class Builder {

        private final ImageLoader loader;
        private boolean mutiSelect;
        private int maxSize = 9;
        private boolean showCamera;
        private int titleBgColor;
        private int titleTextColor;
        private int titleSubmitTextColor;

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        public Builder mutiSelect() {
            mutiSelect = true;
            return this;
        }

        public Builder singleSelect() {
            mutiSelect = false;
            return this;
        }

        public Builder mutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder showCamera() {
            showCamera = true;
            return this;
        }

        public Builder titleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder titleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            titleSubmitTextColor = color;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
