/*
 * Holds only the user name; LoginHelper supplies an empty name when nothing readable is stored.
 */
package com.pelvara.rjmpadmin.models;

/**
 * The logged-in admin, as the login answer gives it.
 */
public class UserModel {
    private String userName;

    public UserModel(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
