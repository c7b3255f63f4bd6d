package shared.lib.core.pay.channel;

/** Outcome of a payment channel; success is still checked with the server by the caller. */
public interface PayCallback {
    void onFail(String errorMsg);

    void onSuccess(String errorMsg);
}
