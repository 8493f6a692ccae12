/*
 * Drives a quiz end to end the way a player reaches it: play() clicks a row's play button in Type
 * and takes the intent that Type started, Robolectric builds Game from that intent, and tap()
 * presses the keys that spell the formula Nomro wrote for the question on screen. Advancing the
 * main looper past the countdown makes the timer's onFinish call toEnd. The saved high score and
 * day file are then read back through Type's list, Score's list or the file itself.
 */
package com.taltalix.billion.mathquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A quiz started from a row's play button in Type, answered on Game's keys, and saved when its
 * time runs out.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * The six operator key ids, searched by tap() for any token that is not a number.
     */
    static final int[] OPERATORS = {R.id.plus, R.id.minus, R.id.times, R.id.divide, R.id.bra_left, R.id.bra_right};
    /**
     * Formatted as SaveDay formats its date, so a record written today compares equal as a string.
     */
    final String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

    /** The intent that the play button of a row of Type's list sends at a level (b, n or m). */
    static Intent play(int levelButton, int row) {
        Type type = Robolectric.buildActivity(Type.class).setup().get();
        Views.click(type.findViewById(levelButton));
        Views.click(Views.row(type, R.id.quiz_type_list, row).findViewById(R.id.play_quiz_type));
        // The intent is only recorded by the shadow, not started, so each test builds Game from it
        // itself.
        return shadowOf(type).getNextStartedActivity();
    }

    /** Taps the key that shows a token: a free number key, or an operator key ("/" is ÷). */
    static void tap(Game game, String token) {
        int[] keys = {R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5};
        // Digit tokens look among the number keys and every other token among the operators.
        for (int id : token.matches("\\d+") ? keys : OPERATORS) {
            Button key = (Button) game.findViewById(id);
            // isShown skips keys hidden as GONE by ShowOperators or toNextQuestion, and isEnabled
            // skips numbers already typed, so a value shown on two keys goes to the free one.
            if (key.isShown() && key.isEnabled() && key.getText().toString().equals(token)) {
                Views.click(key);
                return;
            }
        }
        // Reached when the formula needs a sign this layout hides or a number that no free key
        // shows.
        throw new AssertionError("no key " + token);
    }

    /** Types the formula that Nomro wrote for the question on screen, and checks it. */
    static void answerRight(Game game) {
        // tokens() turns "/" into "÷", which is the text on the divide key.
        for (String token : QuizRulesTest.tokens(game.nomro.answer)) tap(game, token);
        Views.click(game, "Check");
    }

    /**
     * Day files hold one line, so the first line is the whole record.
     */
    static String file(String name) throws Exception {
        try (Scanner scanner = new Scanner(RuntimeEnvironment.getApplication().openFileInput(name))) {
            return scanner.nextLine();
        }
    }

    @Test
    public void rightAnswerScoresAndTheEndSavesHighScoreAndDayRecord() {
        Intent toGame = play(R.id.b, 0);
        assertEquals(Game.class.getName(), toGame.getComponent().getClassName());
        // The first beginner row carries level 1, formula type 1 and layout 1.
        assertEquals(1, toGame.getIntExtra("level", 0));
        assertEquals(1, toGame.getIntExtra("TypeOfQuiz", 0));
        assertEquals(1, toGame.getIntExtra("layout_type", 0));
        assertEquals("A ± B ± C", toGame.getStringExtra("formula"));

        // setup runs onCreate, so the countdown starts here with 20 × 1 seconds from the default
        // time step.
        Game game = Robolectric.buildActivity(Game.class, toGame).setup().get();
        answerRight(game);
        // Difficulty 1 and one time step: (12 - 2) × 1 points.
        assertEquals("10", Views.text(game.getWindow().getDecorView(), R.id.game_score));
        // A right answer draws the next question, whose toClear empties the shown answer.
        assertEquals("", Views.text(game.getWindow().getDecorView(), R.id.game_answer));
        assertEquals("N = " + game.nomro.N, Views.text(game.getWindow().getDecorView(), R.id.game_N));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // At 10000 ms left, (10000 + 999) / 1000 gives 10, followed by the time unit.
        assertEquals("10s", Views.text(game.getWindow().getDecorView(), R.id.game_time));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // 21 seconds in all passes the 20 second game, so onFinish has run toEnd, which calls
        // finish.
        assertTrue(game.isFinishing());
        assertEquals("Score 10, right answers 1", ShadowToast.getTextOfLatestToast());

        Type type = Robolectric.buildActivity(Type.class).setup().get();
        // The row shows the high score that toEnd kept under "score1_beginner".
        assertEquals("10", Views.text(Views.row(type, R.id.quiz_type_list, 0), R.id.score_type_value));
        Score score = Robolectric.buildActivity(Score.class).setup().get();
        View row = Views.row(score, R.id.score_list, 0);
        assertEquals(today, Views.text(row, R.id.r_date));
        assertEquals("10", Views.text(row, R.id.r_score));
        assertEquals("1", Views.text(row, R.id.r_ans));
        // One right answer in a 20 second game is 1 × 60 / 20 = 3.0 a minute.
        assertEquals("3.0", Views.text(row, R.id.r_speed));
        assertEquals("1", Views.text(row, R.id.r_difi));
    }

    @Test
    public void everyRowOpensAGameWithTheKeysOfItsFormula() {
        int[] levels = {R.id.b, R.id.n, R.id.m};
        // The rows of each level, the same counts of types that QuizRulesTest checks.
        int[] rows = {10, 12, 10};
        for (int level = 0; level < 3; level++) {
            for (int row = 0; row < rows[level]; row++) {
                Game game = Robolectric.buildActivity(Game.class, play(levels[level], row)).setup().get();
                String where = "level " + (level + 1) + " row " + row + ": " + game.nomro.answer;
                assertEquals(where, level + 1, game.level);
                assertEquals(where, row + 1, game.TypeOfQuiz);
                // Nomro gives level + 2 numbers, so key3 is always shown, key4 from the normal
                // level and key5 only at master.
                assertTrue(where, game.findViewById(R.id.key3).isShown());
                assertEquals(where, level >= 1, game.findViewById(R.id.key4).isShown());
                assertEquals(where, level == 2, game.findViewById(R.id.key5).isShown());
                // Each sign of the formula has its key; here it is answered on them.
                answerRight(game);
                // Each row builds a new Game, so one right answer makes the count 1.
                assertEquals(where, 1, game.right_answers);
            }
        }
    }

    @Test
    public void unusedNumbersAndWrongAnswersScoreNothing() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Written before Game is built, since onCreate reads the beginner difficulty once.
        sp.edit().putInt("sb1", 3).commit();
        Game game = Robolectric.buildActivity(Game.class, play(R.id.b, 0)).setup().get();
        Button key1 = (Button) game.findViewById(R.id.key1);
        Views.click(key1);
        // Answer took the number, so toNumber disabled its key.
        assertFalse(key1.isEnabled());
        tap(game, "+");
        tap(game, ((Button) game.findViewById(R.id.key2)).getText().toString());
        Views.click(game, "Check");
        // Only two of the three numbers are used, so toCheck stops before evaluating and keeps the
        // answer.
        assertEquals("Use every number once", ShadowToast.getTextOfLatestToast());
        assertEquals(key1.getText() + " + " + ((Button) game.findViewById(R.id.key2)).getText(),
                Views.text(game.getWindow().getDecorView(), R.id.game_answer));

        // The two smaller numbers less the largest are at most the smallest one, below N.
        tap(game, "-");
        tap(game, ((Button) game.findViewById(R.id.key3)).getText().toString());
        Views.click(game, "Check");
        assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
        // A wrong answer runs toClear, which empties the answer and enables every number key
        // again.
        assertEquals("", Views.text(game.getWindow().getDecorView(), R.id.game_answer));
        assertTrue(key1.isEnabled());
        assertEquals("0", Views.text(game.getWindow().getDecorView(), R.id.game_score));

        Views.click(key1);
        Views.click(game, "Clear");
        // The Clear button runs toClear, giving back the key that was just typed.
        assertTrue(key1.isEnabled());
        // At difficulty 3 a right answer is worth (12 - 2) × 3.
        answerRight(game);
        assertEquals("30", Views.text(game.getWindow().getDecorView(), R.id.game_score));
    }

    @Test
    public void theDayKeepsItsBestGameAndALaterDayTakesTheNextFile() throws Exception {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        Game better = Robolectric.buildActivity(Game.class, play(R.id.n, 0)).setup().get();
        answerRight(better);
        // The first game ends after 30 seconds with 10 points and writes n1.txt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Game worse = Robolectric.buildActivity(Game.class, play(R.id.n, 0)).setup().get();
        // This game scores 0, and 0 is not above the 10 saved for today, so n1.txt is left as it
        // was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(worse.isFinishing());
        // Speed is 1 × 60 / 30 = 2.0 right answers a minute.
        assertEquals(today + " 10 1 1 2.0", file("n1.txt"));
        assertEquals(10, sp.getInt("score1_normal", 0));

        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("m1.txt", 0)) {
            // A record from an earlier day in m1.txt, while Day_count_master still has its default
            // of 1.
            out.write("01/01/2020 50 5 1 3.0".getBytes());
        }
        Robolectric.buildActivity(Game.class, play(R.id.m, 0)).setup();
        // When the 40 second master game ends, SaveDay reads m1.txt, finds another date, writes
        // m2.txt and sets the count to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals("01/01/2020 50 5 1 3.0", file("m1.txt"));
        assertEquals(today + " 0 0 1 0.0", file("m2.txt"));
        assertEquals(2, sp.getInt("Day_count_master", 1));
    }
}
