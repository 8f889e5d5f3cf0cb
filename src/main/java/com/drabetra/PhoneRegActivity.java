/*
 * Reuses the parent's screen and register flow, turning the userName field into a phone-number
 * input and putting a new listener on the send button, which replaces any the parent set, so the
 * code goes out by SMS. sendCode needs SEND_SMS: without it, it asks and returns, and the
 * permission callback calls it again. On success it stores the code in the inherited flag field
 * and the number in sentTo.
 */
package com.drabetra;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Registration with a phone number: EmailRegActivity's screen and register button, with the code
 * sent as an SMS instead of a mail.
 */
public class PhoneRegActivity extends EmailRegActivity {
    private EditText phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This class sets no layout of its own, so the views found below come from what the
        // parent's onCreate set up, and it must run first.
        super.onCreate(savedInstanceState);
        phone = findViewById(R.id.userName);
        phone.setHint("请输入手机号");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        //发送短信验证码
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCode();
            }
        });
    }

    private void sendCode() {
        String number = phone.getText().toString().trim();
        if (number.isEmpty()) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without SEND_SMS the method only asks and returns; the rerun from
        // onRequestPermissionsResult reads the field again at that time.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            // The callback does not check this request code, so any granted request reruns
            // sendCode.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 1);
            return;
        }
        // The code is made only after the permission check, so a refused request leaves any
        // earlier code and number in place.
        flag = generateVerifyCode();
        sentTo = number;
        SmsManager.getDefault().sendTextMessage(number, null, "您的注册验证码是：" + flag, null, null);
        Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is cancelled, hence the length check before
        // reading index 0.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            sendCode();
        }
    }
}
