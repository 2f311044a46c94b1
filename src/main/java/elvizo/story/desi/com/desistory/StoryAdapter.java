/*
 * Feeds a list view with story rows, showing each story's number and title. Building the adapter
 * first installs the bundled database by copying, opening and closing it, and it loads the asset
 * font once for every title view. AddAll swaps in new data, and getView fills recycled rows
 * through a holder stored in each row's tag.
 */
package elvizo.story.desi.com.desistory;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class StoryAdapter extends BaseAdapter {
    private Context context;
    private SqlLiteDbHelper db;
    private ArrayList<StoryInfo> data = new ArrayList<>();
    private int pos = 0;
    private Typeface tpe;

    /**
     * Caches a row's two text views so that recycled rows skip the findViewById lookups.
     */
    class HolderView {
        TextView tvNo;
        TextView tvlokName;
    }

    public StoryAdapter(Context aContext) {
        this.context = aContext;
        initDatabase(this.context);
        this.tpe = Typeface.createFromAsset(aContext.getAssets(), "fonts/DroidHindi.ttf");
    }

    private void initDatabase(Context c) {
        this.db = new SqlLiteDbHelper(c);
        try {
            this.db.CopyDataBaseFromAsset();
            this.db.openDataBase();
            // The database is opened and closed straight away, so none stays open; an IOException
            // from the copy is printed and construction continues.
            this.db.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the current rows with stories and then refreshes the view.
     */
    public void AddAll(ArrayList<StoryInfo> stories) {
        this.data.clear();
        this.data.addAll(stories);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public Object getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever AddAll reorders the data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        if (convertView == null) {
            holderView = new HolderView();
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_list_item, null);
            holderView.tvNo = convertView.findViewById(R.id.txt_id);
            holderView.tvlokName = convertView.findViewById(R.id.txt_viw);
            holderView.tvlokName.setTypeface(this.tpe);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        // Appends a dot to the id, so an id of "3" shows as "3.".
        holderView.tvNo.setText(this.data.get(position).id + ".");
        holderView.tvlokName.setText(this.data.get(position).name);
        return convertView;
    }
}
