/*
 * Builds its view in code: a vertical layout with a back label above a four-column grid of one
 * category's templates. The back label hides the activity's fl_templates_detail container instead
 * of removing the fragment, and template taps go through SrvTemplateItemsAdapter to MainActivity.
 * mainActivity and category are set only in getInstance(), so the fragment must be created through
 * it.
 */
package cn.lanvatia.time.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanvatia.time.MainActivity;
import cn.lanvatia.time.R;
import cn.lanvatia.time.adapters.SrvTemplateItemsAdapter;

public class TemplatesDetailFrag extends Fragment {
    private MainActivity mainActivity;
    private String category;

    public static TemplatesDetailFrag getInstance(MainActivity mainActivity, String category) {
        TemplatesDetailFrag frag = new TemplatesDetailFrag();
        frag.mainActivity = mainActivity;
        frag.category = category;
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView back = new TextView(inflater.getContext());
        back.setText(R.string.back);
        back.setOnClickListener(v -> mainActivity.findViewById(R.id.fl_templates_detail).setVisibility(View.GONE));
        RecyclerView rvTemplates = new RecyclerView(inflater.getContext());
        rvTemplates.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        rvTemplates.setAdapter(new SrvTemplateItemsAdapter(mainActivity, category));
        // The order of addView() puts the back label above the grid.
        root.addView(back);
        root.addView(rvTemplates);
        return root;
    }
}
