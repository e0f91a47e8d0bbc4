/*
 * Wraps a list of UserList entries, each holding a user's id, join status, avatar image and
 * isJieTong flag. The setter stores the given List reference as it is, and the getter returns that
 * same reference, so callers share one instance.
 */
package com.velnoto.android.kjzl.logic.model;

import java.util.List;

public class MoreInfo {
    private List<UserList> userList;

    public List<UserList> getUserList() {
        return userList;
    }

    public void setUserList(List<UserList> userList) {
        this.userList = userList;
    }

    /**
     * A static nested class, so entries can be created without a MoreInfo instance. setJieTong
     * assigns isJieTong directly because its parameter has a different name.
     */
    public static class UserList {
        private int joinStatus;
        private int userId;
        private String headImg;
        private boolean isJieTong;

        public String getHeadImg() {
            return headImg;
        }

        public int getJoinStatus() {
            return joinStatus;
        }

        public int getUserId() {
            return userId;
        }

        public boolean isJieTong() {
            return isJieTong;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setJieTong(boolean jieTong) {
            isJieTong = jieTong;
        }

        public void setJoinStatus(int joinStatus) {
            this.joinStatus = joinStatus;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
