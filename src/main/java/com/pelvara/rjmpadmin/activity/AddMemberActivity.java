/*
 * Collects a new member's personal, residential and business details on one form and uploads them,
 * with a profile photo, as a multipart request. Pickers return their values through
 * onActivityResult by request code: a list screen for society (19), gotra (20) and native (21),
 * and Places autocomplete for the home city (18) and business city (17); each result is written in
 * upper case into its view. The photo goes through a storage permission check, an image chooser,
 * cropping, compression when over 1 MiB, and a circular preview, with selectedImagePath holding
 * the current image. The add button runs checkValidation, builds the form parts and calls the API;
 * on success it stores the returned member id and opens the family member list.
 */
package com.pelvara.rjmpadmin.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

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
import com.pelvara.rjmpadmin.api.ApiCallingHelper;
import com.pelvara.rjmpadmin.api.ApiCallingInterface;
import com.pelvara.rjmpadmin.cropimage.CropImage;
import com.pelvara.rjmpadmin.cropimage.CropImageView;
import com.pelvara.rjmpadmin.helper.DateHelper;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.helper.LoginHelper;
import com.pelvara.rjmpadmin.helper.ToastHelper;
import com.pelvara.rjmpadmin.helper.ValidationHelper;
import com.pelvara.rjmpadmin.utils.Utility;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class AddMemberActivity extends AppCompatActivity {

    @BindView(R.id.toolBar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.etSurname)
    EditText etSurname;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etFatherName)
    EditText etFatherName;
    @BindView(R.id.etAddressOne)
    EditText etAddressOne;
    @BindView(R.id.etAddressTwo)
    EditText etAddressTwo;
    @BindView(R.id.etArea)
    EditText etArea;
    @BindView(R.id.etPincode)
    EditText etPincode;
    @BindView(R.id.etResidingPlaceSince)
    EditText etResidingPlaceSince;
    @BindView(R.id.etEmailAddress)
    EditText etEmailAddress;
    @BindView(R.id.etLandLineOne)
    EditText etLandLineOne;
    @BindView(R.id.etLandLineTwo)
    EditText etLandLineTwo;
    @BindView(R.id.etMobileNumberOne)
    EditText etMobileNumberOne;
    @BindView(R.id.etMobileNumberTwo)
    EditText etMobileNumberTwo;
    @BindView(R.id.etWebsiteUrl)
    EditText etWebsiteUrl;
    @BindView(R.id.etBusinessName)
    EditText etBusinessName;
    @BindView(R.id.etOccupation)
    EditText etOccupation;
    @BindView(R.id.etOccupationDetails)
    EditText etOccupationDetails;
    @BindView(R.id.etBusinessAddressOne)
    EditText etBusinessAddressOne;
    @BindView(R.id.etBusinessAddressTwo)
    EditText etBusinessAddressTwo;
    @BindView(R.id.etBusinessArea)
    EditText etBusinessArea;
    @BindView(R.id.etBusinessPincode)
    EditText etBusinessPincode;
    @BindView(R.id.etBusinessFax)
    EditText etBusinessFax;
    @BindView(R.id.etBusinessLandLineOne)
    EditText etBusinessLandLineOne;
    @BindView(R.id.etBusinessLandLineTwo)
    EditText etBusinessLandLineTwo;
    @BindView(R.id.etBusinessMobileNumberOne)
    EditText etBusinessMobileNumberOne;
    @BindView(R.id.etBusinessMobileNumberTwo)
    EditText etBusinessMobileNumberTwo;
    @BindView(R.id.etBusinessEmailAddress)
    EditText etBusinessEmailAddress;
    @BindView(R.id.etBusinessWebsiteUrl)
    EditText etBusinessWebsiteUrl;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.llLeft)
    LinearLayout llLeft;
    @BindView(R.id.tvBirthDate)
    TextView tvBirthDate;
    @BindView(R.id.tvGotra)
    TextView tvGotra;
    @BindView(R.id.tvNative)
    TextView tvNative;
    @BindView(R.id.tvSociety)
    TextView tvSociety;
    @BindView(R.id.tvCity)
    EditText tvCity;
    @BindView(R.id.tvBusinessCity)
    TextView tvBusinessCity;
    /**
     * Filled with the current time in init and not changed afterwards; the date picker listener
     * passes its time to DateHelper.compareDate with the picked date and rejects the pick when
     * that returns true.
     */
    Calendar calenderBirthDate;
    /**
     * The meaning of month changes: init stores Calendar.MONTH, which is zero-based, as
     * DatePickerDialog expects, while the picker listener stores monthOfYear + 1. For example,
     * picking 5 March 2000 gives monthOfYear 2 and stores month 3.
     */
    int year, month, day, hour, minute, id = 0;
    /**
     * Empty until an image is picked; checkValidation treats an empty value as no profile picture.
     * It briefly holds the chooser's URI string and is then replaced by the cropped, or
     * compressed, file path.
     */
    private String selectedImagePath = "";
    /**
     * Rebuilds the picked date as text and parses it with the pattern dd/MM/yyyy. For 5 March 2000
     * the text is "5/3/2000", which that pattern parses even without leading zeros.
     */
    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int pickerYear, int monthOfYear, int dayOfMonth) {
            year = pickerYear;
            month = monthOfYear + 1;
            day = dayOfMonth;
            try {
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                Date selectedDate = format.parse(day + "/" + month + "/" + year);
                boolean compare = DateHelper.compareDate(calenderBirthDate.getTime(), selectedDate);
                if (compare) {
                    ToastHelper.displayInfo(R.string.str_select_proper_date);
                } else {
                    // onClickAddMember reads this text back with the pattern dd/MM/yyyy to build
                    // the dob field, so the shown text has to keep that day/month/year layout.
                    tvBirthDate.setText(String.format(getResources().getString(R.string.str_question_splash_question_splash_question), day, month, year));
                }
            } catch (Exception e) {
                // A parse failure or any other exception is only logged, and the birth date text
                // stays as it was.
                LogHelper.e(e.getMessage());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Places must be initialized before Autocomplete.IntentBuilder is used; the check skips
        // initializing again when the library is already set up in this process.
        if (!Places.isInitialized()) {
            Places.initialize(this, getResources().getString(R.string.google_place_api_key));
        }
        // Any exception during setup is only logged, so the screen can stay open with some views
        // not yet configured.
        try {
            Log.e("asdfasdf",Locale.getDefault().getLanguage());
            // Attached after ButterKnife.bind, so this listener replaces the click listener that
            // ButterKnife set on tvCity; both launch the same autocomplete request with code 18.
            tvCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("OnTap","Pressed");
                    // Only the place ID and name are requested; the log in onActivityResult
                    // therefore prints null for the coordinates and address, and only the name is
                    // used.
                    List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);

                    Intent intent = new Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.FULLSCREEN, fields)
                            .build(AddMemberActivity.this);
                    startActivityForResult(intent, 18);

                }
            });

            tvTitle.setText(R.string.str_add_member);
            // INVISIBLE hides the right-hand toolbar action but keeps its space, so the title
            // stays where the layout places it.
            llRight.setVisibility(View.INVISIBLE);
            ivLeft.setImageResource(R.drawable.ic_action_white_back);
            init();
        } catch (Exception e) {
            LogHelper.e("oncreateex", e.getMessage());
        }
    }

    /**
     * Applied to the form's fields once, right after binding. It also captures the date used both
     * as the picker's starting date and as the reference for rejecting a birth date.
     */
    protected void init() {
        try {
            // setFilters replaces any filters set in the layout, such as a maxLength, with this
            // array; AllCaps turns typed letters into upper case, which matches the upper-case
            // values that the pickers write.
            etSurname.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etFatherName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            // Address lines are capped at 48 characters and also forced to upper case; the email
            // and website fields get no filter and keep the case the user types.
            etAddressOne.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(48)});
            etAddressTwo.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(48)});
            etArea.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            tvCity.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etPincode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etResidingPlaceSince.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etLandLineOne.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etLandLineTwo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etMobileNumberOne.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etMobileNumberTwo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etBusinessName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etOccupation.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etOccupationDetails.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etBusinessAddressOne.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(48)});
            etBusinessAddressTwo.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(48)});
            etBusinessArea.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            tvBusinessCity.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etBusinessPincode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etBusinessFax.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etBusinessLandLineOne.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etBusinessLandLineTwo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etBusinessMobileNumberOne.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etBusinessMobileNumberTwo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            // The current date becomes the picker's starting date, and the same Calendar is later
            // compared with the chosen birth date.
            calenderBirthDate = Calendar.getInstance();
            year = calenderBirthDate.get(Calendar.YEAR);
            month = calenderBirthDate.get(Calendar.MONTH);
            day = calenderBirthDate.get(Calendar.DAY_OF_MONTH);
            hour = calenderBirthDate.get(Calendar.HOUR_OF_DAY);
            minute = calenderBirthDate.get(Calendar.MINUTE);
        } catch (Exception e) {
            LogHelper.e("initex", e.getMessage());
        }
    }

    @OnClick(R.id.tvBirthDate)
    protected void onClickBirthDate(View view) {
        // showDialog calls onCreateDialog only the first time for id 1000 and then reuses that
        // dialog, so the date passed at creation is used for the first display only.
        showDialog(1000);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 1000 builds a dialog; any other id returns null.
        switch (id) {
            case 1000: {
                return new DatePickerDialog(this, pickerListener, year, month, day);
            }
        }
        return null;
    }

    @OnClick(R.id.tvSociety)
    protected void onClickSociety(View view) {
        // Society, native and gotra share one list screen; the "native" extra selects which list
        // it shows, and the chosen value returns under the same extra key.
        Intent intent = new Intent(this, NativeListActivity.class);
        intent.putExtra("native", "society");
        Utility.callActivityForResult(this, intent, 19);
    }

    @OnClick(R.id.tvNative)
    protected void onClickNative(View view) {
        Intent intent = new Intent(this, NativeListActivity.class);
        intent.putExtra("native", "native");
        Utility.callActivityForResult(this, intent, 21);
    }

    @OnClick(R.id.tvGotra)
    protected void onClickGotra(View view) {
        Intent intent = new Intent(this, NativeListActivity.class);
        intent.putExtra("native", "gotra");
        Utility.callActivityForResult(this, intent, 20);
    }


    @OnClick(R.id.tvCity)
    protected void onClickCity(View view) {

        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);

        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields)
                .build(this);
        // Request code 18 makes onActivityResult write the chosen name into the home city field,
        // tvCity.
        startActivityForResult(intent, 18);

    }

    @OnClick(R.id.tvBusinessCity)
    protected void onClickBusinessCity(View view) {

        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);

        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields)
                .build(this);
        // Request code 17 makes onActivityResult write the chosen name into the business city
        // field, tvBusinessCity.
        startActivityForResult(intent, 17);
    }

    @OnClick(R.id.ivImage)
    protected void onClickEdit(View view) {
        checkStoragePermissions();
    }

    private void checkStoragePermissions() {

        // Both read and write storage must already be granted to open the chooser right away;
        // otherwise both are requested together under code 22.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
            callSelectedOption();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    22);
        }
    }


    private void callSelectedOption() {
        // The chooser's result comes back to onActivityResult under
        // CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE.
        CropImage.startPickImageActivity(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 22 is the storage request from checkStoragePermissions; this branch opens the
            // image chooser.
            case 22:
                callSelectedOption();
                break;
            case 201:
                // Cropping continues only when the request held exactly one permission, which is
                // the single READ_EXTERNAL_STORAGE request made for code 201, and it was granted.
                if (permissions.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CropImage.activity(Uri.parse(selectedImagePath)).setGuidelines(CropImageView.Guidelines.ON).start(this);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so every field keeps its previous value.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 18:
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    LogHelper.e("a " + place.getName() + "," + place.getLatLng() + "," + place.getAddress());
                    // The place name is upper-cased to match the AllCaps filter on the typed
                    // fields.
                    tvCity.setText(place.getName().toString().toUpperCase());
                    break;
                case 17:
                    Place place1 = Autocomplete.getPlaceFromIntent(data);
                    LogHelper.e("a " + place1.getName() + "," + place1.getLatLng() + "," + place1.getAddress());
                    tvBusinessCity.setText(place1.getName().toString().toUpperCase());
                    break;
                case 19:
                    // The extra is checked first, so a result without a selection leaves the
                    // prompt text in place, and checkValidation then still reports the field as
                    // not chosen.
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
                case CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE:
                    Uri imageUri = CropImage.getPickImageResultUri(this, data);
                    // The chooser's URI string is stored here so that the permission callback for
                    // code 201 can start cropping the same image.
                    selectedImagePath = imageUri.toString();
                    if (CropImage.isReadExternalStoragePermissionsRequired(this, Uri.parse(selectedImagePath))) {
                        // Runtime permission requests exist only on API levels above LOLLIPOP_MR1;
                        // on older devices this branch does not request anything and does not
                        // start cropping.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                        }
                    } else {
                        CropImage.activity(Uri.parse(selectedImagePath)).setGuidelines(CropImageView.Guidelines.ON).start(this);
                    }
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    // After a successful crop, selectedImagePath changes from a URI string to a
                    // plain file path, which the upload later opens with new File.
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri resultUri = result.getUri();
                    try {
                        selectedImagePath = resultUri.getPath();
                        File selectedFile = new File(selectedImagePath);
                        // 1048576 bytes is 1 MiB. A 3 MB crop is replaced by the Compressor output
                        // and the path switches to that file; an 800 KB crop is used as it is.
                        if (selectedFile.length() > 1048576) {
                            File compressedImageFile = new Compressor(this).compressToFile(selectedFile);
                            selectedImagePath = compressedImageFile.getAbsolutePath();

                        }
                        // Memory and disk caching are both turned off, so each new crop is read
                        // from its file and not served from a previously cached bitmap.
                        Glide.with(this)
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
                                        // The custom target wraps the loaded bitmap in a circular
                                        // RoundedBitmapDrawable instead of letting Glide set the
                                        // bitmap directly.
                                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                        drawable.setCircular(true);
                                        ivImage.setImageDrawable(drawable);
                                    }
                                });
                    } catch (Exception ex) {
                        // A failed crop read, compression or load is only logged;
                        // selectedImagePath may already hold the new path even if the preview did
                        // not update.
                        LogHelper.e(ex.getMessage());
                    }
                    break;
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one dialog at a
     * time. Picker fields count as unset while their text still equals their prompt string,
     * compared without regard to case. Society and all business fields are never checked.
     */
    private boolean checkValidation() {
        if (selectedImagePath.isEmpty()) {
            ToastHelper.displayDialog(this, R.string.str_select_profile_picture);
            return false;
        } else if (etSurname.getText().toString().isEmpty()) {
            ToastHelper.displayDialog(this, R.string.str_please_enter_surname);
            return false;
        } else if (etName.getText().toString().isEmpty()) {
            ToastHelper.displayDialog(this, R.string.str_please_enter_name);
            return false;
        } else if (etFatherName.getText().toString().isEmpty()) {
            ToastHelper.displayDialog(this, R.string.str_please_enter_father_name);
            return false;
        } else if (tvBirthDate.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_select_birth_date))) {
            ToastHelper.displayDialog(this, R.string.str_select_birth_date);
            return false;
        } else if (tvGotra.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_select_gotra))) {
            ToastHelper.displayDialog(this, R.string.str_select_gotra);
            return false;
        } else if (tvNative.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_select_native))) {
            ToastHelper.displayDialog(this, R.string.str_select_native);
            return false;
        } else if (tvCity.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_select_city))
                || tvCity.getText().toString().isEmpty()) {
            ToastHelper.displayDialog(this, R.string.str_select_city);
            return false;
        } else if (!etEmailAddress.getText().toString().isEmpty() && ValidationHelper.isInvalidEmail(etEmailAddress.getText().toString())) {
            ToastHelper.displayDialog(this, R.string.str_please_enter_valid_email_address);
            return false;
        } else if (!etLandLineOne.getText().toString().isEmpty() && ValidationHelper.isInvalidLandLineNumber(etLandLineOne.getText().toString())) {
            ToastHelper.displayDialog(this, R.string.str_please_enter_valid_first_land_line_number);
            return false;
        } else if (!etLandLineTwo.getText().toString().isEmpty() && ValidationHelper.isInvalidLandLineNumber(etLandLineTwo.getText().toString())) {
            ToastHelper.displayDialog(this, R.string.str_please_enter_valid_second_land_line_number);
            return false;
        } else if (etMobileNumberOne.getText().toString().isEmpty()) {
            ToastHelper.displayDialog(this, R.string.str_please_enter_mobile_number);
            return false;
        } else if (ValidationHelper.isInvalidMobileNumber(etMobileNumberOne.getText().toString())) {
            ToastHelper.displayDialog(this, R.string.str_please_enter_valid_first_mobile_number);
            return false;
        } else if (!etMobileNumberTwo.getText().toString().isEmpty() && ValidationHelper.isInvalidMobileNumber(etMobileNumberTwo.getText().toString())) {
            ToastHelper.displayDialog(this, R.string.str_please_enter_valid_second_mobile_number);
            return false;
        } else {
            return true;
        }
    }

    @OnClick(R.id.btnAddMember)
    protected void onClickAddMember(View view) {
        if (checkValidation()) {
            // Each field is sent under the server's form key; empty optional fields are still
            // sent, as empty strings.
            List<MultipartBody.Part> multipartBodyList = new ArrayList<>();
            multipartBodyList.add(MultipartBody.Part.createFormData("lastname",etSurname.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("firstname",etName.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("middlename",etFatherName.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("native",tvNative.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("gothra",tvGotra.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("addressr",etAddressOne.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("addressr2",etAddressTwo.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("socity",tvSociety.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("area",etArea.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("city",tvCity.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("pincoder",etPincode.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("residingsince",etResidingPlaceSince.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("emailr",etEmailAddress.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("phoner",etLandLineOne.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("phoner2",etLandLineTwo.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("mobiler",etMobileNumberOne.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("mobiler2",etMobileNumberTwo.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("urlr",etWebsiteUrl.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("firmname",etBusinessName.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("occupation",etOccupation.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("detailso",etOccupationDetails.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("addresso",etBusinessAddressOne.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("addresso2",etBusinessAddressTwo.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("areao",etBusinessArea.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("cityo",tvBusinessCity.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("pincodeo",etBusinessPincode.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("faxo",etBusinessFax.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("phoneo",etBusinessLandLineOne.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("phoneo2",etBusinessLandLineTwo.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("mobileo",etBusinessMobileNumberOne.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("mobileo2",etBusinessMobileNumberTwo.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("emailo",etBusinessEmailAddress.getText().toString()));
            multipartBodyList.add(MultipartBody.Part.createFormData("urlo",etBusinessWebsiteUrl.getText().toString()));
            // Converts the shown birth date from day/month/year to year/month/day; for example
            // "5/3/2000" becomes "2000/03/05".
            multipartBodyList.add(MultipartBody.Part.createFormData("dob",DateHelper.getFormattedDate("dd/MM/yyyy","yyyy/MM/dd",tvBirthDate.getText().toString())));
            // Identifies the logged-in admin that adds the member; this needs LoginHelper to hold
            // user data, which an unset session would not provide.
            multipartBodyList.add(MultipartBody.Part.createFormData("LoginName", LoginHelper.getInstance().getUserData().getUserName()));

            // The photo part is added only for a non-empty path; checkValidation already requires
            // one, so this branch normally always runs.
            if (!selectedImagePath.isEmpty()) {
                File file = new File(selectedImagePath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("photo", file.getName(), requestBody);
                multipartBodyList.add(part);
            }

            new ApiCallingHelper().callMultipartApi(this, "AdminMember/addMember",multipartBodyList, new ApiCallingInterface() {
                @Override
                public void onSuccess(String response,String message) {
                    ToastHelper.displayInfo(message);
                    try {
                        // The new member's id is read from data.memberid in the response and kept
                        // on ApplicationLoader, where FamilyMemberListActivity can reach it.
                        JSONObject jsonObject=new JSONObject(response).getJSONObject("data");
                        ApplicationLoader.getInstance().setMemberId(jsonObject.getInt("memberid"));
                        Utility.callActivity(AddMemberActivity.this,FamilyMemberListActivity.class);
                        // Finishing removes the form from the back stack, so going back from the
                        // family list does not return to a completed form.
                        finish();
                    } catch (Exception e) {
                        // If the response lacks data or memberid, the error is only logged and the
                        // user stays on the form after the success toast.
                        LogHelper.e(e.getMessage());
                    }
                }

                @Override
                public void onFailure(String failureMessage) {
                    // On failure the form keeps everything entered, so the user can correct it and
                    // submit again.
                    ToastHelper.displayInfo(failureMessage);
                }
            });
        }
    }

    @OnClick(R.id.llLeft)
    protected void onClickLeft(View view) {
        // The toolbar's back icon takes the same path as the system back button.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; leaving the screen is handled entirely by
        // Utility.killActivity.
        Utility.killActivity(this);
    }
}
