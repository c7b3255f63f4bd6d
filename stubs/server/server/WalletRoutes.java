package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The wallet screens' paths of app.shop.core.api.remote.service.ApiClient and UserApi (records,
 * withdrawals, transfers, recharges, bank cards) over Store's balances: withdrawals and transfers
 * take the pay password and the balance; a recharge is a payable order of kind "recharge".
 */
class WalletRoutes {
    static final int PAGE_SIZE = 10;

    static void register(Map<String, StubServer.Route> routes, Store store) {
        MineRoutes.Mine mine = store.seed("mine", MineRoutes.Mine.class);
        MeRoutes.Me me = store.seed("me", MeRoutes.Me.class);
        Map<String, List<Store.Order>> recharges = new HashMap<>();
        store.onPaid.put("recharge", order -> {
            store.credit(order.mobile, "money", order.amount);
            record(mine, order.mobile, "money", "充值", order.amount);
        });
        // kind "1" keeps the income, "2" the expense; newest first.
        routes.put("user/money/History", call -> {
            synchronized (store) {
                List<MineRoutes.Record> found = new ArrayList<>();
                for (MineRoutes.Record record : MineRoutes.list(mine.records, store.mobile(call))) {
                    boolean wallet = call.param("wallet_type").isEmpty() || call.param("wallet_type").equals(record.wallet_type);
                    boolean kind = !"1".equals(call.param("kind")) && !"2".equals(call.param("kind"))
                            || record.money.startsWith("1".equals(call.param("kind")) ? "+" : "-");
                    if (wallet && kind) {
                        found.add(0, record);
                    }
                }
                return Store.page(found, call.param("page"), PAGE_SIZE);
            }
        });
        routes.put("user/withdrawals/Info", call -> {
            synchronized (store) {
                String mobile = store.mobile(call);
                Map<String, Object> wallet = Store.first(me.wallets.get(mobile), w -> call.param("account").equals(w.get("field")), "钱包不存在");
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("name", wallet.get("name"));
                info.put("balance", store.balance(mobile, call.param("account")).toPlainString());
                return info;
            }
        });
        routes.put("user/withdrawals/Banks", call -> {
            synchronized (store) {
                return me.banks.get(store.mobile(call));
            }
        });
        routes.put("user/withdrawals/Insert", call -> {
            synchronized (store) {
                String mobile = store.mobile(call);
                Map<String, Object> card = Store.first(me.banks.get(mobile), each -> call.param("bank_id").equals(each.get("id")), "请选择银行卡");
                BigDecimal money = amount(call.param("money"));
                store.checkPayPassword(mobile, call.param("pay_password"));
                store.debit(mobile, call.param("wallet_type"), money);
                record(mine, mobile, call.param("wallet_type"), "提现到" + card.get("bank_name"), money.negate());
                return true;
            }
        });
        routes.put("user/bank/GetBankConf", call -> mine.bank_conf);
        // With an id the card is edited, without one it is added.
        routes.put("user/bank/Insert", call -> {
            synchronized (store) {
                String bankName = Store.first(mine.bank_conf, bank -> bank.get("id").equals(call.param("bank_id")), "请选择银行").get("bank_name");
                if (!call.param("bank_card").matches("\\d{12,19}")) {
                    throw new StubServer.Refusal("银行卡号不正确");
                }
                List<Map<String, Object>> cards = me.banks.computeIfAbsent(store.mobile(call), k -> new ArrayList<>());
                Map<String, Object> card = call.param("id").isEmpty() ? null : MeRoutes.card(me, store, call);
                if (card == null) {
                    card = new LinkedHashMap<>();
                    card.put("id", String.valueOf(Store.nextId(cards, each -> each.get("id"))));
                    card.put("is_default", cards.isEmpty() ? "1" : "0");
                    cards.add(card);
                }
                card.put("bank_name", bankName);
                card.put("bank_card", call.param("bank_card"));
                return true;
            }
        });
        routes.put("user/transfer/GetUser", call -> {
            synchronized (store) {
                store.mobile(call);
                Store.User user = store.users.get(call.param("uid"));
                user = user != null ? user : store.user(call.param("uid"));
                Map<String, Object> found = new LinkedHashMap<>();
                found.put("uid", String.valueOf(user.id));
                found.put("nickname", user.nick_name);
                found.put("mobile", user.mobile);
                return found;
            }
        });
        routes.put("user/transfer/GetFee", call -> {
            Map<String, Object> fee = new LinkedHashMap<>();
            fee.put("fee_rate", mine.transfer_fee_rate);
            return fee;
        });
        // The receiver gets the amount; the sender pays it and the fee on top.
        routes.put("user/transfer/Insert", call -> {
            synchronized (store) {
                String mobile = store.mobile(call);
                Store.User to = store.userById(call.param("to_uid"));
                if (to == null || to.mobile.equals(mobile)) {
                    throw new StubServer.Refusal("收款人不正确");
                }
                BigDecimal money = amount(call.param("money"));
                BigDecimal fee = money.multiply(new BigDecimal(mine.transfer_fee_rate)).setScale(2, RoundingMode.HALF_UP);
                store.checkPayPassword(mobile, call.param("pay_password"));
                store.debit(mobile, "money", money.add(fee));
                store.credit(to.mobile, "money", money);
                record(mine, mobile, "money", "转账给" + to.nick_name, money.add(fee).negate());
                record(mine, to.mobile, "money", "收到转账", money);
                return true;
            }
        });
        routes.put("pay/recharge/Create", call -> {
            synchronized (store) {
                String mobile = store.mobile(call);
                String id = "R" + (1000 + recharges.values().stream().mapToInt(List::size).sum());
                MineRoutes.list(recharges, mobile).add(0, store.newOrder("recharge", id, mobile, amount(call.param("money"))));
                Map<String, Object> pay = new LinkedHashMap<>();
                pay.put("out_trade_no", id);
                return pay;
            }
        });
        routes.put("user/recharge/Lists", call -> {
            synchronized (store) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Store.Order order : MineRoutes.list(recharges, store.mobile(call))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("order_id", order.id);
                    row.put("money", order.amount.toPlainString());
                    row.put("paid", order.paid);
                    rows.add(row);
                }
                return Store.page(rows, call.param("page"), PAGE_SIZE);
            }
        });
    }

    /** A positive amount of money with at most two decimals. */
    static BigDecimal amount(String text) throws StubServer.Refusal {
        if (!text.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(text).signum() <= 0) {
            throw new StubServer.Refusal("金额不正确");
        }
        return new BigDecimal(text);
    }

    static void record(MineRoutes.Mine mine, String mobile, String field, String title, BigDecimal signed) {
        List<MineRoutes.Record> records = MineRoutes.list(mine.records, mobile);
        MineRoutes.Record record = new MineRoutes.Record();
        record.id = String.valueOf(records.size() + 1);
        record.wallet_type = field;
        record.title = title;
        record.money = (signed.signum() < 0 ? "" : "+") + signed.setScale(2, RoundingMode.HALF_UP).toPlainString();
        record.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        records.add(record);
    }
}
