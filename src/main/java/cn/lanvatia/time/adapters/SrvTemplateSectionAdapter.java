/*
 * Builds the rows of a vertical template browser, one row per category key in the given list. Each
 * bound row sets a heading from a fixed key table, colours the heading and its divider from the
 * colour string that ContractsUtil.templateCategories holds for that key, and fills a horizontal
 * inner list through a fresh SrvTemplateItemsAdapter for the same category. The row's show-all
 * control hands the category back to MainActivity.selectTempCategory.
 */
package cn.lanvatia.time.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanvatia.time.MainActivity;
import cn.lanvatia.time.R;
import cn.lanvatia.time.utils.ContractsUtil;

import java.util.ArrayList;

public class SrvTemplateSectionAdapter extends RecyclerView.Adapter<SrvTemplateSectionAdapter.SectionViewHolder> {

    /**
     * Serves as the context for the inner layout managers and adapters, and receives show-all
     * clicks.
     */
    private MainActivity mainActivity;
    /**
     * Category keys in row order, kept by reference, so getItemCount and binding follow the list's
     * current contents.
     */
    private ArrayList<String> categories;

    public SrvTemplateSectionAdapter(MainActivity mainActivity,
                                     ArrayList<String> categories) {
        this.mainActivity = mainActivity;
        this.categories = categories;
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new SectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.header_templates, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        holder.tvTitle.setText(categories.get(position));
        // Map the template category key to its display title
        switch (categories.get(position)) {
            case "Birthday":
                holder.tvTitle.setText("生日");
                break;
            case "Brush":
                holder.tvTitle.setText("涂鸦");
                break;
            case "Candy":
                holder.tvTitle.setText("甜美");
                break;
            case "Card":
                holder.tvTitle.setText("贺卡");
                break;
            case "Christmas":
                holder.tvTitle.setText("节日");
                break;
            case "Clean":
                holder.tvTitle.setText("清纯");
                break;
            case "Danyah":
                holder.tvTitle.setText("美食");
                break;
            case "Deserts":
                holder.tvTitle.setText("荒野");
                break;
            case "Forests":
                holder.tvTitle.setText("森林");
                break;
            case "Islamic Holidays":
                holder.tvTitle.setText("异域风情");
                break;
            case "JShine":
                holder.tvTitle.setText("胶片影像");
                break;
            case "Love":
                holder.tvTitle.setText("恋爱系");
                break;
            case "Mothers Day":
                holder.tvTitle.setText("亲情");
                break;
            case "Oceans":
                holder.tvTitle.setText("海洋");
                break;
            case "Pinpur":
                holder.tvTitle.setText("海报");
                break;
            case "Roundel":
                holder.tvTitle.setText("度假");
                break;
            case "Simple":
                holder.tvTitle.setText("简约");
                break;
            case "Summer":
                holder.tvTitle.setText("夏日");
                break;
            case "Vintage":
                holder.tvTitle.setText("怀旧");
                break;
            case "White Christmas":
                holder.tvTitle.setText("圣诞");
                break;
            default:
                holder.tvTitle.setText("标题");
                break;
        }
        // Each key must map to a colour string that Color.parseColor accepts, such as "#RRGGBB",
        // or binding throws.
        holder.tvTitle.setBackgroundColor(Color.parseColor(ContractsUtil.templateCategories.get(categories.get(position))));
        holder.vLine.setBackgroundColor(Color.parseColor(ContractsUtil.templateCategories.get(categories.get(position))));
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false);
        // A new inner adapter is made on every bind, so a recycled holder drops the previous
        // category's items.
        SrvTemplateItemsAdapter adapter = new SrvTemplateItemsAdapter(mainActivity, categories.get(position));
        // Changes in the inner item count do not resize the horizontal list.
        holder.itemRecyclerView.setHasFixedSize(true);
        holder.itemRecyclerView.setNestedScrollingEnabled(true);
        holder.itemRecyclerView.setLayoutManager(manager);
        holder.itemRecyclerView.setAdapter(adapter);
        // The position is read at click time rather than captured at bind, so a row that has since
        // moved reports its current category.
        holder.showAllButton.setOnClickListener(v -> mainActivity.selectTempCategory(categories.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Looks up the row's views once, so each bind reuses them without searching the layout again.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llRoot;
        private TextView tvTitle;
        private View vLine;
        private TextView showAllButton;
        private RecyclerView itemRecyclerView;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            llRoot = itemView.findViewById(R.id.ll_root);
            tvTitle = itemView.findViewById(R.id.tv_title);
            vLine = itemView.findViewById(R.id.v_line);
            showAllButton = itemView.findViewById(R.id.tv_show_all);
            itemRecyclerView = itemView.findViewById(R.id.item_recycler_view);
        }
    }
}
