/*
 * Wraps an array of Urls entries whose string fields are read and overwritten directly by plain
 * getters and setters, with nothing linking one field to another.
 */
package com.velnoto.android.kjzl.logic.model.data;

public class Presigned2Urls {
    private Urls[] presignedUrls;

    public void setPresignedUrls(Urls[] presignedUrls) {
        this.presignedUrls = presignedUrls;
    }

    public Urls[] getPresignedUrls() {
        return this.presignedUrls;
    }

    /**
     * Urls is an inner, non-static class, so each instance needs an enclosing Presigned2Urls to be
     * created and keeps a hidden reference to it.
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

        private String mimeType;

        private String realPath;

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public String getMimeType() {
            return this.mimeType;
        }

        public void setRealPath(String realPath) {
            this.realPath = realPath;
        }

        public String getRealPath() {
            return this.realPath;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return this.url;
        }
    }
}
