/*
 * Gson target for JSON whose content array lists entries with author, library, name, type and a
 * page range; SerializedName maps the snake_case keys onto the Java fields.
 */
package by.ixdetix.ford.scorpio95.manuals;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Model {
    @SerializedName("content")
    public ArrayList<Content> content;

    public class Content{
        public String author;
        public long library;
        public String name;
        public String type;


    @SerializedName("page_start")
        public int pageStart;

        @SerializedName("page_end")
        public int pageEnd;
    }
}
