/*
 * Glide model loader that fetches GlideUrl images as InputStreams through an OkHttp Call.Factory.
 * The Factory keeps the call factory it was given and passes it to every loader it builds, and
 * each loader wraps its requests in Glide's OkHttpStreamFetcher.
 */
package com.velnoto.android.kjzl.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;

public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    public final Call.Factory callFactory;

    public OkHttpUrlLoader(Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        return new LoadData<>(model, new OkHttpStreamFetcher(callFactory, model));
    }

    /**
     * Returns true for every GlideUrl, so this loader claims all such models.
     */
    @Override
    public boolean handles(@NonNull GlideUrl glideUrl) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public Call.Factory callFactory;
        /**
         * 这个构造器是为了外部替换Glide的网络层
         *
         * @param client
         */
        public Factory(Call.Factory client) {
            this.callFactory = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
            return new OkHttpUrlLoader(callFactory);
        }

        /**
         * Nothing is released here; the call factory is shared and outlives the loaders.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
