package com.drabetra.config;

/**
 * Values shared between the sign-in screen and the account tab.
 */
public class config {
    public static boolean admin = false; //demoadmin 登录
    public static String account = ""; //当前登录的本地账号
    public static String mMediaId = "YOUR_REWARD_CODE_ID"; //穿山甲激励视频广告位id
}
