/*
 * Static helpers for checking permissions, listing asset folders, decoding bitmaps and reading
 * JSON files; read failures come back as an empty list, null or an empty object instead of an
 * exception.
 */
package cn.lanvatia.time.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.content.ContextCompat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class AppUtil {
    public static boolean permissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Paths keep the folder prefix so they can go straight to bitmap(); an IOException while
     * listing yields an empty list.
     */
    public static List<String> assetPaths(Context context, String folder) {
        List<String> paths = new ArrayList<>();
        try {
            for (String name : context.getAssets().list(folder)) {
                paths.add(folder + "/" + name);
            }
        } catch (IOException ignored) {
        }
        return paths;
    }

    // An absolute file path, or else a path inside the assets.
    public static Bitmap bitmap(Context context, String path) {
        // A leading slash selects the file system, so "templates/Love/a.png" is read from the
        // assets.
        try (InputStream in = path.startsWith("/") ? new FileInputStream(path) : context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // A read failure gives null, and decodeStream() also returns null for data it can't
            // decode.
            return null;
        }
    }

    public static JSONObject readJson(File file) {
        try {
            // Bytes are decoded with the platform's default charset.
            return new JSONObject(new String(Files.readAllBytes(file.toPath())));
        } catch (IOException | JSONException e) {
            // A missing file and bad JSON both give an empty object, so callers' opt getters fall
            // back to their defaults.
            return new JSONObject();
        }
    }
}
