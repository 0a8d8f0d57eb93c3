/*
 * Shows one member's registration details, lets an admin edit them and a new photo, and sends the
 * changes back. refresh() loads the record for the member id held by ApplicationLoader and fills
 * the views. onClickEdit() switches between view-only and edit mode, with btnSave's visibility
 * serving as the mode flag. The image flow goes picker → optional read-permission request →
 * cropper → optional compression → preview, leaving a file path in selectedImagePath.
 * onClickSave() validates the form, then posts every field, plus that file when one is set, as a
 * multipart request to the matching update endpoint.
 */
package com.pelvara.rjmpadmin.fragments;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.pelvara.rjmpadmin.ApplicationLoader;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.activity.NativeListActivity;
import com.pelvara.rjmpadmin.api.ApiCallingHelper;
import com.pelvara.rjmpadmin.api.ApiCallingInterface;
import com.pelvara.rjmpadmin.cropimage.CropImage;
import com.pelvara.rjmpadmin.cropimage.CropImageView;
import com.pelvara.rjmpadmin.helper.JsonHelper;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.helper.LoginHelper;
import com.pelvara.rjmpadmin.helper.ToastHelper;
import com.pelvara.rjmpadmin.helper.ValidationHelper;
import com.pelvara.rjmpadmin.interfaces.OnItemClickListener;
import com.pelvara.rjmpadmin.utils.Utility;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class RegisteredInfoFragment extends Fragment {

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.llProfile)
    LinearLayout llProfile;

    @BindView(R.id.llEdit)
    LinearLayout llEdit;

    @BindView(R.id.btnSave)
    Button btnSave;

    @BindView(R.id.btnCallPhoneOne)
    Button btnCallPhoneOne;

    @BindView(R.id.btnCallPhoneTwo)
    Button btnCallPhoneTwo;

    @BindView(R.id.btnCallOne)
    Button btnCallOne;

    @BindView(R.id.btnCallTwo)
    Button btnCallTwo;

    @BindView(R.id.btnSendEmail)
    Button btnSendEmail;

    @BindView(R.id.tvProfileName)
    TextView tvProfileName;

    @BindView(R.id.cvData)
    CardView cvData;

    @BindView(R.id.tvSociety)
    TextView tvSociety;

    @BindView(R.id.tvGotra)
    TextView tvGotra;

    @BindView(R.id.tvNative)
    TextView tvNative;

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.etSurname)
    EditText etSurname;

    @BindView(R.id.etFatherName)
    EditText etFatherName;

    @BindView(R.id.etLandLineOne)
    EditText etLandLineOne;

    @BindView(R.id.etLandLineTwo)
    EditText etLandLineTwo;

    @BindView(R.id.etMobileNumberOne)
    EditText etMobileNumberOne;

    @BindView(R.id.etMobileNumberTwo)
    EditText etMobileNumberTwo;

    @BindView(R.id.etEmailAddress)
    EditText etEmailAddress;

    @BindView(R.id.etAddressOne)
    EditText etAddressOne;

    @BindView(R.id.etAddressTwo)
    EditText etAddressTwo;

    @BindView(R.id.etArea)
    EditText etArea;

    @BindView(R.id.tvCity)
    TextView tvCity;

    @BindView(R.id.etPincode)
    EditText etPincode;

    /**
     * Set in onAttach and used for every API call, dialog, permission check and intent here, so
     * these paths assume the fragment is attached.
     */
    private Context context;

    private View view;

    /**
     * Empty means no new photo is pending. After picking it holds the picked URI as a string;
     * after cropping it holds a file path, which onClickSave uploads and then clears on success.
     */
    private String selectedImagePath = "";

    /**
     * Holds the last "data" object from refresh(); it stays null until a response containing
     * "data" arrives.
     */
    JSONObject jsonObjectData = null;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept in a field and returned even when binding or setup below
        // throws, because the catch only logs.
        view = inflater.inflate(R.layout.fragment_registered_info, container, false);

        try {
            // Every @BindView field stays null until this bind runs, which is why reset() checks
            // each one for null.
            ButterKnife.bind(this, view);
            // A retained instance survives configuration changes, so selectedImagePath and
            // jsonObjectData keep their values across rotation.
            setRetainInstance(true);
            // setFilters replaces any filters from the layout. AllCaps upper-cases typed text,
            // which is why text returned from the pickers is upper-cased in onActivityResult too.
            etSurname.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etFatherName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etLandLineOne.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etLandLineTwo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etMobileNumberOne.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etMobileNumberTwo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            // Both address lines also take LengthFilter(48), so typing stops at 48 characters.
            etAddressOne.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(48)});
            etAddressTwo.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(48)});
            etArea.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            tvCity.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etPincode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

            // The first load runs only after all views are bound and filtered, because the success
            // callback writes into them.
            refresh();
        } catch (Exception ex) {
            LogHelper.e("oncreateviewex", ex.getMessage());
        }


        return view;
    }

    /**
     * Fetches the record with a GET to the getRegdetail endpoint for the current member id. On
     * success it fills the header, the form fields and the call and email buttons from the
     * response's "data" object. A response without "data" changes nothing, and a failure only
     * shows the server message in a dialog.
     */
    protected void refresh() {
        try {
            ApiCallingHelper apiCallingHelper = new ApiCallingHelper();
            apiCallingHelper.callGetApi(context, "AdminMember/getRegdetail/" + ApplicationLoader.getInstance().getMemberId(), new ApiCallingInterface() {
                @Override
                public void onSuccess(String strResponse, String strMessage) {
                    try {
                        JSONObject jsonObjectResponse = new JSONObject(strResponse);

                        if (jsonObjectResponse.has("data")) {
                            jsonObjectData = jsonObjectResponse.getJSONObject("data");

                            cvData.setVisibility(View.VISIBLE);
                            llProfile.setVisibility(View.VISIBLE);

                            // Memory and disk caching are both off, so a photo replaced on the
                            // server at the same URL loads fresh. The app logo stands in while
                            // loading and on error.
                            Glide.with(context)
                                    .load(JsonHelper.getString(jsonObjectData, "photo"))
                                    .apply(new RequestOptions()
                                            .transform(new CircleCrop())
                                            .placeholder(R.drawable.app_logo)
                                            .error(R.drawable.app_logo)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .skipMemoryCache(true))
                                    .into(ivImage);

                            // Header text is "first last (native)": firstname "A", lastname "B"
                            // and native "C" give "A B (C)".
                            tvProfileName.setText(JsonHelper.getString(jsonObjectData, "firstname") + " " + JsonHelper.getString(jsonObjectData, "lastname") + " (" + JsonHelper.getString(jsonObjectData, "native") + ")");

                            // The JSON keys read here ("socity", "gothra", "emailr", "phoner",
                            // "addressr2", "pincoder" and so on) are the same names onClickSave
                            // posts back. A key changed in one place must change in the other.
                            etName.setText(JsonHelper.getString(jsonObjectData, "firstname"));
                            etFatherName.setText(JsonHelper.getString(jsonObjectData, "middlename"));
                            etSurname.setText(JsonHelper.getString(jsonObjectData, "lastname"));
                            tvSociety.setText(JsonHelper.getString(jsonObjectData, "socity"));
                            tvGotra.setText(JsonHelper.getString(jsonObjectData, "gothra"));
                            tvNative.setText(JsonHelper.getString(jsonObjectData, "native"));

                            etEmailAddress.setText(JsonHelper.getString(jsonObjectData, "emailr"));
                            etLandLineOne.setText(JsonHelper.getString(jsonObjectData, "phoner"));
                            etLandLineTwo.setText(JsonHelper.getString(jsonObjectData, "phoner2"));
                            etMobileNumberOne.setText(JsonHelper.getString(jsonObjectData, "mobiler"));
                            etMobileNumberTwo.setText(JsonHelper.getString(jsonObjectData, "mobiler2"));
                            etAddressOne.setText(JsonHelper.getString(jsonObjectData, "address1"));
                            etAddressTwo.setText(JsonHelper.getString(jsonObjectData, "addressr2"));
                            etArea.setText(JsonHelper.getString(jsonObjectData, "area"));
                            tvCity.setText(JsonHelper.getString(jsonObjectData, "city"));
                            etPincode.setText(JsonHelper.getString(jsonObjectData, "pincoder"));

                            // INVISIBLE keeps each button's layout space. Nothing in this method
                            // sets a hidden button visible again on a later refresh.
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

                            if (etEmailAddress.getText().toString().isEmpty()) {
                                btnSendEmail.setVisibility(View.INVISIBLE);
                            }

                            // Stores the record's "imgpath" value on the app-wide
                            // ApplicationLoader for other code to read.
                            ApplicationLoader.getInstance().setImgPath(JsonHelper.getString(jsonObjectData, "imgpath"));
                        }
                    } catch (Exception ex) {
                        LogHelper.e(ex.getMessage());
                    }
                }

                @Override
                public void onFailure(String strMessage) {
                    ToastHelper.displayDialog(context, strMessage, null);
                }
            }, false);

        } catch (Exception ex) {
            LogHelper.e("initex", ex.getMessage());
        }
    }

    /**
     * Toggles edit mode using btnSave's visibility as the only state. VISIBLE (editing) switches
     * to view-only: save hidden, llEdit INVISIBLE, all fields disabled. GONE does the reverse. Any
     * other visibility, such as INVISIBLE, matches neither branch and changes nothing. Both save
     * callbacks call this to leave edit mode, which relies on the fragment still being in edit
     * mode at that point.
     */
    public void onClickEdit() {
        if (btnSave.getVisibility() == View.VISIBLE) {
            btnSave.setVisibility(View.GONE);
            llEdit.setVisibility(View.INVISIBLE);
            tvSociety.setEnabled(false);
            tvGotra.setEnabled(false);
            tvNative.setEnabled(false);
            etSurname.setEnabled(false);
            etName.setEnabled(false);
            etFatherName.setEnabled(false);
            etEmailAddress.setEnabled(false);
            etAddressOne.setEnabled(false);
            etAddressTwo.setEnabled(false);
            etArea.setEnabled(false);
            tvCity.setEnabled(false);
            etPincode.setEnabled(false);
            etLandLineOne.setEnabled(false);
            etLandLineTwo.setEnabled(false);
            etMobileNumberOne.setEnabled(false);
            etMobileNumberTwo.setEnabled(false);
        } else if (btnSave.getVisibility() == View.GONE) {
            btnSave.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.VISIBLE);
            tvSociety.setEnabled(true);
            tvGotra.setEnabled(true);
            tvNative.setEnabled(true);
            etSurname.setEnabled(true);
            etName.setEnabled(true);
            etFatherName.setEnabled(true);
            etEmailAddress.setEnabled(true);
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
     * Forces view-only mode without looking at the current state. Unlike onClickEdit, it can be
     * called before the views are bound, since each view is null-checked.
     */
    public void reset() {
        if (btnSave != null) {
            btnSave.setVisibility(View.GONE);
        }

        if (llEdit != null) {
            llEdit.setVisibility(View.INVISIBLE);
        }

        if (tvSociety != null) {
            tvSociety.setEnabled(false);
        }

        if (tvGotra != null) {
            tvGotra.setEnabled(false);
        }

        if (tvNative != null) {
            tvNative.setEnabled(false);
        }

        if (etSurname != null) {
            etSurname.setEnabled(false);
        }

        if (etName != null) {
            etName.setEnabled(false);
        }

        if (etFatherName != null) {
            etFatherName.setEnabled(false);
        }

        if (etEmailAddress != null) {
            etEmailAddress.setEnabled(false);
        }

        if (etAddressOne != null) {
            etAddressOne.setEnabled(false);
        }

        if (etAddressTwo != null) {
            etAddressTwo.setEnabled(false);
        }

        if (etArea != null) {
            etArea.setEnabled(false);
        }

        if (tvCity != null) {
            tvCity.setEnabled(false);
        }

        if (etPincode != null) {
            etPincode.setEnabled(false);
        }

        if (etLandLineOne != null) {
            etLandLineOne.setEnabled(false);
        }

        if (etLandLineTwo != null) {
            etLandLineTwo.setEnabled(false);
        }

        if (etMobileNumberOne != null) {
            etMobileNumberOne.setEnabled(false);
        }

        if (etMobileNumberTwo != null) {
            etMobileNumberTwo.setEnabled(false);
        }
    }

    /**
     * Only acts when an address is present. The second setType replaces "text/plain", so the
     * intent goes out as message/rfc822 with empty subject and body. When no app can handle the
     * chooser, the exception message is shown instead of crashing.
     */
    @OnClick(R.id.btnSendEmail)
    protected void onClickSendEmail(View view) {
        if (!etEmailAddress.getText().toString().isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{etEmailAddress.getText().toString()});
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            intent.setType("message/rfc822");

            try {
                startActivity(Intent.createChooser(intent, "Send email using..."));

            } catch (ActivityNotFoundException ex) {
                ToastHelper.displayInfo(ex.getMessage());
            }
        }

    }

    /**
     * Each of the four call buttons follows the same pattern. An empty number does nothing;
     * otherwise the matching check method either places the call or asks for CALL_PHONE under its
     * own request code (landline one 33, landline two 35, mobile one 32, mobile two 34).
     */
    @OnClick(R.id.btnCallPhoneOne)
    protected void onClickCallPhoneOne(View view) {
        if (!etLandLineOne.getText().toString().isEmpty()) {
            checkCallPhoneOnePermissions();
        }
    }

    /**
     * ACTION_CALL dials straight away and needs CALL_PHONE, so the check must come first. The
     * number is read from the field at call time, so in edit mode it can be an unsaved value.
     */
    private void checkCallPhoneOnePermissions() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 33);
        } else {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + etLandLineOne.getText().toString()));
            context.startActivity(callIntent);
        }
    }

    /**
     * The second landline's button; it uses request code 35 in the same pattern as the first.
     */
    @OnClick(R.id.btnCallPhoneTwo)
    protected void onClickCallPhoneTwo(View view) {
        if (!etLandLineTwo.getText().toString().isEmpty()) {
            checkCallPhoneTwoPermissions();
        }
    }

    private void checkCallPhoneTwoPermissions() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 35);
        } else {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + etLandLineTwo.getText().toString()));
            context.startActivity(callIntent);
        }
    }

    /**
     * The first mobile number's button; it uses request code 32.
     */
    @OnClick(R.id.btnCallOne)
    protected void onClickCallOne(View view) {
        if (!etMobileNumberOne.getText().toString().isEmpty()) {
            checkCallOnePermissions();
        }
    }

    private void checkCallOnePermissions() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 32);
        } else {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + etMobileNumberOne.getText().toString()));
            context.startActivity(callIntent);
        }
    }

    /**
     * The second mobile number's button; it uses request code 34.
     */
    @OnClick(R.id.btnCallTwo)
    protected void onClickCallTwo(View view) {
        if (!etMobileNumberTwo.getText().toString().isEmpty()) {
            checkCallTwoPermissions();
        }
    }

    private void checkCallTwoPermissions() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 34);
        } else {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + etMobileNumberTwo.getText().toString()));
            context.startActivity(callIntent);
        }
    }

    /**
     * Despite the name, this click opens the photo picker after a storage-permission check; the
     * no-argument onClickEdit() is the mode toggle.
     */
    @OnClick(R.id.btnEdit)
    protected void onClickEdit(View view) {
        checkStoragePermissions();
    }

    /**
     * The picker opens only when both read and write storage are already granted. Otherwise both
     * are requested under code 22, which onRequestPermissionsResult maps back to
     * callSelectedOption.
     */
    private void checkStoragePermissions() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            callSelectedOption();
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 22);
        }
    }

    private void callSelectedOption() {
        // Launches the image-picker chooser from the host activity; its result is handled under
        // PICK_IMAGE_CHOOSER_REQUEST_CODE in onActivityResult.
        CropImage.startPickImageActivity(getActivity());
    }

    /**
     * Routes permission results by the request codes used in this class. `granted` looks only at
     * the first entry of grantResults, and an empty array counts as not granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        switch (requestCode) {
            // Code 22 comes from checkStoragePermissions and goes on to the image picker.
            case 22:
                callSelectedOption();
                break;

            // Cropping starts once the read permission has been granted.
            case 201:
                // Code 201 is requested in onActivityResult with exactly one permission,
                // READ_EXTERNAL_STORAGE. The size check ties this branch to that request, and
                // selectedImagePath must still hold the picked URI.
                if (permissions.length == 1 && granted) {
                    CropImage.activity(Uri.parse(selectedImagePath))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(getActivity());
                }

                break;

            // Re-running the check places the call once the permission has been granted; a
            // refusal is not asked again.
            case 33:
                if (granted) checkCallPhoneOnePermissions();
                break;

            case 35:
                if (granted) checkCallPhoneTwoPermissions();
                break;

            case 32:
                if (granted) checkCallOnePermissions();
                break;

            case 34:
                if (granted) checkCallTwoPermissions();
                break;
        }
    }

    /**
     * Handles only RESULT_OK, so cancelled pickers, crops or list screens leave every field as it
     * was. Each case matches a request code started elsewhere in this class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == AppCompatActivity.RESULT_OK) {
            switch (requestCode) {
                case CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE:
                    // The picked URI is saved before any permission request, so case 201 can crop
                    // it later from selectedImagePath.
                    selectedImagePath = CropImage.getPickImageResultUri(context, data).toString();
                    if (CropImage.isReadExternalStoragePermissionsRequired(context, Uri.parse(selectedImagePath))) {
                        // Runtime permissions apply above API 22 (LOLLIPOP_MR1). On 22 or lower
                        // this branch requests nothing and does not start the cropper.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                        }
                    } else {
                        CropImage.activity(Uri.parse(selectedImagePath))
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .start(getActivity());
                    }
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    // The cropped output replaces the picked URI in selectedImagePath, so
                    // onClickSave uploads the cropped file, not the original.
                    Uri resultUri = result.getUri();

                    try {
                        // Compress images larger than 1 MB
                        selectedImagePath = resultUri.getPath();
                        File actualImage = new File(selectedImagePath);
                        long length = actualImage.length();
                        // 1048576 bytes is 1024 × 1024. A file of exactly 1,048,576 bytes is kept
                        // as is; at 1,048,577 bytes it is compressed and selectedImagePath moves
                        // to the compressed copy.
                        if (length > 1048576L) {
                            Compressor compressedImage = new Compressor(context);
                            File compressImage = compressedImage.compressToFile(actualImage);
                            selectedImagePath = compressImage.getAbsolutePath();
                        }

                        // Previews the local file without caching. The custom target wraps the
                        // bitmap in a circular RoundedBitmapDrawable rather than letting Glide set
                        // it directly.
                        Glide.with(getActivity())
                                .asBitmap()
                                .load(selectedImagePath)
                                .apply(new RequestOptions()
                                        .transform(new CircleCrop())
                                        .placeholder(R.drawable.app_logo)
                                        .error(R.drawable.app_logo)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true))
                                .into(new ImageViewTarget<Bitmap>(ivImage) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                        roundedBitmapDrawable.setCircular(true);
                                        ivImage.setImageDrawable(roundedBitmapDrawable);
                                    }
                                });

                    } catch (Exception ex) {
                        LogHelper.e(ex.getMessage());
                    }
                    break;

                // Codes 19, 20 and 21 come from onClickSociety, onClickGotra and onClickNative.
                // Each list returns its choice under the "native" extra, upper-cased here to match
                // the AllCaps fields.
                case 19:
                    if (data.hasExtra("native")) {
                        tvSociety.setText(data.getStringExtra("native").toUpperCase());
                    }

                    break;

                case 20:
                    if (data.hasExtra("native")) {
                        tvGotra.setText(data.getStringExtra("native").toUpperCase());
                    }

                    break;

                case 21:
                    if (data.hasExtra("native")) {
                        tvNative.setText(data.getStringExtra("native").toUpperCase());
                    }

                    break;

                // Code 18 is the Places autocomplete from onClickCity; only the place name is
                // used, upper-cased for the city field.
                case 18:
                    Place placeAddress = Autocomplete.getPlaceFromIntent(data);
                    tvCity.setText(placeAddress.getName().toString().toUpperCase());
                    break;
            }
        }
    }

    /**
     * The "native" extra tells NativeListActivity which list to show ("society", "gotra" or
     * "native"). Each list uses its own request code so onActivityResult can tell the answers
     * apart. The launch goes through the host activity, cast from context.
     */
    @OnClick(R.id.tvSociety)
    protected void onClickSociety() {
        Intent intent = new Intent(context, NativeListActivity.class);
        intent.putExtra("native", "society");
        Utility.callActivityForResult((AppCompatActivity) context, intent, 19);
    }

    @OnClick(R.id.tvGotra)
    protected void onClickGotra() {
        Intent intent = new Intent(context, NativeListActivity.class);
        intent.putExtra("native", "gotra");
        Utility.callActivityForResult((AppCompatActivity) context, intent, 20);
    }

    @OnClick(R.id.tvNative)
    protected void onClickNative(View view) {
        Intent intent = new Intent(context, NativeListActivity.class);
        intent.putExtra("native", "native");
        Utility.callActivityForResult((AppCompatActivity) context, intent, 21);
    }

    @OnClick(R.id.tvCity)
    protected void onClickCity(View v) {
        // Only ID and NAME are requested, and onActivityResult reads just the name.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);

        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields)
                .build(getActivity());

        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // under code 18.
        startActivityForResult(intent, 18);

    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one dialog and
     * returns false. Surname, name, father name, gotra, native, first mobile and city are
     * required. Email, both landlines and the second mobile are checked only when non-empty.
     * Society, addresses, area and pincode are not checked.
     */
    private boolean checkValidation() {
        boolean isValid = false;
        if (etSurname.getText().toString().isEmpty()) {
            ToastHelper.displayDialog(context, R.string.str_please_enter_surname);
        } else if (etName.getText().toString().isEmpty()) {
            ToastHelper.displayDialog(context, R.string.str_please_enter_name);
        } else if (etFatherName.getText().toString().isEmpty()) {
            ToastHelper.displayDialog(context, R.string.str_please_enter_father_name);
        } else if (tvGotra.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_select_gotra)) || tvGotra.getText().toString().isEmpty()) {
            ToastHelper.displayDialog(context, R.string.str_select_gotra);
        } else if (tvNative.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_select_native)) || tvNative.getText().toString().isEmpty()) {
            ToastHelper.displayDialog(context, R.string.str_select_native);
        } else if (!etEmailAddress.getText().toString().isEmpty() && ValidationHelper.isInvalidEmail(etEmailAddress.getText().toString())) {
            ToastHelper.displayDialog(context, R.string.str_please_enter_valid_email_address);
        } else if (!etLandLineOne.getText().toString().isEmpty() && ValidationHelper.isInvalidLandLineNumber(etLandLineOne.getText().toString())) {
            ToastHelper.displayDialog(context, R.string.str_please_enter_valid_first_land_line_number);
        } else if (!etLandLineTwo.getText().toString().isEmpty() && ValidationHelper.isInvalidLandLineNumber(etLandLineTwo.getText().toString())) {
            ToastHelper.displayDialog(context, R.string.str_please_enter_valid_second_land_line_number);
        } else if (etMobileNumberOne.getText().toString().isEmpty()) {
            ToastHelper.displayDialog(context, R.string.str_please_enter_mobile_number);
        } else if (ValidationHelper.isInvalidMobileNumber(etMobileNumberOne.getText().toString())) {
            ToastHelper.displayDialog(context, R.string.str_please_enter_valid_first_mobile_number);
        } else if (!etMobileNumberTwo.getText().toString().isEmpty() && ValidationHelper.isInvalidMobileNumber(etMobileNumberTwo.getText().toString())) {
            ToastHelper.displayDialog(context, R.string.str_please_enter_valid_second_mobile_number);
        } else if (tvCity.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_select_city)) || tvCity.getText().toString().isEmpty()) {
            ToastHelper.displayDialog(context, R.string.str_select_city);
        } else {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Posts all fields only after validation passes. The part names must match the keys refresh()
     * reads. MemberId and the URL both carry the current member id, and LoginName comes from the
     * logged-in user.
     */
    @OnClick(R.id.btnSave)
    protected void onClickSave(View view) {
        if (checkValidation()) {

            List<MultipartBody.Part> list = new ArrayList<>();
            list.add(MultipartBody.Part.createFormData("MemberId", String.valueOf(ApplicationLoader.getInstance().getMemberId())));
            list.add(MultipartBody.Part.createFormData("firstname", etName.getText().toString()));
            list.add(MultipartBody.Part.createFormData("middlename", etFatherName.getText().toString()));
            list.add(MultipartBody.Part.createFormData("lastname", etSurname.getText().toString()));
            list.add(MultipartBody.Part.createFormData("emailr", etEmailAddress.getText().toString()));
            list.add(MultipartBody.Part.createFormData("phoner", etLandLineOne.getText().toString()));
            list.add(MultipartBody.Part.createFormData("phoner2", etLandLineTwo.getText().toString()));
            list.add(MultipartBody.Part.createFormData("mobiler", etMobileNumberOne.getText().toString()));
            list.add(MultipartBody.Part.createFormData("mobiler2", etMobileNumberTwo.getText().toString()));
            list.add(MultipartBody.Part.createFormData("address1", etAddressOne.getText().toString()));
            list.add(MultipartBody.Part.createFormData("addressr2", etAddressTwo.getText().toString()));
            list.add(MultipartBody.Part.createFormData("socity", tvSociety.getText().toString()));
            list.add(MultipartBody.Part.createFormData("area", etArea.getText().toString()));
            list.add(MultipartBody.Part.createFormData("city", tvCity.getText().toString()));
            list.add(MultipartBody.Part.createFormData("pincoder", etPincode.getText().toString()));
            list.add(MultipartBody.Part.createFormData("gothra", tvGotra.getText().toString()));
            list.add(MultipartBody.Part.createFormData("native", tvNative.getText().toString()));
            list.add(MultipartBody.Part.createFormData("LoginName", LoginHelper.getInstance().getUserData().getUserName()));

            if (!selectedImagePath.isEmpty()) {
                File file = new File(selectedImagePath);
                RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("photo", file.getName(), reqFile);

                list.add(body);

                ApiCallingHelper apiCallingHelper = new ApiCallingHelper();
                apiCallingHelper.callMultipartApi(context, "AdminMember/updateRegdetail/" + ApplicationLoader.getInstance().getMemberId(), list, new ApiCallingInterface() {
                    @Override
                    public void onSuccess(String strResponse, String strMessage) {
                        // With a photo, the path is cleared and edit mode ends as soon as the
                        // server succeeds, before the dialog is dismissed, so a second save won't
                        // re-upload the same file.
                        selectedImagePath = "";
                        onClickEdit();
                        ToastHelper.displayDialog(context, strMessage, new OnItemClickListener() {
                            @Override
                            public void onItemClick(int nPosition) {
                            }
                        });
                    }

                    @Override
                    public void onFailure(String strMessage) {
                        // On failure, edit mode and selectedImagePath are kept, so saving again
                        // resends the same photo.
                        ToastHelper.displayDialog(context, strMessage, null);
                    }
                });
            } else {
                ApiCallingHelper apiCallingHelper = new ApiCallingHelper();
                apiCallingHelper.callMultipartApi(context, "AdminMember/updateRegdetail/" + ApplicationLoader.getInstance().getMemberId(), list, new ApiCallingInterface() {
                    @Override
                    public void onSuccess(String strResponse, String strMessage) {
                        // Without a photo, edit mode ends only when the user taps the success
                        // dialog, not when the response arrives.
                        ToastHelper.displayDialog(context, strMessage, new OnItemClickListener() {
                            @Override
                            public void onItemClick(int nPosition) {
                                selectedImagePath = "";
                                onClickEdit();
                            }
                        });
                    }

                    @Override
                    public void onFailure(String strMessage) {
                        // On failure the form stays in edit mode with the typed values, so the
                        // user can correct them and save again.
                        ToastHelper.displayDialog(context, strMessage, null);
                    }
                });
            }
        }
    }
}
