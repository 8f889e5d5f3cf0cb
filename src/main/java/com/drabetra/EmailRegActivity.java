/*
 * Registers an account by emailing a six-digit code to the typed address and storing the account
 * once that same code and address are entered back. The send button makes the code, keeps it in
 * flag and the address in sentTo, and mails it on a worker thread. The register button checks the
 * typed code and account against those two fields, then inserts a row with a hashed password into
 * the user table through MyHelper and opens LoginActivity. Send must therefore be pressed before
 * registration can succeed.
 */
package com.drabetra;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.security.SecureRandom;

public class EmailRegActivity extends AppCompatActivity {
    private EditText userName;
    private EditText yzm;
    private EditText userpassword;
    private Button send, reday, back;
    /**
     * Holds the last generated code; it stays empty until send is pressed, and that empty value is
     * what blocks registration before any code exists.
     */
    String flag = "";
    String sentTo = ""; //验证码发往的账号
    MyHelper myHelper;
    SQLiteDatabase db;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_reg);
        myHelper = new MyHelper(this);
        userName = findViewById(R.id.userName);
        yzm = findViewById(R.id.yzm);
        userpassword = findViewById(R.id.userpassword);
        send = findViewById(R.id.send);
        reday = findViewById(R.id.reday);
        back = findViewById(R.id.back);

        //返回
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //发送按钮
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 发送邮件代码
                String account = userName.getText().toString().trim();
                // A new code replaces flag on every press, even when the account field is empty,
                // so any code sent earlier stops matching.
                flag = generateVerifyCode();
                sentTo = account;
                final String code = flag;
                if (!account.isEmpty() && !code.isEmpty()) {
                    // These static SendmailUtil fields are assigned before the worker thread is
                    // started, so they are set when sendTextEmail runs.
                    SendmailUtil.authenticCode = "YOUR_SMTP_AUTH_CODE"; // 授权码
                    SendmailUtil.HOST = "smtp.qq.com"; // smtp地址
                    SendmailUtil.from = "sender@mail.example"; // 自己邮箱
                    // Mail is sent off the main thread because Android forbids network work there;
                    // the results are posted back with runOnUiThread because a Toast must be shown
                    // from the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                new SendmailUtil(account).sendTextEmail(code); //调用这个方法就可以发送了
                                EmailRegActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {  //显示发送结果
                                        Toast.makeText(EmailRegActivity.this,"发送成功",Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } catch (final Exception e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(EmailRegActivity.this,e.toString(),Toast.LENGTH_SHORT).show();
                                    }
                                });
                                e.printStackTrace();
                            }

                        }
                    }).start();
                } else {
                    Toast.makeText(EmailRegActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //注册按钮
        reday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 未发送验证码时不允许注册，验证码只对发往的账号有效
                if (!flag.isEmpty() && yzm.getText().toString().equals(flag) && userName.getText().toString().trim().equals(sentTo)){
                    ContentValues values = new ContentValues();
                    db = myHelper.getWritableDatabase();
                    values.put("account", userName.getText().toString());
                    // The password goes through MyHelper.hash before insert, so the stored column
                    // holds that hash rather than the typed text.
                    values.put("password", MyHelper.hash(userpassword.getText().toString()));
                    db.insert("user", null, values);
                    Toast.makeText(getApplication(), "您已验证成功,注册成功，请登录~~", Toast.LENGTH_SHORT).show();  //Tips
                    Intent intent = new Intent(EmailRegActivity.this,LoginActivity.class);
                    startActivity(intent);
                }else{
                    Toast.makeText(EmailRegActivity.this,"验证码错误",Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    // 生成6位验证码的方法
    public static String generateVerifyCode() {
        // Each of the six digits is drawn on its own from 0 to 9, so leading zeros are kept, as in
        // "007351", and the result is always six characters long.
        SecureRandom random = new SecureRandom();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }
}
