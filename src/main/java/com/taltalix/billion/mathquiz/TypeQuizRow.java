/*
 * Holds one quiz-type row: the text shown as its title and a score value.
 */
package com.taltalix.billion.mathquiz;

public class TypeQuizRow {
    String type;
    int score;
    public void setScore(int value){
        this.score = value;
    }
    TypeQuizRow(String type, int score){
        this.type = type;
        this.score = score;
    }
}
