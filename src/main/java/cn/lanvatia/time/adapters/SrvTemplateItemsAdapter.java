/*
 * Lists the template assets of one category and, on a tap, passes the category and the tapped
 * file's name, with a null draft path, to MainActivity.onPermissionGranted().
 */
package cn.lanvatia.time.adapters;

import cn.lanvatia.time.MainActivity;
import cn.lanvatia.time.utils.AppUtil;

import java.io.File;
import java.util.List;

public class SrvTemplateItemsAdapter extends ItemsAdapter {

    public SrvTemplateItemsAdapter(MainActivity mainActivity, String category) {
        this(mainActivity, category, AppUtil.assetPaths(mainActivity, "templates/" + category));
    }

    /**
     * The private constructor lets the same path list feed both the superclass and the click
     * lambda.
     */
    private SrvTemplateItemsAdapter(MainActivity mainActivity, String category, List<String> templates) {
        super(templates, position -> mainActivity.onPermissionGranted(category, new File(templates.get(position)).getName(), null));
    }
}
