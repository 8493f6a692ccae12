package com.taltalix.billion.mathquiz;

/**
 * One day's record in Score's list, as the tokens of its day file.
 */
public class ScoreRow {
    String date;
    String score;
    String answers;
    String speed;
    String difficulty;
    ScoreRow(String date, String score, String answers, String speed, String difficulty){
        this.date = date;
        this.score = score;
        this.answers = answers;
        this.speed = speed;
        this.difficulty = difficulty;
    }
}
