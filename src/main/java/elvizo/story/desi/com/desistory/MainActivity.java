/*
 * Reads the story table from the database helper as JSON text, turns it into StoryInfo objects
 * with Gson and shows them through StoryAdapter in a ListView built in code and set as the whole
 * content view.
 */
package elvizo.story.desi.com.desistory;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Launcher screen: installs the bundled database and lists its stories.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StoryAdapter adapter = new StoryAdapter(this);
        String json = new SqlLiteDbHelper(this).getAllValurFromTable("story");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // StoryInfo objects rather than plain maps.
        ArrayList<StoryInfo> stories = new Gson().fromJson(json, new TypeToken<ArrayList<StoryInfo>>() {
        }.getType());
        adapter.AddAll(stories);
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        setContentView(listView);
    }
}
