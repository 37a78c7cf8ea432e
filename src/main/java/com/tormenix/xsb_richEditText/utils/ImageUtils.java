package com.tormenix.xsb_richEditText.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pribevan.mvp.utils.MVPForumUtilsKt;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.Utils;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageUtils {

	public static final String PICTURE_DIR = "pictures";

	/**
	 * 鲁班图片压缩工具
	 */
	public static void compressImage(Context context, String imgPath, OnCompressListener compressListener) {

		if (TextUtils.isEmpty(imgPath)) {
			return;
		}
		// When compression is disabled, the original files are reported straight to onSuccess with
		// no onStart call.
		if (MVPForumUtilsKt.getImageZip()) {
			// Paths with no dot throw inside the rename callback, because lastIndexOf returns -1
			// and substring(-1) is invalid.
			Luban.with(context).setTargetDir(Utils.getExternalSubDir(context, PICTURE_DIR).getAbsolutePath())
					.load(imgPath)
					.ignoreBy(100)
					.filter(filePath -> {
						// GIFs are excluded so compression does not break animation; matching is
						// case-insensitive.
						return canCompressPath(filePath);
					})
					.setRenameListener(imagePath -> {
						// Renamed as name_millis_compress.ext, so "a/b.jpg" becomes
						// "b_1700000000000_compress.jpg" and repeated compressions do not collide.
						return buildCompressedName(imagePath);
					}).setCompressListener(new OnCompressListener() {
						@Override
						public void onStart() {
							// The caller's listener is required; a null listener throws on the
							// first callback.
							compressListener.onStart();
						}

						@Override
						public void onSuccess(File file) {
							compressListener.onSuccess(file);
						}

						@Override
						public void onError(Throwable e) {
							compressListener.onError(e);
						}
					}).launch();

		} else {
			// The original file is returned and its existence is not checked.
			compressListener.onSuccess(new File(imgPath));
		}
	}

	/**
	 * 图片压缩
	 * <p>
	 * 利用Luban 进行图片异步压缩压缩
	 *
	 * @param compressListener
	 */

	public static void compressImages(Context context, List<String> imgPathList, OnCompressListener compressListener) {
		// A null or empty list returns without any callback.
		if (imgPathList == null || imgPathList.size() == 0) {
			return;
		}
		if (MVPForumUtilsKt.getImageZip()) {
			Luban.with(context).setTargetDir(Utils.getExternalSubDir(context, PICTURE_DIR).getAbsolutePath())
					.load(imgPathList)
					.ignoreBy(Integer.MAX_VALUE)
					.filter(imgPath -> {
						return canCompressItem(imgPath);
					})
					.setRenameListener(imgPath -> {
						return buildCompressedNameWithLog(imgPath);
					})
					.setCompressListener(new OnCompressListener() {
						@Override
						public void onStart() {
							compressListener.onStart();
						}

						@Override
						public void onSuccess(File file) {
							compressListener.onSuccess(file);
						}

						@Override
						public void onError(Throwable e) {
							compressListener.onError(e);
						}
					}).launch();
		} else {
			for (String imgPath : imgPathList) {
				// onSuccess fires once per path, in list order.
				compressListener.onSuccess(new File(imgPath));
			}
		}
	}

	private static boolean canCompressPath(String imgPath) {
		if (TextUtils.isEmpty(imgPath)) {
			return false;
		}
		return !imgPath.toLowerCase().endsWith(".gif");
	}

	private static String buildCompressedName(String imgPath) {
		int startIndex = Math.max(imgPath.lastIndexOf('/'), imgPath.lastIndexOf('\\'));
		String originName = startIndex == -1 ? imgPath : imgPath.substring(startIndex + 1);
		String extension;
		String preFix;
		int lastDot = originName.lastIndexOf(".");
		extension = originName.substring(lastDot);
		preFix = originName.substring(0, lastDot);
		return preFix + "_" + System.currentTimeMillis() + "_" + "compress" + extension;
	}

	private static boolean canCompressItem(String imgPath) {
		if (TextUtils.isEmpty(imgPath)) {
			return false;
		}
		return !imgPath.toLowerCase().endsWith(".gif");
	}

	private static String buildCompressedNameWithLog(String imgPath) {
		int startIndex = Math.max(imgPath.lastIndexOf('/'), imgPath.lastIndexOf('\\'));
		String originName = startIndex == -1 ? imgPath : imgPath.substring(startIndex + 1);
		String extension;
		String preFix;
		int lastDot = originName.lastIndexOf(".");
		extension = originName.substring(lastDot);
		preFix = originName.substring(0, lastDot);
		String newName = preFix + "_" + System.currentTimeMillis() + "_" + "compress" + extension;
		LogUtils.logCallback("---------------setRenameListener------------->" + newName);
		return newName;
	}


	public static class MyOnCompressListener implements OnCompressListener {


		@Override
		public void onSuccess(File file) {

		}

		@Override
		public void onError(Throwable e) {

		}

		@Override
		public void onStart() {
		}
	}
}
