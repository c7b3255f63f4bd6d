package app.data.cart;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signer on a known request: empty values are left out of the signed text. */
@RunWith(RobolectricTestRunner.class)
public class ParamsSignerTest {

    @Test
    public void signsNonEmptyParamsInKeyOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("b", "2");
        params.put("a", 1);
        params.put("c", "");
        Map<String, Object> signed = new ParamsSigner().sign(params);
        // md5("a=1&b=2")
        assertEquals("ed04c91cf6f6ab5a01a31c0295c5da34", signed.get("sign"));
        assertEquals("[a, b, c, sign]", signed.keySet().toString());
    }
}
