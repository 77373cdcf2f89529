/*
 * Holds a user's nickname, face image and user ID, all as strings. The preferences tests expect
 * getUserId to return the stored user's ID, and they expect the list of recent robots to be kept
 * separately for each user ID.
 */
package com.dalritro.blap.module.login.bean;

public class User {
    private String nickName;
    private String faceImg;
    private String userId;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
