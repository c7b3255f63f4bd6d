/*
 * Carries an error message plus either a tag, a tag and a method, or a numeric code, depending on
 * the constructor used; tag is inherited from BaseReponse, and fields a constructor skips keep
 * their defaults.
 */
package com.fenlatro.lives.model;

public class ErrorModel extends BaseReponse {
    public String errorMsg;
    public int code;
    public String method;



    public ErrorModel(String tag, String errorMsg, String method) {
        this.tag = tag;
        this.errorMsg = errorMsg;
        this.method = method;
    }

    public ErrorModel(int code, String errorMsg) {
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public ErrorModel(String tag, String errorMsg) {
        this.tag = tag;
        this.errorMsg = errorMsg;
    }
}
