/*
 * Resolves and creates the app's storage directories. initDirectoryPath sets ROOT_PATH to a
 * "GAMECENTER/" folder on external storage when DeviceUtil reports an SD card, and to the internal
 * files directory otherwise. It then creates the root, its "app/" child and the user image folder.
 * getRootPath reruns this setup whenever FileUtil reports ROOT_PATH missing, so the root-based
 * getters create directories lazily.
 */
package com.cyberia.game.util;

import com.cyberia.common.commonutils.FileUtil;

import java.io.File;

public class Configuration {

	private static final String TAG = "Configuration";

	/**
	 * Initial value, kept only until initDirectoryPath overwrites it.
	 */
	private static String ROOT_PATH = "file:///sdcard/GAMECENTER/";

	public static void initDirectoryPath() {

		if (DeviceUtil.hasSDCard()) {
			ROOT_PATH = getExternalROOTPath();
		}else{
			ROOT_PATH = getInternalROOTPath();
		}
		
		File localFile = new File(ROOT_PATH);
		// If the root cannot be created and DeviceUtil.isPathHasSpace reports false, setup returns
		// before the permission and child-directory steps.
		if ((!localFile.exists()) && (!localFile.mkdirs())) {
			if (!DeviceUtil.isPathHasSpace(ROOT_PATH)) {
				return;
			}
		}
		// The false owner-only argument grants read, write and execute to all users.
		localFile.setReadable(true, false);
		localFile.setWritable(true, false);
		localFile.setExecutable(true, false);

		File file = new File(ROOT_PATH + "app/");
		if (!file.exists()) {
			// mkdir, not mkdirs, so this child needs its parent to exist already.
			file.mkdir();
		}
		
		File file1 = new File(getUserImageDirectoryPath());
		if (!file1.exists()) {
			file1.mkdir();
		}
	}

	public static String getRootPath() {
		if (!FileUtil.fileIsExists(ROOT_PATH)) {
			initDirectoryPath();
		}
		return ROOT_PATH;
	}

	

	public static String getInstallDirectoryPath() {
		return getRootPath() + "app/";
	}

	public static String getInstallText() {
		return DeviceUtil.getInternalFilesDir()+"game/";
	}
	
	public static String getInstallGamePath() {
		return getRootPath() + "game/";
	}

	public static String getHomeImagPath() {
		return  DeviceUtil.getInternalFilesDir()+"image/";
	}
	public static String getHomeImagPaths() {
		return  DeviceUtil.getInternalFilesDir()+"image/";
	}
	public static String getHomeImageDirectoryPath1() {
		return getRootPath() + "zip/";
	}

	public static String getUserImageDirectoryPath() {
		return DeviceUtil.getInternalFilesDir()+"image/";
	}
	public static String getUserImageDirectoryPaths() {
		return DeviceUtil.getInternalFilesDir()+"image/";
	}



	public static String getExternalROOTPath() {
		String sdFilesDir = DeviceUtil.getExternalStorage() + "GAMECENTER" + "/";
		return sdFilesDir;
	}

	public static String getInternalROOTPath() {
		String baseFilesDir = DeviceUtil.getInternalFilesDir();
		return baseFilesDir;
	}

}
