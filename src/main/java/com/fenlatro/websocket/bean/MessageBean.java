/*
 * Declares an empty class with no fields or methods.
 */
package com.fenlatro.websocket.bean;

public class MessageBean {
}
