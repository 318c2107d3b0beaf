/*
 * Shows saved drafts as template thumbnails and opens one only after both storage permissions are
 * granted. show() reads each draft's category and template into the asset path that ItemsAdapter
 * draws. A tap stores the file in pendingDraft, and when permission has to be requested,
 * onRequestPermissionsResult() retries that file.
 */
package cn.lanvatia.time.fragments;

import android.Manifest;

import androidx.annotation.NonNull;

import cn.lanvatia.time.MainActivity;
import cn.lanvatia.time.adapters.ItemsAdapter;
import cn.lanvatia.time.utils.AppUtil;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyDraftsFrag extends MyStoriesFrag {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private MainActivity mainActivity;
    private File pendingDraft;

    public static MyDraftsFrag getInstance(MainActivity mainActivity) {
        MyDraftsFrag frag = new MyDraftsFrag();
        // The inherited onResume() reads folder to list the drafts directory.
        frag.folder = "drafts";
        frag.mainActivity = mainActivity;
        return frag;
    }

    @Override
    void show(File[] files) {
        List<String> pictures = new ArrayList<>();
        for (File file : files) {
            JSONObject draft = AppUtil.readJson(file);
            // An unreadable draft gives an empty object and so the path "templates//", which does
            // not end in .png and is shown as text.
            pictures.add("templates/" + draft.optString("category") + "/" + draft.optString("template"));
        }
        rvFiles.setAdapter(new ItemsAdapter(pictures, position -> open(files[position])));
    }

    private boolean granted() {
        return AppUtil.permissionGranted(mainActivity, PERMISSIONS[0]) && AppUtil.permissionGranted(mainActivity, PERMISSIONS[1]);
    }

    private void open(File file) {
        // Stored before the check so the permission callback can reopen the same file.
        pendingDraft = file;
        if (granted()) {
            JSONObject draft = AppUtil.readJson(file);
            mainActivity.onPermissionGranted(draft.optString("category"), draft.optString("template"), file.getPath());
        } else {
            requestPermissions(PERMISSIONS, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any request code is accepted; if permission is still missing, nothing happens.
        if (granted()) {
            open(pendingDraft);
        }
    }
}
