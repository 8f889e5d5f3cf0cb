/*
 * Shows the main screen: three tab buttons each swap a fresh fragment into the content container,
 * and the search button opens Search with the trimmed search text as its "game" extra. The brand
 * tab is added only on a fresh start, because after recreation the fragment manager restores
 * whichever tab was showing.
 */
package com.drabetra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Hosts the brand (Layout1), history (Layout4) and account (Layout3) tabs and the search field.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText search_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        search_text = findViewById(R.id.search_text);
        findViewById(R.id.tab1).setOnClickListener(this);
        findViewById(R.id.tab4).setOnClickListener(this);
        findViewById(R.id.tab3).setOnClickListener(this);
        findViewById(R.id.search_btn).setOnClickListener(this);
        // Skipped when state is restored, so a recreated screen keeps its restored tab instead of
        // resetting to the brand tab.
        if (savedInstanceState == null) {
            show(new Layout1());
        }
    }

    private void show(Fragment fragment) {
        // replace removes whatever fragment R.id.content held, so one tab shows at a time, and
        // each tap builds a new instance that keeps no earlier state; commit runs on a later
        // main-loop pass, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tab1) {
            show(new Layout1());
        } else if (id == R.id.tab4) {
            show(new Layout4());
        } else if (id == R.id.tab3) {
            show(new Layout3());
        } else if (id == R.id.search_btn) {
            Intent intent = new Intent(this, Search.class);
            // Trimmed, so surrounding spaces don't change the query; an empty field still opens
            // Search, with an empty query.
            intent.putExtra("game", search_text.getText().toString().trim());
            startActivity(intent);
        }
    }
}
