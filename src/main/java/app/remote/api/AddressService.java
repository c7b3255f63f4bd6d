package app.remote.api;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.pojo.Address;
import com.fenlatro.app.pojo.Guid;

import i.a.l_2;

import java.util.List;

public interface AddressService {

    l_2<Result> addAddress(Address address);

    l_2<Result> updateAddress(Address address);

    l_2<Result> deleteAddress(String address_id);

    l_2<Result> bindAccount(Account account);

    /**
     * The five arguments are bound by position only. verify_code and verify_hash are separate
     * values, and direction always comes last.
     */
    l_2<Result<Guid>> createGuid(String phone,
                                 String guid_type,
                                 String verify_code,
                                 String verify_hash,
                                 String direction);

    l_2<Result> setDefaultAddress(String account_id);

    l_2<Result<List<Address>>> getAddressList();

    l_2<Result> getDefaultAddress();
}
