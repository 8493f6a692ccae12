/*
 * Writes day files for two levels, then builds Score and reads its list rows top to bottom, using
 * each row's date as the row's identity. The beginner list shows its three files in the order of
 * the files. Each column sorts largest first from its header, and its arrow turns that order the
 * other way round. The normal and beginner level buttons switch the list to the files of their
 * level.
 */
package com.taltalix.billion.mathquiz;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Score lists the day records of a level and sorts them by each column, both ways.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

    /**
     * Writes a day file in the app's private storage, as WriteDay does.
     */
    static void write(String name, String record) throws Exception {
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(record.getBytes());
        }
    }

    /**
     * Runs before each test, so both tests start from these four files.
     */
    @Before
    public void days() throws Exception {
        // date score answers difficulty speed
        write("b1.txt", "03/02/2024 30 1 2 0.5");
        write("b2.txt", "15/01/2025 10 3 1 10.5");
        write("b3.txt", "20/12/2023 20 5 3 2.25");
        write("n1.txt", "01/03/2024 45 4 2 6.0");
        // A count of 3 makes Score read b1.txt to b3.txt for the beginner level.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("Day_count_beginner", 3).commit();
    }

    /** The dates of the list's rows, top to bottom, as shown. */
    static List<String> dates(Score score) {
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < score.score_list.getAdapter().getCount(); i++) {
            dates.add(Views.text(Views.row(score, R.id.score_list, i), R.id.r_date));
        }
        return dates;
    }

    static List<String> list(String... dates) {
        List<String> list = new ArrayList<>();
        for (String date : dates) list.add(date);
        return list;
    }

    @Test
    public void listsALevelsDaysAndSortsThemFromTheArrowBothWays() {
        Score score = Robolectric.buildActivity(Score.class).setup().get();
        // Beginner opens first, in the order of the files.
        assertEquals(list("03/02/2024", "15/01/2025", "20/12/2023"), dates(score));
        assertEquals("0.5", Views.text(Views.row(score, R.id.score_list, 0), R.id.r_speed));
        // The speed column shows the fifth token of the record and the difficulty column the
        // fourth.
        assertEquals("2", Views.text(Views.row(score, R.id.score_list, 0), R.id.r_difi));

        Views.click(score.findViewById(R.id.up_down_score));
        // The arrow's first click puts the scores largest first: 30, 20, 10.
        assertEquals(list("03/02/2024", "20/12/2023", "15/01/2025"), dates(score));
        Views.click(score.findViewById(R.id.up_down_score));
        // A second click turns them round: 10, 20, 30.
        assertEquals(list("15/01/2025", "20/12/2023", "03/02/2024"), dates(score));

        Views.click(score.findViewById(R.id.sn));
        // The normal level has only n1.txt.
        assertEquals(list("01/03/2024"), dates(score));
        Views.click(score.findViewById(R.id.sb));
        assertEquals(3, dates(score).size());
    }

    @Test
    public void eachColumnHeaderSortsDownThenItsArrowUp() {
        Score score = Robolectric.buildActivity(Score.class).setup().get();
        // Each pair is a column header and that column's arrow.
        int[][] columns = {{R.id.layout_date, R.id.up_down_date}, {R.id.layout_score, R.id.up_down_score},
                {R.id.layout_answer, R.id.up_down_answer}, {R.id.layout_speed, R.id.up_down_speed},
                {R.id.layout_dif, R.id.up_down_difficulty}};
        // Largest first for each column, each in another order: dates as dates, speeds and
        // difficulties as numbers.
        List<List<String>> down = new ArrayList<>();
        down.add(list("15/01/2025", "03/02/2024", "20/12/2023"));
        // As strings, "20/12/2023" would come first among the dates, and "2.25" would sort above
        // "10.5" among the speeds.
        down.add(list("03/02/2024", "20/12/2023", "15/01/2025"));
        down.add(list("20/12/2023", "15/01/2025", "03/02/2024"));
        down.add(list("15/01/2025", "20/12/2023", "03/02/2024"));
        down.add(list("20/12/2023", "03/02/2024", "15/01/2025"));
        for (int i = 0; i < columns.length; i++) {
            Views.click(score.findViewById(columns[i][0]));
            assertEquals("column " + i, down.get(i), dates(score));
            // After the header, the arrow reverses the order that the header gave.
            Views.click(score.findViewById(columns[i][1]));
            List<String> up = new ArrayList<>(down.get(i));
            Collections.reverse(up);
            assertEquals("column " + i, up, dates(score));
        }
    }
}
