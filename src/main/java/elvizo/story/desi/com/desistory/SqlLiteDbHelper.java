/*
 * Ships a prebuilt SQLite file from the app assets into the app's database folder and reads whole
 * tables back as JSON text. The constructor sets the shared static path, CopyDataBaseFromAsset
 * writes the file there, and getAllValurFromTable reads it through the helper's readable database,
 * so the tables come only from that copy.
 */
package elvizo.story.desi.com.desistory;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SqlLiteDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "third.sqlite";
    private static final int DATABASE_VERSION = 1;
    /**
     * Static, so the most recently built helper sets it for every instance; it ends with a slash
     * so the file name can be appended.
     */
    private static String DATABASE_PATH = "";
    private SQLiteDatabase db = null;
    Context ctx = null;

    public SqlLiteDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Must match where the copy writes, because openDataBase opens this exact path and
        // getReadableDatabase opens context.getDatabasePath(DATABASE_NAME).
        DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
        this.ctx = context;
    }

    private boolean isDatabaseExist() {
        return new File(DATABASE_PATH + DATABASE_NAME).exists();
    }

    public void CopyDataBaseFromAsset() throws IOException {
        // Always replace the installed database with the copy bundled in assets
        this.ctx.deleteDatabase(DATABASE_NAME);
        // This is normally true right after the delete, so the copy runs on every call; if the
        // file survived the delete, nothing is written.
        if (!isDatabaseExist()) {
            InputStream myInput = this.ctx.getAssets().open(DATABASE_NAME);
            String outFileName = DATABASE_PATH + DATABASE_NAME;
            File f = new File(DATABASE_PATH);
            if (!f.exists()) {
                // mkdir creates only the last folder level, so the parent folder must already
                // exist.
                f.mkdir();
            }
            OutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            while (true) {
                int length = myInput.read(buffer);
                // read returns -1 at the end of the stream, which ends the loop; the file is
                // copied in chunks of up to 1024 bytes.
                if (length <= 0) {
                    break;
                }
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();
        }
    }

    public String getAllValurFromTable(String TableName) {
        SQLiteDatabase mDb = getReadableDatabase();
        Cursor mCur = mDb.rawQuery("SELECT * from " + TableName + ";", null);
        JSONArray jarray = new JSONArray();
        if (mCur.moveToFirst()) {
            do {
                JSONObject jobj = new JSONObject();
                // Each column becomes a key holding its value read as a string, so a row whose id
                // column is 3 gives {"id":"3",...}; an empty table yields "[]".
                for (int x = 0; x < mCur.getColumnCount(); x++) {
                    try {
                        jobj.put(mCur.getColumnName(x), mCur.getString(x));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                jarray.put(jobj);
            } while (mCur.moveToNext());
            mDb.close();
        }
        mCur.close();
        mDb.close();
        return jarray.toString();
    }

    public void openDataBase() throws SQLException {
        // CREATE_IF_NECESSARY makes an empty file when the copy is missing, and
        // NO_LOCALIZED_COLLATORS opens it without locale collation setup.
        this.db = SQLiteDatabase.openDatabase(DATABASE_PATH + DATABASE_NAME, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY);
    }

    @Override
    public synchronized void close() {
        // When openDataBase was never called, nothing is closed, including the helper's own
        // database.
        if (this.db != null) {
            this.db.close();
            super.close();
        }
    }

    /**
     * No tables are created here; the schema comes only from the asset copy.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
