/*
 * Shows a member's professional details and, in edit mode, lets the user change them: occupation,
 * firm name, two address lines, area, city, pincode, two landlines and two mobile numbers.
 * refresh() fetches the record once through ApiCallingHelper's GET for ApplicationLoader's member
 * id, caches its "data" object in jsonObjectData and fills the fields from it. setEditMode toggles
 * between read-only and editable, using the save button's visibility as the flag; reset and
 * setUserVisibleHint force read-only. Saving posts every field plus the login name, then toggles
 * the form back. Each of the four call buttons dials its number with ACTION_CALL once CALL_PHONE
 * is granted; otherwise it requests the permission under its own request code, which
 * onRequestPermissionsResult routes back to the same check method.
 */
package com.pelvara.rjmpadmin.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import com.pelvara.rjmpadmin.helper.LoginHelper;
import com.pelvara.rjmpadmin.helper.ToastHelper;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ProfessionalDetailsFragment extends Fragment {

    /**
     * Saved in onAttach and used for permission checks, starting call activities, API calls and
     * dialogs.
     */
    private Context context;
    /**
     * Root view set in onCreateView; setUserVisibleHint tests it for null to know whether the
     * bound fields exist yet.
     */
    private View view;

    @BindView(R.id.etOccupation)
    EditText etOccupation;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etOccupationDetails)
    EditText etOccupationDetails;
    @BindView(R.id.etAddressOne)
    EditText etAddressOne;
    @BindView(R.id.etAddressTwo)
    EditText etAddressTwo;
    @BindView(R.id.etArea)
    EditText etArea;
    @BindView(R.id.etPincode)
    EditText etPincode;
    @BindView(R.id.etLandLineOne)
    EditText etLandLineOne;
    @BindView(R.id.etLandLineTwo)
    EditText etLandLineTwo;
    @BindView(R.id.etMobileNumberOne)
    EditText etMobileNumberOne;
    @BindView(R.id.etMobileNumberTwo)
    EditText etMobileNumberTwo;
    @BindView(R.id.btnCallPhoneOne)
    Button btnCallPhoneOne;
    @BindView(R.id.btnCallPhoneTwo)
    Button btnCallPhoneTwo;
    @BindView(R.id.btnCallOne)
    Button btnCallOne;
    @BindView(R.id.btnCallTwo)
    Button btnCallTwo;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * The "data" object from the first fetch that contained one. While it is non-null, refresh()
     * returns at once without calling the API, so the fields are loaded only once; saving does not
     * change it.
     */
    JSONObject jsonObjectData = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_professional_details, container, false);
        try {
            // Binding has to come first because every field below is null until ButterKnife
            // assigns it. Any exception from binding, filters or refresh is logged, and the view
            // is still returned.
            ButterKnife.bind(this, view);
            setRetainInstance(true);

            // AllCaps upper-cases text whether it is typed or set, so values loaded by refresh()
            // also show in capitals. setFilters replaces any filters the field already had.
            etOccupation.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etOccupationDetails.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            // Both address lines are also capped at 48 characters; a 50-character paste, for
            // example, keeps only its first 48.
            etAddressOne.setFilters(new InputFilter[]{new InputFilter.AllCaps(),
                    new InputFilter.LengthFilter(48)});
            etName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etAddressTwo.setFilters(new InputFilter[]{new InputFilter.AllCaps(),
                    new InputFilter.LengthFilter(48)});
            etArea.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etPincode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etLandLineOne.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etLandLineTwo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etMobileNumberOne.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etMobileNumberTwo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

            // The page shown first is loaded here, since the pager may mark it visible before its
            // view exists.
            if (getUserVisibleHint()) {
                refresh();
            }
        } catch (Exception ex) {
            LogHelper.e("oncreateviewex", ex.getMessage());
        }
        return view;
    }

    @OnClick(R.id.tvCity)
    protected void onClickCity() {
        // Only the place ID and name are requested, and only the name is read in onActivityResult.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .build(getActivity());
        // Request code 18 is matched in onActivityResult. The call is made on the fragment, so the
        // result comes back to this fragment.
        startActivityForResult(intent, 18);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed autocomplete leaves the city unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 18) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // tvCity is a TextView with no AllCaps filter, so the name is upper-cased here to
                // match the other fields; for example, "Pune" becomes "PUNE".
                tvCity.setText(place.getName().toString().toUpperCase());
            }
        }
    }

    @OnClick(R.id.btnCallPhoneOne)
    protected void onClickCallPhoneOne(View view) {
        // With an empty landline field the click does nothing.
        if (!etLandLineOne.getText().toString().isEmpty()) {
            checkCallPhoneOnePermissions();
        }
    }

    private void checkCallPhoneOnePermissions() {
        // The four check methods share one pattern and differ only in the field they dial and in
        // their request code, 33 here. When permission is granted, the request code brings control
        // back to this method, which then places the call.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{android.Manifest.permission.CALL_PHONE}, 33);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // The number is used exactly as typed after the tel: prefix; for example, "12345"
            // becomes tel:12345.
            intent.setData(Uri.parse("tel:" + etLandLineOne.getText().toString()));
            // ACTION_CALL starts the call without a dialer confirmation step, which is why
            // CALL_PHONE must be held first.
            context.startActivity(intent);
        }
    }

    @OnClick(R.id.btnCallPhoneTwo)
    protected void onClickCallPhoneTwo(View view) {
        // Nothing happens when the second landline field is empty.
        if (!etLandLineTwo.getText().toString().isEmpty()) {
            checkCallPhoneTwoPermissions();
        }
    }

    /**
     * Same pattern as checkCallPhoneOnePermissions, for the second landline, with request code 35.
     */
    private void checkCallPhoneTwoPermissions() {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{android.Manifest.permission.CALL_PHONE}, 35);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + etLandLineTwo.getText().toString()));
            context.startActivity(intent);
        }
    }

    @OnClick(R.id.btnCallOne)
    protected void onClickCallOne(View view) {
        // Nothing happens when the first mobile field is empty.
        if (!etMobileNumberOne.getText().toString().isEmpty()) {
            checkCallOnePermissions();
        }
    }

    /**
     * Same pattern again, for the first mobile number, with request code 32.
     */
    private void checkCallOnePermissions() {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{android.Manifest.permission.CALL_PHONE}, 32);
        } else {

            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + etMobileNumberOne.getText().toString()));
            context.startActivity(intent);
        }
    }

    @OnClick(R.id.btnCallTwo)
    protected void onClickCallTwo(View view) {
        // Nothing happens when the second mobile field is empty.
        if (!etMobileNumberTwo.getText().toString().isEmpty()) {
            checkCallTwoPermissions();
        }
    }

    /**
     * Same pattern again, for the second mobile number, with request code 34.
     */
    private void checkCallTwoPermissions() {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{android.Manifest.permission.CALL_PHONE}, 34);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + etMobileNumberTwo.getText().toString()));
            context.startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refusal ends here: checking again would only ask again.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Each code leads back to the check method that made the request, so the call goes to the
        // right number. For example, code 34 reruns checkCallTwoPermissions, which now finds the
        // permission and dials the second mobile number. Any other code falls through and does
        // nothing.
        switch (requestCode) {

            case 32: {
                checkCallOnePermissions();
            }
            break;

            case 33: {
                checkCallPhoneOnePermissions();
            }
            break;

            case 34: {
                checkCallTwoPermissions();
            }
            break;

            case 35: {
                checkCallPhoneTwoPermissions();
            }
            break;

        }
    }

    /**
     * When save is visible (editing), this hides it and disables all twelve inputs, tvCity
     * included, which also stops city picking. Otherwise it shows save and enables them all.
     * onClickSave calls it after a successful save; save was visible then, so the form goes back
     * to read-only.
     */
    public void setEditMode() {
        if (btnSave.getVisibility() == View.VISIBLE) {
            btnSave.setVisibility(View.GONE);
            etOccupation.setEnabled(false);
            etName.setEnabled(false);
            etOccupationDetails.setEnabled(false);
            etAddressOne.setEnabled(false);
            etAddressTwo.setEnabled(false);
            etArea.setEnabled(false);
            tvCity.setEnabled(false);
            etPincode.setEnabled(false);
            etLandLineOne.setEnabled(false);
            etLandLineTwo.setEnabled(false);
            etMobileNumberOne.setEnabled(false);
            etMobileNumberTwo.setEnabled(false);
        } else {
            btnSave.setVisibility(View.VISIBLE);
            etOccupation.setEnabled(true);
            etName.setEnabled(true);
            etOccupationDetails.setEnabled(true);
            etAddressOne.setEnabled(true);
            etAddressTwo.setEnabled(true);
            etArea.setEnabled(true);
            tvCity.setEnabled(true);
            etPincode.setEnabled(true);
            etLandLineOne.setEnabled(true);
            etLandLineTwo.setEnabled(true);
            etMobileNumberOne.setEnabled(true);
            etMobileNumberTwo.setEnabled(true);
        }
    }

    /**
     * Forces read-only whatever the current mode is, with the same steps as the first branch of
     * setEditMode.
     */
    public void reset() {
        btnSave.setVisibility(View.GONE);
        etOccupation.setEnabled(false);
        etName.setEnabled(false);
        etOccupationDetails.setEnabled(false);
        etAddressOne.setEnabled(false);
        etAddressTwo.setEnabled(false);
        etArea.setEnabled(false);
        tvCity.setEnabled(false);
        etPincode.setEnabled(false);
        etLandLineOne.setEnabled(false);
        etLandLineTwo.setEnabled(false);
        etMobileNumberOne.setEnabled(false);
        etMobileNumberTwo.setEnabled(false);
    }

   @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && view != null)
        {
            refresh();
            btnSave.setVisibility(View.GONE);
            etOccupation.setEnabled(false);
            etName.setEnabled(false);
            etOccupationDetails.setEnabled(false);
            etAddressOne.setEnabled(false);
            etAddressTwo.setEnabled(false);
            etArea.setEnabled(false);
            tvCity.setEnabled(false);
            etPincode.setEnabled(false);
            etLandLineOne.setEnabled(false);
            etLandLineTwo.setEnabled(false);
            etMobileNumberOne.setEnabled(false);
            etMobileNumberTwo.setEnabled(false);
        }
    }

    /**
     * Any exception thrown while starting the request is logged and swallowed.
     */
    protected void refresh() {
        try {
            // Once the data is cached, no further fetch is made while this fragment instance
            // lives.
            if (jsonObjectData != null){
                return;
            }
            ApiCallingHelper apiCallingHelper = new ApiCallingHelper();
            // The path ends with the current member id; for example, id 42 gives
            // AdminMember/getProfessionaldetail/42.
            apiCallingHelper.callGetApi(context, "AdminMember/getProfessionaldetail/" + ApplicationLoader.getInstance().getMemberId(), new ApiCallingInterface() {
                @Override
                public void onSuccess(String result, String message) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A response without "data" leaves the fields and the cache untouched, so
                        // the next refresh asks the server again.
                        if (jsonObject.has("data")) {
                            jsonObjectData = jsonObject.getJSONObject("data");
                            // These JSON keys are the server's field names, and onClickSave sends
                            // the same names back.
                            etOccupation.setText(JsonHelper.getString(jsonObjectData, "occupation"));
                            etName.setText(JsonHelper.getString(jsonObjectData, "firmname"));
                            etOccupationDetails.setText(JsonHelper.getString(jsonObjectData, "detailso"));
                            etAddressOne.setText(JsonHelper.getString(jsonObjectData, "addresso"));
                            etAddressTwo.setText(JsonHelper.getString(jsonObjectData, "addresso2"));
                            etArea.setText(JsonHelper.getString(jsonObjectData, "areao"));
                            tvCity.setText(JsonHelper.getString(jsonObjectData, "cityo"));
                            etPincode.setText(JsonHelper.getString(jsonObjectData, "pincodeo"));
                            etLandLineOne.setText(JsonHelper.getString(jsonObjectData, "phoneo"));
                            etLandLineTwo.setText(JsonHelper.getString(jsonObjectData, "phoneo2"));
                            etMobileNumberOne.setText(JsonHelper.getString(jsonObjectData, "mobileo"));
                            etMobileNumberTwo.setText(JsonHelper.getString(jsonObjectData, "mobileo2"));
                            // Call buttons for empty numbers become INVISIBLE, so they keep their
                            // layout space. No code in this class makes them visible again.
                            if (etLandLineOne.getText().toString().isEmpty()) {
                                btnCallPhoneOne.setVisibility(View.INVISIBLE);
                            }
                            if (etLandLineTwo.getText().toString().isEmpty()) {
                                btnCallPhoneTwo.setVisibility(View.INVISIBLE);
                            }
                            if (etMobileNumberOne.getText().toString().isEmpty()) {
                                btnCallOne.setVisibility(View.INVISIBLE);
                            }
                            if (etMobileNumberTwo.getText().toString().isEmpty()) {
                                btnCallTwo.setVisibility(View.INVISIBLE);
                            }
                        }
                    } catch (Exception ex) {
                        LogHelper.e(ex.getMessage());
                    }
                }

                @Override
                public void onFailure(String result) {
                    // The failure text is shown as it is in a dialog.
                    ToastHelper.displayDialog(context, result, null);
                }
            });
        } catch (Exception ex) {
            LogHelper.e("initex", ex.getMessage());
        }
    }

    @OnClick(R.id.btnSave)
    protected void onClickSave(View view) {
        try {
            // The body runs 200 ms later on the thread that handled the click, so the field values
            // are read at that point, not at the moment of the click.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("occupation", etOccupation.getText().toString());
                    jsonObject.addProperty("firmname", etName.getText().toString());
                    jsonObject.addProperty("detailso", etOccupationDetails.getText().toString());
                    jsonObject.addProperty("addresso", etAddressOne.getText().toString());
                    jsonObject.addProperty("addresso2", etAddressTwo.getText().toString());
                    jsonObject.addProperty("areao", etArea.getText().toString());
                    jsonObject.addProperty("cityo", tvCity.getText().toString());
                    jsonObject.addProperty("pincodeo", etPincode.getText().toString());
                    jsonObject.addProperty("phoneo", etLandLineOne.getText().toString());
                    jsonObject.addProperty("phoneo2", etLandLineTwo.getText().toString());
                    jsonObject.addProperty("mobileo", etMobileNumberOne.getText().toString());
                    jsonObject.addProperty("mobileo2", etMobileNumberTwo.getText().toString());
                    // The login name comes from LoginHelper's current user data and goes out with
                    // the other fields.
                    jsonObject.addProperty("LoginName", LoginHelper.getInstance().getUserData().getUserName());

                    ApiCallingHelper apiCallingHelper = new ApiCallingHelper();
                    // The POST uses the same member id as the GET.
                    apiCallingHelper.callPostApi(context, "AdminMember/updateProfessionaldetail/" + ApplicationLoader.getInstance().getMemberId(), jsonObject, new ApiCallingInterface() {
                        @Override
                        public void onSuccess(String result, String message) {
                            try {
                                // This runs before the message is parsed, so the form goes back to
                                // read-only even if the response has no "message". The cached
                                // jsonObjectData is not updated.
                                setEditMode();
                                JSONObject jsonObject = new JSONObject(result);
                                // The dialog shows the server's "message" field. If that field is
                                // missing, getString throws and the error is only logged.
                                ToastHelper.displayDialog(context, jsonObject.getString("message"), null);
                            } catch (Exception ex) {
                                LogHelper.e(ex.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(String result) {
                            ToastHelper.displayDialog(context, result, null);
                        }
                    }, false);
                }
            }, 200);
        } catch (Exception ex) {
            LogHelper.e("initex", ex.getMessage());
        }
    }
}
