/*
 * Collects up to twenty words in editable text fields and hands the filled ones to
 * DetectingActivity. Fields are created in code by addEditTextView, which keeps the
 * listEditTextViews list and the container's children in the same order. onCreate seeds the fields
 * from any incoming word array. The start button collects the non-empty entries, launches the next
 * screen and closes this one.
 */
package com.jalbeza.app.allscanner.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbeza.app.allscanner.R;

import java.util.ArrayList;
import java.util.List;

public class AddNamesActivity extends BaseActivity {

    public static final String ARG_WORDS_ARRAY = "arg_words_array";
    private static final int MAX_EDIT_VIEWS = 20;

    @BindView(R.id.linearAddEditTextViews)
    LinearLayout linearAddEditTextViews;
    @BindView(R.id.linearEditTextViews)
    LinearLayout linearEditTextViews;
    @BindView(R.id.buttonStartScanning)
    Button buttonStartScanning;
    @BindView(R.id.layoutBannerContainer)
    RelativeLayout layoutBannerContainer;

    private List<EditText> listEditTextViews;
    private String[] wordsArray;

    /**
     * Each field is capped at 25 characters and appended to both the list and the container, so
     * list index i is the i-th field on screen.
     */
    private void addEditTextView() {
        EditText editText = new EditText(getApplicationContext());
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        editText.setTextColor(Color.WHITE);
        listEditTextViews.add(editText);
        editText.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linearEditTextViews.addView(editText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_names);
        ButterKnife.bind(this);

        listEditTextViews = new ArrayList<>();

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            wordsArray = extras.getStringArray(ARG_WORDS_ARRAY);
            // More than three incoming words get one field each. Otherwise three fields are made
            // and filled as far as the array goes; for example, two words leave the third field
            // empty.
            if (wordsArray.length > 3) {
                for (int i = 0; i < wordsArray.length; i++) {
                    addEditTextView();
                    listEditTextViews.get(i).setText(wordsArray[i]);
                }
            } else {
                for (int i = 0; i < 3; i++) {
                    addEditTextView();
                    if (wordsArray.length > i) {
                        listEditTextViews.get(i).setText(wordsArray[i]);
                    }
                }
            }
        } else {
            for (int i = 0; i < 3; i++) {
                addEditTextView();
            }
        }

        linearAddEditTextViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit counts every field, filled or not, so at most MAX_EDIT_VIEWS (20) can
                // exist.
                if (listEditTextViews.size() < MAX_EDIT_VIEWS) {
                    addEditTextView();
                } else {
                    Toast.makeText(getApplicationContext(), "Max!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonStartScanning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This takes two passes: the first sizes the array and the second copies the
                // non-empty texts in screen order, so fields "Ann", "", "Bob" give ["Ann", "Bob"].
                // Text made only of spaces is not empty and is kept.
                int wordsFilledCounter = 0;
                for (int i = 0; i < listEditTextViews.size(); i++) {
                    if (!listEditTextViews.get(i).getText().toString().isEmpty()) {
                        wordsFilledCounter++;
                    }
                }
                if(wordsFilledCounter != 0) {
                    String[] wordsArrayTemp = new String[wordsFilledCounter];
                    int index = 0;
                    for (int i = 0; i < listEditTextViews.size(); i++) {
                        if (!listEditTextViews.get(i).getText().toString().isEmpty()) {
                            wordsArrayTemp[index] = listEditTextViews.get(i).getText().toString();
                            index++;
                        }
                    }
                    Intent intent = new Intent(AddNamesActivity.this, DetectingActivity.class);
                    // The array goes under the key that DetectedActivity defines, not under this
                    // class's ARG_WORDS_ARRAY.
                    intent.putExtra(DetectedActivity.ARG_WORDS_ARRAY, wordsArrayTemp);
                    startActivity(intent);
                    // Finishing removes this screen, so going back does not return to the entry
                    // form.
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "You need to enter minimum one word!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        enableAdmob(layoutBannerContainer);
    }

}
