/*
 * Stores one string per id in an encrypted file under filesDir and returns it only while it is
 * fresh and was written with the current cache version. Call load or loadCache first. That call
 * records the id and lifetime in fields and, on a hit, fills cachedValue, savedAt and
 * loadedFromCache. saveCache later reuses that id and lifetime to write a new file. The plain text
 * is a header of expiry time, zero-padded version and save time, each ended by '*', followed by
 * the value, and the whole text is encrypted with AES128 under the configured access key.
 */
package com.MitaZa.Common.cache;

import com.MitaZa.Common.crypto.CryptoType;
import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.config.AppConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class CacheManager {

	/**
	 * Echoes the cache flag of the last load call; saveCache does not check it.
	 */
	Boolean useCache = false;
	Boolean loadedFromCache = false;
	/**
	 * The part of the file after the 41-character header; empty unless the last load was a hit.
	 */
	String cachedValue = "";
	/**
	 * Id from the last load call; saveCache writes to this id's file, so load must run first.
	 */
	String cacheKey = "";
	int cacheVersion = 0;
	/**
	 * Save time read from the header on a hit; otherwise the moment load ran, and null before any
	 * load.
	 */
	Date savedAt;
	Date expiresAt;
	AppConfig config;
	/**
	 * Lifetime in minutes from the last load call, which saveCache turns into the expiry.
	 */
	int timeOffset;

	public CacheManager(AppConfig config) {
		this.config = config;
		cacheVersion = config.getCacheVersion();
	}

	// Header layout: "expiry*version*savedTime*", dates as yyyy/MM/dd HH:mm
	private String buildHeader(int minutes) {
		// Each field has a fixed width, 16 characters per timestamp and 6 digits for the version,
		// so load can cut the header at offsets 0, 17, 24 and 41; on any exception the header is
		// empty.
		String result = "";
		try {
			long time = Calendar.getInstance().getTimeInMillis();
			// For minutes = 30 the expiry is now plus 30 * 60000 = 1,800,000 ms; the long literal
			// keeps large minute counts from overflowing int.
			Date date = new Date(time + (minutes * 60000L));

			SimpleDateFormat datetimeFormatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
			String expiry = datetimeFormatter.format(date.getTime());

			DecimalFormat formatter = new DecimalFormat("000000");
			// Pads to at least six digits, so version 42 becomes 000042; a version with more
			// digits widens the field and shifts the offsets load reads.
			String version = formatter.format(cacheVersion);

			Calendar current = Calendar.getInstance();
			SimpleDateFormat currentFormatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
			currentFormatter.setTimeZone(current.getTimeZone());
			String currentTime = currentFormatter.format(current.getTime());

			result = expiry + "*" + version + "*" + currentTime + "*";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Reads line by line and ends each line with a newline, so the result carries a trailing
	 * newline; a read error returns an empty string.
	 */
	private static String readStream(InputStream is) {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(is));
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line).append("\n");
			}
			reader.close();
			return sb.toString();
		} catch (Exception e) {
			try {
				reader.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return "";
	}

	/**
	 * Returns the decrypted contents, or an empty string when the file is missing or reading
	 * fails.
	 */
	private String readCache(File filesDir, String id) {
		String result = "";
		try {
			// cacheFilePath also creates the id's directory as a side effect.
			File file = new File(filesDir, cacheFilePath(filesDir, id));
			if (file.exists()) {
				result = readDecrypted(filesDir, cacheFilePath(filesDir, id));
			} else {
				result = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = "";
		}
		return result;
	}

	private String readDecrypted(File filesDir, String filePath) {
		String result = "";
		FileInputStream fis = null;
		try {
			File file = new File(filesDir, filePath);
			fis = new FileInputStream(file);
			String data = readStream(fis);
			fis.close();

			// Needs the same key and AES128 setting that saveCache used to encrypt, or the header
			// cannot be recovered.
			String decrypted = new CryptoWrapper(config.getAccessKey(),
					CryptoType.AES128, false).decrypt(data);
			result = decrypted;
		} catch (Exception e) {
			try {
				fis.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// An empty result makes load's first substring throw, which load catches and treats as
			// a miss.
			result = "";
		}
		return result;
	}

	/**
	 * Builds <package>/cache/<id>/cache.dat relative to filesDir and creates the directories on
	 * every call, so even a missed lookup leaves the directory behind; an empty id gives a doubled
	 * separator before cache.dat.
	 */
	private String cacheFilePath(File filesDir, String id) {
		String path = config.getPackageName() + File.separator + "cache" + File.separator
				+ id;
		new File(filesDir,path).mkdirs();
		String filePath = path + File.separator + "cache.dat";
		return filePath;
	}

	public final Boolean getUseCache() {
		return useCache;
	}

	/**
	 * With cache false no file is read; this only resets state and records an empty id with zero
	 * minutes, so a later saveCache writes a file whose expiry equals its save time.
	 */
	public final Boolean loadCache(File filesDir) {
		return load(filesDir, "", false, 0, false);
	}

	public final Boolean load(File filesDir, String id, Boolean cache,
			int minutes, Boolean flush) {
		Boolean result = false;
		try {
			// State is reset first so a miss or a flush never leaves the previous call's value
			// visible.
			useCache = cache;
			loadedFromCache = false;
			cachedValue = "";
			expiresAt = new Date();
			savedAt = new Date();

			cacheKey = id;
			timeOffset = minutes;
			// flush true or cache false skips the read and returns false, but id and minutes are
			// still recorded for saveCache.
			if (!flush) {
				if (cache) {
					File file = new File(filesDir, cacheFilePath(filesDir, id));
					if (file.exists()) {
						String value = readCache(filesDir, id);
						// Header offsets: 0-16 expiry, 17-23 version, 24-40 save time, value from
						// 41, with '*' at 16, 23 and 40. Timestamps keep only the minute, so a
						// file saved at 10:15:40 for 30 minutes expires at 10:45:00.
						expiresAt = new Date(value.substring(0, 16));
						long currentTime = Calendar.getInstance().getTimeInMillis();
						if (currentTime <= expiresAt.getTime()) {
							// A version change in AppConfig makes every older file a miss.
							int cacheVersion1 = Integer.parseInt(value.substring(17, 23));
							if (cacheVersion1 == cacheVersion) {
								savedAt = new Date(value.substring(24, 40));

								loadedFromCache = true;
								// Everything after the third '*' is the stored value.
								cachedValue = (value.substring(41));
								result = true;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Any failure, such as a header shorter than 41 characters or an unparsable date, ends
			// as a miss with result false.
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Deletes the id's file and clears the loaded value; cacheKey and timeOffset are left as they
	 * were.
	 */
	public final void clearCache(File filesDir, String id) {
		loadedFromCache = false;
		cachedValue = "";
		File file = new File(filesDir, cacheFilePath(filesDir, id));
		if (file.exists()) {
			file.delete();
		}
	}

	public final Boolean getLoadedFromCache() {
		return loadedFromCache;
	}

	public final void saveCache(File filesDir, String result) {
		// Uses cacheKey and timeOffset, both set by the last load call.
		String path = cacheFilePath(filesDir, cacheKey);
		File file = new File(filesDir, path);
		if (file.exists()) {
			file.delete();
		}
		String header = buildHeader(timeOffset);
		// If buildHeader failed, the header is empty, and load will read the file as a miss.
		String contents = header.concat(result);
		String crypted = new CryptoWrapper(config.getAccessKey(),
				CryptoType.AES128, false).encrypt(contents);
		FileOutputStream fos = null;
		try {
			File newFile = new File(filesDir, path);
			if (newFile.exists()) {
				newFile.delete();
			}
			newFile.createNewFile();
			fos = new FileOutputStream(newFile);
			// getBytes uses the platform default charset.
			fos.write(crypted.getBytes());
			fos.close();
		} catch (Exception e) {
			try {
				fos.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public final String getCachedValue() {
		return cachedValue;
	}

	/**
	 * Whole minutes since savedAt, truncated, so 150 seconds give 2. Before any load savedAt is
	 * null, and the caught exception leaves the result at 0.
	 */
	public final int getAgeMinutes() {
		int result = 0;
		try {
			long currentTime = Calendar.getInstance().getTimeInMillis();
			long diff = (currentTime - savedAt.getTime()) / 1000 / 60;
			result = (int) diff;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
