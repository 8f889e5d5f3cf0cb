/*
 * A plain account and password registration screen: the button hashes the password with
 * MyHelper.hash, inserts one user row and finishes, returning to the screen below it.
 */
package com.drabetra;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class RegisterActivity extends AppCompatActivity {
    EditText et_name;
    EditText et_pwd;
    MyHelper myHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        et_name = findViewById(R.id.et_name);
        et_pwd = findViewById(R.id.et_pwd);
        myHelper = new MyHelper(this);
        //注册按钮
        findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_name.getText().toString();
                String pwd = et_pwd.getText().toString();
                // Only empty fields are refused; the insert below does not look for an existing
                // row with the same account.
                if (name.isEmpty() || pwd.isEmpty()) {
                    Toast.makeText(RegisterActivity.this, "请输入账号或者密码", Toast.LENGTH_LONG).show();
                    return;
                }
                ContentValues values = new ContentValues();
                values.put("account", name);
                // Stores "salt:hash", not the password itself; since a random salt makes each hash
                // of one password differ, a sign-in has to compare with MyHelper.matches.
                values.put("password", MyHelper.hash(pwd));
                // getWritableDatabase creates drabetra.db and the user table on first use.
                myHelper.getWritableDatabase().insert("user", null, values);
                Toast.makeText(RegisterActivity.this, "注册成功，请登录~~", Toast.LENGTH_SHORT).show();
                finish(); //回到登录页
            }
        });
    }
}
