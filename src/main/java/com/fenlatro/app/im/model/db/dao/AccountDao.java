/*
 * Maps Account objects to rows of the ACCOUNT table and back for greenDAO's AbstractDao. DaoMaster
 * runs createTable and dropTable, AbstractDao calls bindValues to fill its insert and update
 * statements, it calls readKey and readEntity to turn query rows into objects, and it calls
 * updateKeyAfterInsert once an insert has made a row id. The same 27-column order appears four
 * times: in Properties, in the CREATE statement, in the bind indices and in the cursor offsets.
 * All four must change together, because values are matched by position and not by name.
 */
package com.fenlatro.app.im.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenlatro.app.lg4e.entity.Account;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "ACCOUNT", in the form greenDAO 3.3's generator gives. */
public class AccountDao extends AbstractDao<Account, Long> {

    /**
     * The same name also appears quoted inside createTable and dropTable, so a rename has to
     * change all three.
     */
    public static final String TABLENAME = "ACCOUNT";

    /**
     * The first argument of each Property is the column position and the fourth marks the primary
     * key.
     */
    public static class Properties {
        /**
         * The only key column: a Long that stays null until the row is inserted, after which it
         * holds the SQLite row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property InnerAccount = new Property(1, String.class, "innerAccount", false, "INNER_ACCOUNT");
        public final static Property Account = new Property(2, String.class, "account", false, "ACCOUNT");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property NickName = new Property(4, String.class, "nickName", false, "NICK_NAME");
        public final static Property AccessToken = new Property(5, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static Property Ico = new Property(6, String.class, "ico", false, "ICO");
        public final static Property Gender = new Property(7, String.class, "gender", false, "GENDER");
        public final static Property Birthday = new Property(8, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Name = new Property(9, String.class, "name", false, "NAME");
        public final static Property Email = new Property(10, String.class, "email", false, "EMAIL");
        public final static Property Province = new Property(11, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(12, String.class, "city", false, "CITY");
        public final static Property County = new Property(13, String.class, "county", false, "COUNTY");
        public final static Property Town = new Property(14, String.class, "town", false, "TOWN");
        public final static Property Province_code = new Property(15, String.class, "province_code", false, "PROVINCE_CODE");
        public final static Property City_code = new Property(16, String.class, "city_code", false, "CITY_CODE");
        public final static Property County_code = new Property(17, String.class, "county_code", false, "COUNTY_CODE");
        public final static Property Town_code = new Property(18, String.class, "town_code", false, "TOWN_CODE");
        public final static Property Address = new Property(19, String.class, "address", false, "ADDRESS");
        public final static Property Synopsis = new Property(20, String.class, "synopsis", false, "SYNOPSIS");
        public final static Property Is_set_question = new Property(21, String.class, "is_set_question", false, "IS_SET_QUESTION");
        public final static Property Is_shop = new Property(22, String.class, "is_shop", false, "IS_SHOP");
        public final static Property Qrcode = new Property(23, String.class, "qrcode", false, "QRCODE");
        public final static Property Quick_pay = new Property(24, String.class, "quick_pay", false, "QUICK_PAY");
        /**
         * Primitive int and long values cannot be null, so the table declares both of these
         * columns NOT NULL and bindValues binds them without a null check.
         */
        public final static Property Current = new Property(25, int.class, "current", false, "CURRENT");
        public final static Property CreateTime = new Property(26, long.class, "createTime", false, "CREATE_TIME");
    }

    /**
     * Builds the DAO without a DaoSession; DaoSession itself uses the two-argument form below.
     */
    public AccountDao(DaoConfig config) {
        super(config);
    }

    public AccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, the statement gains IF NOT EXISTS and does nothing if the table
     * already exists. With false, SQLite fails if the table exists. DaoMaster.OpenHelper passes
     * false, which works only because onCreate runs on a database that has no tables yet.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so it is SQLite's row id, and AUTOINCREMENT keeps the ids of
        // deleted rows from being given out again.
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"INNER_ACCOUNT\" TEXT," +
                "\"ACCOUNT\" TEXT," +
                "\"USER_NAME\" TEXT," +
                "\"NICK_NAME\" TEXT," +
                "\"ACCESS_TOKEN\" TEXT," +
                "\"ICO\" TEXT," +
                "\"GENDER\" TEXT," +
                "\"BIRTHDAY\" TEXT," +
                "\"NAME\" TEXT," +
                "\"EMAIL\" TEXT," +
                "\"PROVINCE\" TEXT," +
                "\"CITY\" TEXT," +
                "\"COUNTY\" TEXT," +
                "\"TOWN\" TEXT," +
                "\"PROVINCE_CODE\" TEXT," +
                "\"CITY_CODE\" TEXT," +
                "\"COUNTY_CODE\" TEXT," +
                "\"TOWN_CODE\" TEXT," +
                "\"ADDRESS\" TEXT," +
                "\"SYNOPSIS\" TEXT," +
                "\"IS_SET_QUESTION\" TEXT," +
                "\"IS_SHOP\" TEXT," +
                "\"QRCODE\" TEXT," +
                "\"QUICK_PAY\" TEXT," +
                "\"CURRENT\" INTEGER NOT NULL," +
                "\"CREATE_TIME\" INTEGER NOT NULL);");
    }

    /**
     * Dropping the table deletes every row. IF EXISTS lets DaoMaster's upgrade path call this on a
     * database where the table is missing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Account entity) {
        // greenDAO reuses one prepared statement for many entities. Clearing it first makes a null
        // field store as NULL instead of the value left over from the previous entity.
        stmt.clearBindings();
        Long id = entity.id;
        // When id is null, parameter 1 stays NULL and SQLite assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Every String field follows the same rule: its bind index is the Properties ordinal plus
        // one, because statement parameters count from 1. A null field is left unbound and stores
        // as NULL. For example, email has ordinal 10 and is bound at 11.
        String innerAccount = entity.innerAccount;
        if (innerAccount != null) {
            stmt.bindString(2, innerAccount);
        }
        String account = entity.account;
        if (account != null) {
            stmt.bindString(3, account);
        }
        String userName = entity.userName;
        if (userName != null) {
            stmt.bindString(4, userName);
        }
        String nickName = entity.nickName;
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
        String accessToken = entity.accessToken;
        if (accessToken != null) {
            stmt.bindString(6, accessToken);
        }
        String ico = entity.ico;
        if (ico != null) {
            stmt.bindString(7, ico);
        }
        String gender = entity.gender;
        if (gender != null) {
            stmt.bindString(8, gender);
        }
        String birthday = entity.birthday;
        if (birthday != null) {
            stmt.bindString(9, birthday);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(10, name);
        }
        String email = entity.email;
        if (email != null) {
            stmt.bindString(11, email);
        }
        String province = entity.province;
        if (province != null) {
            stmt.bindString(12, province);
        }
        String city = entity.city;
        if (city != null) {
            stmt.bindString(13, city);
        }
        String county = entity.county;
        if (county != null) {
            stmt.bindString(14, county);
        }
        String town = entity.town;
        if (town != null) {
            stmt.bindString(15, town);
        }
        String province_code = entity.province_code;
        if (province_code != null) {
            stmt.bindString(16, province_code);
        }
        String city_code = entity.city_code;
        if (city_code != null) {
            stmt.bindString(17, city_code);
        }
        String county_code = entity.county_code;
        if (county_code != null) {
            stmt.bindString(18, county_code);
        }
        String town_code = entity.town_code;
        if (town_code != null) {
            stmt.bindString(19, town_code);
        }
        String address = entity.address;
        if (address != null) {
            stmt.bindString(20, address);
        }
        String synopsis = entity.synopsis;
        if (synopsis != null) {
            stmt.bindString(21, synopsis);
        }
        String is_set_question = entity.is_set_question;
        if (is_set_question != null) {
            stmt.bindString(22, is_set_question);
        }
        String is_shop = entity.is_shop;
        if (is_shop != null) {
            stmt.bindString(23, is_shop);
        }
        String qrcode = entity.qrcode;
        if (qrcode != null) {
            stmt.bindString(24, qrcode);
        }
        String quick_pay = entity.quick_pay;
        if (quick_pay != null) {
            stmt.bindString(25, quick_pay);
        }
        // Bound without a null check, so an unset field is stored as 0 and never as NULL.
        stmt.bindLong(26, entity.current);
        stmt.bindLong(27, entity.createTime);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Account entity) {
        // Wraps the raw Android statement so that both overloads share the one binding sequence
        // above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset, which is 0 for a plain query and larger when ACCOUNT columns
        // come after other columns in a row. A NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Account readEntity(Cursor cursor, int offset) {
        // Builds a fresh Account and fills it through the three-argument readEntity, so the column
        // mapping is kept in one place.
        Account entity = new Account();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Account entity, int offset) {
        // Each column is read at offset plus its Properties ordinal. Nullable columns are checked
        // with isNull first, so a NULL reaches the object as null and not as whatever getLong or
        // getString would make of it.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.innerAccount = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.account = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.userName = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.nickName = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.accessToken = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.ico = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.gender = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.birthday = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.name = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.email = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.province = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.city = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.county = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.town = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        entity.province_code = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
        entity.city_code = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
        entity.county_code = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        entity.town_code = cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18);
        entity.address = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
        entity.synopsis = cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20);
        entity.is_set_question = cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21);
        entity.is_shop = cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22);
        entity.qrcode = cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23);
        entity.quick_pay = cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24);
        // The two primitive columns skip the isNull check, because the NOT NULL columns always
        // hold a value.
        entity.current = cursor.getInt(offset + 25);
        entity.createTime = cursor.getLong(offset + 26);
    }

    @Override
    protected final Long updateKeyAfterInsert(Account entity, long rowId) {
        // Because _id is the row id, rowId is exactly the new key. Storing it in the entity lets
        // later updates and deletes find the row. For example, the third insert into a never-used
        // table gets rowId 3, so entity.id becomes 3.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Account entity) {
        // A null entity gives a null key.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Account entity) {
        // True once an id is set, either by an insert or by reading the row back. A new Account
        // has none.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update statements for Account, which match rows by _id.
        return true;
    }
}
