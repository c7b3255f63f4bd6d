/*
 * Address and account calls for the shop. Each method builds a signed parameter map through
 * BaseModel, hands it to the matching ApiClient endpoint and returns that Observable without
 * subscribing.
 */
package app.shop.api.impl;

import com.fenlatro.app.base.model.http.bean.Request;
import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.pojo.Address;
import com.fenlatro.app.pojo.Guid;

import app.remote.api.AddressService;
import app.shop.core.api.remote.service.ApiClient;
import app.shop.core.net.model.base.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class AddressApiImpl extends BaseModel implements AddressService {
    /**
     * Field initializers run after BaseModel's, so retrofit is already set when the client is
     * created here.
     */
    public ApiClient api = retrofit.create(ApiClient.class);

    @Override
    public Observable<Result> addAddress(Address address) {
        // Adding passes a null id, which buildRequestFromMap drops, so an add request carries no
        // id field at all.
        return api.addAddress(buildAddressRequest(address, null).map);
    }

    @Override
    public Observable<Result> updateAddress(Address address) {
        // Editing sends the address's own id along with the same fields an add sends.
        return api.updateAddress(buildAddressRequest(address, address.getId()).map);
    }

    /** The regions go out by their ids; id is the address being edited (null when adding). */
    public final Request buildAddressRequest(Address address, String id) {
        // Keys and values pair by index. Every region getter must return non-null, or this line
        // throws a NullPointerException. A null name, mobile or detail is simply left out of the
        // form.
        return buildRequest(new String[]{"id", "name", "mobile", "detail", "province", "city", "county", "town"},
                new String[]{id, address.getName(), address.getMobile(), address.getDetail(), address.getProvince().getId(),
                        address.getCity().getId(), address.getCounty().getId(), address.getTown().getId()});
    }

    @Override
    public Observable<Result> deleteAddress(String addressId) {
        Request request = buildRequest(new String[]{"id"}, new String[]{addressId});
        return api.deleteAddress(request.map);
    }

    @Override
    public Observable<Result> bindAccount(Account account) {
        Request request = buildRequest(new String[]{"account"}, new String[]{account.getAccount()});
        return api.bindAccount(request.map);
    }

    @Override
    public Observable<Result<Guid>> createGuid(String phone, String guidType, String verifyCode, String verifyHash, String direction) {
        // All five values are sent as given, and any that are null are left out of the form.
        Request request = buildRequest(new String[]{"phone", "guid_type", "verify_code", "verify_hash", "direction"},
                new String[]{phone, guidType, verifyCode, verifyHash, direction});
        return api.createGuid(request.map);
    }

    @Override
    public Observable<Result> setDefaultAddress(String addressId) {
        Request request = buildRequest(new String[]{"id"}, new String[]{addressId});
        return api.setDefaultAddress(request.map);
    }

    @Override
    public Observable<Result<List<Address>>> getAddressList() {
        // Null keys skip the parameter loop, so the map holds only what signing adds.
        return api.getAddressList(buildRequest(null, null).map);
    }

    @Override
    public Observable<Result> getDefaultAddress() {
        return api.getDefaultAddress(buildRequest(null, null).map);
    }
}
