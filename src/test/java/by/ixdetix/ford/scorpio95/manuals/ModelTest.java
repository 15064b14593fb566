/*
 * Checks that Gson fills Model.content from JSON, including the page_start and page_end keys
 * landing in the pageStart and pageEnd fields.
 */
package by.ixdetix.ford.scorpio95.manuals;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class ModelTest
{
    @Test
    public void gsonFillsContentWithPageRange()
    {
        // The author and type values are parsed but not asserted.
        Model model = new Gson().fromJson("{\"content\":[{\"author\":\"Ford\",\"library\":7,\"name\":\"Brakes\",\"type\":\"pdf\",\"page_start\":12,\"page_end\":30}]}", Model.class);

        Model.Content content = model.content.get(0);
        assertEquals("Brakes", content.name);
        assertEquals(7, content.library);
        assertEquals(12, content.pageStart);
        assertEquals(30, content.pageEnd);
    }
}
