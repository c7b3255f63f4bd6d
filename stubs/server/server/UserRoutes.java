package server;

import java.util.LinkedHashMap;
import java.util.Map;

/** The user/login, user/verify and user/password paths of app.remote.api.UserApi. */
class UserRoutes {

    static void register(Map<String, StubServer.Route> routes, Store store) {
        routes.put("user/login/Login", call -> {
            String mobile = call.param("mobile");
            String password = call.param("password");
            if (mobile.isEmpty() || password.isEmpty()) {
                throw new StubServer.Refusal("请输入手机号和密码");
            }
            synchronized (store) {
                Store.User user = store.users.get(mobile);
                if (user == null || !password.equals(user.password)) {
                    throw new StubServer.Refusal("手机号或密码错误");
                }
                Map<String, Object> account = new LinkedHashMap<>();
                account.put("id", user.id);
                account.put("account", user.mobile);
                account.put("innerAccount", String.valueOf(user.id));
                account.put("userName", user.mobile);
                account.put("nickName", user.nick_name);
                account.put("accessToken", store.newToken(mobile));
                return account;
            }
        });
        routes.put("user/login/Logout", call -> {
            synchronized (store) {
                if (call.token == null || store.tokens.remove(call.token) == null) {
                    throw new StubServer.Refusal("未登录");
                }
            }
            return true;
        });
        routes.put("user/verify/GetMobileVerify", call -> {
            String mobile = call.param("mobile");
            synchronized (store) {
                if (!store.users.containsKey(mobile)) {
                    throw new StubServer.Refusal("该手机号未注册");
                }
                store.newCode(mobile);
            }
            return true;
        });
        routes.put("user/verify/CheckSmsVerifyValid", call -> {
            store.checkCode(call.param("mobile"), call.param("verify"));
            return true;
        });
        routes.put("user/password/editPwd", call -> {
            String mobile = call.param("mobile");
            String password = call.param("password");
            synchronized (store) {
                store.checkCode(mobile, call.param("verify"));
                if (password.length() < 6) {
                    throw new StubServer.Refusal("密码至少6位");
                }
                Store.User user = store.users.get(mobile);
                if ("2".equals(call.param("type"))) {
                    user.pay_password = password;
                } else {
                    user.password = password;
                }
                store.codes.remove(mobile);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("mobile", mobile);
            return result;
        });
    }
}
