/*
 * Constructing it only asks DaoHelper's singleton for the account DAO and discards the result.
 */
package app.shop.api.impl;

import app.shop.core.data.local.dao.DaoHelper;

public class AccountDbInitializer {
    public AccountDbInitializer() {
        DaoHelper.getInstance().getAccountDao();
    }
}
