/*
 * A single-field text editor screen. It shows the caller's text on open, and Done stores the edit
 * in a static field before finishing, so the result intent carries no data.
 */
package com.fendazo.photopenaamlikhna;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * Edits the "stringtext" extra. Done hands the text back through
 * Mahi_Info_UtilSupport.txt_fromtexteditor with RESULT_OK.
 */
public class Mahi_Info_TEditTextActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text);

        final EditText etText = findViewById(R.id.etText);
        // A missing extra gives null, and the EditText then shows empty text.
        etText.setText(getIntent().getStringExtra("stringtext"));

        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mahi_Info_UtilSupport.txt_fromtexteditor = etText.getText().toString();
                // Leaving with back instead of Done keeps the default RESULT_CANCELED and leaves
                // the static field untouched.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
