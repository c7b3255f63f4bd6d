/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.fenlatro.app.pojo;

public class Evaluation {
}
