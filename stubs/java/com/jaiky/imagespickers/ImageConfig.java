/*
 * Stand-in for ImageSelector's com.jaiky.imagespickers.ImageConfig: how the gallery is opened
 * (folder for new pictures, request code of the result).
 */
package com.jaiky.imagespickers;

public class ImageConfig {

    private String filePath = "/ImageSelector/Pictures";
    private int requestCode;

    public String getFilePath() {
        return filePath;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * The colour setters style the gallery screen; the stand-in shows none and ignores them.
     */
    public static class Builder {

        private final ImageConfig config = new ImageConfig();

        /**
         * The loader shows the gallery's thumbnails; the stand-in has no gallery screen.
         */
        public Builder(ImageLoader imageLoader) {
        }

        public Builder steepToolBarColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            return this;
        }

        public Builder titleTextColor(int color) {
            return this;
        }

        /**
         * One picture only; the stand-in gallery always picks one.
         */
        public Builder singleSelect() {
            return this;
        }

        public Builder filePath(String filePath) {
            config.filePath = filePath;
            return this;
        }

        public Builder requestCode(int requestCode) {
            config.requestCode = requestCode;
            return this;
        }

        public ImageConfig build() {
            return config;
        }
    }
}
