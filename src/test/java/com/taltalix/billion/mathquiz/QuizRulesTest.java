package com.taltalix.billion.mathquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The rules that a quiz rests on: what Answer accepts and how it evaluates, and that each formula
 * Nomro writes, typed through Answer, equals its N.
 */
public class QuizRulesTest {

    /** Types the tokens as Game does: the first through AddFirstText, the rest through AddText. */
    static Answer typed(List<String> tokens) {
        Answer answer = new Answer();
        for (String token : tokens) {
            if (answer.list_answer.isEmpty()) answer.AddFirstText(token);
            else answer.AddText(token);
        }
        return answer;
    }

    /** The right side of Nomro's "N=..." text as tokens, its "/" read as the ÷ key. */
    static List<String> tokens(String formula) {
        List<String> tokens = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+|[^\\d]").matcher(formula.substring(formula.indexOf('=') + 1));
        while (m.find()) tokens.add(m.group().equals("/") ? "÷" : m.group());
        return tokens;
    }

    @Test
    public void answerAcceptsOnlyTokensThatCanFollow() {
        // An answer starts with a number or "(" only.
        assertEquals(Arrays.asList("3"), typed(Arrays.asList("+", ")", "3")).list_answer_copy);
        assertEquals(Arrays.asList("(", "3", "+", "4", ")", "×", "2"),
                typed(Arrays.asList("(", "3", "+", "4", ")", "×", "2")).list_answer_copy);
        // Two numbers or two operators in a row, and ")" with no open bracket, are refused.
        assertEquals(Arrays.asList("3", "+", "4"), typed(Arrays.asList("3", "5", "+", "-", "4", ")")).list_answer_copy);
        // "(" can't be followed by an operator.
        assertEquals(Arrays.asList("("), typed(Arrays.asList("(", "×")).list_answer_copy);
        // A refused ")" leaves the bracket open, so it can still be closed.
        assertEquals(Arrays.asList("(", "3", "+", "4", ")"),
                typed(Arrays.asList("(", "3", "+", ")", "4", ")")).list_answer_copy);
    }

    @Test
    public void answerEvaluatesBracketsThenTimesThenDivideThenLeftToRight() {
        assertEquals(14, Game.Evaluate(typed(tokens("=2+3×4"))));
        assertEquals(20, Game.Evaluate(typed(tokens("=(2+3)×4"))));
        assertEquals(9, Game.Evaluate(typed(tokens("=10-3+2"))));
        assertEquals(12, Game.Evaluate(typed(tokens("=8×6÷4"))));
        assertEquals(7, Game.Evaluate(typed(tokens("=20÷4+(9-7)"))));
        assertEquals(40, Game.Evaluate(typed(tokens("=12+(1+3)×(2+5)"))));
        // × goes before ÷ wherever it stands, and ÷ keeps whole numbers.
        assertEquals(0, Game.Evaluate(typed(tokens("=6÷4×8"))));
        assertEquals(3, Game.Evaluate(typed(tokens("=7÷2"))));
    }

    @Test(timeout = 5000)
    public void answerDividingByZeroGivesNoResult() {
        assertEquals(0, Game.Evaluate(typed(tokens("=6÷(2÷9)"))));
        assertEquals(0, Game.Evaluate(typed(tokens("=12+6÷(4-4)"))));
        assertEquals(0, Game.Evaluate(typed(tokens("=(6÷0)"))));
    }

    @Test
    public void everyFormulaTypedThroughAnswerEqualsN() {
        int[] types = {10, 12, 10};
        for (int level = 1; level <= 3; level++) {
            for (int type = 1; type <= types[level - 1]; type++) {
                for (int difficulty = 1; difficulty <= 5; difficulty++) {
                    Nomro nomro = new Nomro(25, difficulty, level, true);
                    for (int question = 0; question < 20; question++) {
                        nomro.create_N();
                        nomro.setFormula(type);
                        String where = "level " + level + " type " + type + ": " + nomro.answer;
                        List<String> tokens = tokens(nomro.answer);
                        Answer answer = typed(tokens);
                        assertEquals(where, tokens, answer.list_answer_copy);
                        assertEquals(where, nomro.N, Game.Evaluate(answer));
                        // The numbers of the formula are those of the keys, each once.
                        List<Integer> numbers = new ArrayList<>();
                        for (String token : tokens) if (answer.isNum(token)) numbers.add(Integer.parseInt(token));
                        int[] used = numbers.stream().mapToInt(Integer::intValue).sorted().toArray();
                        assertTrue(where, Arrays.equals(nomro.small, used));
                        assertEquals(where, level + 2, nomro.small.length);
                    }
                }
            }
        }
    }
}
