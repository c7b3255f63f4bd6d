/*
 * Models a nested response: top-level string totals and flags plus an int scale, a TradeTypeBean
 * of five string entries, and a ListBean holding one page of DataBean rows. Under Gson, fields
 * without @SerializedName bind to JSON keys spelled exactly like the field, so renaming a field
 * changes which key it reads. TradeTypeBean binds numeric keys through @SerializedName because a
 * Java identifier cannot begin with a digit. Every accessor is a plain get or set with no
 * conversion or null handling.
 */
package com.fenlatro.lives.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveJiangjinBean {
    /**
     * recharge_open and takecash_open are strings, not booleans; nothing here turns them into true
     * or false.
     */
    public String recharge_open;
    public String takecash_open;
    /**
     * The four totals are strings, so their digits and decimals are kept exactly as received, with
     * no arithmetic or rounding in this class.
     */
    public String totalMoney;
    public String total_in;
    public String total_out;
    public String total_remain;
    public TradeTypeBean trade_type;
    public ListBean list;
    /**
     * scale is the only numeric top-level field, and this class uses it in no computation.
     */
    public int scale;

    public String getRecharge_open() {
        return recharge_open;
    }

    public void setRecharge_open(String recharge_open) {
        this.recharge_open = recharge_open;
    }

    public String getTakecash_open() {
        return takecash_open;
    }

    public void setTakecash_open(String takecash_open) {
        this.takecash_open = takecash_open;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getTotal_in() {
        return total_in;
    }

    public void setTotal_in(String total_in) {
        this.total_in = total_in;
    }

    public String getTotal_out() {
        return total_out;
    }

    public void setTotal_out(String total_out) {
        this.total_out = total_out;
    }

    public String getTotal_remain() {
        return total_remain;
    }

    public void setTotal_remain(String total_remain) {
        this.total_remain = total_remain;
    }

    public TradeTypeBean getTrade_type() {
        return trade_type;
    }

    public void setTrade_type(TradeTypeBean trade_type) {
        this.trade_type = trade_type;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public static class TradeTypeBean {
        @SerializedName("1")
        public String tradeCode1;
        @SerializedName("14")
        public String tradeCode14;
        @SerializedName("19")
        public String tradeCode19;
        @SerializedName("314")
        public String tradeCode314;
        @SerializedName("310")
        public String tradeCode310;

        public String getTradeCode1() {
            return tradeCode1;
        }

        public void setTradeCode1(String tradeCode1) {
            this.tradeCode1 = tradeCode1;
        }

        public String getTradeCode14() {
            return tradeCode14;
        }

        public void setTradeCode14(String tradeCode14) {
            this.tradeCode14 = tradeCode14;
        }

        public String getTradeCode19() {
            return tradeCode19;
        }

        public void setTradeCode19(String tradeCode19) {
            this.tradeCode19 = tradeCode19;
        }

        public String getTradeCode314() {
            return tradeCode314;
        }

        public void setTradeCode314(String tradeCode314) {
            this.tradeCode314 = tradeCode314;
        }

        public String getTradeCode310() {
            return tradeCode310;
        }

        public void setTradeCode310(String tradeCode310) {
            this.tradeCode310 = tradeCode310;
        }
    }

    /**
     * Paging numbers sit beside the rows: per_page 10 with total 25 implies 3 pages, but no page
     * count is computed here, and data stays null if its key is absent.
     */
    public static class ListBean {
        public int current_page;
        public List<DataBean> data;
        public int per_page;
        public int total;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this bean.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public int getPer_page() {
            return per_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One row of the page; number and remain are strings kept verbatim, while w_time is a
         * long, so a value beyond the int range still fits.
         */
        public static class DataBean {
            public int admin_id;
            public int id;
            public String number;
            public String remain;
            public String remark;
            public String table;
            public String table_id;
            public int type;
            public String type_name;
            public String username;
            /**
             * w_time is stored as given; no unit or time zone is applied here.
             */
            public long w_time;

            public int getAdmin_id() {
                return admin_id;
            }

            public void setAdmin_id(int admin_id) {
                this.admin_id = admin_id;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getRemain() {
                return remain;
            }

            public void setRemain(String remain) {
                this.remain = remain;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getTable() {
                return table;
            }

            public void setTable(String table) {
                this.table = table;
            }

            public String getTable_id() {
                return table_id;
            }

            public void setTable_id(String table_id) {
                this.table_id = table_id;
            }

            /**
             * type is an int and type_name a separate string; nothing here links one to the other
             * or to TradeTypeBean.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public long getW_time() {
                return w_time;
            }

            public void setW_time(long w_time) {
                this.w_time = w_time;
            }
        }
    }
}
