/*
 * Helpers for paths on the device: existence checks and deletion by path, handing an APK to the
 * package installer, and turning file, content and document Uris into filesystem paths. The
 * installer gets the APK through the app's FileProvider. doStartApplicationWithPackageName falls
 * back to that install path when the package has no launch intent. getImageAbsolutePath handles
 * document Uris of three system providers itself and passes any other Uri to getRealFilePath. Both
 * end in getDataColumn, which reads the DATA column of the first matching row.
 */
package com.cyberia.common.commonutils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class FileUtil {

    /**
     * A null path makes the File constructor throw NullPointerException, which the catch turns
     * into false, so callers never see an exception here.
     */
    public static boolean fileIsExists(String path) {
        try {
            return new File(path).exists();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Nothing happens when no file exists at the path. The boolean from delete is dropped, so the
     * caller cannot tell whether the removal took place.
     */
    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Paths are handled in list order, and each missing one is skipped on its own. A null list
     * throws NullPointerException when the loop starts.
     */
    public static void deleteFileList(List<String> paths) {
        for (String path : paths) {
            deleteFile(path);
        }
    }

    /**
     * The Uri comes from the FileProvider whose authority is the package name plus
     * ".luckProvider". The file must lie under a path that provider exposes, or getUriForFile
     * throws IllegalArgumentException. The read grant lets the installer open the content Uri.
     * NEW_TASK is needed because context may be a non-Activity context.
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".luckProvider", file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Opens the app packageName; when it has no launch entry, installs the apk at filePath.
     */
    public static void doStartApplicationWithPackageName(Context context, String packageName, String filePath) {
        // A null package name skips the lookup and counts as not installed.
        // getLaunchIntentForPackage also gives null for a package that is missing or has no
        // launcher activity, and both cases go to the installer.
        Intent intent = packageName == null ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            installApk(context, new File(filePath));
        }
    }

    /**
     * File path of an image Uri (file, content or document Uri), or null.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids take the form type:rest. For example, primary:DCIM/a.jpg splits into
            // "primary" and "DCIM/a.jpg". An id without a colon leaves split with one element, and
            // split[1] then throws ArrayIndexOutOfBoundsException.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // The volume part in split[0] is ignored, so every external-storage document maps
                // under the primary external storage directory, e.g. <dir>/DCIM/a.jpg.
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(split[0]));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // The images table is the default. Only the types "video" and "audio" switch
                // tables, so any other type is looked up among images. For example, image:17
                // queries the images table for _ID 17.
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
            // Documents from any other provider authority yield null.
            return null;
        }
        return getRealFilePath(context, uri);
    }

    /**
     * File path of a file or content Uri, or null.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is taken as a bare path, like a file Uri, and its path component
        // is returned unchanged.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return getDataColumn(context, uri, null, null);
        }
        // Any other scheme, such as http, gives null.
        return null;
    }

    /**
     * Only the DATA column is asked for, and only the first row is read. The result is null when
     * the query returns a null cursor, finds no row, or throws. Throwing includes
     * getColumnIndexOrThrow failing on a missing column. try-with-resources closes the cursor on
     * every path and skips a null one.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
