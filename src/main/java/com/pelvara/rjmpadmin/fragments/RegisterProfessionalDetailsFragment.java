/*
 * Shows one member's professional details in read-only text fields. The details come from a GET
 * request keyed by the member id that the application object holds. onCreateView binds the twelve
 * fields, forces upper case, clears the cached reply and loads at once if the page is already
 * visible. setUserVisibleHint loads when the page becomes visible later with a view in place.
 * refresh sends the request only while jsonObjectData is null, and the success callback stores the
 * "data" object and copies its keys into the fields, so a stored reply blocks further requests
 * until the next view.
 */
package com.pelvara.rjmpadmin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvara.rjmpadmin.ApplicationLoader;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.api.ApiCallingHelper;
import com.pelvara.rjmpadmin.api.ApiCallingInterface;
import com.pelvara.rjmpadmin.helper.JsonHelper;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.helper.ToastHelper;

import org.json.JSONObject;

public class RegisterProfessionalDetailsFragment extends Fragment {

    /**
     * Set in onAttach and used for the request and the failure dialog, so refresh must not run
     * before the fragment is attached.
     */
    private Context context;
    @BindView(R.id.tvOccupation)
    TextView tvOccupation;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvOccupationDetails)
    TextView tvOccupationDetails;
    @BindView(R.id.tvAddressOne)
    TextView tvAddressOne;
    @BindView(R.id.tvAddressTwo)
    TextView tvAddressTwo;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvPincode)
    TextView tvPincode;
    @BindView(R.id.tvLandLineOne)
    TextView tvLandLineOne;
    @BindView(R.id.tvLandLineTwo)
    TextView tvLandLineTwo;
    @BindView(R.id.tvMobileNumberOne)
    TextView tvMobileNumberOne;
    @BindView(R.id.tvMobileNumberTwo)
    TextView tvMobileNumberTwo;
    /**
     * Root of the inflated layout; setUserVisibleHint checks it for null so no request starts
     * before the fields are bound.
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
        view = inflater.inflate(R.layout.fragment_register_professional_details, container, false);

        try {
            ButterKnife.bind(this, view);
            // Keeps this instance across host recreation, so jsonObjectData can outlive its view;
            // that is why it is reset just below.
            setRetainInstance(true);
            // TextView runs its filters on text given to setText as well, so server values show
            // upper-cased, for example "pune" shows as "PUNE".
            tvOccupation.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            tvOccupationDetails.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            tvAddressOne.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            tvName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            tvAddressTwo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            tvArea.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            tvCity.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            tvPincode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            tvLandLineOne.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            tvLandLineTwo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            tvMobileNumberOne.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            tvMobileNumberTwo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

            // A new view starts empty, so the details are loaded again. The page shown first is
            // loaded here, since the pager may mark it visible before its view exists.
            jsonObjectData = null;
            if (getUserVisibleHint()) {
                refresh();
            }

        } catch (Exception e) {
            // A failure in binding or setup is only logged; the view is still returned, and any
            // field left unbound stays null.
            LogHelper.e("oncreateviewex", e.getMessage());
        }
        return view;
    }
    /**
     * Stays null until a reply with a "data" object arrives, and again with each new view. After a
     * failed call or a reply without "data", the next showing of the page requests again.
     */
    JSONObject jsonObjectData=null;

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

            // Details are loaded only once per view
            if (jsonObjectData != null)
                return;
            ApiCallingHelper apiCallingHelper = new ApiCallingHelper();
            // The id is appended to the path, so member id 42 requests
            // "AdminMember/getProfessionaldetail/42".
            apiCallingHelper.callGetApi(context, "AdminMember/getProfessionaldetail/" + ApplicationLoader.getInstance().getRequestMemberId(), new ApiCallingInterface() {
                @Override
                public void onSuccess(String response, String message) {
                    try {
                        // A reply that is not valid JSON lands in the catch below and is only
                        // logged, leaving the cache null.
                        JSONObject responseJson = new JSONObject(response);
                        if (responseJson.has("data")) {
                            // The cache is set before the texts, so it stays set even if a later
                            // setText throws and is logged.
                            jsonObjectData = responseJson.getJSONObject("data");
                            tvOccupation.setText(JsonHelper.getString(jsonObjectData, "occupation"));
                            tvName.setText(JsonHelper.getString(jsonObjectData, "firmname"));
                            tvOccupationDetails.setText(JsonHelper.getString(jsonObjectData, "detailso"));
                            tvAddressOne.setText(JsonHelper.getString(jsonObjectData, "addresso"));
                            tvAddressTwo.setText(JsonHelper.getString(jsonObjectData, "addresso2"));
                            tvArea.setText(JsonHelper.getString(jsonObjectData, "areao"));
                            tvCity.setText(JsonHelper.getString(jsonObjectData, "cityo"));
                            tvPincode.setText(JsonHelper.getString(jsonObjectData, "pincodeo"));
                            tvLandLineOne.setText(JsonHelper.getString(jsonObjectData, "phoneo"));
                            tvLandLineTwo.setText(JsonHelper.getString(jsonObjectData, "phoneo2"));
                            tvMobileNumberOne.setText(JsonHelper.getString(jsonObjectData, "mobileo"));
                            tvMobileNumberTwo.setText(JsonHelper.getString(jsonObjectData, "mobileo2"));

                        }
                    } catch (Exception ex) {
                        LogHelper.e(ex.getMessage());
                    }
                }

                @Override
                public void onFailure(String message) {
                    // The cache stays null here, so the next showing of the page sends the request
                    // again.
                    ToastHelper.displayDialog(context, message, null);
                }
            });


        } catch (Exception ex) {
            // Exceptions raised while starting the request are logged only; the page keeps its
            // current text.
            LogHelper.e("initex", ex.getMessage());
        }
    }


}
