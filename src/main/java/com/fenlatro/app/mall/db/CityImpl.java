/*
 * Stores regions as JSON in one SQLite table and reads them back: insertCityList writes each
 * City's name plus its full Gson form, and the query methods rebuild City objects from the data
 * column. Each read or write method closes the helper when done, so the next call reopens the
 * database.
 */
package com.fenlatro.app.mall.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.AppContextProvider;

/** Local region table (provinces, cities, districts) kept in "city.db", one row per region. */
public class CityImpl extends SQLiteOpenHelper {
    private static final String TABLE = "city";
    private final Gson gson = new Gson();

    public CityImpl() {
        super(AppContextProvider.getContext(), "city.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No key or unique constraint, so inserting the same list twice keeps both copies;
        // replacing the list needs delAll first.
        db.execSQL("CREATE TABLE " + TABLE + " (name TEXT, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void delAll() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    public void insertCityList(List<City> cities) {
        SQLiteDatabase db = getWritableDatabase();
        // The inserts commit together; if any step throws, endTransaction runs without the success
        // mark and this call's rows are rolled back.
        db.beginTransaction();
        try {
            for (City city : cities) {
                ContentValues values = new ContentValues();
                values.put("name", city.getName());
                values.put("data", gson.toJson(city));
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            close();
        }
    }

    public List<City> queryCity() {
        return query(null, null);
    }

    /** The regions whose name contains the keyword (the city picker's search). */
    public List<City> queryCityKeyLike(String keyword) {
        // The keyword is wrapped in % wildcards and bound as an argument, so "an" matches any name
        // containing "an"; an empty keyword matches every row.
        return query("name LIKE ?", new String[]{"%" + keyword + "%"});
    }

    private List<City> query(String selection, String[] args) {
        List<City> cities = new ArrayList<>();
        // Only the JSON column is read and no order is requested; try-with-resources closes the
        // cursor before the finally closes the helper.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"data"}, selection, args, null, null, null)) {
            while (cursor.moveToNext()) {
                cities.add(gson.fromJson(cursor.getString(0), City.class));
            }
        } finally {
            close();
        }
        return cities;
    }
}
