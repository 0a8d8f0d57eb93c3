/*
 * A search bar built in code: a LinearLayout in the primary colour holding one single-line
 * EditText. Each edit fires onQueryTextChange, and the keyboard's action fires onQueryTextSubmit.
 * showSearch and closeSearch toggle visibility, keep searchOpen in step and notify the
 * SearchViewListener. Both listeners are optional, and while one is null its events are dropped.
 */
package com.pelvara.rjmpadmin.views.OtherLibrary;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvara.rjmpadmin.R;

import java.lang.reflect.Field;

/**
 * The search bar: a text field that is shown on demand and reports each change of its text to the
 * query listener, and its opening and closing to the search view listener.
 */
public class SearchingView extends LinearLayout {

    /**
     * The value onQueryTextChange returns is ignored; the one onQueryTextSubmit returns tells the
     * keyboard whether the action was handled.
     */
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    private EditText etSearch;
    private OnQueryTextListener onQueryTextListener;
    private SearchViewListener searchViewListener;
    /**
     * Mirrors only the visibility this class sets; a setVisibility call from outside does not
     * update it.
     */
    private boolean searchOpen;

    public SearchingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The AttributeSet configures only the outer layout; the EditText takes its look from the
        // resources below.
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        etSearch = new EditText(context);
        etSearch.setSingleLine(true);
        etSearch.setHint(R.string.str_search);
        etSearch.setTextColor(ContextCompat.getColor(context, R.color.white));
        etSearch.setHintTextColor(ContextCompat.getColor(context, R.color.light_grey));
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(etSearch, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including setText calls such as the clearing in
                // closeSearch, so listeners also see changes made in code.
                if (onQueryTextListener != null)
                    onQueryTextListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action submits the text, because actionId is not checked. Returning
                // false when no listener is set leaves the keyboard's default handling in place.
                return onQueryTextListener != null && onQueryTextListener.onQueryTextSubmit(v.getText().toString());
            }
        });
    }

    public void setCursorDrawable(int drawable) {
        // API 29 added a public setter for the cursor drawable; older versions are reached by
        // writing TextView's private field through reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            etSearch.setTextCursorDrawable(drawable);
        } else {
            try {
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                // Any exception is swallowed, so if the write fails the cursor keeps its default
                // look.
                field.setInt(etSearch, drawable);
            } catch (Exception ignored) {
            }
        }
    }

    public void setOnQueryTextListener(OnQueryTextListener onQueryTextListener) {
        this.onQueryTextListener = onQueryTextListener;
    }

    public void setOnSearchViewListener(SearchViewListener searchViewListener) {
        this.searchViewListener = searchViewListener;
    }

    /**
     * true shows the search bar as soon as the screen opens; false keeps it hidden until
     * showSearch.
     */
    public void setOpenSearchStartup(boolean open) {
        // Unlike showSearch, this neither requests focus nor notifies the SearchViewListener.
        searchOpen = open;
        setVisibility(open ? View.VISIBLE : View.GONE);
    }

    /**
     * The animate flag is accepted for the callers; the bar appears without animation.
     */
    public void showSearch(boolean animate) {
        searchOpen = true;
        setVisibility(View.VISIBLE);
        // Focus moves to the field so typing goes straight into the bar.
        etSearch.requestFocus();
        // The listener is told only after the bar is visible and focused.
        if (searchViewListener != null)
            searchViewListener.onSearchViewShown();
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    /**
     * Clears the typed text (so listeners see an empty query) and hides the bar.
     */
    public void closeSearch() {
        // Cleared before hiding, so the resulting onQueryTextChange("") arrives while searchOpen
        // is still true and the listener can restore its full list from it.
        etSearch.setText("");
        searchOpen = false;
        setVisibility(View.GONE);
        // The close callback comes last, after the empty query has already been reported.
        if (searchViewListener != null)
            searchViewListener.onSearchViewClosed();
    }
}
