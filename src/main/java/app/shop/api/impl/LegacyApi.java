/*
 * Its constructor calls create on the inherited retrofit field with ApiClient.class and keeps no
 * reference to the result.
 */
package app.shop.api.impl;

import app.shop.core.api.remote.service.ApiClient;
import app.shop.core.net.model.base.BaseModel;

public class LegacyApi extends BaseModel {
    public LegacyApi() {
        ApiClient apiClient = retrofit.create(ApiClient.class);
    }
}
