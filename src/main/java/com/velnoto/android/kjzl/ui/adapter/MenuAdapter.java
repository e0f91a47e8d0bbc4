/*
 * Fills a list with labelled rows that carry no data: every row shows a fixed text prefix followed
 * by its position. Every tap calls the same no-argument OnMenuClickListener callback.
 */
package com.velnoto.android.kjzl.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnoto.android.kjzl.R;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    public OnMenuClickListener listener;

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(
            @NonNull ViewGroup viewGroup, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_menu, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuAdapter.MenuViewHolder holder,
                                 int position) {
        // The label is the fixed prefix joined with the position, so the row at position 3 shows
        // the prefix followed by "3".
        MenuViewHolder.getNameView(holder).setText("主机设备名称"+position);
        holder.itemView.setOnClickListener(view -> onItemClick(view));
    }


    /**
     * Passes on no row information, so the listener cannot tell which row was tapped. It must be
     * set before a tap, because it is called without a check.
     */
    public final void onItemClick(View view) {
        listener.onClick();
    }

    @Override
    public int getItemCount() {
        // The count is fixed at ten whatever the data, so positions 0 to 9 are bound.
        return 10;
    }

    public interface OnMenuClickListener {
        void onClick();
    }

    public void setListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;


        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name_tv);
        }

        public static TextView getNameView(MenuViewHolder holder) {
            return holder.nameView;
        }
    }
}
