/*
 * Declares an empty type with no fields or methods.
 */
package com.fenlatro.app.mall.bean;

public class QuickOrderEntity {
}
