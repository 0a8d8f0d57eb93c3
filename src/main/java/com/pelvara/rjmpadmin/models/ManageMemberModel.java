/*
 * A mostly read-only search row: the full constructor sets every field, and only photo can change
 * afterwards, through setPhoto. The empty constructor leaves every String null and both ids 0,
 * which is the shape of a footer row, so code that displays rows must tell the footer apart before
 * reading text.
 */
package com.pelvara.rjmpadmin.models;

/**
 * One row of the member search (ManageMemberListActivity), as AdminMember/SearchMembernew gives it.
 * The no-argument form is the list's loading footer.
 */
public class ManageMemberModel {
    private int memberId;
    private int memberDetailId;
    private String regNo;
    private String name;
    private String gothra;
    private String photo;
    private String nativeData;
    private String mobile;
    private String occupation;
    private String area;
    private String city;

    public ManageMemberModel() {
    }

    public ManageMemberModel(int memberId, int memberDetailId, String regNo, String name, String gothra, String photo,
                             String nativeData, String mobile, String occupation, String area, String city) {
        this.memberId = memberId;
        this.memberDetailId = memberDetailId;
        this.regNo = regNo;
        this.name = name;
        this.gothra = gothra;
        this.photo = photo;
        this.nativeData = nativeData;
        this.mobile = mobile;
        this.occupation = occupation;
        this.area = area;
        this.city = city;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * This is the only mutable field, so the photo value can be replaced after the row is built.
     */
    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getNativeData() {
        return nativeData;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }
}
