package com.sylevo.cp365.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Starts the camera on a photo file under external storage, whose path the result handler reads.
 */
public class CameraUtil {
    private static final String DIR = "/ghpic_data/camera/";
    private static String sFilePath = "";

    /** An image-capture intent writing to a new file; getRealFilePath gives that file. */
    public static Intent getCameraIntent() {
        File dir = new File(Environment.getExternalStorageDirectory() + DIR);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        sFilePath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }

    /** The file the last camera intent writes to, or "" before any was made. */
    public static String getRealFilePath() {
        return sFilePath;
    }
}
