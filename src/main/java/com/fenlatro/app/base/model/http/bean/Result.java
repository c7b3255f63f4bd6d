package com.fenlatro.app.base.model.http.bean;

/** The server's reply envelope: status 1 is success, info the server's message, data the payload. */
public class Result<T> {
    public int status;
    public String info;
    public T data;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return status == 1;
    }
}
