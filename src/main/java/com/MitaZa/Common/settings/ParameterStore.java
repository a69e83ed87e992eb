/*
 * Keeps string key/value pairs in the Parameters table of the app database, returning a
 * caller-supplied default for absent keys. Each call gets its database through DatabaseHelper, and
 * setParameter checks whether the key exists to choose between an update and an insert.
 */
package com.MitaZa.Common.settings;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.MitaZa.Common.database.DatabaseHelper;
import com.MitaZa.Common.config.AppConfig;

public final class ParameterStore {
    DatabaseHelper database;

    public ParameterStore(Context context1, AppConfig config){
        database = new DatabaseHelper(context1, config);
    }

    private boolean hasParameter(String key){
        boolean hasParameter = false;
        // Single quotes are doubled to escape them inside the literal, so the key a'b becomes
        // 'a''b'.
        String query = "select count(*) Count from Parameters where Key='" + key.replace("'", "''") + "'";
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // The count is read through the Count alias given in the query.
            int count = cursor.getInt(cursor.getColumnIndex("Count"));
            cursor.close();
            if (count > 0) {
                hasParameter = true;
            }
        }

       return hasParameter;
    }

    public final String getParameter(String key, String dv){
        String value = dv;

        // Absent keys skip the lookup and return dv unchanged.
        if (!hasParameter(key)) {
        }
        else {
            // The key is bound as an argument here, so no quoting is needed.
            String query = "select Value from Parameters where Key=?";
            SQLiteDatabase db = database.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, new String[]{key});
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                } else {
                    cursor = null;
                }
            } else {
                cursor = null;
            }

            if (cursor != null) {
                cursor.moveToFirst();
                // Only the first matching row is read.
                value = cursor.getString(cursor.getColumnIndex("Value"));
                cursor.close();
            }
        }

        return value;
    }

    public final void setParameter(String key, String value){
        SQLiteDatabase db = database.getWritableDatabase();
        // Existing keys are updated in place, so a key keeps a single row as long as all writes go
        // through this method.
        if (hasParameter(key)){
            String sql = "Update Parameters set";
            // Key and value are escaped the same way as in hasParameter.
            sql += " Value='" + value.replace("'", "''") + "' ";
            sql += " where Key='" + key.replace("'", "''") + "'";
            db.execSQL(sql);
        }
        else{
            String sql = "insert into Parameters (Key, Value) values (";
            sql += "'" + key.replace("'", "''");
            sql += "', '" + value.replace("'", "''") + "')";
            db.execSQL(sql);
        }
    }
}
