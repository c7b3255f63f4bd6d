package com.fenlatro.app.pojo;

/** One social-account binding (user/login/GetSocialBindList). */
public class BindStatus {
}
