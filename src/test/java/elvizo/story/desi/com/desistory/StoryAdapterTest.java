/*
 * Parses StoryInfo objects from JSON with Gson and checks the adapter's rows and row views. A
 * second AddAll call must replace the earlier list rather than append to it, which leaves a count
 * of 2. When getView is handed a recycled row, it must fill that row in place and return it.
 */
package elvizo.story.desi.com.desistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoryAdapterTest {

    /**
     * Builds a StoryInfo through Gson, so its fields are set the same way as when the activity
     * loads stories.
     */
    private static StoryInfo story(String json) {
        return new Gson().fromJson(json, StoryInfo.class);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void addAllReplacesRowsAndGetViewReusesRecycledRow() {
        StoryAdapter adapter = new StoryAdapter(RuntimeEnvironment.getApplication());
        adapter.AddAll(new ArrayList<>(Arrays.asList(story("{\"id\":\"1\",\"title\":\"old\"}"))));
        adapter.AddAll(new ArrayList<>(Arrays.asList(
                story("{\"id\":\"7\",\"title\":\"शेर\"}"), story("{\"id\":\"8\",\"title\":\"कौआ\"}"))));
        assertEquals(2, adapter.getCount());

        View row = adapter.getView(0, null, null);
        // The id label is the id followed by a dot, so id 7 shows as "7.".
        assertEquals("7.", text(row, R.id.txt_id));
        assertEquals("शेर", text(row, R.id.txt_viw));

        // The row from position 0 is passed back as convertView for position 1. The same object
        // must come back, now showing story 8.
        assertSame(row, adapter.getView(1, row, null));
        assertEquals("8.", text(row, R.id.txt_id));
        assertEquals("कौआ", text(row, R.id.txt_viw));
    }
}
