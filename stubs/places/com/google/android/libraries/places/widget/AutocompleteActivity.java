// Stand-in for Google's Places SDK (see stubs/places/.../api/Places.java): instead of searching
// Google's places, the user types the place's name and, when LAT_LNG was asked for, its latitude
// and longitude; Done returns them as the Place (Autocomplete.getPlaceFromIntent).
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Unlike the Places SDK's AutocompleteActivity, this stub declares no RESULT_ERROR and never
 * returns an error status. A caller only gets RESULT_OK from Done, or Android's default
 * RESULT_CANCELED when the user leaves without finishing.
 */
public class AutocompleteActivity extends Activity {
    public EditText etName, etLatitude, etLongitude;
    public Button btnDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean latLng = getIntent().getBooleanExtra(Autocomplete.EXTRA_LAT_LNG, false);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        etName = field(layout, "Place name", InputType.TYPE_CLASS_TEXT);
        int number = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
        etLatitude = field(layout, "Latitude", number);
        etLongitude = field(layout, "Longitude", number);
        etLatitude.setVisibility(latLng ? View.VISIBLE : View.GONE);
        etLongitude.setVisibility(latLng ? View.VISIBLE : View.GONE);
        btnDone = new Button(this);
        btnDone.setText("Done");
        btnDone.setOnClickListener(v -> done(latLng));
        layout.addView(btnDone);
        setContentView(layout);
    }

    private EditText field(LinearLayout layout, String hint, int inputType) {
        EditText editText = new EditText(this);
        editText.setHint(hint);
        editText.setInputType(inputType);
        layout.addView(editText);
        return editText;
    }

    /** Returns the place once it has a name (and, when asked for, numeric coordinates). */
    private void done(boolean latLng) {
        String name = etName.getText().toString().trim();
        if (name.isEmpty()) {
            etName.setError("Enter a place name");
            return;
        }
        Intent data = new Intent().putExtra(Autocomplete.EXTRA_NAME, name);
        if (latLng) {
            try {
                data.putExtra(Autocomplete.EXTRA_LATITUDE, Double.parseDouble(etLatitude.getText().toString().trim()));
                data.putExtra(Autocomplete.EXTRA_LONGITUDE, Double.parseDouble(etLongitude.getText().toString().trim()));
            } catch (NumberFormatException e) {
                etLatitude.setError("Enter latitude and longitude");
                return;
            }
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
