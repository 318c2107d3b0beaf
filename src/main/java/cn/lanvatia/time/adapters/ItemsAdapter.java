/*
 * Backs the editor's picker lists and the file grids with one item_cell TextView per item and
 * reports each tap as an adapter position to the given callback, which maps it back into its own
 * list.
 */
package cn.lanvatia.time.adapters;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanvatia.time.R;
import cn.lanvatia.time.utils.AppUtil;

import java.util.List;
import java.util.function.IntConsumer;

// Shows an Integer as a colour, an int[] as a gradient, a ".png" path as its picture, else text.
public class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<?> items;
    private IntConsumer onItemClick;

    public ItemsAdapter(List<?> items, IntConsumer onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because ViewHolder is abstract; item_cell's root must be
        // a TextView for the cast in onBindViewHolder().
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cell, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView cell = (TextView) holder.itemView;
        Object item = items.get(position);
        if (item instanceof Integer) {
            cell.setBackgroundColor((Integer) item);
        } else if (item instanceof int[]) {
            cell.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, (int[]) item));
        } else if (item.toString().endsWith(".png")) {
            cell.setBackground(new BitmapDrawable(cell.getResources(), AppUtil.bitmap(cell.getContext(), item.toString())));
        } else {
            cell.setText(item.toString());
            // Font lists show each family name drawn in that family.
            cell.setTypeface(Typeface.create(item.toString(), Typeface.NORMAL));
        }
        // The position is read when the tap happens, so it stays right after the holder is
        // rebound.
        cell.setOnClickListener(v -> onItemClick.accept(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
