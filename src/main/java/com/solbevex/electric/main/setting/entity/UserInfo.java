package com.solbevex.electric.main.setting.entity;

/**
 * The logged-in user's profile as getUserInfo returns it; userPhoto is a path on the server.
 */
public class UserInfo {
    private String userName;
    private String userMobile;
    private String userEmail;
    private String userAddress;
    private String userPhoto;

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getUserPhoto() {
        return userPhoto;
    }
}
