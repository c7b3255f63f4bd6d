package lib.common.base.store.account.local.impl;

import com.fenlatro.app.lg4e.entity.Account;

/** Keeps an account on the device. */
public interface AccountStore {
    void saveAccount(Account account);
}
