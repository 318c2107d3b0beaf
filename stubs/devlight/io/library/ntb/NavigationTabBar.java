// Stand-in for the NavigationTabBar library's widget: a row of titled tabs; the selected one takes
// its model's colour.
package devlight.io.library.ntb;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class NavigationTabBar extends LinearLayout {
    private List<Model> models;
    private OnTabBarSelectedIndexListener listener;

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setModels(List<Model> models) {
        this.models = models;
        removeAllViews();
        for (Model model : models) {
            TextView tab = new TextView(getContext());
            tab.setText(model.title);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> setModelIndex(indexOfChild(v)));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnTabBarSelectedIndexListener(OnTabBarSelectedIndexListener listener) {
        this.listener = listener;
    }

    public void setModelIndex(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(i == index ? models.get(i).color : Color.TRANSPARENT);
        }
        listener.onEndTabSelected(models.get(index), index);
    }

    /**
     * Only the end of a selection is reported here; the library's listener also has
     * onStartTabSelected.
     */
    public interface OnTabBarSelectedIndexListener {
        void onEndTabSelected(Model model, int index);
    }

    public static class Model {
        private String title;
        private int color;

        public static class Builder {
            private final Model model = new Model();

            /**
             * The icon is ignored here, so tabs show only their title, whereas the library's bar
             * draws each model's icon.
             */
            public Builder(Drawable icon, int color) {
                model.color = color;
            }

            public Builder title(String title) {
                model.title = title;
                return this;
            }

            public Model build() {
                return model;
            }
        }
    }
}
