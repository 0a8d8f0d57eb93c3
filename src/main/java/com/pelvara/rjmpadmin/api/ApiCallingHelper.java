/*
 * Wraps the Retrofit service from RetrofitClient for POST with a JSON body, GET and multipart
 * uploads, all funnelled into one private call method. That method can show a blocking please-wait
 * dialog, enqueues the request, and on the reply dismisses the dialog before reading the body.
 * Whenever progress is on, which is the default for every overload without the flag, the caller
 * must pass an activity context able to show a dialog.
 */
package com.pelvara.rjmpadmin.api;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.JsonObject;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.helper.LogHelper;

import org.json.JSONObject;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Calls the backend and unwraps its answer {"status", "message", "data"}: status 1 goes to
 * onSuccess with the whole answer as text and its message, anything else (or a network error) to
 * onFailure with the message. The callbacks run on the main thread.
 */
public class ApiCallingHelper {

    /**
     * Shows the progress dialog; use the five-argument form with false for a silent request.
     */
    public void callPostApi(Context context, String url, JsonObject jsonObject, ApiCallingInterface apiCallingInterface) {
        callPostApi(context, url, jsonObject, apiCallingInterface, true);
    }

    public void callPostApi(Context context, String url, JsonObject jsonObject, ApiCallingInterface apiCallingInterface, boolean showProgress) {
        call(context, RetrofitClient.getClient().post(url, jsonObject), apiCallingInterface, showProgress);
    }

    public void callGetApi(Context context, String url, ApiCallingInterface apiCallingInterface) {
        callGetApi(context, url, apiCallingInterface, true);
    }

    public void callGetApi(Context context, String url, ApiCallingInterface apiCallingInterface, boolean showProgress) {
        call(context, RetrofitClient.getClient().get(url), apiCallingInterface, showProgress);
    }

    public void callMultipartApi(Context context, String url, List<MultipartBody.Part> partList, ApiCallingInterface apiCallingInterface) {
        // Multipart requests always show the dialog, since no overload turns it off.
        call(context, RetrofitClient.getClient().multipart(url, partList), apiCallingInterface, true);
    }

    private void call(Context context, Call<Object> call, final ApiCallingInterface apiCallingInterface, boolean showProgress) {
        // indeterminate is true and cancelable is false, so the user cannot dismiss the dialog; it
        // closes only through dismiss() on a response or a failure.
        final ProgressDialog progressDialog = showProgress ? ProgressDialog.show(context, null, context.getString(R.string.str_please_wait), true, false) : null;
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                dismiss(progressDialog);
                try {
                    // An HTTP error code or an empty body is reported with the HTTP status
                    // message, without reading the body.
                    if (!response.isSuccessful() || response.body() == null) {
                        apiCallingInterface.onFailure(response.message());
                        return;
                    }
                    // Gson has already parsed the body into a generic Object, so it is written
                    // back to JSON text here and reread with org.json; that text is what onSuccess
                    // receives.
                    String body = RetrofitClient.gson.toJson(response.body());
                    JSONObject jsonObject = new JSONObject(body);
                    String message = jsonObject.optString(WebFields.MESSAGE);
                    // optInt gives 0 when status is missing or not a number, so such replies go to
                    // onFailure; optString gives an empty message when message is missing.
                    if (jsonObject.optInt(WebFields.STATUS) == 1) {
                        apiCallingInterface.onSuccess(body, message);
                    } else {
                        apiCallingInterface.onFailure(message);
                    }
                } catch (Exception e) {
                    LogHelper.e(e.getMessage());
                    apiCallingInterface.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                dismiss(progressDialog);
                // Network errors and cancellations land here; Throwable.getMessage() can be null,
                // so onFailure may receive null.
                apiCallingInterface.onFailure(t.getMessage());
            }
        });
    }

    private void dismiss(ProgressDialog progressDialog) {
        // The dialog may belong to an activity that is already gone; a failing dismiss is only
        // logged, so the callback still reaches the interface.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            LogHelper.e(e.getMessage());
        }
    }
}
