/*
 * Reads package metadata through PackageManager. It gives the app's own version name, kept in a
 * static field once looked up, and the first signature of any named package as a character string.
 * A lookup that fails with NameNotFoundException yields an empty string instead of an exception.
 */
package com.telnoren.toolkit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ZbjPackageUtils {

	/**
	 * Null until a lookup succeeds or fails; once it is non-null, later calls return it without
	 * asking PackageManager again.
	 */
	private static String VERSIONNAME;

	/**
	 * 获取版本号(versionName)
	 * @param context
	 * @return
	 */
	public static String getVersionName(Context context) {
		if (VERSIONNAME == null) {
			try {
				PackageInfo pi = context.getPackageManager().getPackageInfo(
						context.getPackageName(), 0);
				VERSIONNAME = pi.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				// Caching the empty string stops repeated failing lookups.
				VERSIONNAME = "";
			}
		}
		return VERSIONNAME;
	}

	/**
	 * 获得签名
	 * 
	 * @param packName
	 *            软件包名
	 */
	public static String getSignature(Context context, String packName) {
		String sign = "";
		PackageInfo localPackageInfo;
		try {
			localPackageInfo = context.getPackageManager().getPackageInfo(
					packName, PackageManager.GET_SIGNATURES);
			// Only the first entry of the signatures array is used; toCharsString gives its hex
			// text form.
			sign = localPackageInfo.signatures[0].toCharsString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return sign;
	}
}
