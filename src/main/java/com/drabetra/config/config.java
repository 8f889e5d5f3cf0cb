package com.drabetra.config;

/**
 * Values shared between the sign-in screen and the account tab.
 */
public class config {
    public static boolean admin = false; //管理员账号登录
    // 内置账号，留空即关闭
    public static String guestAccount = "", guestPassword = ""; //登陆保留通用ID
    public static String adminAccount = "", adminPassword = ""; //管理员账号
    public static String account = ""; //当前登录的本地账号
    public static String mMediaId = "YOUR_REWARD_CODE_ID"; //穿山甲激励视频广告位id
}
