/*
 * An immutable record of one family member: every value is set once in the constructor and read
 * through getters. Dates, times and coordinates stay as the text the server sent, so callers parse
 * them themselves. Being Serializable lets the whole object travel in an Intent extra, so every
 * field must stay serializable.
 */
package com.pelvara.rjmpadmin.models;

import java.io.Serializable;

/**
 * One family member of a member, as AdminMember/getFamily gives it. Serializable so the list can
 * hand it to AddFamilyMemberActivity as an extra.
 */
public class FamilyInfoModel implements Serializable {
    private int id;
    private String name, relation, dob, sasuralGothra, mobile, businessType, bloodGroup, occupation,
            birthTime, birthPlace, imgPath, photo, latitude, longitude, timezone, nanihalGotra;
    private boolean marriageEligible;

    /**
     * The arguments are positional and most are Strings, so swapping two, such as latitude and
     * longitude, still compiles. marriageEligible sits between birthPlace and imgPath.
     */
    public FamilyInfoModel(int id, String name, String relation, String dob, String sasuralGothra, String mobile,
                           String businessType, String bloodGroup, String occupation, String birthTime,
                           String birthPlace, boolean marriageEligible, String imgPath, String photo,
                           String latitude, String longitude, String timezone, String nanihalGotra) {
        this.id = id;
        this.name = name;
        this.relation = relation;
        this.dob = dob;
        this.sasuralGothra = sasuralGothra;
        this.mobile = mobile;
        this.businessType = businessType;
        this.bloodGroup = bloodGroup;
        this.occupation = occupation;
        this.birthTime = birthTime;
        this.birthPlace = birthPlace;
        this.marriageEligible = marriageEligible;
        this.imgPath = imgPath;
        this.photo = photo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timezone = timezone;
        this.nanihalGotra = nanihalGotra;
    }

    public int getId() { return id; }

    public String getName() { return name; }

    public String getRelation() { return relation; }

    /**
     * Text in whatever pattern the server used; DateHelper.getFormattedDate can rewrite it into
     * another pattern.
     */
    public String getDob() { return dob; }

    public String getSasuralGothra() { return sasuralGothra; }

    public String getMobile() { return mobile; }

    public String getBusinessType() { return businessType; }

    public String getBloodGroup() { return bloodGroup; }

    public String getOccupation() { return occupation; }

    public String getBirthTime() { return birthTime; }

    public String getBirthPlace() { return birthPlace; }

    public boolean isMarriageEligible() { return marriageEligible; }

    public String getPhoto() { return photo; }

    public String getLatitude() { return latitude; }

    public String getLongitude() { return longitude; }

    public String getTimezone() { return timezone; }

    public String getNanihalGotra() { return nanihalGotra; }
}
