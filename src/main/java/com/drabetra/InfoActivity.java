package com.drabetra;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The account's info screen: the signed-in account, or the app's name when none is stored.
 */
public class InfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        setTitle("账号信息");
        TextView username = findViewById(R.id.username);
        username.setText(getSharedPreferences("spUtils", MODE_PRIVATE).getString("account", getString(R.string.app_name)));
    }
}
