/*
 * Lists template categories in a vertical RecyclerView, one entry per key of
 * ContractsUtil.templateCategories, and passes mainActivity on to SrvTemplateSectionAdapter.
 * mainActivity is set only in getInstance().
 */
package cn.lanvatia.time.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanvatia.time.MainActivity;
import cn.lanvatia.time.adapters.SrvTemplateSectionAdapter;
import cn.lanvatia.time.utils.ContractsUtil;

import java.util.ArrayList;

public class TemplatesFrag extends Fragment {
    private MainActivity mainActivity;

    public static TemplatesFrag getInstance(MainActivity mainActivity) {
        TemplatesFrag frag = new TemplatesFrag();
        frag.mainActivity = mainActivity;
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView rvSections = new RecyclerView(inflater.getContext());
        rvSections.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The keys are copied into a list so they can be reached by position, keeping the static
        // initializer's insertion order.
        rvSections.setAdapter(new SrvTemplateSectionAdapter(mainActivity, new ArrayList<>(ContractsUtil.templateCategories.keySet())));
        return rvSections;
    }
}
