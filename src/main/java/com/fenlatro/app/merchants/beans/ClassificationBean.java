/*
 * Declares an empty class with no fields and no methods.
 */
package com.fenlatro.app.merchants.beans;

public class ClassificationBean {
}
