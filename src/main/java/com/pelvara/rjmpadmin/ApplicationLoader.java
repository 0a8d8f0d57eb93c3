/*
 * Keeps one process-wide Application object reachable through a static accessor, and carries plain
 * string, boolean and int values from one screen to the next. A screen writes a value through a
 * setter and a later screen reads it back through the matching getter. Nothing here is written to
 * storage, so every value lasts only as long as the process and returns to its default after a
 * restart.
 */
package com.pelvara.rjmpadmin;

import android.app.Application;

/**
 * The application. Holds the member search filter and the member ids that the screens hand on to
 * each other while the app runs.
 */
public class ApplicationLoader extends Application {

    /**
     * Set in onCreate. It stays null until the platform has called onCreate on this Application,
     * so getInstance returns null before that.
     */
    private static ApplicationLoader instance;

    /**
     * Every string starts as "" rather than null, so a getter called before its setter returns an
     * empty string. The setters do no checks, so setName(null) makes getName return null.
     */
    private String registeredNo = "", emailid = "", age = "", name = "", area = "", maritalStatus = "",
            gender = "", society = "", gotra = "", nativeData = "", mobile = "", surname = "", address = "",
            city = "", searchType = "", requestMobileNumber = "", requestStatus = "", imgPath = "";

    /**
     * Defaults to false until setEligibleForMarriage is called.
     */
    private boolean eligibleForMarriage;

    /**
     * Both ids default to 0 until set, so 0 is what a reader sees when no member or request id has
     * been stored.
     */
    private int memberId, requestMemberId;

    /**
     * The same object is returned on every call once onCreate has run, so all screens read and
     * write one shared set of fields.
     */
    public static ApplicationLoader getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Publishing this after super.onCreate makes the object reachable through getInstance for
        // the rest of the process.
        instance = this;
    }

    public String getRegisteredNo() { return registeredNo; }

    public void setRegisteredNo(String registeredNo) { this.registeredNo = registeredNo; }

    public String getEmailid() { return emailid; }

    public void setEmailid(String emailid) { this.emailid = emailid; }

    public String getAge() { return age; }

    public void setAge(String age) { this.age = age; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getArea() { return area; }

    public void setArea(String area) { this.area = area; }

    public String getMaritalStatus() { return maritalStatus; }

    public void setMaritalStatus(String maritalStatus) { this.maritalStatus = maritalStatus; }

    public String getGender() { return gender; }

    public void setGender(String gender) { this.gender = gender; }

    public String getSociety() { return society; }

    public void setSociety(String society) { this.society = society; }

    public String getGotra() { return gotra; }

    public void setGotra(String gotra) { this.gotra = gotra; }

    public String getNativeData() { return nativeData; }

    public void setNativeData(String nativeData) { this.nativeData = nativeData; }

    public String getMobile() { return mobile; }

    public void setMobile(String mobile) { this.mobile = mobile; }

    public String getSurname() { return surname; }

    public void setSurname(String surname) { this.surname = surname; }

    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getSearchType() { return searchType; }

    public void setSearchType(String searchType) { this.searchType = searchType; }

    public String getRequestMobileNumber() { return requestMobileNumber; }

    public void setRequestMobileNumber(String requestMobileNumber) { this.requestMobileNumber = requestMobileNumber; }

    public String getRequestStatus() { return requestStatus; }

    public void setRequestStatus(String requestStatus) { this.requestStatus = requestStatus; }

    public String getImgPath() { return imgPath; }

    public void setImgPath(String imgPath) { this.imgPath = imgPath; }

    public boolean isEligibleForMarriage() { return eligibleForMarriage; }

    public void setEligibleForMarriage(boolean eligibleForMarriage) { this.eligibleForMarriage = eligibleForMarriage; }

    public int getMemberId() { return memberId; }

    public void setMemberId(int memberId) { this.memberId = memberId; }

    public int getRequestMemberId() { return requestMemberId; }

    public void setRequestMemberId(int requestMemberId) { this.requestMemberId = requestMemberId; }
}
