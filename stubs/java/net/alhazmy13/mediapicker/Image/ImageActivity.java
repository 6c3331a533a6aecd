package net.alhazmy13.mediapicker.Image;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for MediaPicker's hidden picker activity (net.alhazmy13.MediaPicker, not served). It
 * starts the camera (ACTION_IMAGE_CAPTURE, which hands back its picture in the "data" extra) or
 * the gallery (ACTION_GET_CONTENT), scales each picked image to fit the requested size, saves it as
 * a JPEG under files/mediapicker/images and finishes with RESULT_OK and the paths under
 * ImagePicker.EXTRA_IMAGE_PATH. A cancelled or unreadable pick finishes with RESULT_CANCELED.
 */
public class ImageActivity extends Activity {
    static final String EXTRA_MODE = "mode";
    static final String EXTRA_QUALITY = "quality";
    static final String EXTRA_WIDTH = "width";
    static final String EXTRA_HEIGHT = "height";
    static final String EXTRA_MULTIPLE = "multiple";
    static final String EXTRA_DEBUG = "debug";
    private static final String TAG = "ImagePicker";
    private static final int PICK_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            return;
        Intent pick;
        if (getIntent().getSerializableExtra(EXTRA_MODE) == ImagePicker.Mode.GALLERY) {
            pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTIPLE, false));
        } else {
            // No EXTRA_OUTPUT is passed, so the camera returns only a small thumbnail bitmap in
            // the data extra, whereas MediaPicker has the camera write a full-size photo to a
            // file.
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        startActivityForResult(pick, PICK_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_REQUEST_CODE)
            return;
        ArrayList<String> paths = new ArrayList<>();
        try {
            if (resultCode == RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++)
                        save(decode(clip.getItemAt(i).getUri()), paths);
                } else if (data.getData() != null) {
                    save(decode(data.getData()), paths);
                } else if (data.getParcelableExtra("data") != null) {
                    save((Bitmap) data.getParcelableExtra("data"), paths);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "Failed to save the picked image", e);
            paths.clear();
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_IMAGE_PATH, paths));
        }
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null)
                throw new IOException("Not an image: " + uri);
            return bitmap;
        }
    }

    private void save(Bitmap bitmap, ArrayList<String> paths) throws IOException {
        int width = getIntent().getIntExtra(EXTRA_WIDTH, 0);
        int height = getIntent().getIntExtra(EXTRA_HEIGHT, 0);
        if (width > 0 && height > 0 && (bitmap.getWidth() > width || bitmap.getHeight() > height)) {
            float ratio = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                    Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
        }
        File dir = new File(getFilesDir(), "mediapicker/images");
        if (!dir.isDirectory() && !dir.mkdirs())
            throw new IOException("Cannot create " + dir);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + paths.size() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, getIntent().getIntExtra(EXTRA_QUALITY, 100), out);
        }
        if (getIntent().getBooleanExtra(EXTRA_DEBUG, false))
            Log.d(TAG, "Saved " + file.getAbsolutePath());
        paths.add(file.getAbsolutePath());
    }
}
