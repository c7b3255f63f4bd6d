package com.fenlatro.app.pojo;

/** Answer of user/password/editPwd. */
public class ResetPwdResultBean {
}
