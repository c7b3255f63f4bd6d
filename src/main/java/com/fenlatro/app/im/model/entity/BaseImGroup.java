package com.fenlatro.app.im.model.entity;

/** The basic group record of GroupService.getBaseGroupInfo. */
public class BaseImGroup {
}
