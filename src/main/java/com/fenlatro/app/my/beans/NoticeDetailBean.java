/*
 * An empty type with no fields or methods, so it holds no data.
 */
package com.fenlatro.app.my.beans;

public class NoticeDetailBean {
}
