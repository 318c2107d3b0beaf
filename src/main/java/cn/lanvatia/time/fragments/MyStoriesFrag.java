/*
 * Shows the files of one app-specific external folder in a four-column grid and re-reads the
 * folder on every onResume(), so newly saved files appear. folder defaults to "stories"; the
 * drafts subclass changes it and overrides show().
 */
package cn.lanvatia.time.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanvatia.time.adapters.ItemsAdapter;

import java.io.File;
import java.util.Arrays;
import java.util.stream.Collectors;

public class MyStoriesFrag extends Fragment {
    String folder = "stories";
    RecyclerView rvFiles;

    public static MyStoriesFrag getInstance() {
        return new MyStoriesFrag();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rvFiles = new RecyclerView(inflater.getContext());
        rvFiles.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        return rvFiles;
    }

    @Override
    public void onResume() {
        super.onResume();
        File[] files = requireContext().getExternalFilesDir(folder).listFiles();
        // save() names files by millisecond timestamp, so sorting by path puts them in save order.
        Arrays.sort(files);
        show(files);
    }

    void show(File[] files) {
        // Taps do nothing here; each absolute .png path is drawn as its picture by ItemsAdapter.
        rvFiles.setAdapter(new ItemsAdapter(Arrays.stream(files).map(File::getPath).collect(Collectors.toList()), position -> {
        }));
    }
}
