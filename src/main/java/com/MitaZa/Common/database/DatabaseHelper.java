/*
 * Opens the database named and versioned by AppConfig and, when it is first created, builds a
 * Parameters table of text key-value pairs.
 */
package com.MitaZa.Common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.MitaZa.Common.config.AppConfig;

public final class DatabaseHelper extends SQLiteOpenHelper
{
	Context context;

	public DatabaseHelper(Context context, AppConfig config)
	{
		super(context, config.getDatabaseName(), null, config.getDatabaseVersion());
		this.context = context;
	}

	@Override
	public final void onCreate(SQLiteDatabase db)
	{
		db.execSQL("create table Parameters (Key text, Value text)");
		// The index is not unique, so duplicate keys can be stored.
		db.execSQL("create index key1 on Parameters (Key)");
	}

	/**
	 * Empty, so raising the version keeps the existing schema.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}
}
