/*
 * Shows two reference contacts for the requested member, each a name and a number, and lets the
 * user phone either number. Loading follows one cycle: onCreateView resets the cache and loads if
 * the page is visible, setUserVisibleHint loads when the page is shown later, and refresh requests
 * only while jsonObjectData is null. After each successful reply each call button is visible only
 * if its number field holds text. A tap checks CALL_PHONE; without it the permission is requested
 * with a code per button, and a granted result with that code repeats the check, which then places
 * the call.
 */
package com.pelvara.rjmpadmin.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvara.rjmpadmin.ApplicationLoader;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.api.ApiCallingHelper;
import com.pelvara.rjmpadmin.api.ApiCallingInterface;
import com.pelvara.rjmpadmin.helper.JsonHelper;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.helper.ToastHelper;

import org.json.JSONObject;

public class RegisterReferenceFragment extends Fragment {

    /**
     * Also cast to AppCompatActivity for permission requests, so the host must be one or the cast
     * throws.
     */
    private Context context;
    @BindView(R.id.tvRefNameInAhm)
    TextView tvRefNameInAhm;
    @BindView(R.id.tvRefNumberInAhm)
    TextView tvRefNumberInAhm;
    @BindView(R.id.tvRefNameInYourCity)
    TextView tvRefNameInYourCity;
    @BindView(R.id.tvRefNumberInYourCity)
    TextView tvRefNumberInYourCity;
    @BindView(R.id.btnCityCall)
    Button btnCityCall;
    @BindView(R.id.btnAhmedabadCall)
    Button btnAhmedabadCall;
    /**
     * Root view; its null check in setUserVisibleHint stops requests before binding.
     */
    private View view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_register_reference, container, false);

        try {
            ButterKnife.bind(this, view);
            // Retains this instance across recreation, which is why jsonObjectData is cleared
            // below for each new view.
            setRetainInstance(true);
            // Applied to the number fields too; digits pass through unchanged, only letters are
            // upper-cased.
            tvRefNameInAhm.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            tvRefNumberInAhm.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            tvRefNameInYourCity.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            tvRefNumberInYourCity.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

            // A new view starts empty, so the references are loaded again. The page shown first is
            // loaded here, since the pager may mark it visible before its view exists.
            jsonObjectData = null;
            if (getUserVisibleHint()) {
                refresh();
            }

        } catch (Exception e) {
            LogHelper.e("oncreateviewex", e.getMessage());
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A page that stays visible, as after a recreation, was loaded by onCreateView.
        boolean wasVisible = getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !wasVisible && view != null) {
            refresh();
        }
    }

    protected void refresh() {
        try {

            // References are loaded only once per view
            if (jsonObjectData != null)
                return;
            ApiCallingHelper apiCallingHelper = new ApiCallingHelper();
            // Member id 42 gives the path "AdminMember/getRefdetail/42".
            apiCallingHelper.callGetApi(context, "AdminMember/getRefdetail/" + ApplicationLoader.getInstance().getRequestMemberId(), new ApiCallingInterface() {
                @Override
                public void onSuccess(String response, String message) {
                    try {
                        JSONObject responseJson = new JSONObject(response);
                        if (responseJson.has("data")) {
                            jsonObjectData = responseJson.getJSONObject("data");
                            tvRefNameInAhm.setText(JsonHelper.getString(jsonObjectData, "RefNameInAHM"));
                            tvRefNumberInAhm.setText(JsonHelper.getString(jsonObjectData, "RefNumberInAHM"));

                            tvRefNameInYourCity.setText(JsonHelper.getString(jsonObjectData, "RefNameInCity"));
                            tvRefNumberInYourCity.setText(JsonHelper.getString(jsonObjectData, "RefNumberInCity"));
                        }

                        // Runs whether or not "data" was present, so it reflects whatever text the
                        // field holds. INVISIBLE still keeps the button's space in the layout.
                        if(tvRefNumberInAhm.getText().toString().isEmpty())
                        {
                            btnAhmedabadCall.setVisibility(View.INVISIBLE);
                        }
                        else
                        {
                            btnAhmedabadCall.setVisibility(View.VISIBLE);
                        }

                        // Same rule for the city number: an empty field hides btnCityCall, any
                        // text shows it.
                        if(tvRefNumberInYourCity.getText().toString().isEmpty())
                        {
                            btnCityCall.setVisibility(View.INVISIBLE);
                        }
                        else
                        {
                            btnCityCall.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception ex) {
                        // Parse or view errors are logged only; the cache stays null unless "data"
                        // was read first.
                        LogHelper.e(ex.getMessage());
                    }
                }

                @Override
                public void onFailure(String message) {
                    // Cache is untouched here, so showing the page again retries the request.
                    ToastHelper.displayDialog(context, message, null);
                }
            });


        } catch (Exception ex) {
            LogHelper.e("initex", ex.getMessage());
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Retry the pending call once the permission has been granted
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 36 is the code sent by checkCityCallPermissions and 37 the one sent by
            // checkAhmCallPermissions. A denial or an empty result does nothing, and other codes
            // are ignored.
            switch (requestCode) {
                case 36:
                    checkCityCallPermissions();
                    break;
                case 37:
                    checkAhmCallPermissions();
                    break;
            }
        }
    }

    /**
     * Null until a reply with "data" arrives, and again with each new view. Once set, refresh skips
     * the request.
     */
    JSONObject jsonObjectData = null;

    @OnClick(R.id.btnCityCall)
    protected void onClickCityCall() {
        // An empty number does nothing, which matches the button being hidden in that case.
        if(!tvRefNumberInYourCity.getText().toString().isEmpty()) {
            checkCityCallPermissions();
        }
    }

    private void checkCityCallPermissions() {
        // On a grant, the matching code brings control back through onRequestPermissionsResult to
        // this check.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((AppCompatActivity) context, new String[]{Manifest.permission.CALL_PHONE}, 36);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // The field text is used as is after "tel:", so "079123456" dials "tel:079123456".
            intent.setData(Uri.parse("tel:" + tvRefNumberInYourCity.getText().toString()));
            // ACTION_CALL dials straight away without a confirmation screen, which is why
            // CALL_PHONE is required.
            startActivity(intent);
        }
    }

    @OnClick(R.id.btnAhmedabadCall)
    protected void onClickAhmedabadCall() {
        // Ignores taps while the number field is empty.
        if(!tvRefNumberInAhm.getText().toString().isEmpty()) {
            checkAhmCallPermissions();
        }
    }

    private void checkAhmCallPermissions() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Code 37 lets onRequestPermissionsResult route a grant back to this method rather
            // than the city one.
            ActivityCompat.requestPermissions((AppCompatActivity) context, new String[]{Manifest.permission.CALL_PHONE}, 37);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // Reads the number at call time, so it dials whatever the field shows then.
            intent.setData(Uri.parse("tel:" + tvRefNumberInAhm.getText().toString()));
            startActivity(intent);
        }
    }


}
