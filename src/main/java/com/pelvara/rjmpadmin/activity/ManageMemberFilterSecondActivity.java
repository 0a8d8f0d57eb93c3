/*
 * Lets the user edit a member-search filter that lives in the ApplicationLoader singleton. On
 * creation, init copies the stored values into text fields, radio buttons and picker labels.
 * Tapping the society, gotra, native or city label opens NativeListActivity for that list, and
 * onActivityResult writes the choice back into the label. The search button copies every widget
 * back into the same singleton, sets RESULT_OK and leaves. The calling screen therefore reads the
 * new filter from ApplicationLoader, not from an Intent.
 */
package com.pelvara.rjmpadmin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvara.rjmpadmin.ApplicationLoader;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.utils.Utility;

/**
 * State is shared only through ApplicationLoader: init reads it and searchData overwrites every
 * filter value in it. Leaving by the back arrow or system back runs no save, so the stored filter
 * keeps its old values.
 */
public class ManageMemberFilterSecondActivity extends AppCompatActivity {

    /**
     * Every bound field stays null until ButterKnife.bind runs in onCreate. The radio buttons
     * below form three sets (gender, marital, search type), and init checks and unchecks each set
     * explicitly as a whole.
     */
    @BindView(R.id.toolBar)
    Toolbar toolbar;
    @BindView(R.id.llLeft)
    LinearLayout llLeft;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.rbMale)
    RadioButton rbMale;
    @BindView(R.id.rbFemale)
    RadioButton rbFemale;
    @BindView(R.id.rbSingle)
    RadioButton rbSingle;
    @BindView(R.id.rbMarried)
    RadioButton rbMarried;
    @BindView(R.id.rbElligibleForMarriage)
    RadioButton rbElligibleForMarriage;
    @BindView(R.id.rbAllMember)
    RadioButton rbAllMember;
    @BindView(R.id.rbMainMember)
    RadioButton rbMainMember;
    @BindView(R.id.etRegisteredNo)
    EditText etRegisteredNo;
    @BindView(R.id.etEmailAddress)
    EditText etEmailAddress;
    @BindView(R.id.etAge)
    EditText etAge;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etArea)
    EditText etArea;
    @BindView(R.id.etMobileNumber)
    EditText etMobileNumber;
    @BindView(R.id.etSurname)
    EditText etSurname;
    @BindView(R.id.etAddress)
    EditText etAddress;
    /**
     * Society, gotra, native and city are not typed. These labels are filled from the picker
     * result in onActivityResult and read back as text in searchData.
     */
    @BindView(R.id.tvSociety)
    TextView tvSociety;
    @BindView(R.id.tvGotra)
    TextView tvGotra;
    @BindView(R.id.tvNative)
    TextView tvNative;
    @BindView(R.id.tvCity)
    TextView tvCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_member_filter);
        try {
            // Binding must come before any use of the fields, otherwise setSupportActionBar would
            // receive a null toolbar.
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);

            tvTitle.setText(R.string.str_search_member);
            // INVISIBLE rather than GONE keeps the right slot's space in the toolbar layout.
            llRight.setVisibility(View.INVISIBLE);
            ivLeft.setImageResource(R.drawable.ic_action_white_back);

            init();

        } catch (Exception ex) {
            // Only the message is logged, so a failure in bind or init leaves the screen partly
            // filled rather than closing it.
            LogHelper.e("oncreateex", ex.getMessage());
        }
    }

    /**
     * Copies each stored filter value into its widget: free text goes straight into the EditTexts,
     * and fixed choices select a radio button. A stored value that matches none of the listed
     * strings, for example a marital status of "divorced", hits no branch and leaves those buttons
     * as the layout defined them.
     */
    protected void init() {
        try {
            String registeredNo = ApplicationLoader.getInstance().getRegisteredNo();
            String email = ApplicationLoader.getInstance().getEmailid();
            String age = ApplicationLoader.getInstance().getAge();
            String name = ApplicationLoader.getInstance().getName();
            String area = ApplicationLoader.getInstance().getArea();
            String maritalStatus = ApplicationLoader.getInstance().getMaritalStatus();
            String gender = ApplicationLoader.getInstance().getGender();
            String society = ApplicationLoader.getInstance().getSociety();
            String gotra = ApplicationLoader.getInstance().getGotra();
            String nativee = ApplicationLoader.getInstance().getNativeData();
            boolean elegibleForMarriage = ApplicationLoader.getInstance().isEligibleForMarriage();
            String mobile = ApplicationLoader.getInstance().getMobile();
            String surname = ApplicationLoader.getInstance().getSurname();
            String address = ApplicationLoader.getInstance().getAddress();
            String city = ApplicationLoader.getInstance().getCity();
            String searchType = ApplicationLoader.getInstance().getSearchType();

            etRegisteredNo.setText(registeredNo);
            etEmailAddress.setText(email);
            etAge.setText(age);
            etName.setText(name);
            etArea.setText(area);
            etMobileNumber.setText(mobile);
            etSurname.setText(surname);
            etAddress.setText(address);

            // An empty status clears all three buttons. The matches ignore case, so a stored
            // "Single" still selects rbSingle.
            if (maritalStatus.isEmpty()) {
                rbSingle.setChecked(false);
                rbMarried.setChecked(false);
                rbElligibleForMarriage.setChecked(false);
            } else if (maritalStatus.equalsIgnoreCase("single")) {
                rbSingle.setChecked(true);
                rbMarried.setChecked(false);
                rbElligibleForMarriage.setChecked(false);
            } else if (maritalStatus.equalsIgnoreCase("married")) {
                rbSingle.setChecked(false);
                rbMarried.setChecked(true);
                rbElligibleForMarriage.setChecked(false);
            }

            // The eligible-for-marriage choice overrides the stored marital status
            if (elegibleForMarriage) {
                rbSingle.setChecked(false);
                rbMarried.setChecked(false);
                rbElligibleForMarriage.setChecked(true);
            }

            // These strings must match what searchData writes, "AllMember" and "MainMember",
            // ignoring case.
            if (searchType.isEmpty()) {
                rbAllMember.setChecked(false);
                rbMainMember.setChecked(false);
            } else if (searchType.equalsIgnoreCase("AllMember")) {
                rbAllMember.setChecked(true);
                rbMainMember.setChecked(false);
            } else if (searchType.equalsIgnoreCase("MainMember")) {
                rbAllMember.setChecked(false);
                rbMainMember.setChecked(true);
            }

            if (gender.isEmpty()) {
                rbMale.setChecked(false);
                rbFemale.setChecked(false);
            } else if (gender.equalsIgnoreCase("male")) {
                rbMale.setChecked(true);
                rbFemale.setChecked(false);
            } else if (gender.equalsIgnoreCase("female")) {
                rbMale.setChecked(false);
                rbFemale.setChecked(true);
            }

            // Picker labels show the stored text as is, which is already uppercase when it came
            // from a picker.
            tvSociety.setText(society);
            tvGotra.setText(gotra);
            tvNative.setText(nativee);
            tvCity.setText(city);

        } catch (Exception ex) {
            LogHelper.e("initex", ex.getMessage());
        }
    }

    /**
     * All four pickers open NativeListActivity, and the "native" extra names the list to show. The
     * request code tells onActivityResult which label to fill: city 18, society 19, gotra 20,
     * native 21.
     */
    @OnClick(R.id.tvSociety)
    protected void onClickSociety(View view) {
        Intent nativeIntent = new Intent(this, NativeListActivity.class);
        nativeIntent.putExtra("native", "society");
        // Request code 19 must stay in step with the matching case in onActivityResult.
        Utility.callActivityForResult(this, nativeIntent, 19);
    }

    @OnClick(R.id.tvNative)
    protected void onClickNative(View view) {
        Intent nativeIntent = new Intent(this, NativeListActivity.class);
        nativeIntent.putExtra("native", "native");
        Utility.callActivityForResult(this, nativeIntent, 21);
    }

    @OnClick(R.id.tvGotra)
    protected void onClickGotra(View view) {
        Intent nativeIntent = new Intent(this, NativeListActivity.class);
        nativeIntent.putExtra("native", "gotra");
        Utility.callActivityForResult(this, nativeIntent, 20);
    }

    @OnClick(R.id.tvCity)
    protected void onClickCity(View view) {
        Intent nativeIntent = new Intent(this, NativeListActivity.class);
        nativeIntent.putExtra("native", "city");
        Utility.callActivityForResult(this, nativeIntent, 18);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 21:
                    // A result without the extra is ignored and the label keeps its previous text.
                    if (data.hasExtra("native")) {
                        tvNative.setText(data.getStringExtra("native").toUpperCase());
                    }
                    break;
                case 19:
                    if (data.hasExtra("native")) {
                        tvSociety.setText(data.getStringExtra("native").toUpperCase());
                    }
                    break;
                case 18:
                    if (data.hasExtra("native")) {
                        tvCity.setText(data.getStringExtra("native").toUpperCase());
                    }
                    break;
                case 20:
                    if (data.hasExtra("native")) {
                        tvGotra.setText(data.getStringExtra("native").toUpperCase());
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.btnSearch)
    protected void onClickSearch() {
        searchData();
    }

    /**
     * Overwrites every filter value in the singleton from the widgets. Any field the user cleared
     * is saved as an empty string, not left at its old value.
     */
    private void searchData() {

        ApplicationLoader.getInstance().setRegisteredNo(etRegisteredNo.getText().toString());
        ApplicationLoader.getInstance().setEmailid(etEmailAddress.getText().toString());
        ApplicationLoader.getInstance().setAge(etAge.getText().toString());
        ApplicationLoader.getInstance().setName(etName.getText().toString());
        ApplicationLoader.getInstance().setArea(etArea.getText().toString());
        ApplicationLoader.getInstance().setMobile(etMobileNumber.getText().toString());
        ApplicationLoader.getInstance().setSurname(etSurname.getText().toString());
        ApplicationLoader.getInstance().setAddress(etAddress.getText().toString());

        // Only single and married are stored as a marital status string, and eligibility is saved
        // as a separate flag below.
        if (rbSingle.isChecked()) {
            ApplicationLoader.getInstance().setMaritalStatus("single");
        } else if (rbMarried.isChecked()) {
            ApplicationLoader.getInstance().setMaritalStatus("married");
        } else {
            ApplicationLoader.getInstance().setMaritalStatus("");
        }

        // Worked case: a filter loaded as "married" with eligible true shows only the eligible
        // button checked. Saving then writes marital status "" and eligible true, so "married" is
        // dropped.
        ApplicationLoader.getInstance().setEligibleForMarriage(rbElligibleForMarriage.isChecked());

        if (rbAllMember.isChecked()) {
            ApplicationLoader.getInstance().setSearchType("AllMember");
        } else if (rbMainMember.isChecked()) {
            ApplicationLoader.getInstance().setSearchType("MainMember");
        } else {
            ApplicationLoader.getInstance().setSearchType("");
        }

        if (rbMale.isChecked()) {
            ApplicationLoader.getInstance().setGender("male");
        } else if (rbFemale.isChecked()) {
            ApplicationLoader.getInstance().setGender("female");
        } else {
            ApplicationLoader.getInstance().setGender("");
        }

        // Labels are saved as displayed, so values picked in this screen are stored uppercased.
        ApplicationLoader.getInstance().setSociety(tvSociety.getText().toString());
        ApplicationLoader.getInstance().setGotra(tvGotra.getText().toString());
        ApplicationLoader.getInstance().setNativeData(tvNative.getText().toString());
        ApplicationLoader.getInstance().setCity(tvCity.getText().toString());

        // The result is set before leaving so the launching screen sees RESULT_OK. It carries no
        // data Intent; the filter is read from the singleton.
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    @OnClick(R.id.llLeft)
    protected void onClickLeft(View view) {
        // The back arrow takes the same exit as system back and saves nothing.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Utility.killActivity(this);
    }
}
