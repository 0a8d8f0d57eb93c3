/*
 * One membership request as the list shows it. The full constructor sets everything except photo,
 * which starts null and is filled later through setPhoto. The empty constructor leaves all text
 * null and both ids 0, the shape of the loading footer.
 */
package com.pelvara.rjmpadmin.models;

/**
 * One membership request of the request list; the no-argument one is the list's loading footer.
 */
public class RequestListModel {
    private int memberId, memberDetailId;
    private String regNo, name, gotra, society, nativeData, mobile, occupation, area, city, status, photo;

    public RequestListModel() {
    }

    /**
     * Twelve positional arguments, ten of them Strings, so callers must pass them in exactly this
     * order; photo is not among them.
     */
    public RequestListModel(int memberId, int memberDetailId, String regNo, String name, String gotra, String society,
                            String nativeData, String mobile, String occupation, String area, String city, String status) {
        this.memberId = memberId;
        this.memberDetailId = memberDetailId;
        this.regNo = regNo;
        this.name = name;
        this.gotra = gotra;
        this.society = society;
        this.nativeData = nativeData;
        this.mobile = mobile;
        this.occupation = occupation;
        this.area = area;
        this.city = city;
        this.status = status;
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

    public String getNativeData() {
        return nativeData;
    }

    public String getMobile() {
        return mobile;
    }

    public String getArea() {
        return area;
    }

    public String getStatus() {
        return status;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
