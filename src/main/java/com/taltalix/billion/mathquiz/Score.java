/*
 * Shows saved quiz results for one of three levels in a list and lets the user reorder them by
 * column. onCreate loads level 1 by reading numbered private files, whose count comes from shared
 * preferences and each of which should hold one record of five space-separated fields, into the
 * scores list that the inner adapter displays. The level buttons call toChose, which rebuilds that
 * list for another level and resets every column's sort direction. Header taps call toClassify,
 * which flips a per-column flag and sorts the same list in place through one of the Classify
 * methods. Because the adapter holds that same list object, each change is shown by setting the
 * adapter on the ListView again.
 */
package com.taltalix.billion.mathquiz;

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
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;


public class Score extends AppCompatActivity
{

    Button beginnerButton;
    Button normalButton;
    Button masterButton;
    /**
     * Arrow buttons in the column headers; their background drawable shows the direction the
     * column will sort on the next tap.
     */
    Button btn_up_down_date, btn_up_down_score, btn_up_down_answer, btn_up_down_difficulty, btn_up_down_speed;
    /**
     * One flag per column: true means the next tap sorts that column in descending order and then
     * sets the flag to false, so taps alternate between descending and ascending.
     */
    boolean up_down_date, up_down_score, up_down_answer,  up_down_difficulty, up_down_speed;
    ListView score_list;
    /**
     * Adapter bound to score_list; it reads from the same list object as scores, so in-place
     * sorting is visible through it.
     */
    statistic stat;
    /**
     * Selected level, 1 to 3, which picks the file prefix and the preference key that
     * ReadAllFilesInLevel uses.
     */
    int level;

    /**
     * Stream fields shared by every pass of the read loops; each pass reassigns them, and the
     * finally blocks close whichever objects they last refer to.
     */
    BufferedReader reader;
    InputStreamReader inputStreamReader ;
    FileInputStream inputStream;
    FileOutputStream outputStream;

    private InterstitialAd mInterstitialAd;

        /**
         * The one list that reading fills and sorting reorders; it is cleared and refilled rather
         * than replaced, so the adapter and this field keep pointing to the same object.
         */
        ArrayList<ScoreRow> scores ;

    /**
     * Default shared preferences, read for the Day_count keys that say how many numbered files
     * exist for each level.
     */
    SharedPreferences preferences;

    public void toastWriterLong(String str)
    {
        Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG).show();
    }

    //List view statistics adapter
    public class statistic extends BaseAdapter
    {
        /**
         * Rows shown by the list, in the order they currently sit in the list; position i in the
         * ListView is rows.get(i).
         */
        ArrayList<ScoreRow> rows;

        statistic(ArrayList<ScoreRow> list)
        {
            rows=list;
        }

        /**
         * Only swaps the reference; callers also set the adapter on the ListView again to make the
         * list redraw.
         */
        public void setList(ArrayList<ScoreRow> list)
        {
            rows=list;
        }
        @Override
        public int getCount()
        {
            return rows.size();
        }

        @Override
        public Object getItem(int position)
        {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            // The position doubles as the id, so ids change whenever the list is sorted.
            return position;
        }

        /**
         * Builds the row for one position by copying the five string fields of that ScoreRow into
         * the row layout's text views.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {

            // Inflates a new row view for every call, with no parent, so each visible row is a
            // fresh view.
            View v = getLayoutInflater().inflate(R.layout.row, null);

            TextView r_date = (TextView) v.findViewById(R.id.r_date);

            TextView r_score = (TextView) v.findViewById(R.id.r_score);

            TextView r_ans = (TextView) v.findViewById(R.id.r_ans);

            TextView r_speed = (TextView) v.findViewById(R.id.r_speed);

            TextView r_difi = (TextView) v.findViewById(R.id.r_difi);



            r_date.setText(rows.get(position).date);

            r_score.setText(rows.get(position).score);

            r_ans.setText(rows.get(position).answers);

            r_speed.setText(rows.get(position).speed);

            r_difi.setText(rows.get(position).difficulty);



            return v;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);


        beginnerButton= (Button) findViewById(R.id.sb);
        normalButton= (Button) findViewById(R.id.sn);
        masterButton= (Button) findViewById(R.id.sm);

        // All columns start as true, matching the down icons set below, so the first tap on any
        // header sorts descending.
        up_down_date=true;
        up_down_score=true;
        up_down_answer=true;
        up_down_difficulty=true;
        up_down_speed=true;


        btn_up_down_date=(Button)findViewById(R.id.up_down_date);
        btn_up_down_score=(Button)findViewById(R.id.up_down_score);
        btn_up_down_answer=(Button)findViewById(R.id.up_down_answer);
        btn_up_down_difficulty=(Button)findViewById(R.id.up_down_difficulty);
        btn_up_down_speed=(Button)findViewById(R.id.up_down_speed);

        score_list= (ListView) findViewById(R.id.score_list);
        // Date, answer and speed headers use the colored drawables while score and difficulty use
        // the white ones; toChose and toClassify keep the same pairing, so a change to one
        // column's drawable has to be repeated in all three places.
        btn_up_down_date.setBackgroundResource(R.drawable.down_color);
        btn_up_down_score.setBackgroundResource(R.drawable.down_white);
        btn_up_down_answer.setBackgroundResource(R.drawable.down_color);
        btn_up_down_difficulty.setBackgroundResource(R.drawable.down_white);
        btn_up_down_speed.setBackgroundResource(R.drawable.down_color);


        // Level 1 is shown first, so the first file prefix read is "b" with the beginner count.
        level=1;

        inputStream = null;

        // Must be set before ReadAllFilesInLevel, which reads the Day_count keys from it.
        preferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Created before the first read because ReadAllFilesInLevel calls scores.isEmpty() and
        // adds to it.
        scores= new ArrayList<ScoreRow>();

        ReadAllFilesInLevel(level);

        // The adapter is built after the list is filled, so the first layout already shows the
        // level 1 rows.
        stat=new statistic(scores);
        score_list.setAdapter(stat);


        //Interstitiel

        mInterstitialAd=new InterstitialAd(this);
        // The ad unit id comes from a string resource, so changing it needs no code change.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.id_admob_interstitiel));
        AdRequest adRequest= new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The ad is shown only if isLoaded() is already true at this point; otherwise a debug
        // message is logged and nothing else happens.
        if(mInterstitialAd.isLoaded())
        {
            double interstitiel=0;

            // Math.random() returns a value in [0, 1), so this value falls in [0, 2) and the test
            // below passes about half the time; for example 0.7 shows the ad and 1.4 does not.
            interstitiel=Math.random()*2+0;

            if(interstitiel<1)
            {
                mInterstitialAd.show();
            }

        }
        else
        {
            Log.d("Interstitiel", "The interstitial wasn't loaded yet.");

        }

    }

    //Changer "," avec "."
    public String ReplaceCommaPoint(String str)
    {

        // Each pass replaces only the first comma and rebuilds the string, so the loop runs once
        // per comma; "1,25" becomes "1.25" after one pass and "1,2,3" becomes "1.2.3" after two.
        while(str.contains(","))
        {
            StringBuffer bf=new StringBuffer();

            bf.append(str);
            if(str.contains(","))
                bf.replace(str.indexOf(","),str.indexOf(",")+1,".");

            str=bf.toString();
        }

        return str;
    }

/**
 * Rebuilds scores from the files of one level: for counter from 1 up to that level's Day_count
 * preference, it reads the file named prefix + counter + ".txt" and adds one ScoreRow when the
 * text splits into exactly five tokens; files that fail to open or parse are skipped.
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
    public void ReadAllFilesInLevel(int level)
    {
        // Emptying the list first keeps rows from an earlier level out of the result; a level
        // other than 1 to 3 leaves it empty.
        if(!scores.isEmpty())
        {scores.clear();}

        switch(level)
        {
            case 1:
                // The count defaults to 1 when the key is absent, so b1.txt is always tried; a
                // stored value of 3 reads b1.txt, b2.txt and b3.txt.
                for(int counter =1; counter<preferences.getInt("Day_count_beginner",1)+1; counter++)
                {

                    try
                    {
                        // openFileInput throws when the file does not exist, which the catch below
                        // turns into a skipped counter rather than a stopped loop.
                        inputStream = openFileInput("b"+String.valueOf(counter)+".txt");
                        inputStreamReader=new InputStreamReader(inputStream);
                        reader=new BufferedReader(inputStreamReader);

                        StringBuffer buffer=new StringBuffer();

                        String temp;
                        // readLine drops line terminators and the lines are appended with nothing
                        // between them, so a file holding "a b" and "c" on two lines becomes "a
                        // bc".
                        while ((temp = reader.readLine()) != null)
                        {
                            buffer.append(temp);
                        }

                        // Shows each file's raw text in a long toast and logs it at error level,
                        // once per file read.
                        toastWriterLong("buffer"+String.valueOf(counter)+" : "+buffer.toString());

                        Log.e("buffer : ",buffer.toString());
                        String s = buffer.toString();

                        // Splitting on a single space means two spaces in a row give an empty
                        // token, which changes the count and causes the record to be skipped.
                        String[] txt=s.split(" ");

                        if(txt.length==5)
                        {
                            // Tokens are passed in file order except that the fourth and fifth are
                            // swapped, so the constructor receives token 4 before token 3.
                            scores.add( new ScoreRow(txt[0], txt[1], txt[2], txt[4], txt[3]));
                            inputStream.close();
                        }

                    }
                    catch (Exception e){Log.d("ERROR : ",e.getMessage());}
                    finally
                    {
                        // Closing is attempted in every case, and any exception thrown while
                        // closing is ignored.
                        try
                        {
                            inputStream.close();
                            outputStream.close();
                        }
                        catch (Exception I){}
                    }

                }

                break;

            case 2:

                // Same loop as level 1 with the "n" prefix and the Day_count_normal key, but
                // without the toast and log of the raw text.
                for(int counter =1; counter<preferences.getInt("Day_count_normal",1)+1; counter++)
                {

                    try
                    {
                        inputStream = openFileInput("n"+String.valueOf(counter)+".txt");
                        inputStreamReader=new InputStreamReader(inputStream);
                        reader=new BufferedReader(inputStreamReader);

                        StringBuffer buffer=new StringBuffer();

                        String temp;
                        while ((temp = reader.readLine()) != null)
                        {
                            buffer.append(temp);
                        }

                        // Writes the joined text back over the same file in MODE_PRIVATE,
                        // replacing its content, so after one visit a multi-line file holds a
                        // single line with no line breaks.
                        outputStream = openFileOutput("n"+String.valueOf(counter)+".txt", MODE_PRIVATE);
                        outputStream.write(buffer.toString().getBytes());
                        outputStream.close();

                        String s = buffer.toString();
                        String[] txt=s.split(" ");
                        if(txt.length==5)
                        {
                            scores.add( new ScoreRow(txt[0], txt[1], txt[2], txt[4], txt[3]));

                            inputStream.close();
                        }

                    }
                    catch (Exception e) {}
                    finally
                    {
                        try
                        {
                            inputStream.close();
                            outputStream.close();
                        }
                        catch (Exception I){}
                    }

                }

                break;

            case 3:

                // Same steps as level 2 with the "m" prefix and the Day_count_master key,
                // including the rewrite of each file.
                for(int counter =1; counter<preferences.getInt("Day_count_master",1)+1; counter++)
                {

                    try
                    {
                        inputStream = openFileInput("m"+String.valueOf(counter)+".txt");
                        inputStreamReader=new InputStreamReader(inputStream);
                        reader=new BufferedReader(inputStreamReader);

                        StringBuffer buffer=new StringBuffer();

                        String temp;
                        while ((temp = reader.readLine()) != null)
                        {
                            buffer.append(temp);
                        }

                        outputStream = openFileOutput("m"+String.valueOf(counter)+".txt", MODE_PRIVATE);
                        outputStream.write(buffer.toString().getBytes());
                        outputStream.close();

                        String s = buffer.toString();
                        String[] txt=s.split(" ");
                        if(txt.length==5)
                        {
                            scores.add( new ScoreRow(txt[0],txt[1],txt[2],txt[4],txt[3]));

                            inputStream.close();
                        }

                    }
                    catch (Exception e) {}
                    finally
                    {
                        try
                        {
                            inputStream.close();
                            outputStream.close();
                        }
                        catch (Exception I){}
                    }

                }

        }

    }

    /**
     * Click handler for the three level buttons: highlights the chosen button in white with dark
     * text and the other two in light blue with white text, reloads that level's files, rebinds
     * the list and puts every column back to its descending-next state.
     */
    public void toChose(View view)
    {
        switch (view.getId())
        {
            case R.id.sb:

                beginnerButton.setTextColor(Color.rgb(20, 40, 41));
                beginnerButton.setBackgroundColor(Color.rgb(255, 255, 255));
                normalButton.setTextColor(Color.rgb(255, 255, 255));
                normalButton.setBackgroundColor(Color.rgb(156, 189, 234));
                masterButton.setTextColor(Color.rgb(255, 255, 255));
                masterButton.setBackgroundColor(Color.rgb(156, 189, 234));
                level=1;

                // Reloading clears and refills the same scores object, so the rows come back in
                // file order, which is why the sort flags and icons are reset below.
                ReadAllFilesInLevel(level);

                stat.setList(scores);
                // Setting the adapter again is what makes the ListView redraw, since setList
                // passes in the same list it already holds.
                score_list.setAdapter(stat);

                up_down_date=true;
                up_down_score=true;
                up_down_answer=true;
                up_down_difficulty=true;
                up_down_speed=true;

                btn_up_down_date.setBackgroundResource(R.drawable.down_color);
                btn_up_down_score.setBackgroundResource(R.drawable.down_white);
                btn_up_down_answer.setBackgroundResource(R.drawable.down_color);
                btn_up_down_difficulty.setBackgroundResource(R.drawable.down_white);
                btn_up_down_speed.setBackgroundResource(R.drawable.down_color);

                break;

            case R.id.sn:


                normalButton.setTextColor(Color.rgb(20,40,41));
                normalButton.setBackgroundColor(Color.rgb(255,255,255));
                beginnerButton.setTextColor(Color.rgb(255,255,255));
                beginnerButton.setBackgroundColor(Color.rgb(156,189,234));
                masterButton.setTextColor(Color.rgb(255,255,255));
                masterButton.setBackgroundColor(Color.rgb(156,189,234));
                level=2;

                ReadAllFilesInLevel(level);

                stat.setList(scores);
                score_list.setAdapter(stat);

                up_down_date=true;
                up_down_score=true;
                up_down_answer=true;
                up_down_difficulty=true;
                up_down_speed=true;

                btn_up_down_date.setBackgroundResource(R.drawable.down_color);
                btn_up_down_score.setBackgroundResource(R.drawable.down_white);
                btn_up_down_answer.setBackgroundResource(R.drawable.down_color);
                btn_up_down_difficulty.setBackgroundResource(R.drawable.down_white);
                btn_up_down_speed.setBackgroundResource(R.drawable.down_color);

                break;

            case R.id.sm:

                masterButton.setTextColor(Color.rgb(20,40,41));
                masterButton.setBackgroundColor(Color.rgb(255,255,255));
                normalButton.setTextColor(Color.rgb(255,255,255));
                normalButton.setBackgroundColor(Color.rgb(156,189,234));
                beginnerButton.setTextColor(Color.rgb(255,255,255));
                beginnerButton.setBackgroundColor(Color.rgb(156,189,234));
                level=3;

                ReadAllFilesInLevel(level);

                stat.setList(scores);
                score_list.setAdapter(stat);

                up_down_date=true;
                up_down_score=true;
                up_down_answer=true;
                up_down_difficulty=true;
                up_down_speed=true;

                btn_up_down_date.setBackgroundResource(R.drawable.down_color);
                btn_up_down_score.setBackgroundResource(R.drawable.down_white);
                btn_up_down_answer.setBackgroundResource(R.drawable.down_color);
                btn_up_down_difficulty.setBackgroundResource(R.drawable.down_white);
                btn_up_down_speed.setBackgroundResource(R.drawable.down_color);

                break;

        }
    }
    /**
     * Click handler for both the header arrow buttons and their surrounding layouts; each column's
     * button and layout share one flag, so either touch target continues the same descending and
     * ascending alternation.
     */
    public void toClassify(View v)
    {
        switch (v.getId())
        {
            case R.id.up_down_score:

                // A true flag sorts descending with state 0 and shows the up icon; a false flag
                // sorts ascending with state 1 and shows the down icon.
                if(up_down_score)
                {
                    up_down_score=false;
                    btn_up_down_score.setBackgroundResource(R.drawable.up_white);
                    ClassifyScore(scores, 0);
                    stat.setList(scores);
                    score_list.setAdapter(stat);
                }
                else
                {
                    up_down_score=true;
                    btn_up_down_score.setBackgroundResource(R.drawable.down_white);
                    ClassifyScore(scores,1);
                    stat.setList(scores);
                    score_list.setAdapter(stat);


                }
                break;

            case R.id.up_down_answer:

                if(up_down_answer)
                {
                    up_down_answer=false;
                    btn_up_down_answer.setBackgroundResource(R.drawable.up_color);
                    ClassifyAnswer(scores, 0);
                    stat.setList(scores);
                    score_list.setAdapter(stat);
                }
                else
                {
                    up_down_answer=true;
                    btn_up_down_answer.setBackgroundResource(R.drawable.down_color);
                    ClassifyAnswer(scores,1);
                    stat.setList(scores);
                    score_list.setAdapter(stat);


                }
                break;

            case R.id.up_down_speed:


                if(up_down_speed)
                {
                    up_down_speed=false;
                    btn_up_down_speed.setBackgroundResource(R.drawable.up_color);
                    ClassifySpeed(scores, 0);
                    stat.setList(scores);
                    score_list.setAdapter(stat);
                }
                else {
                    up_down_speed=true;
                    btn_up_down_speed.setBackgroundResource(R.drawable.down_color);
                    ClassifySpeed(scores, 1);
                    stat.setList(scores);
                    score_list.setAdapter(stat);
                }

                break;

            case R.id.up_down_difficulty:


                if(up_down_difficulty)
                {
                    up_down_difficulty=false;
                    btn_up_down_difficulty.setBackgroundResource(R.drawable.up_white);
                    ClassifyDifficulty(scores, 0);
                    stat.setList(scores);
                    score_list.setAdapter(stat);
                }
                else
                {

                    up_down_difficulty=true;
                    btn_up_down_difficulty.setBackgroundResource(R.drawable.down_white);
                    ClassifyDifficulty(scores,1);
                    stat.setList(scores);
                    score_list.setAdapter(stat);


                }
                break;

            case R.id.up_down_date:

                if(up_down_date)
                {
                    up_down_date=false;
                    btn_up_down_date.setBackgroundResource(R.drawable.up_color);
                    ClassifyDate(scores, 0);
                    stat.setList(scores);
                    score_list.setAdapter(stat);
                }
                else
                {

                    up_down_date=true;
                    btn_up_down_date.setBackgroundResource(R.drawable.down_color);
                    ClassifyDate(scores,1);
                    stat.setList(scores);
                    score_list.setAdapter(stat);


                }
                break;

            // The layout cases repeat the button cases for the same column, so a change to one
            // column's behavior has to be made in both of its cases.
            case R.id.layout_answer:

                if(up_down_answer)
                {up_down_answer=false;
                    btn_up_down_answer.setBackgroundResource(R.drawable.up_color);
                    ClassifyAnswer(scores,0);
                    stat.setList(scores);
                    score_list.setAdapter(stat);}
                else
                {

                    up_down_answer=true;
                    btn_up_down_answer.setBackgroundResource(R.drawable.down_color);
                    ClassifyAnswer(scores,1);
                    stat.setList(scores);
                    score_list.setAdapter(stat);

                }
                break;

            case R.id.layout_score:

                if(up_down_score)
                {
                    up_down_score=false;
                    btn_up_down_score.setBackgroundResource(R.drawable.up_white);
                    ClassifyScore(scores,0);
                    stat.setList(scores);
                    score_list.setAdapter(stat);
                }
                else
                {

                    up_down_score=true;
                    btn_up_down_score.setBackgroundResource(R.drawable.down_white);
                    ClassifyScore(scores,1);
                    stat.setList(scores);
                    score_list.setAdapter(stat);
                }
                break;

            case R.id.layout_speed:

                if(up_down_speed)
                {up_down_speed=false;
                    btn_up_down_speed.setBackgroundResource(R.drawable.up_color);
                    ClassifySpeed(scores, 0);
                    stat.setList(scores);
                    score_list.setAdapter(stat);}
                else
                {

                    up_down_speed=true;
                    btn_up_down_speed.setBackgroundResource(R.drawable.down_color);
                    ClassifySpeed(scores,1);
                    stat.setList(scores);
                    score_list.setAdapter(stat);

                }
                break;

            case R.id.layout_dif:

                if(up_down_difficulty)
                {up_down_difficulty=false;
                    btn_up_down_difficulty.setBackgroundResource(R.drawable.up_white);
                    ClassifyDifficulty(scores,0);
                    stat.setList(scores);
                    score_list.setAdapter(stat);
                }
                else
                {

                    up_down_difficulty=true;
                    btn_up_down_difficulty.setBackgroundResource(R.drawable.down_white);
                    ClassifyDifficulty(scores,1);
                    stat.setList(scores);
                    score_list.setAdapter(stat);
                }
                break;

            case R.id.layout_date:

                if(up_down_date)
                {up_down_date=false;
                    btn_up_down_date.setBackgroundResource(R.drawable.up_color);
                    ClassifyDate(scores,0);
                    stat.setList(scores);
                    score_list.setAdapter(stat);
                }
                else
                {

                    up_down_date=true;
                    btn_up_down_date.setBackgroundResource(R.drawable.down_color);
                    ClassifyDate(scores,1);
                    stat.setList(scores);
                    score_list.setAdapter(stat);
                }
                break;
        }
    }

    /**
     * Sorts the list in place by the integer value of score: state 0 puts the highest first and
     * state 1 the lowest first, and any other state leaves the list unchanged.
     */
    public void ClassifyScore(ArrayList<ScoreRow> scores ,int state)
    {

        switch(state)
        {
            case 0:

                // For each position, every later row is compared with it and swapped in when it
                // ranks ahead, so the position ends up holding the extreme remaining value; lists
                // of size 0 or 1 skip the loop.
                for(int counter=0;counter<scores.size()-1;counter++)
                {
                    int compare=counter+1;
                    while(compare<scores.size())
                    {
                        // With scores "3", "7", "5" and state 0, position 0 swaps with "7" to give
                        // 7, 3, 5, then position 1 swaps with "5" to give 7, 5, 3; a score that is
                        // not an integer makes parseInt throw NumberFormatException, which is not
                        // caught here.
                        if(Integer.parseInt(scores.get(counter).score)<Integer.parseInt(scores.get(compare).score))
                        {
                            ScoreRow row=scores.get(compare);
                            scores.set(compare,scores.get(counter));
                            scores.set(counter,row);
                        }
                        compare++;
                    }
                }
                break;

            case 1:

                for(int counter=0;counter<scores.size()-1;counter++)
                {
                    int compare=counter+1;
                    while(compare<scores.size())
                    {
                        // The reversed comparison gives ascending order; rows with equal scores
                        // are never swapped with each other directly.
                        if(Integer.parseInt(scores.get(counter).score)>Integer.parseInt(scores.get(compare).score))
                        {
                            ScoreRow row=scores.get(compare);
                            scores.set(compare,scores.get(counter));
                            scores.set(counter,row);
                        }
                        compare++;
                    }
                }

                break;
        }

    }

    /**
     * Same in-place exchange sort as ClassifyScore, keyed on the integer value of answers; state 0
     * puts the most answers first and state 1 the fewest.
     */
    public void ClassifyAnswer(ArrayList<ScoreRow> scores ,int state)
    {

        switch(state)
        {

            case 0:

                for(int counter=0;counter<scores.size()-1;counter++)
                {
                    int compare=counter+1;
                    while(compare<scores.size())
                    {
                        if(Integer.parseInt(scores.get(counter).answers)<Integer.parseInt(scores.get(compare).answers))
                        {
                            ScoreRow row=scores.get(compare);
                            scores.set(compare,scores.get(counter));
                            scores.set(counter,row);
                        }
                        compare++;
                    }
                }
                break;

            case 1:

                for(int counter=0;counter<scores.size()-1;counter++)
                {
                    int compare=counter+1;
                    while(compare<scores.size())
                    {
                        if(Integer.parseInt(scores.get(counter).answers)>Integer.parseInt(scores.get(compare).answers))
                        {
                            ScoreRow row=scores.get(compare);
                            scores.set(compare,scores.get(counter));
                            scores.set(counter,row);
                        }
                        compare++;
                    }
                }

                break;
        }

    }

    /**
     * Same exchange sort keyed on speed parsed as a float, so "2.5" ranks above "2"; parseFloat
     * accepts only a period as the decimal mark, so "2,5" throws NumberFormatException, which is
     * not caught here.
     */
    public void ClassifySpeed(ArrayList<ScoreRow> scores ,int state)
    {

        switch(state)
        {

            case 0:

                for(int counter=0;counter<scores.size()-1;counter++)
                {
                    int compare=counter+1;
                    while(compare<scores.size())
                    {
                        if(Float.parseFloat(scores.get(counter).speed)<Float.parseFloat(scores.get(compare).speed))
                        {
                            ScoreRow row=scores.get(compare);
                            scores.set(compare,scores.get(counter));
                            scores.set(counter,row);
                        }
                        compare++;
                    }
                }
                break;

            case 1:

                for(int counter=0;counter<scores.size()-1;counter++)
                {
                    int compare=counter+1;
                    while(compare<scores.size())
                    {
                        if(Float.parseFloat(scores.get(counter).speed)>Float.parseFloat(scores.get(compare).speed))
                        {
                            ScoreRow row=scores.get(compare);
                            scores.set(compare,scores.get(counter));
                            scores.set(counter,row);
                        }
                        compare++;
                    }
                }

                break;
        }

    }

    /**
     * Same exchange sort keyed on difficulty parsed as a float; state 0 puts the highest value
     * first and state 1 the lowest.
     */
    public void ClassifyDifficulty(ArrayList<ScoreRow> scores ,int state)
    {

        switch(state)
        {

            case 0:

                for(int counter=0;counter<scores.size()-1;counter++)
                {
                    int compare=counter+1;
                    while(compare<scores.size())
                    {
                        if(Float.parseFloat(scores.get(counter).difficulty)<Float.parseFloat(scores.get(compare).difficulty))
                        {
                            ScoreRow row=scores.get(compare);
                            scores.set(compare,scores.get(counter));
                            scores.set(counter,row);
                        }
                        compare++;
                    }
                }
                break;

            case 1:

                for(int counter=0;counter<scores.size()-1;counter++)
                {
                    int compare=counter+1;
                    while(compare<scores.size())
                    {
                        if(Float.parseFloat(scores.get(counter).difficulty)>Float.parseFloat(scores.get(compare).difficulty))
                        {
                            ScoreRow row=scores.get(compare);
                            scores.set(compare,scores.get(counter));
                            scores.set(counter,row);
                        }
                        compare++;
                    }
                }

                break;
        }

    }

    /**
     * Sorts the list in place by date strings read as day/month/year; state 0 puts later dates
     * first and state 1 earlier dates first.
     */
    public void ClassifyDate(ArrayList<ScoreRow> scores ,int state)
    {

        // The pattern needs day, month and year separated by slashes; text that does not fit makes
        // parse throw, which the catch blocks below absorb.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

        switch(state)
        {
            case 0:

                for(int counter=0;counter<scores.size()-1;counter++)
                {
                    int compare=counter+1;
                    while(compare<scores.size())
                    {

                        try
                        {
                            // Date.compareTo returns -1 when the first date is earlier, so a later
                            // date found further down the list is moved up into this position.
                            if(format.parse(scores.get(counter).date).compareTo(format.parse(scores.get(compare).date))==-1)
                            {
                                ScoreRow row=scores.get(compare);
                                scores.set(compare,scores.get(counter));
                                scores.set(counter,row);
                            }

                        }catch(Exception p){}

                        compare++;
                    }
                }
                break;

            case 1:

                for(int counter=0;counter<scores.size()-1;counter++)
                {
                    int compare=counter+1;
                    while(compare<scores.size())
                    {
                        try
                        {
                            // A result of 1 means the row at counter is later, so the earlier row
                            // is moved up, leaving the oldest date first.
                            if(format.parse(scores.get(counter).date).compareTo(format.parse(scores.get(compare).date))==1)
                            {
                                ScoreRow row=scores.get(compare);
                                scores.set(compare,scores.get(counter));
                                scores.set(counter,row);
                            }

                        }catch(Exception p){}

                        compare++;
                    }
                }

                break;
        }

    }

}
