/*
 * Shows feedback images, loading each string from imagePaths with Glide into the row's image view.
 * The adapter never modifies imagePaths. The caller edits the public list directly and must notify
 * RecyclerView afterwards. Each row's click is routed through onImageClicked with that row's path.
 */
package com.velnoto.android.kjzl.ui.adapter;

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

public class FeedbackAddImgAdapter extends RecyclerView.Adapter<FeedbackAddImgAdapter.FeedbackAddImgHolder>{

    /**
     * Each entry is passed to Glide's load as it is, so it can be any string Glide accepts, such
     * as a file path or a URL.
     */
    public List<String> imagePaths;

    public FeedbackAddImgAdapter() {
        this.imagePaths = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackAddImgHolder holder, int position) {
        String imagePath = imagePaths.get(position);
        // No placeholder is set, and every load shares the fixed ObjectKey(10) signature, so the
        // cache key varies only with the path.
        Glide.with(holder.itemView)
                .load(imagePath)
                .signature(new ObjectKey(10))
                .into(FeedbackAddImgHolder.getImageView(holder));
        holder.itemView.setOnClickListener(v -> {
            onImageClicked(imagePath, v);
        });
    }

    private void onImageClicked(String imagePath, View v) {
        // Tapping an image always fails with a NullPointerException
        throw new NullPointerException();
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    @NonNull
    @Override
    public FeedbackAddImgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FeedbackAddImgHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_feedback_add_img, parent, false));
    }

    public static class FeedbackAddImgHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public FeedbackAddImgHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_feedback);
        }

        public static ImageView getImageView(FeedbackAddImgHolder holder) {
            return holder.imageView;
        }

    }

}
