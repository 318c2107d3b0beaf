/*
 * Static lookup tables shared by the editor and the main screens, filled in a static initializer.
 * The LinkedHashMaps keep insertion order, which the screens rely on when they turn a key or value
 * set into a list read by position.
 */
package cn.lanvatia.time.utils;

import cn.lanvatia.time.R;

import java.util.LinkedHashMap;

public class ContractsUtil {
    /**
     * Keys are the _sel drawables, each mapped to the drawable of the same name without that
     * suffix.
     */
    public static final LinkedHashMap<Integer, Integer> mainTabIcons = new LinkedHashMap<>();
    public static final LinkedHashMap<String, String> templateCategories = new LinkedHashMap<>();
    public static final LinkedHashMap<String, String[]> fontCategories = new LinkedHashMap<>();

    /**
     * ARGB ints; the editor uses this list for both text and background colours and stores the
     * chosen value itself.
     */
    public static final Integer[] colors = {0xFFFFFFFF, 0xFF000000, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0,
            0xFF2196F3, 0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548};

    /**
     * Subfolder names under the patterns asset folder.
     */
    public static final String[] patternGroups = {"dots", "stripes"};

    /**
     * Each entry is a pair read as c[0] and c[1]; drafts store only the index, so reordering this
     * table changes the gradients of existing drafts.
     */
    public static final int[][] gradients = {{0xFFF44336, 0xFFFFEB3B}, {0xFF2196F3, 0xFF4CAF50},
            {0xFF9C27B0, 0xFFE91E63}, {0xFF000000, 0xFFFFFFFF}};

    static {
        mainTabIcons.put(R.drawable.ic_tab_templates_sel, R.drawable.ic_tab_templates);
        mainTabIcons.put(R.drawable.ic_tab_stories_sel, R.drawable.ic_tab_stories);
        mainTabIcons.put(R.drawable.ic_tab_drafts_sel, R.drawable.ic_tab_drafts);

        String[] categories = {"Birthday", "#E91E63", "Brush", "#9C27B0", "Candy", "#F06292", "Card", "#FF9800",
                "Christmas", "#C62828", "Clean", "#4FC3F7", "Danyah", "#795548", "Deserts", "#D4A056",
                "Forests", "#2E7D32", "Islamic Holidays", "#00897B", "JShine", "#607D8B", "Love", "#D81B60",
                "Mothers Day", "#AB47BC", "Oceans", "#1565C0", "Pinpur", "#7B1FA2", "Roundel", "#FF7043",
                "Simple", "#757575", "Summer", "#FBC02D", "Vintage", "#8D6E63", "White Christmas", "#90A4AE"};
        // A name sits at each even index with its paired string right after it, so the loop steps
        // by 2.
        for (int i = 0; i < categories.length; i += 2) {
            templateCategories.put(categories[i], categories[i + 1]);
        }

        // Keys become font tabs in this order; each value holds family names passed to
        // Typeface.create().
        fontCategories.put("无衬线", new String[]{"sans-serif", "sans-serif-light", "sans-serif-medium", "sans-serif-condensed"});
        fontCategories.put("衬线", new String[]{"serif", "monospace"});
        fontCategories.put("手写", new String[]{"cursive", "casual"});
    }
}
