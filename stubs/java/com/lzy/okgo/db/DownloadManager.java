// Stand-in for OkGo 3's com.lzy.okgo.db.DownloadManager: the download records, kept in an SQLite database.
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager {
    private static final String TABLE = "download";
    private static final DownloadManager INSTANCE = new DownloadManager();

    private SQLiteOpenHelper helper;
    private Context helperContext;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public Progress get(String tag) {
        List<Progress> list = query("tag=?", new String[]{tag});
        return list.isEmpty() ? null : list.get(0);
    }

    public List<Progress> getAll() {
        return query(null, null);
    }

    public List<Progress> getFinished() {
        return query("status=?", new String[]{String.valueOf(Progress.FINISH)});
    }

    public List<Progress> getDownloading() {
        return query("status<>?", new String[]{String.valueOf(Progress.FINISH)});
    }

    /** Inserts the record, or replaces the one with the same tag. */
    public void replace(Progress progress) {
        db().insertWithOnConflict(TABLE, null, values(progress), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Updates the record if it still exists. */
    public void update(Progress progress) {
        db().update(TABLE, values(progress), "tag=?", new String[]{progress.tag});
    }

    public void delete(String tag) {
        db().delete(TABLE, "tag=?", new String[]{tag});
    }

    private List<Progress> query(String selection, String[] args) {
        List<Progress> list = new ArrayList<>();
        try (Cursor cursor = db().query(TABLE, null, selection, args, null, null, "date ASC")) {
            while (cursor.moveToNext()) {
                Progress progress = new Progress();
                progress.tag = cursor.getString(cursor.getColumnIndexOrThrow("tag"));
                progress.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
                progress.folder = cursor.getString(cursor.getColumnIndexOrThrow("folder"));
                progress.filePath = cursor.getString(cursor.getColumnIndexOrThrow("filePath"));
                progress.fileName = cursor.getString(cursor.getColumnIndexOrThrow("fileName"));
                progress.fraction = cursor.getFloat(cursor.getColumnIndexOrThrow("fraction"));
                progress.totalSize = cursor.getLong(cursor.getColumnIndexOrThrow("totalSize"));
                progress.currentSize = cursor.getLong(cursor.getColumnIndexOrThrow("currentSize"));
                progress.status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                progress.date = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
                progress.request = (Request<?, ?>) fromBytes(cursor.getBlob(cursor.getColumnIndexOrThrow("request")));
                progress.extra1 = fromBytes(cursor.getBlob(cursor.getColumnIndexOrThrow("extra1")));
                progress.extra2 = fromBytes(cursor.getBlob(cursor.getColumnIndexOrThrow("extra2")));
                progress.extra3 = fromBytes(cursor.getBlob(cursor.getColumnIndexOrThrow("extra3")));
                list.add(progress);
            }
        }
        return list;
    }

    private static ContentValues values(Progress progress) {
        ContentValues values = new ContentValues();
        values.put("tag", progress.tag);
        values.put("url", progress.url);
        values.put("folder", progress.folder);
        values.put("filePath", progress.filePath);
        values.put("fileName", progress.fileName);
        values.put("fraction", progress.fraction);
        values.put("totalSize", progress.totalSize);
        values.put("currentSize", progress.currentSize);
        values.put("status", progress.status);
        values.put("date", progress.date);
        values.put("request", toBytes(progress.request));
        values.put("extra1", toBytes(progress.extra1));
        values.put("extra2", toBytes(progress.extra2));
        values.put("extra3", toBytes(progress.extra3));
        return values;
    }

    private static byte[] toBytes(Serializable value) {
        if (value == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static Serializable fromBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return (Serializable) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The database of the running application (opened again if the application changed). */
    private synchronized SQLiteDatabase db() {
        Context context = OkGo.getInstance().getContext();
        if (helper == null || helperContext != context) {
            helperContext = context;
            helper = new SQLiteOpenHelper(context, "okgo.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + TABLE + " (tag TEXT PRIMARY KEY, url TEXT, folder TEXT,"
                            + " filePath TEXT, fileName TEXT, fraction REAL, totalSize INTEGER,"
                            + " currentSize INTEGER, status INTEGER, date INTEGER, request BLOB,"
                            + " extra1 BLOB, extra2 BLOB, extra3 BLOB)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }
}
