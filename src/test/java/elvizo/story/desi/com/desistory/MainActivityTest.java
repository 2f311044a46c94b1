/*
 * Starts the activity under Robolectric and checks that its list holds four stories with ids 1 to
 * 4 in order. It also checks that the first row shows its id with a trailing dot, and its Hindi
 * title.
 */
package elvizo.story.desi.com.desistory;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchListsBundledStoriesInOrder() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The activity's content view is a bare ListView, so it is the first child of the content
        // frame.
        ListView list = (ListView) content.getChildAt(0);
        ListAdapter adapter = list.getAdapter();

        // Four is the row count of the bundled story table; changing that asset means changing
        // this number and the loop bound.
        assertEquals(4, adapter.getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(String.valueOf(i + 1), ((StoryInfo) adapter.getItem(i)).id);
        }
        View first = adapter.getView(0, null, list);
        assertEquals("1.", ((TextView) first.findViewById(R.id.txt_id)).getText().toString());
        assertEquals("प्यासा कौआ", ((TextView) first.findViewById(R.id.txt_viw)).getText().toString());
    }
}
