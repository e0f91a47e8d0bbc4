/*
 * Shows a list of images, given as strings that Glide loads into each row, and reports a tapped
 * image to an OnImageClickListener. setImages swaps in the caller's list and clearImages empties
 * that same list. Each is followed by a full refresh.
 */
package com.velnoto.android.kjzl.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.velnoto.android.kjzl.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackImgListAdapter extends RecyclerView.Adapter<FeedbackImgListAdapter.FeedbackImgListHolder> {

    public OnImageClickListener listener;

    public List<String> images = new ArrayList<>();

    @SuppressLint("NotifyDataSetChanged")
    public void setImages(List<String> images) {
        // Keeps the caller's list itself, not a copy, so clearImages later empties the caller's
        // list too, and outside changes appear on the next bind.
        this.images = images;
        notifyDataSetChanged();
    }
    @SuppressLint("NotifyDataSetChanged")
    public void clearImages() {
        this.images.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FeedbackImgListHolder onCreateViewHolder(
            @NonNull ViewGroup viewGroup, int viewType) {
        return new FeedbackImgListHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_feedback_img_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackImgListAdapter.FeedbackImgListHolder holder,
                                 int position) {

        String image = images.get(position);
        // Glide is tied to the row view, and the signature is the same constant on every load, so
        // it does not change the cache key from one bind to the next.
        Glide.with(holder.itemView)
                .load(image)
                .signature(new ObjectKey(10))
                .into(FeedbackImgListHolder.getImageView(holder));
        // Captures this row's image string. The listener must already be set when the row is
        // tapped, because onItemClick calls it without a check.
        holder.itemView.setOnClickListener(view -> onItemClick(image,view));
    }


    private void onItemClick(String image, View view) {
        listener.onImageSelected(image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public interface OnImageClickListener {
        void onImageSelected(String image);
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public static class FeedbackImgListHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;


        public FeedbackImgListHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.img_feedback);
        }

        public static ImageView getImageView(FeedbackImgListHolder holder) {
            return holder.imageView;
        }
    }
}
