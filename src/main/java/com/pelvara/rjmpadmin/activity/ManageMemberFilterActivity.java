/*
 * Presents a member-search filter form whose values live in the ApplicationLoader singleton rather
 * than in the activity. On each resume, setData copies the stored filter into the text fields and
 * radio buttons. The four list fields are filled by launching NativeListActivity for a result and
 * writing back the returned choice. Search copies every control back into the singleton and opens
 * ManageMemberListActivity. The isResumable flag decides whether a resume reloads the stored
 * filter, so that a value just picked is not overwritten.
 */
package com.pelvara.rjmpadmin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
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

public class ManageMemberFilterActivity extends AppCompatActivity {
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
    @BindView(R.id.rbMainMember)
    RadioButton rbMainMember;
    @BindView(R.id.rbAllMember)
    RadioButton rbAllMember;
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
    @BindView(R.id.tvSociety)
    TextView tvSociety;
    @BindView(R.id.tvGotra)
    TextView tvGotra;
    @BindView(R.id.tvNative)
    TextView tvNative;
    @BindView(R.id.tvCity)
    TextView tvCity;
    /**
     * Gates the reload in onResume. The pickers clear it because Android delivers onActivityResult
     * before onResume, and a reload at that point would replace the just-picked text, and any
     * unsaved typing, with the stored filter. Search sets it again so that coming back from the
     * result list re-reads what was saved.
     */
    boolean isResumable=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_member_filter);

        try {
            // Binding must come first because every view field is null until it runs. An exception
            // here is only logged, and the remaining setup lines are skipped.
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);
            tvTitle.setText(R.string.str_search_member);
            llRight.setVisibility(View.INVISIBLE);
            ivLeft.setImageResource(R.drawable.ic_action_white_back);
            // AllCaps upper-cases typed text, and onActivityResult upper-cases picker results too,
            // so the filter text the user enters ends up in capitals.
            etEmailAddress.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etRegisteredNo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etAge.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etArea.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etMobileNumber.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etSurname.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etAddress.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        }catch (Exception e){
            LogHelper.e("oncreateex",e.getMessage());
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The flag starts true, so the first launch always fills the form from the stored filter.
        if(isResumable) {
            setData();
        }
    }
    /**
     * Reads all sixteen stored values first, then applies them. The whole body is one try block,
     * so an exception partway stops the remaining assignments but keeps those already made, and
     * the error is only logged.
     */
    protected void setData(){
        try{
            String registeredNo= ApplicationLoader.getInstance().getRegisteredNo();
            String emailid= ApplicationLoader.getInstance().getEmailid();
            boolean isEligibleForMarriage= ApplicationLoader.getInstance().isEligibleForMarriage();
            String age= ApplicationLoader.getInstance().getAge();
            String name= ApplicationLoader.getInstance().getName();
            String area= ApplicationLoader.getInstance().getArea();
            String maritalStatus= ApplicationLoader.getInstance().getMaritalStatus();
            String gender= ApplicationLoader.getInstance().getGender();
            String society= ApplicationLoader.getInstance().getSociety();
            String gotra= ApplicationLoader.getInstance().getGotra();
            String nativeName= ApplicationLoader.getInstance().getNativeData();
            String mobileNo= ApplicationLoader.getInstance().getMobile();
            String surname= ApplicationLoader.getInstance().getSurname();
            String address= ApplicationLoader.getInstance().getAddress();
            String city= ApplicationLoader.getInstance().getCity();
            String searchType= ApplicationLoader.getInstance().getSearchType();
            etRegisteredNo.setText(registeredNo);
            etEmailAddress.setText(emailid);
            etAge.setText(age);
            etName.setText(name);
            etArea.setText(area);
            etMobileNumber.setText(mobileNo);
            etSurname.setText(surname);
            etAddress.setText(address);
            // An empty status clears all three buttons. A non-empty value other than single or
            // married, in any case, matches neither branch and leaves the buttons as they were.
            if(maritalStatus.isEmpty()){
                rbSingle.setChecked(false);
                rbMarried.setChecked(false);
                rbElligibleForMarriage.setChecked(false);
            }
            else {
                if (maritalStatus.equalsIgnoreCase("single")) {
                    rbSingle.setChecked(true);
                    rbMarried.setChecked(false);
                    rbElligibleForMarriage.setChecked(false);
                } else if (maritalStatus.equalsIgnoreCase("married")) {
                    rbSingle.setChecked(false);
                    rbMarried.setChecked(true);
                    rbElligibleForMarriage.setChecked(false);
                }
            }
            // Runs after the status check so that the eligibility flag wins. For example,
            // searchData stores status "" with the flag true when this button was chosen, and this
            // step turns that back into only rbElligibleForMarriage checked.
            if(isEligibleForMarriage){
                rbSingle.setChecked(false);
                rbMarried.setChecked(false);
                rbElligibleForMarriage.setChecked(true);
            }
            // Search scope follows the same rule. Empty clears both buttons, AllMember or
            // MainMember in any case checks one, and any other value leaves them unchanged.
            if(searchType.isEmpty()){
                rbAllMember.setChecked(false);
                rbMainMember.setChecked(false);

            }
            else {
                if (searchType.equalsIgnoreCase("AllMember")) {
                    rbAllMember.setChecked(true);
                    rbMainMember.setChecked(false);

                } else if (searchType.equalsIgnoreCase("MainMember")) {
                    rbAllMember.setChecked(false);
                    rbMainMember.setChecked(true);

                }
            }
            // Gender uses the same three-way rule with male and female.
            if(gender.isEmpty()){
                rbMale.setChecked(false);
                rbFemale.setChecked(false);
            }
            else{
                if(gender.equalsIgnoreCase("male")){
                    rbMale.setChecked(true);
                    rbFemale.setChecked(false);
                }
                else if(gender.equalsIgnoreCase("female")){
                    rbMale.setChecked(false);
                    rbFemale.setChecked(true);
                }
            }
            // The four list fields are plain TextViews filled from the store; after that they
            // change only through the pickers below.
            tvSociety.setText(society);
            tvGotra.setText(gotra);
            tvNative.setText(nativeName);
            tvCity.setText(city);
        } catch (Exception e) {
            LogHelper.e("initex", e.getMessage());
        }
    }
    /**
     * Each picker opens the same NativeListActivity. The "native" extra names which list to show,
     * and the request code (city 18, society 19, gotra 20, native 21) tells onActivityResult which
     * TextView gets the answer.
     */
    @OnClick(R.id.tvSociety)
    protected void onClickSociety(View view){
        Intent intent = new Intent(this, NativeListActivity.class);
        intent.putExtra("native", "society");
        Utility.callActivityForResult(this, intent, 19);
        // Cleared after launching so that the resume following the picker's return keeps the
        // picked value.
        isResumable=false;
    }
    @OnClick(R.id.tvNative)
    protected void onClickNative(View view){
        Intent intent = new Intent(this, NativeListActivity.class);
        intent.putExtra("native", "native");
        Utility.callActivityForResult(this, intent, 21);
        isResumable=false;
    }
    @OnClick(R.id.tvGotra)
    protected void onClickGotra(View view){
        Intent intent = new Intent(this, NativeListActivity.class);
        intent.putExtra("native", "gotra");
        Utility.callActivityForResult(this, intent, 20);
        isResumable=false;
    }
    @OnClick(R.id.tvCity)
    protected void onClickCity(View view){
        Intent intent = new Intent(this, NativeListActivity.class);
        intent.putExtra("native", "city");
        Utility.callActivityForResult(this, intent, 18);
        isResumable=false;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the text unchanged. Every picker returns its choice under the
        // key "native" whichever list was shown, so the request code alone selects the target, and
        // an unknown code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case 18:
                    if(data.hasExtra("native")){
                        // Upper-cased to match the AllCaps filters on the typed fields.
                        tvCity.setText(data.getStringExtra("native").toUpperCase());
                    }
                    break;
                case 19:
                    if(data.hasExtra("native")){
                        tvSociety.setText(data.getStringExtra("native").toUpperCase());
                    }
                    break;
                case 20:
                    if(data.hasExtra("native")){
                        tvGotra.setText(data.getStringExtra("native").toUpperCase());
                    }
                    break;
                case 21:
                    if(data.hasExtra("native")){
                        tvNative.setText(data.getStringExtra("native").toUpperCase());
                    }
                    break;
            }
        }
    }
    @OnClick(R.id.btnSearch)
    protected void onClickSearch(){
        searchData();
        // Set after searchData so that returning from the result list reloads the form from the
        // values just saved.
        isResumable=true;
    }
    /**
     * Writes every control back to the singleton and then opens the result list. The intent
     * carries no extras; what this screen passes on is the state saved here. Each radio group is
     * encoded as a string, with "" when none of its handled buttons is checked.
     */
    private void searchData(){
        ApplicationLoader.getInstance().setRegisteredNo(etRegisteredNo.getText().toString());
        ApplicationLoader.getInstance().setEmailid(etEmailAddress.getText().toString());
        ApplicationLoader.getInstance().setAge(etAge.getText().toString());
        ApplicationLoader.getInstance().setName(etName.getText().toString());
        ApplicationLoader.getInstance().setArea(etArea.getText().toString());
        ApplicationLoader.getInstance().setMobile(etMobileNumber.getText().toString());
        ApplicationLoader.getInstance().setSurname(etSurname.getText().toString());
        ApplicationLoader.getInstance().setAddress(etAddress.getText().toString());
        // Eligible-for-marriage is not one of these branches. Choosing it stores status "" and
        // sets the separate flag below, which setData decodes back to the same button.
        if(rbSingle.isChecked()){
            ApplicationLoader.getInstance().setMaritalStatus("single");

        }
        else if(rbMarried.isChecked()){
            ApplicationLoader.getInstance().setMaritalStatus("married");
        }
        else{
            ApplicationLoader.getInstance().setMaritalStatus("");
        }
        ApplicationLoader.getInstance().setEligibleForMarriage(rbElligibleForMarriage.isChecked());
        if(rbAllMember.isChecked()){
            ApplicationLoader.getInstance().setSearchType("AllMember");

        }
        else if(rbMainMember.isChecked()){
            ApplicationLoader.getInstance().setSearchType("MainMember");
        }
        else{
            ApplicationLoader.getInstance().setSearchType("");
        }
        if(rbMale.isChecked()){
            ApplicationLoader.getInstance().setGender("male");

        }
        else if(rbFemale.isChecked()){
            ApplicationLoader.getInstance().setGender("female");
        }
        else{
            ApplicationLoader.getInstance().setGender("");
        }

        // Picker fields are saved from their displayed text, so a picked value reaches the store
        // only when Search is pressed.
        ApplicationLoader.getInstance().setSociety(tvSociety.getText().toString());
        ApplicationLoader.getInstance().setGotra(tvGotra.getText().toString());
        ApplicationLoader.getInstance().setNativeData(tvNative.getText().toString());
        ApplicationLoader.getInstance().setCity(tvCity.getText().toString());
        Intent intent=new Intent(this, ManageMemberListActivity.class);
        Utility.callActivity(this,intent);
    }
    @OnClick(R.id.llLeft)
    protected void onClickLeft(View view){
        onBackPressed();
    }
    /**
     * The back key and the toolbar's left button both end in Utility.killActivity instead of the
     * default back handling. This path writes nothing to ApplicationLoader, so edits made since
     * the last Search are not stored.
     */
    @Override
    public void onBackPressed() {
        Utility.killActivity(this);
    }
}
