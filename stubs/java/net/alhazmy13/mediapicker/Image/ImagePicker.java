package net.alhazmy13.mediapicker.Image;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for MediaPicker's ImagePicker (net.alhazmy13.MediaPicker, not served). build() opens
 * ImageActivity, which picks an image from the camera or the gallery, saves it scaled as a JPEG
 * and returns its path list under EXTRA_IMAGE_PATH to the caller's onActivityResult with
 * IMAGE_PICKER_REQUEST_CODE.
 */
public class ImagePicker {
    public static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";
    public static final int IMAGE_PICKER_REQUEST_CODE = 42141;

    public enum Mode {
        CAMERA, GALLERY
    }

    /** JPEG quality per level. */
    public enum ComperesLevel {
        HARD(20);

        final int quality;

        ComperesLevel(int quality) {
            this.quality = quality;
        }
    }

    /** DEFAULT saves under the app's files dir in mediapicker/images. */
    public enum Directory {
        DEFAULT
    }

    public enum Extension {
        JPG
    }

    private ImagePicker(Builder builder) {
        Intent intent = new Intent(builder.activity, ImageActivity.class)
                .putExtra(ImageActivity.EXTRA_MODE, builder.mode)
                .putExtra(ImageActivity.EXTRA_QUALITY, builder.compressLevel.quality)
                .putExtra(ImageActivity.EXTRA_WIDTH, builder.width)
                .putExtra(ImageActivity.EXTRA_HEIGHT, builder.height)
                .putExtra(ImageActivity.EXTRA_MULTIPLE, builder.allowMultiple)
                .putExtra(ImageActivity.EXTRA_DEBUG, builder.debug);
        builder.activity.startActivityForResult(intent, IMAGE_PICKER_REQUEST_CODE);
    }

    public static class Builder {
        private final Activity activity;
        private Mode mode = Mode.CAMERA;
        private ComperesLevel compressLevel = ComperesLevel.HARD;
        private int width;
        private int height;
        private boolean allowMultiple;
        private boolean debug;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder mode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Builder compressLevel(ComperesLevel compressLevel) {
            this.compressLevel = compressLevel;
            return this;
        }

        /** Only DEFAULT exists here. */
        public Builder directory(Directory directory) {
            return this;
        }

        /** Only JPG exists here. */
        public Builder extension(Extension extension) {
            return this;
        }

        /** Saved images are scaled down to fit in width x height; smaller ones are kept as they are. */
        public Builder scale(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder allowMultipleImages(boolean allowMultiple) {
            this.allowMultiple = allowMultiple;
            return this;
        }

        /** Logs each saved path. */
        public Builder enableDebuggingMode(boolean debug) {
            this.debug = debug;
            return this;
        }

        public ImagePicker build() {
            return new ImagePicker(this);
        }
    }
}
