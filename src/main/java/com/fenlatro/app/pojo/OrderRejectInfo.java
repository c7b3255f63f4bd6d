/*
 * Declares OrderRejectInfo and its nested static RejectReason; neither has any fields or methods.
 */
package com.fenlatro.app.pojo;

public class OrderRejectInfo {

    public static class RejectReason {
    }
}
