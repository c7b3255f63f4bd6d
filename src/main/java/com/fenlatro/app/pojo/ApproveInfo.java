package com.fenlatro.app.pojo;

/** Identity-approval form sent to user/user/UserApprove. */
public class ApproveInfo {
}
