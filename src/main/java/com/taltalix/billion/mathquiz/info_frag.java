/*
 * Shows a worked example and explanatory text for one quiz type at one level, both chosen by the
 * "level" and "type" ints in the launching intent's extras. onCreate builds a single Nomro from
 * the level, and CreateExample and toGenerate both read and change that shared instance.
 * CreateExample shows the example's values in the A–E and N labels and its answer in the result
 * area. toGenerate makes a new example on the same object. InitialisationOfContent fills the
 * principle, tips and benefits areas from string arrays picked by level and indexed by type.
 */
package com.taltalix.billion.mathquiz;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class info_frag extends AppCompatActivity {
    /**
     * A to E show up to five entries of nomro.small, and N shows nomro.N.
     */
    TextView  txt_A,txt_B,txt_C,txt_D,txt_E,txt_N;
    TextView content_result, content_principle, content_tips, content_benefits;
    /**
     * Created once in onCreate; every later redraw reuses this object, so its state carries over
     * between examples.
     */
    Nomro nomro;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_info_frag);
        txt_A = (TextView) findViewById(R.id.txt_A);
        txt_B = (TextView) findViewById(R.id.txt_B);
        txt_C = (TextView) findViewById(R.id.txt_C);
        txt_D = (TextView) findViewById(R.id.txt_D);
        txt_E = (TextView) findViewById(R.id.txt_E);
        txt_N = (TextView) findViewById(R.id.txt_N);
        content_principle = (TextView) findViewById(R.id.pc);
        content_tips = (TextView) findViewById(R.id.tc);
        content_benefits = (TextView) findViewById(R.id.bc);
        content_result = (TextView) findViewById(R.id.rc);
        //Create the example
        nomro = new Nomro(25,1,getIntent().getExtras().getInt("level"),false);
        // D and E start empty, so a first example with only three values leaves those two labels
        // blank.
        txt_D.setText("");
        txt_E.setText("");
        CreateExample(getIntent().getExtras().getInt("type"));
        InitialisationOfContent(getIntent().getExtras().getInt("level"));
    }
    public void CreateExample(int number_of_func) {
        // setFormula runs first, so N, small and answer are read after it has acted on this type.
        nomro.setFormula(number_of_func);
        Log.d("CreateExample:", "b = " + String.valueOf(nomro.b));
        txt_N.setText("N = " + String.valueOf(nomro.N));

        // Only lengths 3, 4 and 5 write labels; for any other length A–E keep their current text,
        // while N and the result are still updated.
        switch (nomro.small.length) {
            case 3:
                txt_A.setText("A = " + String.valueOf(nomro.small[0]));
                txt_B.setText("B = " + String.valueOf(nomro.small[1]));
                txt_C.setText("C = " + String.valueOf(nomro.small[2]));
                break;
            case 4:
                txt_A.setText("A = " + String.valueOf(nomro.small[0]));
                txt_B.setText("B = " + String.valueOf(nomro.small[1]));
                txt_C.setText("C = " + String.valueOf(nomro.small[2]));
                txt_D.setText("D = " + String.valueOf(nomro.small[3]));
                break;
            case 5:
                txt_A.setText("A = " + String.valueOf(nomro.small[0]));
                txt_B.setText("B = " + String.valueOf(nomro.small[1]));
                txt_C.setText("C = " + String.valueOf(nomro.small[2]));
                txt_D.setText("D = " + String.valueOf(nomro.small[3]));
                txt_E.setText("E = " + String.valueOf(nomro.small[4]));
                break;
        }
        content_result.setText(nomro.answer);
    }

    public void toGenerate(View view) {
        // create_N runs before CreateExample so the redrawn values come from the new state. Counter
        // only runs after they are shown.
        nomro.create_N();
        CreateExample(getIntent().getExtras().getInt("type"));
        nomro.Counter();
        Log.d("toGenerate", "count = " + String.valueOf(nomro.pendingCount));
    }

    /**
     * Only levels 1, 2 and 3 match a case; any other level leaves all three content areas
     * unchanged.
     */
    public void InitialisationOfContent(int level) {
        switch (level) {
            case 1:
                // The type is 1-based, so type 1 reads element 0 of the level's arrays, and type 3
                // reads element 2. The principle text is the chosen entry wrapped between two
                // fixed strings, joined with spaces.
                content_principle.setText(getResources().getString(R.string.info_frag4)+" "+getResources().getStringArray(R.array.principle_1)[getIntent().getExtras().getInt("type")-1]+" "+getResources().getString(R.string.info_frag5_1));
                content_tips.setText(getResources().getStringArray(R.array.tips_1)[getIntent().getExtras().getInt("type")-1]);
                content_benefits.setText(getResources().getStringArray(R.array.benefits_1)[getIntent().getExtras().getInt("type")-1]);
                break;
            case 2:
                content_principle.setText(getResources().getString(R.string.info_frag4)+" "+getResources().getStringArray(R.array.principle_2)[getIntent().getExtras().getInt("type")-1]+" "+getResources().getString(R.string.info_frag5_1));
                content_tips.setText(getResources().getStringArray(R.array.tips_2)[getIntent().getExtras().getInt("type")-1]);
                content_benefits.setText(getResources().getStringArray(R.array.benefits_2)[getIntent().getExtras().getInt("type")-1]);
                break;
            case 3:
                content_principle.setText(getResources().getString(R.string.info_frag4)+" "+getResources().getStringArray(R.array.principle_3)[getIntent().getExtras().getInt("type")-1]+" "+getResources().getString(R.string.info_frag5_1));
                content_tips.setText(getResources().getStringArray(R.array.tips_3)[getIntent().getExtras().getInt("type")-1]);
                content_benefits.setText(getResources().getStringArray(R.array.benefits_3)[getIntent().getExtras().getInt("type")-1]);
                break;
        }
    }

    public void onButtonPressed(Uri uri) {
    }
}
