/*
 * Holds the admin API's endpoint paths as string constants with no host or scheme, grouped by
 * area: login and account, member records and analytics, lookup lists, and job news. Some paths
 * end in a slash so a further segment can be concatenated straight after them; the rest are
 * complete as written.
 */
package com.pelvara.rjmpadmin.api;

/**
 * Only public static final fields, so callers read these directly without creating an instance.
 */
public class WebLinks {

    public static final String LOGIN = "AdminLogin/UserAuthentication";
    public static final String GET_VERSION_DETAIL = "AdminLogin/getVersion";
    public static final String CHANGE_PASSWORD = "AdminLogin/changePassword";
    public static final String GET_HTML_PAGE = "AdminLogin/getHtmlPage";
    public static final String UPDATE_HTML_PAGE = "AdminLogin/updateHtmlPage";

    /**
     * Holds the same path as SEARCH_MEMBER; changing one leaves the other unchanged.
     */
    public static final String SEARCH_MEMBER_REQUEST = "AdminMember/SearchMembernew";
    public static final String SEARCH_MEMBER = "AdminMember/SearchMembernew";
    /**
     * Like the other slash-terminated paths, this expects a segment appended, e.g. GET_REG_DETAIL
     * + "42" gives "AdminMember/getRegdetail/42".
     */
    public static final String GET_REG_DETAIL = "AdminMember/getRegdetail/";
    public static final String GET_MEMBER_STATUS_HISTORY = "AdminMember/getMemberStatusHistory/";
    public static final String UPDATE_REG_DETAIL = "AdminMember/updateRegdetail/";
    public static final String GET_PROFESSIONAL_DETAIL = "AdminMember/getProfessionaldetail/";
    public static final String UPDATE_PROFESSIONAL_DETAIL = "AdminMember/updateProfessionaldetail/";
    public static final String GET_REFERENCE_DETAIL = "AdminMember/getRefdetail/";
    public static final String GET_FAMILY = "AdminMember/getFamily/";
    public static final String ADD_MEMBER = "AdminMember/addMember";
    public static final String ADD_FAMILY_MEMBER = "AdminMember/addFamilyMember/";
    public static final String UPDATE_FAMILY_MEMBER = "AdminMember/updateFamilyMember/";
    public static final String DELETE_FAMILY_MEMBER = "AdminMember/deleteFamilyMembernew/";
    public static final String UPDATE_MEMBER_STATUS = "AdminMember/updateMemberStatus";
    public static final String DELETE_MEMBER = "AdminMember/deleteMember/";
    public static final String GET_ANALYTICS_DETAIL="AdminMember/getAnalyticsdetail";
    public static final String GET_NATIVE_COUNT_BY_CITY="AdminMember/getNativeCountByCity";

    /**
     * All five list paths share the getListType prefix and differ only in the final list-name
     * segment.
     */
    public static final String CITY_LIST = "AdminMember/getListType/citylist";
    public static final String SOCIETY_LIST = "AdminMember/getListType/societylist";
    public static final String NATIVE_LIST = "AdminMember/getListType/nativelist";
    public static final String GOTRA_LIST = "AdminMember/getListType/gotralist";
    public static final String EDUCATION_LIST = "AdminMember/getListType/educationlist";

    public static final String JOB_LIST = "AdminJobNews/getJobNewslist";
    public static final String ADD_JOB = "AdminJobNews/addJobNews";
    public static final String UPDATE_JOB = "AdminJobNews/updateJobNews/";
    /**
     * Sits under JobNews rather than AdminJobNews, so changing that prefix means editing this
     * entry separately.
     */
    public static final String DELETE_JOB = "JobNews/deleteJob/";

}
