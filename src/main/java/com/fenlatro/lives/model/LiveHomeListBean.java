/*
 * Declares an empty model class with no fields or methods.
 */
package com.fenlatro.lives.model;

public class LiveHomeListBean {
}
