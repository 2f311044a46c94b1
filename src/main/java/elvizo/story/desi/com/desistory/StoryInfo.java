/*
 * Holds one story; Gson fills content, id and name from the JSON keys desc, id and title.
 */
package elvizo.story.desi.com.desistory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoryInfo implements Serializable {

    @SerializedName("desc")
    public String content;

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String name;
}
