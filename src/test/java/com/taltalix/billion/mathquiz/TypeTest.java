/*
 * Checks the Type activity's quiz list and the info_frag screen reached from a row. The first test
 * seeds high scores in the default shared preferences, then taps the b, n and m level buttons and
 * reads row counts, titles and scores from rows laid out by Views.row. The second opens the worked
 * example for one normal row and checks five generated examples against the Nomro object held by
 * the screen and against Game.Evaluate, then its fixed description texts.
 */
package com.taltalix.billion.mathquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The quiz list, and the worked example that a row's info button opens.
 */
@RunWith(RobolectricTestRunner.class)
public class TypeTest {

    @Test
    public void levelButtonsSwitchTheRowsAndTheirHighScores() {
        // Written before the activity is built so the adapter reads them; score2_normal shows on
        // row index 1 of Normal and score1_master on row index 0 of Master.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("score2_normal", 70).putInt("score1_master", 40).commit();
        Type type = Robolectric.buildActivity(Type.class).setup().get();
        ListView list = (ListView) type.findViewById(R.id.quiz_type_list);
        // Beginner and Master list 10 quiz types, Normal 12.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("A ± B ± C", Views.text(Views.row(type, R.id.quiz_type_list, 0), R.id.type_title));

        Views.click(type.findViewById(R.id.n));
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("A × B − C ± D", Views.text(Views.row(type, R.id.quiz_type_list, 1), R.id.type_title));
        assertEquals("70", Views.text(Views.row(type, R.id.quiz_type_list, 1), R.id.score_type_value));
        // A row with no stored score shows 0.
        assertEquals("0", Views.text(Views.row(type, R.id.quiz_type_list, 0), R.id.score_type_value));

        Views.click(type.findViewById(R.id.m));
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("A + B × C + D × E", Views.text(Views.row(type, R.id.quiz_type_list, 0), R.id.type_title));
        assertEquals("40", Views.text(Views.row(type, R.id.quiz_type_list, 0), R.id.score_type_value));

        // Tapping b returns to the beginner rows.
        Views.click(type.findViewById(R.id.b));
        assertEquals("A ± B ± C", Views.text(Views.row(type, R.id.quiz_type_list, 0), R.id.type_title));
    }

    @Test
    public void infoButtonShowsAWorkedExampleAndGeneratesNewOnes() {
        Type type = Robolectric.buildActivity(Type.class).setup().get();
        Views.click(type.findViewById(R.id.n));
        // Row 7 of the normal level: (A + B) × (C + D), four numbers.
        Views.click(Views.row(type, R.id.quiz_type_list, 6).findViewById(R.id.info_quiz_type));
        Intent toInfo = shadowOf(type).getNextStartedActivity();
        assertEquals(info_frag.class.getName(), toInfo.getComponent().getClassName());

        // Built from the captured intent so info_frag gets the same extras the row sent.
        info_frag info = Robolectric.buildActivity(info_frag.class, toInfo).setup().get();
        Set<String> examples = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            // Read again each pass, since New example replaces the Nomro held by the screen.
            Nomro nomro = info.nomro;
            String example = Views.text(info.getWindow().getDecorView(), R.id.rc);
            assertEquals(nomro.answer, example);
            assertTrue(example.startsWith(nomro.N + "=("));
            // The example's right side, tokenized and typed by QuizRulesTest's helpers, must
            // evaluate back to N.
            assertEquals(nomro.N, Game.Evaluate(QuizRulesTest.typed(QuizRulesTest.tokens(example))));
            assertEquals("N = " + nomro.N, Views.text(info.getWindow().getDecorView(), R.id.txt_N));
            assertEquals("A = " + nomro.small[0], Views.text(info.getWindow().getDecorView(), R.id.txt_A));
            assertEquals("D = " + nomro.small[3], Views.text(info.getWindow().getDecorView(), R.id.txt_D));
            // This type uses four numbers, so the fifth label stays empty.
            assertEquals("", Views.text(info.getWindow().getDecorView(), R.id.txt_E));
            examples.add(example);
            Views.click(info, "New example");
        }
        // At least two of the five generated examples differ.
        assertTrue(examples.size() > 1);
        assertEquals("Write N as the product of two sums using each given number once.",
                Views.text(info.getWindow().getDecorView(), R.id.pc));
        assertEquals("Split N into two factors, each made of two numbers.", Views.text(info.getWindow().getDecorView(), R.id.tc));
        assertEquals("Trains factoring with brackets.", Views.text(info.getWindow().getDecorView(), R.id.bc));
    }
}
