/*
 * Declares an empty type; PushWholesale holds a list of it.
 */
package com.fenlatro.app.mall.bean;

public class pushExt {
}
