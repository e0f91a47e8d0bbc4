/*
 * Same shape as Presigned2Urls, but its Urls entries carry only an object key and a URL.
 */
package com.velnoto.android.kjzl.logic.model.data;

public class PresignedUrls {
    private Urls[] presignedUrls;

    public void setPresignedUrls(Urls[] presignedUrls) {
        this.presignedUrls = presignedUrls;
    }

    public Urls[] getPresignedUrls() {
        return this.presignedUrls;
    }

    /**
     * Non-static inner class, so each Urls needs an enclosing PresignedUrls instance to be
     * constructed.
     */
    public class Urls {
        private String objectKey;

        private String url;

        public void setObjectKey(String objectKey) {
            this.objectKey = objectKey;
        }

        public String getObjectKey() {
            return this.objectKey;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return this.url;
        }

    }
}
