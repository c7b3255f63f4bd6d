package com.fenlatro.app.pojo;

/** Identity-approval state (user/approve/GetApproveInfo). */
public class ApproveState {
}
