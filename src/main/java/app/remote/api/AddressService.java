/*
 * Declares address and account calls, each returning an RxJava Observable of Result; an
 * implementation supplies the work. Most calls use the raw Result type, so the compiler does not
 * check their data. Only createGuid and getAddressList give that data a type.
 */
package app.remote.api;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.pojo.Address;
import com.fenlatro.app.pojo.Guid;

import io.reactivex.Observable;

import java.util.List;

public interface AddressService {

    Observable<Result> addAddress(Address address);

    Observable<Result> updateAddress(Address address);

    Observable<Result> deleteAddress(String address_id);

    Observable<Result> bindAccount(Account account);

    Observable<Result<Guid>> createGuid(String phone,
                                 String guid_type,
                                 String verify_code,
                                 String verify_hash,
                                 String direction);

    Observable<Result> setDefaultAddress(String account_id);

    Observable<Result<List<Address>>> getAddressList();

    Observable<Result> getDefaultAddress();
}
