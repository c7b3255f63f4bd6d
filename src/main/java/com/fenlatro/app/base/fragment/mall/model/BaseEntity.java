package com.fenlatro.app.base.fragment.mall.model;

import com.fenlatro.app.base.model.http.bean.Result;
import com.google.gson.JsonElement;

/** The reply envelope with its data left as JSON for the caller to convert. */
public class BaseEntity extends Result<JsonElement> {
}
