/*
 * Lets the player pick a quiz type within one of three levels and then opens either the game or an
 * info screen for that type. onCreate takes the level from the launching intent, fills
 * typeQuizRows from that level's string-array resource and binds it to the list through the inner
 * adapter. The three level buttons go through toChose, which restyles them, changes the shared
 * level field, refills that same list and binds it again. Each row shows its text and a best score
 * read from the default shared preferences. The screen also requests a banner ad and an
 * interstitial.
 */
package com.taltalix.billion.mathquiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

/**
 * onCreate, toChose and the adapter's click handlers all share these fields; the handlers read
 * level when they are clicked, not when their row was built.
 */
public class Type extends AppCompatActivity {
    /**
     * List view that shows one row for each entry of typeQuizRows.
     */
    ListView quiz_type;
    /**
     * One adapter instance for the whole screen; toChose reuses it with a refilled list instead of
     * creating a new one.
     */
    myRow row;
    /**
     * Backing list for the adapter. It is cleared and refilled in place on each level change, so
     * this field and the adapter refer to the same object.
     */
    ArrayList<TypeQuizRow> typeQuizRows;
    /**
     * Current level. The buttons set it to 1, 2 or 3, and it picks the string array, the score-key
     * suffix and the play mapping. The intent can pass any other value, and then the list stays
     * empty.
     */
    int level;
    /**
     * Level selector buttons; ButtonAdapter styles them at start and toChose styles them on each
     * tap.
     */
    Button beginnerButton, normalButton, masterButton;
    /**
     * Default shared preferences that hold the best scores. onCreate assigns it and getHighScore
     * reads it, so it must be set before any row view is built.
     */
    SharedPreferences sp;
    /**
     * Interstitial created in onCreate, with its load requested there; it is shown there only if
     * it has already loaded.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Shows s as a long-duration toast, using the application context.
     */
    public void toastWriter_Long(String s) {
        Toast toast = Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG);
        toast.show();
    }
    /**
     * Returns formula with every newline character removed: "12 +\n5" becomes "12 +5". A string
     * with no newlines comes back unchanged, and a carriage return is not removed. formula must
     * not be null.
     */
    public String NoJumpingLine(String formula){
        StringBuffer string = new StringBuffer();

        string.append(formula);
        // Each pass deletes the first newline still in the buffer and copies the buffer back into
        // formula, so the condition sees the shorter text and the loop stops once none remain.
        while (formula.contains("\n")){
            // indexOf runs twice on the same unchanged buffer, so the deleted range is exactly
            // that one character.
            string.delete(string.indexOf("\n"), string.indexOf("\n") + 1);
            formula = string.toString();
        }

        return formula;
    }
    /**
     * List adapter over the TypeQuizRow items. getView builds each row and wires its play and info
     * buttons, using the outer activity's level, sp and startActivity.
     */
    public class myRow extends BaseAdapter{
        /**
         * The constructor replaces this initial empty list with its argument, which is kept by
         * reference and not copied.
         */
        ArrayList<TypeQuizRow> list = new ArrayList<>();
        myRow(ArrayList<TypeQuizRow> list){
            this.list = list;
        }
        /**
         * Swaps the backing list reference; toChose follows it with setAdapter so the list view
         * rebuilds its rows.
         */
        public void setList(ArrayList<TypeQuizRow> list){
            this.list = list;
        }
        @Override
        public int getCount() {
            // The row count follows the current backing list, so it changes when toChose refills
            // the list for another level.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the boxed position itself, not the TypeQuizRow at that position.
            return position;
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            v = getLayoutInflater().inflate(R.layout.quiz_type_row, null);

            TextView type = (TextView) v.findViewById(R.id.type_title);
            TextView score = (TextView) v.findViewById(R.id.score_type_value);

            type.setText(list.get(position).type);
            // Score types start at 1 and positions start at 0, so position 0 at level 2 reads the
            // key score1_normal; a key never saved shows 0.
            score.setText(String.valueOf(getHighScore(position + 1, level)));

            Button info = (Button) v.findViewById(R.id.info_quiz_type);
            Button play = (Button) v.findViewById(R.id.play_quiz_type);

            // Play turns the current level and this row's position into extras for Game: the
            // level, a quiz number equal to position + 1, a layout number chosen for each case,
            // and the row text as the formula. A position with no matching case starts nothing.
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent nextPage = new Intent(Type.this, Game.class);
                    Bundle bundle = new Bundle();
                    // level is read at click time. toChose sets the adapter again whenever level
                    // changes, so the rows on screen and the level used here agree.
                    switch (level){
                        case 1:
                            bundle.putInt("level", 1);
                            // Beginner handles positions 0 to 9.
                            switch (position){
                                case 0:
                                    bundle.putInt("TypeOfQuiz", 1);
                                    bundle.putInt("layout_type", 1);
                                    // Newlines in the row text are removed before it is sent as
                                    // the formula; the title shown in the list keeps them.
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 1:
                                    bundle.putInt("layout_type", 1);
                                    bundle.putInt("TypeOfQuiz", 2);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 2:
                                    bundle.putInt("layout_type", 5);
                                    bundle.putInt("TypeOfQuiz", 3);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 3:
                                    bundle.putInt("layout_type", 5);
                                    bundle.putInt("TypeOfQuiz", 4);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 4:
                                    bundle.putInt("TypeOfQuiz", 5);
                                    bundle.putInt("layout_type", 6);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 5:
                                    bundle.putInt("TypeOfQuiz", 6);
                                    bundle.putInt("layout_type", 7);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 6:
                                    bundle.putInt("TypeOfQuiz", 7);
                                    bundle.putInt("layout_type", 8);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 7:
                                    bundle.putInt("TypeOfQuiz", 8);
                                    bundle.putInt("layout_type", 9);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 8:
                                    bundle.putInt("TypeOfQuiz", 9);
                                    bundle.putInt("layout_type", 14);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 9:
                                    bundle.putInt("TypeOfQuiz", 10);
                                    bundle.putInt("layout_type", 13);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                            }
                            break;
                        case 2:
                            bundle.putInt("level", 2);
                            // Normal handles positions 0 to 11, which matches the twelve normal
                            // score keys in getHighScore.
                            switch (position){
                                case 0:
                                    bundle.putInt("TypeOfQuiz", 1);
                                    bundle.putInt("layout_type", 2);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 1:
                                    bundle.putInt("layout_type", 2);
                                    bundle.putInt("TypeOfQuiz", 2);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 2:
                                    bundle.putInt("layout_type", 10);
                                    bundle.putInt("TypeOfQuiz", 3);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 3:
                                    bundle.putInt("layout_type", 10);
                                    bundle.putInt("TypeOfQuiz", 4);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 4:
                                    bundle.putInt("TypeOfQuiz", 5);
                                    bundle.putInt("layout_type", 2);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 5:
                                    bundle.putInt("TypeOfQuiz", 6);
                                    bundle.putInt("layout_type", 2);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 6:
                                    bundle.putInt("TypeOfQuiz", 7);
                                    bundle.putInt("layout_type", 3);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 7:
                                    bundle.putInt("TypeOfQuiz", 8);
                                    bundle.putInt("layout_type", 3);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 8:
                                    bundle.putInt("TypeOfQuiz", 9);
                                    bundle.putInt("layout_type", 10);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 9:
                                    bundle.putInt("TypeOfQuiz", 10);
                                    bundle.putInt("layout_type", 10);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                // Positions 10 and 11 have a play mapping only at this level.
                                case 10:
                                    bundle.putInt("TypeOfQuiz", 11);
                                    bundle.putInt("layout_type", 11);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 11:
                                    bundle.putInt("TypeOfQuiz", 12);
                                    bundle.putInt("layout_type", 11);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;

                            }
                            break;
                        case 3:
                            bundle.putInt("level", 3);
                            // Master handles positions 0 to 9; the first eight all use layout 4,
                            // and the last two use layout 12.
                            switch (position){
                                case 0:
                                    bundle.putInt("TypeOfQuiz", 1);
                                    bundle.putInt("layout_type", 4);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 1:
                                    bundle.putInt("layout_type", 4);
                                    bundle.putInt("TypeOfQuiz", 2);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 2:
                                    bundle.putInt("layout_type", 4);
                                    bundle.putInt("TypeOfQuiz", 3);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 3:
                                    bundle.putInt("layout_type", 4);
                                    bundle.putInt("TypeOfQuiz", 4);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 4:
                                    bundle.putInt("TypeOfQuiz", 5);
                                    bundle.putInt("layout_type", 4);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 5:
                                    bundle.putInt("TypeOfQuiz", 6);
                                    bundle.putInt("layout_type", 4);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 6:
                                    bundle.putInt("TypeOfQuiz", 7);
                                    bundle.putInt("layout_type", 4);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 7:
                                    bundle.putInt("TypeOfQuiz", 8);
                                    bundle.putInt("layout_type", 4);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 8:
                                    bundle.putInt("TypeOfQuiz", 9);
                                    bundle.putInt("layout_type", 12);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                                case 9:
                                    bundle.putInt("TypeOfQuiz", 10);
                                    bundle.putInt("layout_type", 12);
                                    bundle.putString("formula", NoJumpingLine(list.get(position).type));
                                    nextPage.putExtras(bundle);
                                    startActivity(nextPage);
                                    break;
                            }
                            break;
                    }
                }
            });

            // Info opens info_frag with the current level and a type number starting at 1, the
            // same numbering getHighScore uses; for example, the third row at level 1 sends type
            // 3.
            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent nextPage = new Intent(Type.this, info_frag.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("level", level);
                    bundle.putInt("type", position + 1);
                    nextPage.putExtras(bundle);
                    startActivity(nextPage);
                }
            });
            return v;
        }
    }
    /**
     * Appends one row for each string in the level's array, each with score 0; any level other
     * than 1 to 3 adds nothing. The list does not display this stored score, because getView reads
     * preferences instead.
     */
    public void InitialisationOfArrayListRow(ArrayList<TypeQuizRow> list,
                                                 int level){
        switch (level){
            case 1:
                for (String s: getResources().getStringArray(R.array.quiz_type_beginner)){
                    list.add(new TypeQuizRow(s, 0));
                }
                break;
            case 2:
                for (String s: getResources().getStringArray(R.array.quiz_type_normal)){
                    list.add(new TypeQuizRow(s, 0));
                }
                break;
            case 3:
                for (String s: getResources().getStringArray(R.array.quiz_type_master)){
                    list.add(new TypeQuizRow(s, 0));
                }
                break;
        }
    }
    /**
     * Looks up the saved best score for a type (counted from 1) at a level. The key is "score" +
     * type + "_" + beginner, normal or master, so type 4 at level 3 reads score4_master. Types 1
     * to 12 are accepted at level 2 and 1 to 10 at levels 1 and 3. Any other type or level, or a
     * key never written, gives 0.
     */
    public int getHighScore(int type, int level){
        int value = 0;
        switch (level){
            case 1:
                switch (type){
                    case 1:
                        value = sp.getInt("score1_beginner", 0);
                        break;
                    case 2:
                        value = sp.getInt("score2_beginner", 0);
                        break;
                    case 3:
                        value = sp.getInt("score3_beginner", 0);
                        break;
                    case 4:
                        value = sp.getInt("score4_beginner", 0);
                        break;
                    case 5:
                        value = sp.getInt("score5_beginner", 0);
                        break;
                    case 6:
                        value = sp.getInt("score6_beginner", 0);
                        break;
                    case 7:
                        value = sp.getInt("score7_beginner", 0);
                        break;
                    case 8:
                        value = sp.getInt("score8_beginner", 0);
                        break;
                    case 9:
                        value = sp.getInt("score9_beginner", 0);
                        break;
                    case 10:
                        value = sp.getInt("score10_beginner", 0);
                        break;
                }
                break;
            case 2:
                // Normal is the only level with keys for types 11 and 12.
                switch (type){
                    case 1:
                        value = sp.getInt("score1_normal", 0);
                        break;
                    case 2:
                        value = sp.getInt("score2_normal", 0);
                        break;
                    case 3:
                        value = sp.getInt("score3_normal", 0);
                        break;
                    case 4:
                        value = sp.getInt("score4_normal", 0);
                        break;
                    case 5:
                        value = sp.getInt("score5_normal", 0);
                        break;
                    case 6:
                        value = sp.getInt("score6_normal", 0);
                        break;
                    case 7:
                        value = sp.getInt("score7_normal", 0);
                        break;
                    case 8:
                        value = sp.getInt("score8_normal", 0);
                        break;
                    case 9:
                        value = sp.getInt("score9_normal", 0);
                        break;
                    case 10:
                        value = sp.getInt("score10_normal", 0);
                        break;
                    case 11:
                        value = sp.getInt("score11_normal", 0);
                        break;
                    case 12:
                        value = sp.getInt("score12_normal", 0);
                        break;
                }
                break;
            case 3:
                switch (type){
                    case 1:
                        value = sp.getInt("score1_master", 0);
                        break;
                    case 2:
                        value = sp.getInt("score2_master", 0);
                        break;
                    case 3:
                        value = sp.getInt("score3_master", 0);
                        break;
                    case 4:
                        value = sp.getInt("score4_master", 0);
                        break;
                    case 5:
                        value = sp.getInt("score5_master", 0);
                        break;
                    case 6:
                        value = sp.getInt("score6_master", 0);
                        break;
                    case 7:
                        value = sp.getInt("score7_master", 0);
                        break;
                    case 8:
                        value = sp.getInt("score8_master", 0);
                        break;
                    case 9:
                        value = sp.getInt("score9_master", 0);
                        break;
                    case 10:
                        value = sp.getInt("score10_master", 0);
                        break;
                }
                break;
        }
        return value;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_type);

        quiz_type = (ListView) findViewById(R.id.quiz_type_list);

        typeQuizRows = new ArrayList<TypeQuizRow>();

        Intent from_main = getIntent();
        // Uses level 1 when the launching intent carries no level extra.
        level = from_main.getIntExtra("level", 1);

        InitialisationOfArrayListRow(typeQuizRows, level);

        // The adapter keeps a reference to typeQuizRows, so it sees the in-place refills that
        // toChose makes later.
        row = new myRow(typeQuizRows);

        quiz_type.setAdapter(row);

        sp = PreferenceManager.getDefaultSharedPreferences(this);

        // изменение кнопок
        beginnerButton = (Button) findViewById(R.id.b);
        normalButton = (Button) findViewById(R.id.n);
        masterButton = (Button) findViewById(R.id.m);

        // Highlights the button for the starting level so that the buttons match the list shown.
        ButtonAdapter(level);

        // Initialises the mobile ads library with the app id from resources before any ad is
        // requested.
        MobileAds.initialize(this, getResources().getString(R.string.id_admob));

        // Requests a banner for the ad view in the layout.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mAdView.loadAd(adRequest);

        // interstitiel
        mInterstitialAd = new InterstitialAd(this);
        // The interstitial's ad unit id comes from a string resource.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.id_admob_interstitiel));
        AdRequest adRequest_inter = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest_inter);
        // loadAd only starts the request, and isLoaded is checked straight after it; when it is
        // false, a debug log line is the only effect.
        if (mInterstitialAd.isLoaded()){
            // Math.random() * 4 lies in [0, 4), and the cast cuts it down to 0, 1, 2 or 3, so a
            // loaded interstitial is shown with a one-in-four chance.
            if (((int)((Math.random() * (3 - 0 + 1)) + 0)) == 0){
                mInterstitialAd.show();
            }
        }
        else {
            Log.d("Interstitiel", "The interstitial wasn't loaded yet.");
        }
    }

    public void toInfo(){
        getSupportFragmentManager().beginTransaction();
    }
    /**
     * Handles taps on the three level buttons by view id: it highlights the tapped button, dims
     * the other two, sets level and refills typeQuizRows for that level. Setting the adapter again
     * makes the list rebuild every row, so titles, scores and click handlers all use the new
     * level. Any other id changes nothing.
     */
    public void toChose(View v){
        switch (v.getId()){
            case R.id.b:
                // Selected style is dark purple text on opaque white. The other two get white text
                // on white with alpha 48 of 255, about 19 percent opacity.
                beginnerButton.setTextColor(Color.rgb(50, 0, 60));
                beginnerButton.setBackgroundColor(Color.rgb(255, 255, 255));
                normalButton.setTextColor(Color.rgb(255, 255, 255));
                normalButton.setBackgroundColor(Color.argb(48, 255, 255, 255));
                masterButton.setTextColor(Color.rgb(255, 255, 255));
                masterButton.setBackgroundColor(Color.argb(48, 255, 255, 255));

                // Set before the refill so that the new rows and their later clicks both use level
                // 1.
                level = 1;
                // Cleared first because InitialisationOfArrayListRow only appends.
                typeQuizRows.clear();
                InitialisationOfArrayListRow(typeQuizRows, level);
                // Passes in the same list object the adapter already holds; the setAdapter call
                // that follows is what refreshes the view.
                row.setList(typeQuizRows);
                quiz_type.setAdapter(row);
                break;
            case R.id.n:
                normalButton.setTextColor(Color.rgb(50, 0, 60));
                normalButton.setBackgroundColor(Color.rgb(255, 255, 255));
                beginnerButton.setTextColor(Color.rgb(255, 255, 255));
                beginnerButton.setBackgroundColor(Color.argb(48, 255, 255, 255));
                masterButton.setTextColor(Color.rgb(255, 255, 255));
                masterButton.setBackgroundColor(Color.argb(48, 255, 255, 255));

                level = 2;
                typeQuizRows.clear();
                InitialisationOfArrayListRow(typeQuizRows, level);
                row.setList(typeQuizRows);
                quiz_type.setAdapter(row);
                break;
            case R.id.m:
                masterButton.setTextColor(Color.rgb(50, 0, 60));
                masterButton.setBackgroundColor(Color.rgb(255, 255, 255));
                beginnerButton.setTextColor(Color.rgb(255, 255, 255));
                beginnerButton.setBackgroundColor(Color.argb(48, 255, 255, 255));
                normalButton.setTextColor(Color.rgb(255, 255, 255));
                normalButton.setBackgroundColor(Color.argb(48, 255, 255, 255));

                level = 3;
                typeQuizRows.clear();
                InitialisationOfArrayListRow(typeQuizRows, level);
                row.setList(typeQuizRows);
                quiz_type.setAdapter(row);
                break;
        }
    }
    /**
     * Applies the same selected and dimmed styles as toChose for a level, without touching the
     * list; onCreate calls it once the list is already filled. For levels other than 1 to 3, all
     * three buttons keep the styles the layout gives them.
     */
    public void ButtonAdapter(int level){
        switch(level){
            case 1:
                beginnerButton.setTextColor(Color.rgb(50, 0, 60));
                beginnerButton.setBackgroundColor(Color.rgb(255, 255, 255));
                normalButton.setTextColor(Color.rgb(255, 255, 255));
                normalButton.setBackgroundColor(Color.argb(48, 255, 255, 255));
                masterButton.setTextColor(Color.rgb(255, 255, 255));
                masterButton.setBackgroundColor(Color.argb(48, 255, 255, 255));
                break;
            case 2:
                normalButton.setTextColor(Color.rgb(50, 0, 60));
                normalButton.setBackgroundColor(Color.rgb(255, 255, 255));
                beginnerButton.setTextColor(Color.rgb(255, 255, 255));
                beginnerButton.setBackgroundColor(Color.argb(48, 255, 255, 255));
                masterButton.setTextColor(Color.rgb(255, 255, 255));
                masterButton.setBackgroundColor(Color.argb(48, 255, 255, 255));
                break;
            case 3:
                masterButton.setTextColor(Color.rgb(50, 0, 60));
                masterButton.setBackgroundColor(Color.rgb(255, 255, 255));
                beginnerButton.setTextColor(Color.rgb(255, 255, 255));
                beginnerButton.setBackgroundColor(Color.argb(48, 255, 255, 255));
                normalButton.setTextColor(Color.rgb(255, 255, 255));
                normalButton.setBackgroundColor(Color.argb(48, 255, 255, 255));
                break;
        }
    }
}
