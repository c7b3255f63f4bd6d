/*
 * Saves an account in the local database through the account DAO's insertOrReplace, so an existing
 * row with the same key is overwritten.
 */
package lib.common.base.store.account.local.impl;

import com.fenlatro.app.lg4e.entity.Account;

import app.shop.core.data.local.dao.DaoHelper;

/** Writes the account to the local database. */
public class AccountStoreImpl implements AccountStore {
    @Override
    public void saveAccount(Account account) {
        DaoHelper.getInstance().getAccountDao().insertOrReplace(account);
    }
}
