package com.taltalix.billion.mathquiz;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One timed quiz of a formula type: Nomro draws N and the numbers, the player types a formula on
 * the keys into an Answer, and a right one scores and draws the next question. When the time is
 * up, the high score and the day's record are saved.
 */
public class Game extends AppCompatActivity {
    int level, TypeOfQuiz, layout_type;
    // Read from Settings: difficulty and time steps of the level, and the game's length.
    int difficulty, time_steps, seconds;
    // beginner, normal or master: names the high score key, the day files and their count.
    String level_name;
    int score, right_answers;
    Nomro nomro;
    Answer answer;
    Button[] keys;
    TextView txt_time, txt_score, txt_formula, txt_N, txt_answer;
    SharedPreferences sp;

    public void toastWriterLong(String s) {
        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        Bundle extras = getIntent().getExtras();
        level = extras.getInt("level");
        TypeOfQuiz = extras.getInt("TypeOfQuiz");
        layout_type = extras.getInt("layout_type");
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The keys and defaults are those of Settings: a time step lasts 20, 30 or 40 s.
        switch (level) {
            case 1:
                difficulty = sp.getInt("sb1", 1);
                time_steps = sp.getInt("progress", 1);
                seconds = 20 * time_steps;
                level_name = "beginner";
                break;
            case 2:
                difficulty = sp.getInt("sb2", 1);
                time_steps = sp.getInt("progress1", 1);
                seconds = 30 * time_steps;
                level_name = "normal";
                break;
            case 3:
                difficulty = sp.getInt("sb3", 1);
                time_steps = sp.getInt("progress2", 1);
                seconds = 40 * time_steps;
                level_name = "master";
                break;
        }
        txt_time = (TextView) findViewById(R.id.game_time);
        txt_score = (TextView) findViewById(R.id.game_score);
        txt_formula = (TextView) findViewById(R.id.game_formula);
        txt_N = (TextView) findViewById(R.id.game_N);
        txt_answer = (TextView) findViewById(R.id.game_answer);
        keys = new Button[]{(Button) findViewById(R.id.key1), (Button) findViewById(R.id.key2),
                (Button) findViewById(R.id.key3), (Button) findViewById(R.id.key4), (Button) findViewById(R.id.key5)};
        txt_formula.setText(extras.getString("formula"));
        txt_score.setText(String.valueOf(score));
        ShowOperators(layout_type);

        // 25 as in info_frag; isItForGame sorts the numbers so that their order gives nothing away.
        nomro = new Nomro(25, difficulty, level, true);
        toNextQuestion();

        new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                txt_time.setText(String.valueOf((millisUntilFinished + 999) / 1000) + getResources().getString(R.string.time_unit));
            }

            @Override
            public void onFinish() {
                toEnd();
            }
        }.start();
    }

    /**
     * Shows the operator keys that the formula types sent with this layout_type use and hides the
     * others. Each key's text is the sign that it gives Answer.
     */
    public void ShowOperators(int layout_type) {
        String signs = "";
        switch (layout_type) {
            case 1:
            case 2:
                signs = "+-×";
                break;
            case 3:
            case 4:
                signs = "+-×()";
                break;
            case 5:
            case 10:
            case 12:
                signs = "+-÷";
                break;
            case 6:
                signs = "+×()";
                break;
            case 7:
                signs = "-×()";
                break;
            case 8:
                signs = "+÷()";
                break;
            case 9:
                signs = "-÷()";
                break;
            case 11:
            case 14:
                signs = "+-÷()";
                break;
            case 13:
                signs = "×÷";
                break;
        }
        for (int id : new int[]{R.id.plus, R.id.minus, R.id.times, R.id.divide, R.id.bra_left, R.id.bra_right}) {
            Button oper = (Button) findViewById(id);
            oper.setVisibility(signs.contains(oper.getText()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Draws N and its numbers, one number key each; the keys past small.length are hidden.
     */
    public void toNextQuestion() {
        nomro.create_N();
        nomro.setFormula(TypeOfQuiz);
        txt_N.setText("N = " + String.valueOf(nomro.N));
        for (int i = 0; i < keys.length; i++) {
            if (i < nomro.small.length) {
                keys[i].setText(String.valueOf(nomro.small[i]));
                keys[i].setVisibility(View.VISIBLE);
            } else {
                keys[i].setVisibility(View.GONE);
            }
        }
        toClear(null);
    }

    /**
     * Starts a fresh Answer, so that no earlier Result or bracket is read, and gives the number
     * keys back.
     */
    public void toClear(View v) {
        answer = new Answer();
        for (Button key : keys) key.setEnabled(true);
        txt_answer.setText("");
    }

    /**
     * Gives a token to the answer, as its first one while the answer is empty. Returns whether
     * Answer took it.
     */
    public boolean AddToAnswer(String token) {
        int before = answer.list_answer_copy.size();
        if (answer.list_answer.isEmpty()) answer.AddFirstText(token);
        else answer.AddText(token);
        txt_answer.setText(TextUtils.join(" ", answer.list_answer_copy));
        return answer.list_answer_copy.size() > before;
    }

    public void toNumber(View v) {
        // A number that Answer took can't be typed again.
        if (AddToAnswer(((Button) v).getText().toString())) v.setEnabled(false);
    }

    public void toOperator(View v) {
        AddToAnswer(((Button) v).getText().toString());
    }

    public void toCheck(View v) {
        int numbers = 0;
        for (String token : answer.list_answer_copy) {
            if (answer.isNum(token)) numbers++;
        }
        if (numbers < nomro.small.length) {
            toastWriterLong(getResources().getString(R.string.unused));
            return;
        }
        if (Evaluate(answer) == nomro.N) {
            score += (12 - 2 * time_steps) * difficulty;
            right_answers++;
            txt_score.setText(String.valueOf(score));
            toNextQuestion();
        } else {
            toastWriterLong(getResources().getString(R.string.wrong));
            toClear(v);
        }
    }

    /**
     * The value of the typed answer: brackets first, then ×, ÷, and + and - from the left.
     */
    static int Evaluate(Answer answer) {
        answer.RemoveBra();
        answer.SeparateNumsOpers();
        answer.CalculateMultiplication();
        answer.CalculateDivision();
        answer.CalculateAdditionSubstraction(answer.list_oper, answer.list_num, answer.list_answer);
        return answer.Result;
    }

    /**
     * The time is up: keeps the better high score of this type and level, saves the day's record
     * and leaves.
     */
    public void toEnd() {
        String key = "score" + String.valueOf(TypeOfQuiz) + "_" + level_name;
        if (score > sp.getInt(key, 0)) {
            sp.edit().putInt(key, score).commit();
        }
        SaveDay();
        toastWriterLong(getResources().getString(R.string.game_over, score, right_answers));
        finish();
    }

    /**
     * Day files hold "date score answers difficulty speed", as Score reads them, the speed in right
     * answers a minute. File k, the level's day count, keeps the best game of its day; a game on
     * a later day goes to file k + 1, and the count follows.
     */
    public void SaveDay() {
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        String record = today + " " + score + " " + right_answers + " " + difficulty + " " + (right_answers * 60f / seconds);
        String count = "Day_count_" + level_name;
        int k = sp.getInt(count, 1);
        String file = level_name.charAt(0) + String.valueOf(k) + ".txt";
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(openFileInput(file)));
            String[] saved = reader.readLine().split(" ");
            reader.close();
            if (saved[0].equals(today)) {
                if (score > Integer.parseInt(saved[1])) WriteDay(file, record);
            } else {
                WriteDay(level_name.charAt(0) + String.valueOf(k + 1) + ".txt", record);
                sp.edit().putInt(count, k + 1).commit();
            }
        } catch (FileNotFoundException e) {
            WriteDay(file, record);
        } catch (Exception e) {
            Log.d("SaveDay", String.valueOf(e.getMessage()));
        }
    }

    public void WriteDay(String file, String record) {
        try {
            FileOutputStream outputStream = openFileOutput(file, MODE_PRIVATE);
            outputStream.write(record.getBytes());
            outputStream.close();
        } catch (Exception e) {
            Log.d("WriteDay", String.valueOf(e.getMessage()));
        }
    }
}
