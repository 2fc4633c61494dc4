package com.jalnolin.application;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The system's image picker and media store (the host's part): the user picks pictures of the device, made here, in
 * the picker the app opens ({@code ACTION_GET_CONTENT}, answered through {@link AppHost#answer}); the media store holds
 * no entry for them and answers the app's queries with no rows. {@link #crop} is the user on the app's crop screen.
 */
public final class Gallery {
    private Gallery() {
    }

    /** The device lets the app read its pictures and has a camera app (photo grids add pictures only then). */
    public static void cameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
    }

    /** Through the photo grid's add cell (its last), the user picks and crops one picture of each colour. */
    public static void addPictures(AppHost host, GridView photos, int... colors) throws IOException {
        for (int color : colors) {
            int cells = photos.getAdapter().getCount();
            pick(host, picture(color + ".png", color));
            photos.performItemClick(photos.getAdapter().getView(cells - 1, null, photos), cells - 1, cells - 1);
            crop(host);
            SignIn.waitFor(() -> {
                host.settle();
                return photos.getAdapter().getCount() == cells + 1;
            });
        }
    }

    /** A picture of one colour on the device. */
    public static File picture(String name, int color) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The user picks this picture the next time the app opens the picker. */
    public static void pick(AppHost host, File picture) {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreProvider());
        host.answer(Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(picture)));
    }

    /** On the app's crop screen that the picked picture opened, the user keeps the whole picture. */
    public static void crop(AppHost host) {
        host.settle();
        UCropActivity crop = host.find(UCropActivity.class);
        UCropView view = crop.findViewById(com.yalantis.ucrop.R.id.ucrop);
        SignIn.waitFor(() -> view.getCropImageView().getDrawable() != null);
        shadowOf(crop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
    }

    private static final class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA});
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
