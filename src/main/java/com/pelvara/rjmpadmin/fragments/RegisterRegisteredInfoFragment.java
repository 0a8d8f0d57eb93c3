/*
 * Shows the registration details of one member, whose id comes from ApplicationLoader, on a
 * read-only screen. onAttach stores the Context. onCreateView inflates the layout, binds the views
 * through ButterKnife, puts uppercase filters on most text fields and then calls refresh. refresh
 * sends a GET request, and its success callback parses the JSON reply, shows the profile header
 * and the data card, loads the photo with Glide and copies each value into its TextView. A failure
 * reported by the request is shown in a dialog, while exceptions are only logged.
 */
package com.pelvara.rjmpadmin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelvara.rjmpadmin.ApplicationLoader;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.api.ApiCallingHelper;
import com.pelvara.rjmpadmin.api.ApiCallingInterface;
import com.pelvara.rjmpadmin.helper.JsonHelper;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.helper.ToastHelper;

import org.json.JSONObject;

public class RegisterRegisteredInfoFragment extends Fragment {

    /**
     * Set in onAttach and used later for the request, Glide and the failure dialog, so refresh
     * must not run before the fragment is attached.
     */
    private Context context;
    private View view;
    /**
     * Holds the "data" object from the latest successful reply. It stays null until then and is
     * read only inside the success callback.
     */
    JSONObject jsonObjectData = null;
    /**
     * These fields are filled by ButterKnife.bind in onCreateView from the inflated layout, and
     * they are null before that call.
     */
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvProfileName)
    TextView tvProfileName;
    @BindView(R.id.llProfile)
    LinearLayout llProfile;
    @BindView(R.id.cvData)
    CardView cvData;
    @BindView(R.id.tvSurname)
    TextView tvSurname;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvFatherName)
    TextView tvFatherName;
    @BindView(R.id.tvGotra)
    TextView tvGotra;
    @BindView(R.id.tvNative)
    TextView tvNative;
    @BindView(R.id.tvSociety)
    TextView tvSociety;
    @BindView(R.id.tvEmailAddress)
    TextView tvEmailAddress;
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_register_registered_info, container, false);
        try {
            // Must run before any field below is touched, because the bound views are null until
            // this call fills them.
            ButterKnife.bind(this, view);
            // Keeps this fragment object across configuration changes. onCreateView still runs
            // again for the new view, so the fields are rebound and refresh fires again.
            setRetainInstance(true);
            // TextView applies its filters to text passed to setText, so these fields show the
            // server values uppercased. Society, gotra, native, email and the profile header get
            // no filter and keep the case they arrive in.
            tvSurname.setFilters(new InputFilter[]{
                    new InputFilter.AllCaps()
            });
            tvName.setFilters(new InputFilter[]{
                    new InputFilter.AllCaps()
            });
            tvFatherName.setFilters(new InputFilter[]{
                    new InputFilter.AllCaps()
            });
            tvLandLineOne.setFilters(new InputFilter[]{
                    new InputFilter.AllCaps()
            });
            tvLandLineTwo.setFilters(new InputFilter[]{
                    new InputFilter.AllCaps()
            });
            tvMobileNumberOne.setFilters(new InputFilter[]{
                    new InputFilter.AllCaps()
            });
            tvMobileNumberTwo.setFilters(new InputFilter[]{
                    new InputFilter.AllCaps()
            });
            tvAddressOne.setFilters(new InputFilter[]{
                    new InputFilter.AllCaps()
            });
            tvAddressTwo.setFilters(new InputFilter[]{
                    new InputFilter.AllCaps()
            });
            tvArea.setFilters(new InputFilter[]{
                    new InputFilter.AllCaps()
            });
            tvCity.setFilters(new InputFilter[]{
                    new InputFilter.AllCaps()
            });
            tvPincode.setFilters(new InputFilter[]{
                    new InputFilter.AllCaps()
            });
            // Called last so the request starts only after every view is bound, because the
            // callback writes straight into those views.
            refresh();
        } catch (Exception ex) {
            // Any failure here, including a view missing during binding, is only logged, and the
            // inflated view is still returned.
            LogHelper.e("oncreateviewex", ex.getMessage());
        }
        return view;
    }

    protected void refresh() {
        try {
            ApiCallingHelper apiCallingHelper = new ApiCallingHelper();
            // The request path is the fixed endpoint plus the member id. For example, id 42 gives
            // "AdminMember/getRegdetail/42".
            apiCallingHelper.callGetApi(context, "AdminMember/getRegdetail/" + ApplicationLoader.getInstance().getRequestMemberId(), new ApiCallingInterface() {
                @Override
                public void onSuccess(String response, String message) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Without a "data" key the reply is ignored and the views keep their
                        // current state, so the card and header become visible only when data
                        // arrives.
                        if (jsonObject.has("data")) {
                            jsonObjectData = jsonObject.getJSONObject("data");
                            cvData.setVisibility(View.VISIBLE);
                            llProfile.setVisibility(View.VISIBLE);
                            // The photo is circle-cropped and uses the app logo as placeholder and
                            // on error. Disk and memory caching are both off, so a changed photo
                            // is fetched again on every refresh.
                            Glide.with(context)
                                    .load(JsonHelper.getString(jsonObjectData, "photo"))
                                    .apply(new RequestOptions()
                                            .transform(new CircleCrop())
                                            .placeholder(R.drawable.app_logo)
                                            .error(R.drawable.app_logo)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .skipMemoryCache(true))
                                    .into(ivImage);
                            // The header joins first name, last name and native in brackets. For
                            // example, firstname "ab", lastname "cd" and native "ef" give "ab cd
                            // (ef)". No filter is set on the header, so the case is kept.
                            tvProfileName.setText((JsonHelper.getString(jsonObjectData, "firstname") + " " + JsonHelper.getString(jsonObjectData, "lastname") + " (" + JsonHelper.getString(jsonObjectData, "native") + ")"));
                            // Each value is read by key through JsonHelper.getString. The keys
                            // must match the reply's spelling exactly, such as "socity", "gothra"
                            // and "addressr2".
                            tvName.setText(JsonHelper.getString(jsonObjectData, "firstname"));
                            tvFatherName.setText(JsonHelper.getString(jsonObjectData, "middlename"));
                            tvSurname.setText(JsonHelper.getString(jsonObjectData, "lastname"));
                            tvSociety.setText(JsonHelper.getString(jsonObjectData, "socity"));
                            tvGotra.setText(JsonHelper.getString(jsonObjectData, "gothra"));
                            tvNative.setText(JsonHelper.getString(jsonObjectData, "native"));
                            tvEmailAddress.setText(JsonHelper.getString(jsonObjectData, "emailr"));
                            tvLandLineOne.setText(JsonHelper.getString(jsonObjectData, "phoner"));
                            tvLandLineTwo.setText(JsonHelper.getString(jsonObjectData, "phoner2"));
                            tvMobileNumberOne.setText(JsonHelper.getString(jsonObjectData, "mobiler"));
                            tvMobileNumberTwo.setText(JsonHelper.getString(jsonObjectData, "mobiler2"));
                            tvAddressOne.setText(JsonHelper.getString(jsonObjectData, "address1"));
                            tvAddressTwo.setText(JsonHelper.getString(jsonObjectData, "addressr2"));
                            tvArea.setText(JsonHelper.getString(jsonObjectData, "area"));
                            tvCity.setText(JsonHelper.getString(jsonObjectData, "city"));
                            tvPincode.setText(JsonHelper.getString(jsonObjectData, "pincoder"));
                        }
                    } catch (Exception e) {
                        // Errors in parsing or in filling the views are only logged and the user
                        // sees no message. Because visibility is set first, the card can be left
                        // partly filled.
                        LogHelper.e(e.getMessage());
                    }
                }

                @Override
                public void onFailure(String message) {
                    // The failure message goes to a dialog, and the views are left unchanged.
                    ToastHelper.displayDialog(context, message, null);
                }
            }, false);
        } catch (Exception e) {
            // Catches errors raised while building or sending the request, not errors inside the
            // callbacks.
            LogHelper.e("initex", e.getMessage());
        }
    }

}
