package com.pelvara.rjmpadmin.api;

public interface ApiCallingInterface {
    void onSuccess(String response, String requestType);
    void onFailure(String msg);
}
