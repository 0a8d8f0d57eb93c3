/*
 * Callback reporting an API call's success, with response and message, or its failure.
 */
package com.pelvara.rjmpadmin.api;

public interface ApiCallingInterface {
    void onSuccess(String response, String message);
    void onFailure(String msg);
}
