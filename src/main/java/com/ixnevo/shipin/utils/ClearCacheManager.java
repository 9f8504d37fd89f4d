/*
 * Measures, formats and clears the app's cache storage. getTotalCacheSize sums the internal cache
 * folder and, when external storage is mounted, the external one, then turns the byte count into a
 * two-decimal string. clearAllCache recursively deletes both folders and the media and download
 * files that FileManager points to, then shows a success toast.
 */
package com.ixnevo.shipin.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.utils.MyToash;

import java.io.File;
import java.math.BigDecimal;

public class ClearCacheManager {

	/**
	 * 清除缓存数据
	 * */
	public static void clearAllCache(Activity context) {
		// Deletion results are ignored, so the toast appears even if some files remain.
		deleteDir(context.getCacheDir());
		deleteDir(context.getExternalCacheDir());
		// 清除多媒体缓存数据
		FileManager.deleteFile(FileManager.getImgs(false));
		// 清除缓存的应用下载
		FileManager.deleteFile(FileManager.getAPP());
		MyToash.ToashSuccess(context, LanguageUtil.getString(context, R.string.SettingsActivity_clearSeccess));
	}

	/***
	 * 递归删除所提供的dir目录及其下的文件
	 */
	private static boolean deleteDir(File dir) {
		// Plain files skip the loop and are deleted directly. A directory is deleted only after
		// all its children, and the first child that fails stops the walk and returns false.
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			if (children != null) {
				for (int i = 0; i < children.length; i++) {
					boolean success = deleteDir(new File(dir, children[i]));
					if (!success) {
						return false;
					}
				}
			}
		}
		// A null dir, as getExternalCacheDir gives when no external storage is available, counts
		// as success.
		if (dir == null) {
			return true;
		}
		return dir.delete();
	}

	/**
	 * 取得文件夹大小
	 */
	public static long getFolderSize(File f) throws Exception {
		long size = 0;
		// Exceptions are caught here, and the bytes counted so far are returned.
		try {
			File flist[] = f.listFiles();
			if (flist != null) {
				for (int i = 0; i < flist.length; i++) {
					if (flist[i].isDirectory()) {
						size = size + getFolderSize(flist[i]);
					} else {
						size = size + flist[i].length();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * 格式化文件大小
	 */
	public static String getFormatSize(double size) {
		double kiloByte = size / 1024;
		// Sizes under 1024 bytes show as 0K. For example, 1536 bytes gives 1.5 kilobytes and
		// returns 1.50KB.
		if (kiloByte < 1) {
			return "0K";
		}

		double megaByte = kiloByte / 1024;
		if (megaByte < 1) {
			BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
			return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
		}

		double gigaByte = megaByte / 1024;
		if (gigaByte < 1) {
			BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
			return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
		}

		double teraBytes = gigaByte / 1024;
		if (teraBytes < 1) {
			BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
			return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
		}
		BigDecimal result4 = new BigDecimal(teraBytes);
		return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
	}

	/**
	 * 获取整个的缓存大小
	 */
	public static String getTotalCacheSize(Context context) throws Exception {
		long cacheSize = getFolderSize(context.getCacheDir());
		long externalCacheSize = 0;
		String state = Environment.getExternalStorageState();
		// The external cache is counted only when storage is mounted.
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			externalCacheSize = getFolderSize(context.getExternalCacheDir());
		}
		return getFormatSize(cacheSize + externalCacheSize);
	}
}
