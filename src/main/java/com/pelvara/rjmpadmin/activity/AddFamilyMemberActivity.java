/*
 * Lets an admin create, edit or view one family member record, then posts it as a multipart form
 * to the server. init picks the mode from the launching Intent. With no "IS_EDIT" extra the form
 * starts empty and the button says Add. With "IS_EDIT" equal to "false" every field is filled from
 * the passed FamilyInfoModel and locked, and with any other value the fields are filled and the
 * button becomes Update. Pickers for relation, blood group, gotras, dates, education, birth place
 * and photo write their choices into the views, and checkValidation and onClickAdd read that view
 * text back, placeholder strings included; onClickAdd then picks the add or update endpoint by the
 * button's label.
 */
package com.pelvara.rjmpadmin.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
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
import com.pelvara.rjmpadmin.interfaces.OnItemClickListener;
import com.pelvara.rjmpadmin.models.FamilyInfoModel;
import com.pelvara.rjmpadmin.utils.TimeZoneMapper;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class AddFamilyMemberActivity extends AppCompatActivity {
    @BindView(R.id.toolBar)
    Toolbar toolbar;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.llLeft)
    LinearLayout llLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.etFamilyMember)
    EditText etFamilyMember;
    @BindView(R.id.tvRelation)
    TextView tvRelation;
    @BindView(R.id.etMobileNumber)
    EditText etMobileNumber;
    @BindView(R.id.etBusinessType)
    EditText etBusinessType;
    @BindView(R.id.tvBloodGroup)
    TextView tvBloodGroup;
    @BindView(R.id.tvBirthDate)
    TextView tvBirthDate;
    @BindView(R.id.tvEducation)
    TextView tvEducation;
    @BindView(R.id.cbEligible)
    CheckBox cbEligible;
    @BindView(R.id.tvBirthTime)
    TextView tvBirthTime;
    @BindView(R.id.tvBirthPlace)
    TextView tvBirthPlace;
    @BindView(R.id.tvNanihalGotra)
    TextView tvNanihalGotra;
    @BindView(R.id.tvGotra)
    TextView tvGotra;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnCall)
    Button btnCall;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.llEdit)
    LinearLayout llEdit;
    @BindView(R.id.llEligiblePart)
    LinearLayout llEligiblePart;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.llBirthDate)
    LinearLayout llBirthDate;
    @BindView(R.id.llBirthTime)
    LinearLayout llBirthTime;

    /**
     * Holds the moment init ran; onDateSet compares each picked birth date against this time.
     */
    Calendar calenderBirthDate;
    /**
     * Picker defaults copied from the current time in init. onDateSet overwrites year, month and
     * day with the chosen date and stores the month one-based. id is the server id of the member
     * being edited, 0 when adding, and is appended to the update URL.
     */
    int year, month, day, hour, minute, id = 0;
    /**
     * Empty means no new photo, so onClickAdd sends no photo part. After the picker it holds the
     * picked image's URI string; after cropping it holds the cropped, possibly compressed, file
     * path that onClickAdd uploads.
     */
    private String selectedImagePath = "";
    /**
     * Set only in edit or view mode, from the "PASS_TO_FRAGMENT" extra.
     */
    FamilyInfoModel familyInfoModel = null;
    /**
     * Sasural gotra names, cached after the first successful fetch. Index 0 is the select
     * placeholder, so a server list of 3 names gives length 4. Length 0 means not fetched yet, so
     * the next tap calls the server.
     */
    String[] gotraList = new String[0];
    /**
     * Nanihal gotra names from the same endpoint, without a placeholder entry; if the server
     * returns none, it stays empty and each tap fetches again.
     */
    String[] nanihalGotraList = new String[0];
    String[] educationList = new String[0];
    /**
     * Birth place coordinates and time zone sent with the form. They change only when a place is
     * picked or an eligible member is loaded, so a new member keeps empty coordinates and the
     * default zone until a place is chosen.
     */
    String latitudeAddress = "", longitudeAddress = "", timeZone = "Asia/Kolkata";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_family_member);
        // Places must be initialized before onClickBirthPlace builds an Autocomplete intent; the
        // check avoids initializing again when the activity is reopened in the same process.
        if (!Places.isInitialized()) {
            Places.initialize(this, getResources().getString(R.string.google_place_api_key));
        }
        // Any failure in binding or init is only logged, which leaves the screen partly set up
        // rather than closing it.
        try {
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);

            tvTitle.setText(R.string.str_add_family_member);
            // INVISIBLE keeps the space of the right toolbar slot, so the title does not shift.
            llRight.setVisibility(View.INVISIBLE);
            ivLeft.setImageResource(R.drawable.ic_action_white_back);
            init();
        } catch (Exception e) {
            LogHelper.e("oncreateex", e.getMessage());
        }
    }

    protected void init() {
        try {
            // Name and mobile text are forced to upper case as the user types.
            etFamilyMember.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etMobileNumber.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

            educationList = new String[]{};

            // Calendar.getInstance gives the current date and time in the default zone, so both
            // pickers first open on now.
            calenderBirthDate = Calendar.getInstance();
            year = calenderBirthDate.get(Calendar.YEAR);
            month = calenderBirthDate.get(Calendar.MONTH);
            day = calenderBirthDate.get(Calendar.DAY_OF_MONTH);
            hour = calenderBirthDate.get(Calendar.HOUR_OF_DAY);
            minute = calenderBirthDate.get(Calendar.MINUTE);

            // Only the presence of "IS_EDIT" is tested here; its string value is read further down
            // to choose between view-only and update.
            if (getIntent().hasExtra("IS_EDIT")) {
                familyInfoModel = (FamilyInfoModel) getIntent().getSerializableExtra("PASS_TO_FRAGMENT");
                id = familyInfoModel.getId();
                etFamilyMember.setText(familyInfoModel.getName());
                tvRelation.setText(familyInfoModel.getRelation());
                etMobileNumber.setText(familyInfoModel.getMobile());
                etBusinessType.setText(familyInfoModel.getBusinessType());

                // Hides the call button when the stored record has no mobile number.
                if (etMobileNumber.getText().toString().isEmpty()) {
                    btnCall.setVisibility(View.INVISIBLE);
                }
                // A blank stored dob leaves the birth date label with its layout text; otherwise
                // the trimmed value goes through DateHelper with dd/MM/yyyy on both sides.
                if (!familyInfoModel.getDob().equalsIgnoreCase("")) {
                    tvBirthDate.setText(DateHelper.getFormattedDate("dd/MM/yyyy",
                            "dd/MM/yyyy", familyInfoModel.getDob().trim()));
                }
                // A stored "-" or blank blood group shows the placeholder, and onClickAdd maps
                // that placeholder back to "-", so the value survives an edit unchanged.
                if (!familyInfoModel.getBloodGroup().equalsIgnoreCase("-")
                        && !familyInfoModel.getBloodGroup().trim().equalsIgnoreCase("")) {
                    tvBloodGroup.setText(familyInfoModel.getBloodGroup());
                } else {
                    tvBloodGroup.setText(R.string.str_select_blood_group);
                }
                if (familyInfoModel.getOccupation().equalsIgnoreCase("")) {
                    tvEducation.setText(R.string.str_select_education);
                } else {
                    tvEducation.setText(familyInfoModel.getOccupation());
                }
                cbEligible.setChecked(familyInfoModel.isMarriageEligible());
                // Eligible records load birth time, place, nanihal gotra and the place's
                // coordinates and zone; the others load only the sasural gotra, matching the two
                // branches of onClickAdd.
                if (familyInfoModel.isMarriageEligible()) {
                    if (familyInfoModel.getBirthTime().equalsIgnoreCase("")) {
                        tvBirthTime.setText(R.string.str_select_birth_time);
                    } else {
                        tvBirthTime.setText(familyInfoModel.getBirthTime());
                    }
                    tvBirthPlace.setText(familyInfoModel.getBirthPlace());
                    tvNanihalGotra.setText(familyInfoModel.getNanihalGotra());
                    latitudeAddress = familyInfoModel.getLatitude();
                    longitudeAddress = familyInfoModel.getLongitude();
                    timeZone = familyInfoModel.getTimezone();
                } else {
                    if (familyInfoModel.getSasuralGothra().equalsIgnoreCase("")) {
                        tvGotra.setText(R.string.str_select_sasural_gotra);
                    } else {
                        tvGotra.setText(familyInfoModel.getSasuralGothra());
                    }
                }

                // The photo loads with both the disk and the memory cache turned off, so each load
                // goes back to the source rather than a cached copy. The app logo shows while
                // loading and on error, and the bitmap is drawn as a circular drawable.
                Glide.with(this)
                        .asBitmap()
                        .load(familyInfoModel.getPhoto())
                        .apply(new RequestOptions().transform(new CircleCrop())
                                .placeholder(R.drawable.app_logo)
                                .error(R.drawable.app_logo)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true))
                        .into(new ImageViewTarget<Bitmap>(ivImage) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                drawable.setCircular(true);
                                ivImage.setImageDrawable(drawable);
                            }
                        });

                // "false" means view-only: both buttons are removed, the picker arrows are cleared
                // and every input is disabled.
                if (getIntent().getStringExtra("IS_EDIT").equalsIgnoreCase("false")) {
                    btnAdd.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.GONE);
                    tvTitle.setText(R.string.str_view_family_member);
                    tvBloodGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tvRelation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tvEducation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tvGotra.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    // Placeholder prompts are blanked so a read-only screen shows empty values
                    // instead of select prompts.
                    if (tvBloodGroup.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_select_blood_group))) {
                        tvBloodGroup.setText("");
                    }
                    if (tvEducation.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_select_education))) {
                        tvEducation.setText("");
                    }
                    if (tvBirthTime.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_select_birth_time))) {
                        tvBirthTime.setText("");
                    }
                    if (tvGotra.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_select_sasural_gotra))) {
                        tvGotra.setText("");
                    }

                    cbEligible.setEnabled(false);
                    tvRelation.setEnabled(false);
                    tvGotra.setEnabled(false);
                    tvBloodGroup.setEnabled(false);
                    tvBirthDate.setEnabled(false);
                    tvEducation.setEnabled(false);
                    tvBirthTime.setEnabled(false);
                    etFamilyMember.setHint("");
                    etMobileNumber.setHint("");
                    etBusinessType.setHint("");
                    etFamilyMember.setEnabled(false);
                    etMobileNumber.setEnabled(false);
                    etBusinessType.setEnabled(false);
                    tvBirthPlace.setEnabled(false);
                    tvNanihalGotra.setEnabled(false);
                    llBirthDate.setEnabled(false);
                    llBirthTime.setEnabled(false);
                    // INVISIBLE hides the photo edit control but keeps its space in the layout.
                    llEdit.setVisibility(View.INVISIBLE);
                } else {
                    // The button label doubles as the mode flag that onClickAdd checks to choose
                    // the update endpoint, so this text must stay equal to str_update.
                    btnAdd.setText(R.string.str_update);
                    tvTitle.setText(R.string.str_update_family_member);
                    // A relation containing "Self" cannot be changed, and its photo edit control
                    // is removed.
                    if (tvRelation.getText().toString().contains("Self")) {
                        tvRelation.setEnabled(false);
                        llEdit.setVisibility(View.GONE);
                    } else {
                        llEdit.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.e("initex", e.getMessage());
        }
    }

    @OnClick(R.id.tvRelation)
    protected void onClickRelation(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.str_select_relation);
        builder.setItems(R.array.list_relationship_arrays, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The label is read again from the same string array by the clicked index.
                tvRelation.setText(getResources().getStringArray(R.array.list_relationship_arrays)[which]);
            }
        });

        builder.create().show();
    }

    @OnClick(R.id.tvGotra)
    protected void onClickGotra(View v) {
        // Uses the cached list when present, otherwise fetches it; callGotraList opens the dialog
        // itself once the response is parsed.
        if (gotraList.length > 0) {
            showGotraDialog();
        } else {
            callGotraList();
        }
    }

    private void showGotraDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.str_select_sasural_gotra);
        builder.setItems(gotraList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                tvGotra.setText(gotraList[which]);
                // Picking the placeholder at index 0 clears the sasural gotra and re-enables the
                // eligibility box. Picking a real gotra unchecks and disables the box, which also
                // hides the eligible section through onEligibleSelected, so a member with a
                // sasural gotra cannot be marked eligible here.
                if (tvGotra.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_select_sasural_gotra))) {
                    cbEligible.setEnabled(true);
                } else {
                    cbEligible.setChecked(false);
                    cbEligible.setEnabled(false);
                }
            }
        });

        builder.create().show();
    }

    /**
     * This method is used to call api for get the gotra list
     */
    private void callGotraList() {
        new ApiCallingHelper().callGetApi(this, "AdminMember/getListType/gotralist",
                new ApiCallingInterface() {
                    @Override
                    public void onSuccess(String response, String status) {
                        try {
                            // Expects "data" holding a "Name" array of strings; any parse error is
                            // only logged, and no dialog appears.
                            JSONObject obj = new JSONObject(response);
                            JSONObject dataObj = obj.getJSONObject("data");
                            JSONArray array = dataObj.getJSONArray("Name");
                            // The extra leading slot holds the placeholder, so server name i lands
                            // at index i + 1.
                            gotraList = new String[array.length() + 1];
                            gotraList[0] = getResources().getString(R.string.str_select_sasural_gotra);
                            for (int i = 0; i < array.length(); i++) {
                                gotraList[i + 1] = array.getString(i);
                            }
                            showGotraDialog();

                        } catch (Exception e) {
                            LogHelper.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Nothing is cached on failure, so the next tap tries again.
                        ToastHelper.displayDialog(AddFamilyMemberActivity.this, message, null);
                    }
                });
    }

    @OnClick(R.id.tvNanihalGotra)
    protected void onClickNahinalGotra(View v) {
        if (nanihalGotraList.length > 0) {
            showNanihalGotraDialog();
        } else {
            callNanihalGotraList();
        }
    }

    private void showNanihalGotraDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.str_select_nanihal_gotra);
        builder.setItems(nanihalGotraList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                tvNanihalGotra.setText(nanihalGotraList[which]);
            }
        });

        builder.create().show();
    }

    /**
     * This method is used to call api for get the gotra list
     */
    private void callNanihalGotraList() {
        new ApiCallingHelper().callGetApi(this, "AdminMember/getListType/gotralist",
                new ApiCallingInterface() {
                    @Override
                    public void onSuccess(String response, String status) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            JSONObject dataObj = obj.getJSONObject("data");
                            JSONArray array = dataObj.getJSONArray("Name");
                            // No placeholder is added here, so once a nanihal gotra is picked it
                            // can be replaced but not cleared.
                            nanihalGotraList = new String[array.length()];
                            for (int i = 0; i < array.length(); i++) {
                                nanihalGotraList[i] = array.getString(i);
                            }
                            showNanihalGotraDialog();

                        } catch (Exception e) {
                            LogHelper.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastHelper.displayDialog(AddFamilyMemberActivity.this, message, null);
                    }
                });
    }

    @OnClick(R.id.tvBloodGroup)
    protected void onClickBloodGroup(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.str_select_blood_group);
        builder.setItems(R.array.blood_group_arrays, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                tvBloodGroup.setText(getResources().getStringArray(R.array.blood_group_arrays)[which]);
            }
        });

        builder.create().show();
    }

    @OnClick(R.id.llBirthDate)
    protected void onClickBirthDate(View v) {
        // Dialog id 1000 is built in onCreateDialog. Android creates a managed dialog on the first
        // showDialog call for an id and reuses it afterwards, so its starting date is taken from
        // year, month and day only once.
        showDialog(1000);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 1000:
                // The picker receives the zero-based month that init captured; any other id yields
                // no dialog.
                return new DatePickerDialog(this, pickerListener, year, month, day);
        }
        return null;
    }

    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            year = selectedYear;
            // DatePicker months are zero-based, and adding 1 gives the calendar month: March
            // arrives as 2 and is stored and shown as 3.
            month = selectedMonth + 1;
            day = selectedDay;
            try {
                SimpleDateFormat dateFormatDDMMYYYY = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                // The lenient SimpleDateFormat accepts single digits, so "5/3/1990" parses as 5
                // March 1990.
                Date selectedDate = dateFormatDDMMYYYY.parse(day + "/" + month + "/" + year);

                // When DateHelper.compareDate returns true for now and the picked date, the label
                // keeps its old text and an info message is shown instead.
                if (DateHelper.compareDate(calenderBirthDate.getTime(), selectedDate)) {
                    ToastHelper.displayInfo(R.string.str_select_proper_date);
                } else {
                    // Writes day, month and year, in that order, through a resource pattern;
                    // checkValidation and onClickAdd later read this label back as dd/MM/yyyy.
                    tvBirthDate.setText(String.format(getResources().getString(R.string.str_question_splash_question_splash_question), day, month, year));
                }
            } catch (Exception e) {
                LogHelper.e(e.getMessage());
            }
        }
    };

    @OnClick(R.id.tvEducation)
    protected void onClickEducation(View v) {
        // Request code 16 is matched in onActivityResult, which copies the returned "native"
        // extra, upper-cased, into the education label.
        Intent intent = new Intent(this, NativeListActivity.class);
        intent.putExtra("native", "education");
        Utility.callActivityForResult(this, intent, 16);
    }

    @OnClick(R.id.llBirthTime)
    protected void onClickBirthTime(View v) {
        // Opens in 24-hour mode on the hour and minute captured in init. The label gets hour then
        // minute through a resource pattern, and the chosen time is not kept in the fields.
        TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                tvBirthTime.setText(String.format(getResources().getString(R.string.str_question_colon_question), selectedHour, selectedMinute));
            }
        }, hour, minute, true);
        mTimePicker.setTitle(R.string.str_select_birth_time);
        mTimePicker.show();
    }

    @OnCheckedChanged(R.id.cbEligible)
    protected void onEligibleSelected(CompoundButton buttonView, boolean isChecked) {
        // Only shows or hides the eligible section; values inside it stay, but onClickAdd sends
        // them only while the box is checked.
        if (isChecked) {
            llEligiblePart.setVisibility(View.VISIBLE);
        } else {
            llEligiblePart.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnCall)
    protected void onClickCall(View v) {
        // Does nothing when no number is entered.
        if (!etMobileNumber.getText().toString().isEmpty()) {
            checkCallPermissions();
        }
    }

    private void checkCallPermissions() {
        // Without CALL_PHONE the request goes out under code 24; onRequestPermissionsResult calls
        // back here once granted, and that second pass dials.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    24);
        } else {
            //You already have permission
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // ACTION_CALL dials at once, which is why CALL_PHONE is needed; the number text is
            // used as typed.
            callIntent.setData(Uri.parse("tel:" + etMobileNumber.getText().toString()));
            startActivity(callIntent);
        }
    }

    @OnClick(R.id.llEdit)
    protected void onClickEdit(View v) {
        checkStoragePermissions();
    }

    private void checkStoragePermissions() {
        // Both storage permissions must be held. If either is missing, both are requested under
        // code 22.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    22);

        } else {
            //You already have permission
            callSelectedOption();
        }
    }

    /**
     * This method is used to open the camera or gallery picker depends upon the user selection
     */
    private void callSelectedOption() {
        // start picker to get image for cropping and then use the image in cropping activity
        CropImage.startPickImageActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 22 continues to the image picker, 24 retries the call once granted, and 201 follows the
        // read-permission request made in onActivityResult case 200, then starts cropping the
        // already picked image.
        switch (requestCode) {
            // Goes on to the picker without inspecting grantResults.
            case 22: {
                callSelectedOption();
            }
            break;

            case 24: {
                // Dials only when the first result is granted; a denial leaves the screen as it
                // was.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkCallPermissions();
                }
            }
            break;

            case 201:
                // The 201 request asks for a single permission, so only the first result is
                // checked before cropping the URI stored in selectedImagePath.
                if (permissions.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CropImage.activity(Uri.parse(selectedImagePath)).setGuidelines(CropImageView.Guidelines.ON)
                            .start(this);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled picker, are ignored and leave every
        // field as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 16:
                    // The education list returns its choice under the same "native" key used to
                    // open it.
                    if (data.hasExtra("native")) {
                        tvEducation.setText(data.getStringExtra("native").toUpperCase());
                    }
                    break;

                case 1:
                    // Request code 1 comes from onClickBirthPlace; only ID, NAME and LAT_LNG were
                    // requested, so only the name and coordinates are read here.
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    Log.e("asdf", "Place:" + place.toString()); //Log the value of the place
                    Log.e("name", "" + place.getName().toString()); //Log the value of the place

                    latitudeAddress = String.valueOf(place.getLatLng().latitude);
                    longitudeAddress = String.valueOf(place.getLatLng().longitude);
                    // The time zone derived from the coordinates through TimeZoneMapper replaces
                    // the default or the loaded zone.
                    timeZone = TimeZoneMapper.latLngToTimezoneString(place.getLatLng().latitude, place.getLatLng().longitude);
                    tvBirthPlace.setText(place.getName().toString().toUpperCase());
                    break;

                // The first case handles the result of CropImage.startPickImageActivity, the second
                // the crop screen.
                case CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE:
                    // Get the URI of the selected file
                    selectedImagePath = CropImage.getPickImageResultUri(this, data).toString();
                    // When reading this URI needs storage permission, cropping waits for request
                    // 201 to be granted. On API 22 and lower no request is made, so the crop
                    // screen is not started.
                    if (CropImage.isReadExternalStoragePermissionsRequired(this, Uri.parse(selectedImagePath))) {
                        // Request permissions and handle the result in onRequestPermissionsResult()
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                            requestPermissions(
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                    201);
                        }
                    } else {
                        CropImage.activity(Uri.parse(selectedImagePath)).setGuidelines(CropImageView.Guidelines.ON)
                                .start(this);
                    }
                    break;

                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri resultUri = result.getUri();

                    try {
                        // From here on, selectedImagePath is a file path, not a URI string.
                        selectedImagePath = resultUri.getPath();
                        File imgFile = new File(selectedImagePath);
                        // Files over 1 MiB (1,048,576 bytes) are compressed, and the path switches
                        // to the compressed copy: a 2,500,000-byte crop is replaced, while a
                        // 900,000-byte one is sent as is.
                        if (imgFile.length() > 1024 * 1024) {
                            selectedImagePath = new Compressor(this).compressToFile(imgFile).getAbsolutePath();
                        }
                        // Previews the new photo with the same circular, uncached loading that
                        // init uses.
                        Glide.with(this)
                                .asBitmap()
                                .load(selectedImagePath)
                                .apply(new RequestOptions().transform(new CircleCrop())
                                        .placeholder(R.drawable.app_logo)
                                        .error(R.drawable.app_logo)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true))
                                .into(new ImageViewTarget<Bitmap>(ivImage) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                        drawable.setCircular(true);
                                        ivImage.setImageDrawable(drawable);
                                    }
                                });
                    } catch (Exception e) {
                        // A failure here is only logged; the old preview stays, but
                        // selectedImagePath may already point at the cropped file.
                        LogHelper.e(e.getMessage());
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.tvBirthPlace)
    protected void onClickBirthPlace(View v) {
        // Set the fields to specify which types of place data to return.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);
        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .build(this);
        // Request code 1 routes the picked place to the birth place case of onActivityResult.
        startActivityForResult(intent, 1);
    }

    /**
     * This method is used to check validation before add family member
     */
    private boolean checkValidation() {
        // Checks run in order and stop at the first failure, showing a dialog for it.
        if (etFamilyMember.getText().toString().isEmpty()) {
            ToastHelper.displayDialog(this, R.string.str_please_enter_family_member_name);
            return false;
        } else if (tvRelation.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_select_relation))) {
            ToastHelper.displayDialog(this, R.string.str_select_relation);
            return false;
        } else if (!etMobileNumber.getText().toString().isEmpty() && ValidationHelper.isInvalidMobileNumber(etMobileNumber.getText().toString())) {
            ToastHelper.displayDialog(this, R.string.str_please_enter_valid_mobile_number);
            return false;
        } else if (tvBirthDate.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_select_birth_date))) {
            ToastHelper.displayDialog(this, R.string.str_select_birth_date);
            return false;
        } else if (cbEligible.isChecked()) {
            // Eligible members must not be younger than 18 by DateHelper.isUserYounger on the
            // shown date, and then need a birth time, birth place and nanihal gotra. Sasural
            // gotra, blood group and education are never required.
            if (DateHelper.isUserYounger(tvBirthDate.getText().toString(), "dd/MM/yyyy", 18)) {
                ToastHelper.displayDialog(this, R.string.str_you_must_have_marriage);
                return false;
            } else {
                if (tvBirthTime.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_select_birth_time))) {
                    ToastHelper.displayDialog(this, R.string.str_select_birth_time);
                    return false;
                } else if (tvBirthPlace.getText().toString().isEmpty()) {
                    ToastHelper.displayDialog(this, R.string.str_please_enter_birth_place);
                    return false;
                } else if (tvNanihalGotra.getText().toString().isEmpty()) {
                    ToastHelper.displayDialog(this, R.string.str_please_enter_nanihal_gotra);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * This method is used to add family member to the server
     */
    @OnClick(R.id.btnAdd)
    protected void onClickAdd(View v) {
        if (checkValidation()) {
            // Every request carries name, relation, dob, mobile, BusinessDetail, bloodgroup,
            // occupation, IsMarriageEligible, birthtime, birthplace, NanihalGotra, sasuralgothra,
            // LoginName, imgpath and version; placeholders become "" or "-".
            List<MultipartBody.Part> parts = new ArrayList<>();
            parts.add(MultipartBody.Part.createFormData("name", etFamilyMember.getText().toString()));
            parts.add(MultipartBody.Part.createFormData("relation", tvRelation.getText().toString()));
            // The label is converted to yyyy/MM/dd, so 05/03/1990 is sent as 1990/03/05.
            parts.add(MultipartBody.Part.createFormData("dob",
                    DateHelper.getFormattedDate("dd/MM/yyyy", "yyyy/MM/dd",
                            tvBirthDate.getText().toString())));
            if (!etMobileNumber.getText().toString().isEmpty()) {
                parts.add(MultipartBody.Part.createFormData("mobile", etMobileNumber.getText().toString()));
            } else {
                // An empty mobile is still sent, as an empty field.
                parts.add(MultipartBody.Part.createFormData("mobile", ""));
            }
            parts.add(MultipartBody.Part.createFormData("BusinessDetail", etBusinessType.getText().toString()));
            if (!tvBloodGroup.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_select_blood_group))) {
                parts.add(MultipartBody.Part.createFormData("bloodgroup", tvBloodGroup.getText().toString()));
            } else {
                parts.add(MultipartBody.Part.createFormData("bloodgroup", "-"));
            }
            if (!tvEducation.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_select_education))) {
                parts.add(MultipartBody.Part.createFormData("occupation", tvEducation.getText().toString()));
            } else {
                parts.add(MultipartBody.Part.createFormData("occupation", ""));
            }
            // Sent as the text "true" or "false".
            parts.add(MultipartBody.Part.createFormData("IsMarriageEligible", String.valueOf(cbEligible.isChecked())));
            if (cbEligible.isChecked()) {
                if (!tvBirthTime.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_select_birth_time))) {
                    parts.add(MultipartBody.Part.createFormData("birthtime", tvBirthTime.getText().toString()));
                } else {
                    parts.add(MultipartBody.Part.createFormData("birthtime", ""));
                }

                // Coordinates and zone are sent only with a non-empty birth place.
                if (!tvBirthPlace.getText().toString().isEmpty()) {
                    parts.add(MultipartBody.Part.createFormData("birthplace", tvBirthPlace.getText().toString()));
                    parts.add(MultipartBody.Part.createFormData("BirthPlaceLatitude", String.valueOf(latitudeAddress)));
                    parts.add(MultipartBody.Part.createFormData("BirthPlaceLongitude", String.valueOf(longitudeAddress)));
                    parts.add(MultipartBody.Part.createFormData("BirthPlaceTimeZone", timeZone));
                } else {
                    parts.add(MultipartBody.Part.createFormData("birthplace", ""));
                }

                parts.add(MultipartBody.Part.createFormData("NanihalGotra", tvNanihalGotra.getText().toString()));
                // Eligible members always send an empty sasural gotra, matching how picking a
                // gotra clears eligibility.
                parts.add(MultipartBody.Part.createFormData("sasuralgothra", ""));
            } else {
                if (!tvGotra.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_select_sasural_gotra))) {
                    parts.add(MultipartBody.Part.createFormData("sasuralgothra", tvGotra.getText().toString()));
                } else {
                    parts.add(MultipartBody.Part.createFormData("sasuralgothra", ""));
                }

                // Non-eligible members send blank birth fields, even if the hidden eligible
                // section still holds values.
                parts.add(MultipartBody.Part.createFormData("birthtime", ""));
                parts.add(MultipartBody.Part.createFormData("birthplace", ""));
                parts.add(MultipartBody.Part.createFormData("NanihalGotra", ""));
            }
            parts.add(MultipartBody.Part.createFormData("LoginName", LoginHelper.getInstance().getUserData().getUserName()));
            parts.add(MultipartBody.Part.createFormData("imgpath", ApplicationLoader.getInstance().getImgPath()));
            if (!selectedImagePath.isEmpty()) {
                File file = new File(selectedImagePath);
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part img = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
                parts.add(img);
            }
            parts.add(MultipartBody.Part.createFormData("version", "1.1"));
            // The mode is read from the button label; if the label matches neither string, nothing
            // is sent.
            if (btnAdd.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_add))) {
                callAddFamilyMember(parts);
            } else if (btnAdd.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_update))) {
                callUpdateFamilyMember(parts);
            }
        }
    }

    /**
     * This method is used to call api for add family member to the server
     */
    private void callAddFamilyMember(List<MultipartBody.Part> parts) {
        // New members are added under the member id held by ApplicationLoader.
        new ApiCallingHelper().callMultipartApi(this, "AdminMember/addFamilyMember/" +
                ApplicationLoader.getInstance().getMemberId(), parts, new ApiCallingInterface() {
            @Override
            public void onSuccess(String response, String status) {
                // Shows the server's status text, and the dialog's listener closes the screen; on
                // failure the form stays open for another try.
                ToastHelper.displayDialog(AddFamilyMemberActivity.this, status, new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        onBackPressed();
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                ToastHelper.displayDialog(AddFamilyMemberActivity.this, message, null);
            }
        });
    }

    /**
     * This method is used to call api for update family member on the server
     */
    private void callUpdateFamilyMember(List<MultipartBody.Part> parts) {
        // Updates use the id read from the model in init.
        new ApiCallingHelper().callMultipartApi(this, "AdminMember/updateFamilyMember/" + id, parts,
                new ApiCallingInterface() {
                    @Override
                    public void onSuccess(String response, String status) {
                        ToastHelper.displayDialog(AddFamilyMemberActivity.this, status, new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                onBackPressed();
                            }
                        });
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastHelper.displayDialog(AddFamilyMemberActivity.this, message, null);
                    }
                });
    }

    @OnClick(R.id.btnCancel)
    protected void onClickCancel(View v) {
        onBackPressed();
    }

    @OnClick(R.id.llLeft)
    protected void onClickLeft(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back presses go to Utility.killActivity instead of the default handling; cancel, the
        // toolbar back button and both success dialogs all end here.
        Utility.killActivity(this);
    }
}
