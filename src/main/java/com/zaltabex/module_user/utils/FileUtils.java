package com.zaltabex.module_user.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Writes the user's text files (the copy of their personal info) to the phone's storage.
 */
public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * Writes the text to fileName in the public folder dirName (e.g. Download) and has the media
     * store index it, so that file apps show it.
     */
    public static void saveTxt2Public(Context context, String fileName, String content, String dirName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(dirName), fileName);
        writeTxtToFile(content, file.getPath());
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{"text/plain"}, null);
    }

    /** Writes the text (UTF-8) to the file at path, making its folder if missing. */
    public static void writeTxtToFile(String content, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            Log.e(TAG, "cannot make " + dir);
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            out.write(content);
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + path, e);
        }
    }

    /** Where the copy of the personal info goes up to Android 10: the storage's root. */
    public static String getFilepath() {
        return new File(Environment.getExternalStorageDirectory(), "个人信息副本.txt").getPath();
    }
}
