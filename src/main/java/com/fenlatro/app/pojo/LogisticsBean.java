package com.fenlatro.app.pojo;

public class LogisticsBean {
}
