/*
 * Checks the helper's export of a table as JSON text and its reinstall of the bundled database.
 * Before each test the asset database is copied in, so each test starts from the four bundled
 * rows. The tests then change the database through a writable handle and read it back as JSON.
 */
package elvizo.story.desi.com.desistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SqlLiteDbHelperTest {
    private SqlLiteDbHelper helper;

    @Before
    public void installBundledDatabase() throws Exception {
        helper = new SqlLiteDbHelper(RuntimeEnvironment.getApplication());
        helper.CopyDataBaseFromAsset();
    }

    @Test
    public void getAllValurFromTableGivesStringsLeavesOutNullAndEmptyTableIsEmptyArray() throws Exception {
        JSONArray rows = new JSONArray(helper.getAllValurFromTable("story"));
        JSONObject first = rows.getJSONObject(0);
        // The id comes back as the string "1", not a number, so column values are exported as
        // text.
        assertEquals("1", first.get("id"));
        assertEquals("प्यासा कौआ", first.get("title"));
        // The fourth story has no desc key: a null column is left out of its object, not written
        // as null.
        assertFalse(rows.getJSONObject(3).has("desc"));

        // A table with no rows must export as an empty array, "[]".
        helper.getWritableDatabase().execSQL("CREATE TABLE empty (x TEXT)");
        assertEquals("[]", helper.getAllValurFromTable("empty"));
    }

    @Test
    public void copyDataBaseFromAssetPutsBundledRowsBack() throws Exception {
        // Emptying the table first proves that the later copy restores the rows.
        helper.getWritableDatabase().execSQL("DELETE FROM story");
        assertEquals("[]", helper.getAllValurFromTable("story"));

        helper.CopyDataBaseFromAsset();
        assertEquals(4, new JSONArray(helper.getAllValurFromTable("story")).length());
    }
}
