/*
 * A mutable record of one participant in a call: a user id string, an avatar URL, join and answer
 * status codes, a device model and a file key. Fields start as null or 0 and change only through
 * the setters, which apply no checks.
 */
package com.velnoto.android.kjzl.logic.model;

public class MoreCallInfo {
  /**
   * userId is a String here, while MoreInfo.UserList stores userId as an int.
   */
  private String userId;
  private String avatarUrl;
  private int joinStatus;
  private int answerStatus;
  private String deviceModel;
  private String fileKey;

  public int getAnswerStatus() {
    return answerStatus;
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public String getDeviceModel() {
    return deviceModel;
  }

  public String getFileKey() {
    return fileKey;
  }

  public int getJoinStatus() {
    return joinStatus;
  }

  public String getUserId() {
    return userId;
  }

  public void setAnswerStatus(int answerStatus) {
    this.answerStatus = answerStatus;
  }

  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  public void setDeviceModel(String deviceModel) {
    this.deviceModel = deviceModel;
  }

  public void setFileKey(String fileKey) {
    this.fileKey = fileKey;
  }

  public void setJoinStatus(int joinStatus) {
    this.joinStatus = joinStatus;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
}
