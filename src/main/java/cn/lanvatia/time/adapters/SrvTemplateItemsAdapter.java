package cn.lanvatia.time.adapters;

import cn.lanvatia.time.MainActivity;
import cn.lanvatia.time.utils.AppUtil;

// The template pictures of one category; a tap opens one in the editor.
public class SrvTemplateItemsAdapter extends ItemsAdapter {

    public SrvTemplateItemsAdapter(MainActivity mainActivity, String category) {
        this(mainActivity, category, AppUtil.assetNames(mainActivity, "templates/" + category));
    }

    private SrvTemplateItemsAdapter(MainActivity mainActivity, String category, String[] templates) {
        super(paths("templates/" + category + "/", templates),
                position -> mainActivity.onPermissionGranted(category, templates[position], null));
    }
}
