package com.drabetra;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A product's detail: its title as the screen's title, its short and full text below.
 */
public class VideoPlayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.context)).setText(intent.getStringExtra("context"));
        ((TextView) findViewById(R.id.str)).setText(intent.getStringExtra("str"));
    }
}
