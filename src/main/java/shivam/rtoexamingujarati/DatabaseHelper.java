/*
 * Gives access to a prebuilt SQLite question database shipped in the app's assets. On startup,
 * copyDatabaseIfNeeded checks for an openable file at the private databases path; if there is
 * none, it lets SQLiteOpenHelper create one, closes it, and overwrites it with the asset copy. A
 * version rise triggers onUpgrade, which deletes and recopies the file and flags the overridden
 * getReadableDatabase to reopen it. Queries select rows of RTO_TABLE by R_id.
 */
package shivam.rtoexamingujarati;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static String databaseName = "rto_test";
    /**
     * Static but assigned in the constructor, so the path-based methods rely on an instance having
     * been built; every instance in one app writes the same value.
     */
    private static String databasePath;
    public final Context context;
    /**
     * Set by onUpgrade when a fresh copy stands where the open file was deleted.
     */
    private boolean fileReplaced;

    @SuppressLint({"SdCardPath"})
    public DatabaseHelper(Context context) {
        // SQLiteOpenHelper compares version 4 with the version stored in the file, and calls
        // onUpgrade when the stored one is lower.
        super(context, databaseName, null, 4);
        this.context = context;
        databasePath = "/data/data/" + context.getPackageName() + "/databases/";
    }

    public static String appendJarati(String str) {
        return str.concat("jarati");
    }

    public static String getAppPackage() {
        return WebPageActivity.appendRtoexa(AdController.getPackagePrefix());
    }

    /**
     * Left empty because the tables arrive with the copied asset file rather than from SQL.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    public void copyDatabaseIfNeeded() {
        if (!databaseExists()) {
            // Opening through the helper creates the databases directory and an empty file, so the
            // copy has a folder to write into; closing first releases the file before it is
            // overwritten.
            getReadableDatabase();
            close();
            try {
                copyFromAssets();
                Log.d("Copy Database", "copy");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String[] loadQuestionRow(int questionId) {
        Log.i("db.getData()", "R_id: " + questionId);
        // One slot per selected column, in SELECT order. If no row matches, all six stay null; if
        // several match, the last row's values remain.
        String[] response = new String[6];
        // The id is concatenated into the SQL, which works because it is an int.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT Qns,ans1,ans2,ans3,img,ANS FROM RTO_TABLE WHERE R_id=" + questionId, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                for (int columnIndex = 0; columnIndex < cursor.getColumnCount(); columnIndex++) {
                    response[columnIndex] = cursor.getString(columnIndex);
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return response;
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor queryQuestion(int questionId) {
        return getReadableDatabase().rawQuery("SELECT * FROM RTO_TABLE WHERE R_id=" + questionId, null);
    }

    public boolean databaseExists() {
        SQLiteDatabase database = null;
        // A file that exists but fails to open read-write counts as missing, so
        // copyDatabaseIfNeeded recopies it.
        if (new File(databasePath + databaseName).exists()) {
            try {
                database = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (database != null) {
            database.close();
        }
        return database != null;
    }

    public void copyFromAssets() throws IOException {
        // Copies nothing unless QuizDescActivity.isReady() is true. The asset named like the
        // database is streamed into the file a buffer at a time until read returns 0 or -1.
        if (QuizDescActivity.isReady()) {
            String path = databasePath + databaseName;
            InputStream inputStream = this.context.getAssets().open(databaseName);
            new File(path).createNewFile();
            OutputStream fileOutputStream = new FileOutputStream(path);
            byte[] buffer = new byte[1048];
            while (true) {
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            inputStream.close();
        }
    }

    @Override
    @SuppressLint({"SdCardPath"})
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < newVersion) {
            File file = new File("/data/data/" + this.context.getPackageName() + "/databases/" + databaseName);
            if (file.exists()) {
                file.delete();
            }
            try {
                copyFromAssets();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The file exists again only if the copy succeeded, so only then is the reopen flag
            // set.
            fileReplaced = file.exists();
        }
    }

    /**
     * After an upgrade has replaced the file, the open handle still reads the deleted one, so it
     * is closed and the new file opened.
     */
    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase db = super.getReadableDatabase();
        if (fileReplaced) {
            fileReplaced = false;
            close();
            db = super.getReadableDatabase();
        }
        return db;
    }
}
