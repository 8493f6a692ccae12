/*
 * Builds random arithmetic expressions that evaluate to a target integer N, as text "N=expression"
 * in answer, with the operands kept in small. The constructor draws N from a range set by n,
 * difficulty and level. setFormula(code) then builds one template from the current level's group:
 * ten codes for level 1, twelve for level 2 and ten for level 3. The pickers share the nums list
 * and write their result into selected, divisor or factor, so each template reads that field right
 * after the call, before the next picker overwrites it. Several templates redraw N through
 * create_N until a condition holds, and in game mode the operands are sorted ascending at the end.
 */
package com.taltalix.billion.mathquiz;

import java.util.ArrayList;

public class Nomro {
    int N; // the number for which formula has to be written
    /**
     * Multiplies n in the constructor; setFormula also passes it to the createSmall_N methods,
     * which scale N by it when it is 2 or more.
     */
    int difficulty;
    /**
     * Chooses the template group in setFormula: level 1 templates fill three operands, level 2
     * four and level 3 five; a value outside 1..3 matches no group.
     */
    int level;
    ArrayList<Integer> nums; // numbers are collected here to make a choice of one of them
    /**
     * Starts at 1 in the constructor and Counter adds one per call; nothing in this class reads
     * it.
     */
    int pendingCount;
    int b; // logged by info_frag's CreateExample
    int type;
    int val; // random N is initialised in the interval: val/2 <= N < val*3/2, it depends on the difficulty
    /**
     * Operands of the last built formula, reallocated by every template with length 3, 4 or 5 for
     * levels 1, 2 and 3; indices follow the V0..V4 names in the template comments, not the printed
     * order.
     */
    int[] small;
    /**
     * Text of the last formula: the value of N, '=' and the expression; setFormula resets it to ""
     * first, so it stays empty when level or code matches no case.
     */
    String answer;
    int selected; // variable to contain selected values at each stage
    /**
     * Holds three kinds of value depending on the template: a remaining partial sum, a multiplier
     * from createFactor in 2..10, or a divisor of N from PTNR_for_N.
     */
    int factor; // for keeping other factors aside
    /**
     * Second partial sum, used by level 2 cases 3 and 4 and level 3 cases 9 and 10 while factor
     * holds a multiplier.
     */
    int altValue;
    /**
     * Output of PTNR and PTNR_for_N_2; PTNR leaves it unchanged when its argument has no divisor
     * in 2..val/2, so a value from an earlier call can remain.
     */
    int divisor;
    ArrayList<String> formulas;
    /**
     * When true, setFormula sorts small ascending after building, so the operands no longer line
     * up with their positions in answer.
     */
    boolean isItForGame;

    /**
     * val sets the range for N: it starts as n*difficulty and grows with the level before N is
     * drawn, and create_N reuses it for later redraws.
     */
    public Nomro(int n, int difficulty,int level, boolean isItForGame) {

        this.isItForGame = isItForGame;
        pendingCount = 1;
        this.val = n * difficulty;
        this.difficulty = difficulty;
        this.level = level;
        if (type > 2 && type < 8) {
            this.val = n * 3 / 4;
        }
        if (type >= 8) {
            this.val = n / 2;
        }
        // Integer division applies to the increase: with n=10 and difficulty=3, val=30 becomes 40
        // at level 2 and 50 at level 3.
        if (level == 2) {
            this.val += val / 3;
        }
        if (level == 3) {
            this.val += val * 2 / 3;
        }
        this.nums = new ArrayList<>(); // array list initial state
        // Math.random()*val lies in [0, val), so N falls in [val/2, val/2+val); with val=40 that
        // is 20..59.
        this.N = (int) ((Math.random() * val) + (val / 2)); // random N
    }

    /**
     * Adds one to pendingCount and returns nothing.
     */
    public void Counter () {
        pendingCount++;
    }

    /**
     * Values other than 1, 2 and 3 are ignored and the previous level stays.
     */
    public void setLevel (int level) {
        if (level == 1 || level == 2 || level == 3) this.level = level;
    }

    /**
     * Trial division by every i from 2 to num/2, with no early exit. For num below 4 the loop body
     * never runs, so 0, 1, 2, 3 and negatives all return true; the pickers rely on this to exclude
     * those values as "non-prime" parts. Example: 9 has m=4 and 9%3==0, so it returns false.
     */
    public boolean isPrime(int num) {
        int m = num / 2;
        boolean prime = true;
        for (int i = 2; i <= m; i++) {
            // The flag only ever goes from true to false, so later divisors cannot reset it.
            if (num % i == 0) prime = false;
        }
        return prime;
    }

    // use of nums array: each time before a value is selected, the list is cleared and the candidate numbers are pushed in order to define choices for
    // selection

    public void STNP() {
        // Collects every x in 4..N/2 with both x and N-x composite, then picks one uniformly.
        // Example N=20: 4 (16), 6 (14), 8 (12) and 10 (10) qualify, while 9 fails because 11 is
        // prime. For N below 8 the list is empty and get throws IndexOutOfBoundsException.
        nums.clear();
        for (int x = 4; x <= N / 2; x++)    // picking x, not prime and N-x not prime
        {
            if (!isPrime(x)) {
                if (!isPrime(N - x)) nums.add(x);
            }
        }
        // (int)(Math.random()*size) is an index from 0 to size-1, so each candidate is equally
        // likely.
        selected = nums.get((int) (0 + (Math.random() * nums.size()))); // pick random x
    }

    /**
     * Same test as STNP but on the argument val. Starting at 2 changes nothing, because isPrime
     * reports 2 and 3 as prime. Example val=12 gives {4,6}. The test matches isSTNP exactly, so
     * the list is non-empty whenever isSTNP(val) is true.
     */
    public void STNP_np(int val) {
        nums.clear();
        for (int x = 2; x <= val / 2; x++)        // picking x, not prime and val-x is not prime
        {
            if (!isPrime(x)) {
                if (!isPrime(val - x)) nums.add(x);
            }
        }
        selected = nums.get((int) (0 + (Math.random() * nums.size())));
    }

    /**
     * Collects x in val+1..2val-1 with x and x-val both composite, so selected-val is a composite
     * below val. Example val=10 gives {14,16,18}; 12 is excluded because isPrime(2) is true.
     */
    public void SubTNP_np(int val) {
        nums.clear();
        for (int x = val + 1; x <= 2 * val - 1; x++) {   // picking x, not prime and x-val is not prime
            if (!isPrime(x)) {
                if (!isPrime(x - val)) nums.add(x);
            }
        }
        selected = nums.get((int) (0 + (Math.random() * nums.size())));

    }

    /**
     * Returns a positive part of val: for val 1 or 2 selected is 1, and for val 3 or more it is
     * uniform in 1..val-1, so val-selected is at least 1 there. For val of 0 or less the list
     * stays empty and selected keeps its previous value.
     */
    public void STPNP(int val) {
        nums.clear();
        if (val == 2 || val == 1) selected = 1;
        if (val >= 3) {
            for (int x = 1; x <= val - 1; x++) {
                nums.add(x);
            }
        }
        if (!nums.isEmpty()) selected = nums.get((int) (0 + (Math.random() * nums.size())));

    }
    /**
     * Uniform pick in val+1..2val-1, so selected-val lies in 1..val-1; val=5 gives 6..9. For val 1
     * or less the range is empty and get throws.
     */
    public void SubTPNP(int val) {
        nums.clear();
        for (int x = val + 1; x <= 2 * val - 1; x++) {
            nums.add(x);
        }
        selected = nums.get((int) (0 + (Math.random() * nums.size())));
    }
    /**
     * Picks a composite from 4..N-1, so N-selected is at least 1.
     */
    public void STSP() {
        nums.clear();
        for (int n = 4; n <= N - 1; n++) {
            if (!isPrime(n)) nums.add(n);
        }
        selected = nums.get((int) (0 + (Math.random() * nums.size())));
    }
    /**
     * Picks a composite from N+1..2N.
     */
    public void SubTSP() {
        nums.clear();
        for (int n = N + 1; n <= 2 * N; n++) {
            if (!isPrime(n)) nums.add(n);
        }
        selected = nums.get((int) (0 + (Math.random() * nums.size())));
    }
    /**
     * Like SubTSP but starting at N+2, so selected-N is at least 2 and can be split by STSP_for_b
     * into two positive parts.
     */
    public void SubTSP2() {
        nums.clear();
        for (int n = N + 2; n <= 2 * N; n++) {
            if (!isPrime(n)) nums.add(n);
        }
        selected = nums.get((int) (0 + (Math.random() * nums.size())));
    }
    /**
     * Both selected and val-selected are at least 1; for val of 1 or less the list is empty and
     * get throws.
     */
    public void STSP_for_b(int val) { // random number in interval [1, val[
        nums.clear();
        for (int x = 1; x <= val - 1; x++) {
            nums.add(x);
        }
        selected = nums.get((int) (0 + (Math.random() * nums.size())));

    }
    /**
     * selected-val lies in 1..val-1, so the pair always has a positive difference equal to val.
     */
    public void SubTSP_for_b(int val) { // random number in interval [val+1, 2*val[
        nums.clear();
        for (int x = val + 1; x < 2 * val; x++) {
            nums.add(x);
        }
        selected = nums.get((int) (0 + (Math.random() * nums.size())));
    }

    /**
     * Uniform pick in 3..N-2, so N-selected is at least 2 and can be split again. Example N=10
     * gives 3..8.
     */
    public void STSP_for_N() {
        nums.clear();
        for (int x = 3; x < N - 1; x++) {
            nums.add(x);
        }
        selected = nums.get((int) (0 + (Math.random() * nums.size())));

    }

    /**
     * Uniform pick in N+2..2N-1, so selected-N lies in 2..N-1.
     */
    public void SubTSP_for_N() {
        nums.clear();
        for (int x = N + 2; x < 2 * N; x++) {
            nums.add(x);
        }
        selected = nums.get((int) (0 + (Math.random() * nums.size())));
    }

    /**
     * Uniform pick in 2..val-3, so val-selected is at least 3.
     */
    public void STNP_b(int val) {
        nums.clear();
        for (int x = 2; x < val - 2; x++) nums.add(x);
        selected = nums.get((int) (0 + (Math.random() * nums.size())));
    }

    /**
     * Same range as SubTPNP: val+1..2val-1.
     */
    public void SubTNP_b(int val) {
        nums.clear();
        for (int x = val + 1; x <= 2 * val - 1; x++) nums.add(x);
        selected = nums.get((int) (0 + (Math.random() * nums.size())));
    }
    /**
     * Collects a in N+1..2N-1 with a and a-N both composite. Example N=10 gives {14,16,18}, with
     * a-N equal to 4, 6 and 8.
     */
    public void SubTNP() {
        nums.clear();
        for (int a = N + 1; a < 2 * N; a++) {   // picking a, not prime and a-N not prime
            if (!isPrime(a)) {
                if (!isPrime(a - N)) nums.add(a);
            }
        }
        selected = nums.get((int) (0 + (Math.random() * nums.size()))); // pick random a
    }
    /**
     * Collects the divisors of val from 2 to val/2. A pick is made after every step, but the list
     * only grows, so the last pick is uniform over all divisors found. Example val=12: {2,3,4,6}.
     * For val below 4 or prime, nothing is added and divisor is left as it was.
     */
    public void PTNR(int val) {
        nums.clear();
        for (int x = 2; x <= val / 2; x++) {
            if (val % x == 0) nums.add(x);
            if (!nums.isEmpty()) divisor = nums.get((int) (0 + (Math.random() * nums.size())));
        }
    }
    /**
     * Redraws N with the constructor's formula, so it depends on val and not on any createSmall_N
     * range.
     */
    public void create_N() {
        N = (int) ((Math.random() * val) + (val / 2));
    }
    /**
     * In-place ascending exchange sort: each position i takes the smallest later value through
     * swaps. Example {7,2,5}: i=0 swaps 7 and 2 to give {2,7,5}, then i=1 swaps 7 and 5 to give
     * {2,5,7}.
     */
    public void ArrayIncrease (int [] arr) {

        for (int i = 0; i < arr.length - 1; i++){
            for (int j = i+1 ; j<arr.length; j++){
                if (arr[i] > arr[j]){
                    int temp = arr[j];
                    arr[j] = arr[i];
                    arr[i] = temp;
                }
            }
        }
    }
    /**
     * Redraws N until isPrime reports false, which leaves a composite of at least 4. It then picks
     * factor uniformly from the divisors in 2..N/2. Example N=18: {2,3,6,9}.
     */
    public void PTNR_for_N() {
        nums.clear();
        while (isPrime(N)) {
            create_N();
        }
        for (int n = 2; n <= N / 2; n++) {
            if (N % n == 0) nums.add(n);
            // The fallback 1000 is only written in iterations before the first divisor is found. A
            // composite N has a divisor no larger than N/2, so the final iteration always replaces
            // it with a real divisor.
            if (!nums.isEmpty()) {
                factor = nums.get((int) (0 + (Math.random() * nums.size())));
            }
            else factor = 1000;

        }
    }
        public void PTNR_for_N_2 () {
            nums.clear();
            while (isPrime(N)) {
                create_N();
            }
            for (int y = 2; y <= N / 2; y++) {
                if (N % y == 0) nums.add(y);
                if (!nums.isEmpty()) {
                    divisor = nums.get((int) (0 + (Math.random() * nums.size())));
                }
                else divisor = 1000;

            }
        }
    /**
     * Replaces N with 2..16 and ignores val; from difficulty 2 up it scales by difficulty*3/4,
     * multiplying first. Example: N=10 at difficulty 2 gives 60/4=15.
     */
    public void createSmall_N2 (int difficulty) {
        N = (int)(2 + (Math.random()*15));
        if (difficulty >= 2) N = N*difficulty*3/4;
    }
    /**
     * Same as createSmall_N2 but the base range is 2..12.
     */
    public void createSmall_N3 (int difficulty) {
        N = (int)(2 + (Math.random()*11));
        if (difficulty >= 2) N = N*difficulty*3/4;
    }
    /**
     * Base range 10..39 before scaling; at difficulty 3, N=10 becomes 90/4=22.
     */
    public void createSmall_N (int difficulty) {
        N = (int)(10 + (Math.random()*30));
        if (difficulty >= 2) N = N*difficulty*3/4;
    }
    /**
     * Multiplier or divisor uniform in 2..10.
     */
    public void createFactor() {
        this.factor = (int)(2 + (Math.random()*9));
    }
    /**
     * n is 1 or 2 with equal chance, so '+' and '-' are equally likely.
     */
    public char oper () {
        char oper = '+';
        int n = (int) (1 + (Math.random()*2));
        switch (n) {
            case 2:
                oper = '-';
                break;
        }
        return oper;
    }
    /**
     * Builds template number code for the current level into small and answer. Every template
     * picks its operands so that the printed expression rebuilds N from parts taken from N or from
     * N times a multiplier.
     */
    public void setFormula(int code) {
        // Drawn once per call and shared by every template that branches on oper; templates
        // needing a second sign draw oper1 separately.
        char oper = oper();
        answer = "";
        switch (level) {
            case 1: // this is level 1
                switch (code) { // cases for complicated formulas level
            /* 1. N = V2 +/- V0 +/- V1, with V2 at small[2] and V0, V1 at small[0] & small[1] */
                    case 1:
                        // Level 1 case 1 first fixes small[2] and the rest factor, then splits
                        // factor. Example N=20, '+': selected 12, factor 8; with oper1 '-',
                        // SubTSP_for_b(8) gives 11, so small[1]=3 and the answer is "20=12+11-3".
                        small = new int[3];
                        answer = String.valueOf(N) + "=";
                        if (oper == '+') {
                            STSP_for_N();
                            while (N-selected == 1) { // avoid leaving a remainder of 1
                                STSP();
                            }
                            small[2] = selected;
                            // STSP_for_N leaves N-selected at least 2, so the split below has a
                            // valid range.
                            factor = N - selected;
                            answer = answer + String.valueOf(small[2]) + "+";
                        }
                        if (oper == '-') {
                            SubTSP_for_N();
                            small[2] = selected;
                            factor = small[2] - N;
                            answer = answer + String.valueOf(small[2]) + "-";
                        }
                        // The second sign decides whether factor is split as a sum or a
                        // difference.
                        char oper1 = oper();
                        if (oper1 == '+') {
                            STSP_for_b(factor);
                            small[0] = selected;
                            small[1] = factor - selected;
                            // The operator at the end of answer is the first sign. Under '-', the
                            // pair sum is subtracted, so the second term must also be subtracted:
                            // small2-small0-small1 equals small2-factor, which is N.
                            if (answer.endsWith("+")) {
                                answer = answer + String.valueOf(small[0]) + "+" + String.valueOf(small[1]);
                            }
                            if (answer.endsWith("-")) {
                                answer = answer + String.valueOf(small[0]) + "-" + String.valueOf(small[1]);
                            }
                        }
                        // small0-small1=factor. After '+' it reads small2+small0-small1; after '-'
                        // the signs flip to small2-small0+small1, and both equal N.
                        if (oper1 == '-') {
                            SubTSP_for_b(factor);
                            small[0] = selected;
                            small[1] = small[0] - factor;
                            if (answer.endsWith("+")) {
                                answer = answer + String.valueOf(small[0]) + "-" + String.valueOf(small[1]);
                            }
                            if (answer.endsWith("-")) {
                                answer = answer + String.valueOf(small[0]) + "+" + String.valueOf(small[1]);
                            }

                        }
                        break;
        /* 2. N = V0×V1 +/- V2, where V0×V1 and V2 are non-prime, V2 at small[2] */
                    case 2:
                        // Splits N into a product and a term. Example '+': STNP gives 8, so
                        // small[2]=8 and factor=12, and PTNR(12) picking 3 gives "20=3×4+8".
                        // Example '-': SubTNP gives 26, so small[2]=6 and factor=26, and PTNR
                        // picking 13 gives "20=13×2-6".
                        small = new int[3];
                        answer = String.valueOf(N) + "=";
                        if (oper == '+') {
                            STNP();
                            small[2] = min(selected, N - selected);
                            factor = max(selected, N - selected);
                        }
                        if (oper == '-') {
                            SubTNP();
                            // SubTNP keeps selected-N below N and N below selected, so the min is
                            // the subtracted term and factor is selected.
                            small[2] = min(selected, selected - N);
                            factor = max(selected, selected - N);
                        }
                        // Both pickers return composites for factor, so PTNR finds at least one
                        // divisor and small[1] divides exactly.
                        PTNR(factor);
                        small[0] = divisor;
                        small[1] = factor / small[0];
                        answer = answer + String.valueOf(small[0]) + "×" + String.valueOf(small[1]);
                        if (oper == '-') {
                            answer = answer + "-" + small[2];
                        }
                        if (oper == '+') {
                            answer = answer + "+" + small[2];
                        }
                        break;
                    case 3:
                        // Replaces N with a small value, then writes N as a quotient plus a term.
                        // Example N=15, selected 4, factor 6: small[2]=11 and small[1]=24, giving
                        // "15=24÷6+11".
                        small = new int[3];
                        createSmall_N(difficulty);
                        STPNP(N);
                        small[2] = max(selected, N - selected);
                        createFactor();
                        answer = String.valueOf(N) + "=";
                        small[0] = factor;
                        // Multiplying the smaller part by factor makes small[1]÷small[0] an exact
                        // integer.
                        small[1] = factor * min(selected, N - selected);
                        answer = answer + String.valueOf(small[1]) + "÷" + String.valueOf(small[0]) + "+" + String.valueOf(small[2]);
                        break;
                    case 4:
                        // Example N=12, SubTPNP gives 17, factor 3: small[2]=17 and small[1]=15,
                        // giving "12=17-15÷3".
                        small = new int[3];
                        createSmall_N(difficulty);
                        SubTPNP(N);
                        small[2] = max(selected, selected - N);
                        createFactor();
                        answer = String.valueOf(N) + "=";
                        small[0] = factor;
                        small[1] = factor * min(selected, selected - N);
                        answer = answer + String.valueOf(small[2]) + "-" + String.valueOf(small[1]) + "÷" + String.valueOf(small[0]);
                        break;
                    case 5:
                        // The loop before PTNR_for_N makes N composite, so factor and N/factor are
                        // both at least 2. Example N=24, factor 6: small[0]=4, STPNP(6) gives 2,
                        // and the answer is "24=4×(2+4)".
                        small = new int[3];
                        while (isPrime(N)) create_N();
                        PTNR_for_N();
                        small[0] = min(N / factor, factor);
                        STPNP(max(N / factor, factor));
                        answer = String.valueOf(N) + "=";
                        small[1] = selected;
                        // With a larger cofactor of 2, STPNP returns 1 and the sum is 1+1.
                        small[2] = max(N / factor, factor) - selected;
                        answer = answer + String.valueOf(small[0]) + "×(" + String.valueOf(small[1]) + "+" + String.valueOf(small[2]) + ")";
                        break;
                    case 6:
                        // Example N=24, factor 8: small[0]=3, SubTPNP(8) gives 11, so small[2]=3
                        // and the answer is "24=3×(11-3)".
                        small = new int[3];
                        while (isPrime(N)) create_N();
                        // N is already fixed by the loop above, so writing its value before
                        // PTNR_for_N still shows the final N; PTNR_for_N's own redraw loop does
                        // not run here.
                        answer = String.valueOf(N) + "=";
                        PTNR_for_N();
                        small[0] = min(N / factor, factor);
                        SubTPNP(max(N / factor, factor));
                        small[1] = selected;
                        small[2] = selected - max(N / factor, factor);
                        answer = answer + String.valueOf(small[0]) + "×(" + String.valueOf(small[1]) + "-" + String.valueOf(small[2]) + ")";
                        break;
                    case 7:
                        // The numerator sum equals N*factor. Example N=12, factor 4: STPNP(48)
                        // gives 17, giving "12=(31+17)/4".
                        small = new int[3];
                        createFactor();
                        createSmall_N(difficulty);
                        answer = String.valueOf(N) + "=";
                        STPNP(N * factor);
                        small[0] = selected;
                        small[1] = N * factor - selected;
                        small[2] = factor;
                        // This template prints the division with '/', while the others use '÷'.
                        answer = answer + "(" + String.valueOf(small[1]) + "+" + String.valueOf(small[0]) + ")/" + small[2];
                        break;
                    case 8:
                        // Example N=12, factor 4: SubTPNP(48) gives 50, so small[1]=2 and the
                        // answer is "12=(50-2)/4".
                        small = new int[3];
                        createFactor();
                        createSmall_N(difficulty);
                        answer = String.valueOf(N) + "=";
                        SubTPNP(N * factor);
                        small[0] = selected;
                        small[1] = selected - N * factor;
                        small[2] = factor;
                        answer = answer + "(" + String.valueOf(small[0]) + "-" + String.valueOf(small[1]) + ")/" + small[2];
                        break;

                    case 9:
                    /* 9. N = V0 ÷ (V1 +/- V2), where V0 = N×factor and V1 +/- V2 = factor */
                        small = new int[3];
                        createFactor();
                        createSmall_N(difficulty);
                        answer = String.valueOf(N) + "=";
                        small[0] = N * factor;
                        // Example N=15, factor 5: small[0]=75, and STSP_for_b(5) gives 2, so the
                        // answer is "15=75÷(2+3)".
                        if (oper == '+') {
                            STSP_for_b(factor);
                            small[1] = selected;
                            small[2] = factor - selected;
                            answer = answer + String.valueOf(small[0]) + "÷(" + String.valueOf(small[1]) + "+" + String.valueOf(small[2]) + ")";
                        }
                        // factor is at least 2, so SubTPNP has a non-empty range, and
                        // small1-small2 equals factor.
                        if (oper == '-') {
                            SubTPNP(factor);
                            small[1] = selected;
                            small[2] = selected - factor;
                            answer = answer + String.valueOf(small[0]) + "÷(" + String.valueOf(small[1]) + "-" + String.valueOf(small[2]) + ")";
                        }
                        break;

                    case 10:
                    /* 10. N = V0×V1÷V2, where V2 is the factor and V1 is a divisor of N×V2 */
                        small = new int[3];
                        // The loop after createFactor calls createSmall_N only while N is prime,
                        // so a non-prime N keeps its val-based value.
                        createFactor();
                        while (isPrime(N)) createSmall_N(difficulty);
                        answer = String.valueOf(N) + "=";
                        // N*factor is at least 4 and composite, so PTNR sets divisor. Example
                        // N=12, factor 3: picking 4 from the divisors of 36 gives small[0]=9 and
                        // "12=9×4÷3".
                        PTNR(N * factor);
                        small[2] = factor;
                        small[1] = divisor;
                        small[0] = N * factor / small[1];
                        answer = answer + String.valueOf(small[0]) + "×" + String.valueOf(small[1]) + "÷" + String.valueOf(small[2]);
                        // When the multiplier equals the divisor they cancel, so the whole
                        // template is rebuilt recursively until they differ; each rebuild creates
                        // a new small array.
                        while (small[1] == small[2]) {
                            answer = "";
                            setFormula(10);
                            }
                        break;
                } break;

            case 2: // this is level is 2
                switch (code) {
            /* 1. N = V0×V1 + V2 + V3, where V0×V1 is non-prime */
                    case 1:
                        // Level 2 case 1. Example N=30: STSP gives 12, PTNR picks 3, so 3×4;
                        // factor=18 splits into 5+13, giving "30=3×4+5+13".
                        small = new int[4];
                        STSP();
                        // Redraws N and selected until N-selected is not 1, because STSP_for_b
                        // needs a value of at least 2 to split into two positive parts.
                        while (isPrime(selected) || N - selected == 1) {
                            create_N();
                            STSP();
                        }
                        // selected is composite, so PTNR sets divisor and selected/divisor is
                        // exact.
                        PTNR(selected);
                        small[0] = divisor;
                        small[1] = selected / small[0];
                        factor = N - selected;
                        STSP_for_b(factor);
                        small[2] = selected;
                        small[3] = factor - selected;
                        answer = String.valueOf(N) + "=" + String.valueOf(small[0]) + "×" + String.valueOf(small[1]) + "+" + String.valueOf(small[2]) + "+" + String.valueOf(small[3]);
                        break;
                    case 2:
                        // The product is larger than N by at least 2, and that excess is removed
                        // by two terms. Example N=20: 27=9×3 and factor 7; with '+' the answer is
                        // "20=9×3-2-5", with '-' it is "20=9×3-10+3".
                        small = new int[4];
                        SubTSP2();
                        while (isPrime(selected)) {
                            create_N();
                            SubTSP2();
                        }
                        PTNR(selected);
                        small[0] = divisor;
                        small[1] = selected / small[0];
                        answer = String.valueOf(N) + "=" + String.valueOf(small[0]) + "×" + String.valueOf(small[1]);
                        // SubTSP2 keeps this at least 2, so both splitters below have non-empty
                        // ranges.
                        factor = selected - N;
                        if (oper == '+') {
                            STSP_for_b(factor);
                            small[2] = selected;
                            small[3] = factor - selected;
                            answer = answer + "-" + String.valueOf(small[2]) + "-" + String.valueOf(small[3]);
                        } else if (oper == '-') {
                            // small2-small3 equals factor, so subtracting small2 and adding small3
                            // removes the excess.
                            SubTSP_for_b(factor);
                            small[2] = selected;
                            small[3] = small[2] - factor;
                            answer = answer + "-" + String.valueOf(small[2]) + "+" + String.valueOf(small[3]);

                        }
                        break;

                    case 3:
                        // Splits N into two parts: the smaller becomes a quotient and the larger
                        // is split again. Example N=20, selected 6: altValue=14, factor 4 gives
                        // small[1]=24, and 14 splits into 5+9, giving "20=24÷4+5+9".
                        small = new int[4];
                        createSmall_N(difficulty);
                        STSP_for_b(N);
                        altValue = max(N - selected, selected);
                        createFactor();
                        small[0] = factor;
                        small[1] = factor * min(N - selected, selected);
                        // altValue is at least N/2, which is at least 5 here, so STSP_for_b has
                        // candidates.
                        STSP_for_b(altValue);
                        small[2] = selected;
                        small[3] = altValue - selected;
                        answer = String.valueOf(N) + "=" + String.valueOf(small[1]) + "÷" + String.valueOf(small[0]) + "+" + String.valueOf(small[2]) + "+" + String.valueOf(small[3]);
                        break;

                    case 4:
                        // The quotient equals selected, which is N plus altValue, and altValue is
                        // then removed by two terms. Example N=12, selected 18, altValue 6, factor
                        // 5: "12=90÷5-2-4".
                        small = new int[4];
                        createSmall_N(difficulty);
                        SubTSP2();
                        // SubTSP2 makes this at least 2; the loop below redraws until isPrime
                        // reports false, which leaves a composite of at least 4.
                        altValue = selected - N;
                        // Redraws use create_N, so N may leave the createSmall_N range.
                        while (isPrime(altValue)) {
                            create_N();
                            SubTSP2();
                            altValue = selected - N;
                        }
                        // factor is drawn after the loop, so small[1]÷small[0] equals the final
                        // selected.
                        createFactor();
                        small[0] = factor;
                        small[1] = factor * selected;
                        answer = String.valueOf(N) + "=" + String.valueOf(small[1]) + "÷" + String.valueOf(small[0]);
                        // small2+small3=altValue, so both are subtracted.
                        if (oper == '+') {
                            STSP_for_b(altValue);
                            small[2] = selected;
                            small[3] = altValue - selected;
                            answer = answer + "-" + String.valueOf(small[2]) + "-" + String.valueOf(small[3]);
                        }
                        // small2-small3=altValue, so small2 is subtracted and small3 added back.
                        if (oper == '-') {
                            SubTSP_for_b(altValue);
                            small[2] = selected;
                            small[3] = selected - altValue;
                            answer = answer + "-" + String.valueOf(small[2]) + "+" + String.valueOf(small[3]);
                        }
                        break;

            /* 5. and 6.
            N = V0×V1 +/- V2×V3 */
                    case 5:
                        // STNP leaves both selected and N-selected composite, so each PTNR call
                        // finds a divisor. Example N=20, selected 8: 2×4 and 3×4, giving
                        // "20=2×4+3×4".
                        small = new int[4];
                        STNP();
                        PTNR(selected);
                        small[0] = divisor;
                        small[1] = selected / small[0];
                        // small[0] and small[1] are read before this call overwrites divisor.
                        PTNR(N - selected);
                        small[2] = divisor;
                        small[3] = (N - selected) / small[2];
                        answer = String.valueOf(N) + "=" + String.valueOf(small[0]) + "×" + String.valueOf(small[1]) + "+" + String.valueOf(small[2]) + "×" + String.valueOf(small[3]);
                        break;

                    case 6:
                        // Example N=20, SubTNP gives 26: 26 becomes 2×13 and 6 becomes 3×2, giving
                        // "20=2×13-3×2".
                        small = new int[4];
                        SubTNP();
                        PTNR(selected);
                        small[0] = divisor;
                        small[1] = selected / small[0];
                        PTNR(selected - N); // PTNR() already picks a random divisor here
                        small[2] = divisor;
                        small[3] = (selected - N) / small[2];
                        answer = String.valueOf(N) + "=" + String.valueOf(small[0]) + "×" + String.valueOf(small[1]) + "-" + String.valueOf(small[2]) + "×" + String.valueOf(small[3]);
                        break;

            /*7.
            N = (V0 + V1)×(V2 + V3), where V0 + V1 is a divisor of N

            8.
            N = (V0 +/- V1)×(V2 - V3), where V0 +/- V1 is a divisor of N*/
                    case 7:
                        // Both factor and N/factor are at least 2, so each can be split into two
                        // positive parts. Example N=24, factor 4: "24=(1+3)×(2+4)".
                        small = new int[4];
                        PTNR_for_N();
                        STSP_for_b(factor);
                        small[0] = selected;
                        small[1] = factor - selected;
                        STSP_for_b(N / factor);
                        small[2] = selected;
                        small[3] = N / factor - selected;
                        answer = String.valueOf(N) + "=(" + String.valueOf(small[0]) + "+" + String.valueOf(small[1]) + ")×(" + String.valueOf(small[2]) + "+" + String.valueOf(small[3]) + ")";
                        break;

                    case 8:
                        // The second bracket is always a difference equal to N/factor; the coin
                        // flip below decides whether the first bracket is a sum or a difference
                        // equal to factor.
                        small = new int[4];
                        PTNR_for_N(); // this is a factor
                        // Draws 1 or 2 with equal chance.
                        switch ((int) (1 + (Math.random() * 2))) {
                            case 1:
                                STSP_for_b(factor);
                                small[0] = selected;
                                small[1] = factor - selected;
                                SubTSP_for_b(N / factor);
                                small[2] = selected;
                                small[3] = small[2] - N / factor;
                                answer = String.valueOf(N) + "=(" + String.valueOf(small[0]) + "+" + String.valueOf(small[1]) + ")×(" + String.valueOf(small[2]) + "-" + String.valueOf(small[3]) + ")";
                                break;
                            case 2:
                                SubTSP_for_b(factor);
                                small[0] = selected;
                                small[1] = small[0] - factor;
                                SubTSP_for_b(N / factor);
                                small[2] = selected;
                                small[3] = small[2] - N / factor;
                                answer = String.valueOf(N) + "=(" + String.valueOf(small[0]) + "-" + String.valueOf(small[1]) + ")×(" + String.valueOf(small[2]) + "-" + String.valueOf(small[3]) + ")";
                                break;
                        }
                        break;

            /*9. and 10.
            N = V1÷V0 +/- V3÷V2 */
                    case 9:
                        // Splits a small N into two parts and hides each behind its own
                        // multiplier. Example N=10, selected 3, factors 4 and 7: "10=12÷4+49÷7".
                        small = new int[4];
                        createSmall_N2(difficulty);
                        STSP_for_b(N);
                        createFactor();
                        small[0] = factor;
                        small[1] = selected * factor;
                        // The second createFactor overwrites factor, so small[0] must be stored
                        // before it.
                        createFactor();
                        small[2] = factor;
                        small[3] = (N - selected) * factor;
                        answer = String.valueOf(N) + "=" + String.valueOf(small[1]) + "÷" + String.valueOf(small[0]) + "+" + String.valueOf(small[3]) + "÷" + String.valueOf(small[2]);
                        break;

                    case 10:
                        // selected-N lies in 1..N-1. Example N=10, selected 13, factors 2 and 5:
                        // "10=26÷2-15÷5".
                        small = new int[4];
                        createSmall_N2(difficulty);
                        SubTSP_for_b(N);
                        createFactor();
                        small[0] = factor;
                        small[1] = selected * factor;
                        createFactor();
                        small[2] = factor;
                        small[3] = (selected - N) * factor;
                        answer = String.valueOf(N) + "=" + String.valueOf(small[1]) + "÷" + String.valueOf(small[0]) + "-" + String.valueOf(small[3]) + "÷" + String.valueOf(small[2]);
                        break;

            /*11.
            N = (V0 + V1)÷(V2 + V3), where V2 + V3 = factor and V0 + V1 = N×factor*/
                    case 11:
                        // Numerator parts sum to N*factor and denominator parts sum to factor.
                        // Example N=6, factor 4: "6=(10+14)÷(1+3)".
                        small = new int[4];
                        createSmall_N3(difficulty);
                        createFactor();
                        STSP_for_b(N * factor);
                        small[0] = selected;
                        small[1] = N * factor - selected;
                        STSP_for_b(factor);
                        small[2] = selected;
                        small[3] = factor - selected;
                        answer = String.valueOf(N) + "=(" + String.valueOf(small[0]) + "+" + String.valueOf(small[1]) + ")÷(" + String.valueOf(small[2]) + "+" + String.valueOf(small[3]) + ")";
                        break;


            /*12.
            N = (V0 +/- V1)÷(V2 - V3), where V2 - V3 = factor and V0 +/- V1 = N×factor*/
                    case 12:
                        // The denominator is always a difference equal to factor; the switch below
                        // decides whether the numerator is a sum or a difference equal to
                        // N*factor.
                        small = new int[4];
                        createSmall_N3(difficulty);
                        createFactor();
                        // Draws 1 or 2 with equal chance.
                        switch ((int) (1 + (Math.random() * 2))) {
                            case 1:
                                STSP_for_b(N * factor);
                                small[0] = selected;
                                small[1] = N * factor - selected;
                                SubTSP_for_b(factor);
                                small[2] = selected;
                                small[3] = small[2] - factor;
                                // The two parts are printed in reverse index order; addition keeps
                                // the value the same.
                                answer = String.valueOf(N) + "=(" + String.valueOf(small[1]) + "+" + String.valueOf(small[0]) + ")÷(" + String.valueOf(small[2]) + "-" + String.valueOf(small[3]) + ")";
                                break;
                            case 2:
                                SubTSP_for_b(N * factor);
                                small[0] = selected;
                                small[1] = small[0] - N * factor;
                                SubTSP_for_b(factor);
                                small[2] = selected;
                                small[3] = small[2] - factor;
                                // Example N=6, factor 4: 30-6=24 and 7-3=4, giving
                                // "6=(30-6)÷(7-3)".
                                answer = String.valueOf(N) + "=(" + String.valueOf(small[0]) + "-" + String.valueOf(small[1]) + ")÷(" + String.valueOf(small[2]) + "-" + String.valueOf(small[3]) + ")";
                                break;
                        }
                        break;

                } break;

            case 3: // this is level 3
                switch (code) {
            /*3 terms + 2 factors
            1. N = V4 + V0×V1 + V2×V3 */
                    case 1:
                        // Level 3 case 1 splits N into two composites. The part that cannot be
                        // split into two composites becomes small[4], and the other becomes
                        // factor, which is split again. Example N=30, selected 10: both parts
                        // split, so small[4]=10 and factor=20; 20 splits into 8 and 12, giving
                        // "30=10+2×4+6×2".
                        small = new int[5];
                        STNP();
                        answer = String.valueOf(N) + "=";
                        // The loop exits once at least one part passes isSTNP, so at most one of
                        // the two single-part branches below can match.
                        while (!isSTNP(selected) && !isSTNP(N - selected)) {
                            create_N();
                            STNP();
                        }
                        if (!isSTNP(selected)) {
                            small[4] = selected;
                            factor = N - selected;
                        }
                        if (!isSTNP(N - selected)) {
                            small[4] = N - selected;
                            factor = selected;
                        }
                        // When both parts pass, the larger becomes factor.
                        if (isSTNP(selected) && isSTNP(N - selected)) {
                            small[4] = min(selected, N - selected);
                            factor = max(selected, N - selected);
                        }

                        // factor passed isSTNP, and STNP_np uses the same test, so it finds a
                        // candidate.
                        if (factor != 0) STNP_np(factor);
                        // Both STNP_np parts are composite, so each PTNR call below finds a
                        // divisor.
                        PTNR(selected);
                        small[0] = divisor;
                        small[1] = selected / small[0];
                        PTNR(factor - selected);
                        small[2] = divisor;
                        small[3] = (factor - selected) / small[2];
                        answer = answer + String.valueOf(small[4]) + "+" + String.valueOf(small[0]) + "×" + String.valueOf(small[1]) + "+" + String.valueOf(small[2]) + "×" + String.valueOf(small[3]);
                        break;

                    /* 2. N = V4 + V0×V1 - V2×V3 */
                    case 2:
                        // Same split as case 1, but factor is written as a product minus a
                        // product. Example N=30, small[4]=10, factor 20: SubTNP_np gives 24, so
                        // 4×6 and 2×2, giving "30=10+4×6-2×2".
                        small = new int[5];
                        answer = String.valueOf(N) + "=";
                        STNP();
                        while (!isSTNP(selected) && !isSTNP(N - selected)) {
                            create_N();
                            STNP();
                        }
                        if (!isSTNP(selected)) {
                            small[4] = selected;
                            factor = N - selected;
                        }
                        if (!isSTNP(N - selected)) {
                            small[4] = N - selected;
                            factor = selected;
                        }
                        if (isSTNP(selected) && isSTNP(N - selected)) {
                            small[4] = min(selected, N - selected);
                            factor = max(selected, N - selected);
                        }
                        // selected exceeds factor and selected-factor is composite, so both
                        // differences below are exact products.
                        if (factor != 0) SubTNP_np(factor);
                        PTNR(selected);
                        small[0] = divisor;
                        small[1] = selected / small[0];
                        PTNR(selected - factor);
                        small[2] = divisor;
                        small[3] = (selected - factor) / small[2];
                        answer = answer + String.valueOf(small[4]) + "+" + String.valueOf(small[0]) + "×" + String.valueOf(small[1]) + "-" + String.valueOf(small[2]) + "×" + String.valueOf(small[3]);
                        break;

            /*3. N = V0×V1 +/- V2×V3 - V4 */
                    case 3:
                        // Starts from SubTNP, so N is the difference between selected and
                        // selected-N; small[4] is subtracted at the end and the products form
                        // factor.
                        small = new int[5];
                        answer = String.valueOf(N) + "=";
                        SubTNP();
                        while (!isSTNP(selected) && !isSTNP(selected - N)) {
                            create_N();
                            SubTNP();
                        }
                        if (!isSTNP(selected)) {
                            small[4] = selected;
                            factor = selected - N;
                        }
                        if (!isSTNP(selected - N)) {
                            small[4] = selected - N;
                            factor = selected;
                        }
                        if (isSTNP(selected) && isSTNP(selected - N)) {
                            small[4] = min(selected, selected - N);
                            factor = max(selected, selected - N);
                        }
                        // Second sign, drawn independently of oper, chooses whether factor is
                        // written as a sum or a difference of two products.
                        char oper1 = oper();
                        // STNP_np parts sum to factor.
                        if (oper1 == '+') {
                            if (factor != 0) STNP_np(factor);
                            PTNR(selected);
                            small[0] = divisor;
                            small[1] = selected / small[0];
                            PTNR(factor - selected);
                            small[2] = divisor;
                            small[3] = (factor - selected) / small[2];
                            answer = answer + String.valueOf(small[0]) + "×" + String.valueOf(small[1]) + "+" + String.valueOf(small[2]) + "×" + String.valueOf(small[3]) + "-" + String.valueOf(small[4]);
                        }
                        // SubTNP_np gives selected above factor, and the two products differ by
                        // factor.
                        if (oper1 == '-') {
                            if (factor != 0) SubTNP_np(factor);
                            PTNR(selected);
                            small[0] = divisor;
                            small[1] = selected / small[0];
                            PTNR(selected - factor);
                            small[2] = divisor;
                            small[3] = (selected - factor) / small[2];
                            answer = answer + String.valueOf(small[0]) + "×" + String.valueOf(small[1]) + "-" + String.valueOf(small[2]) + "×" + String.valueOf(small[3]) + "-" + String.valueOf(small[4]);
                        }
                        break;


            /*4. N = V4 + (V0 + V1)×(V2 + V3), where V0 + V1 is a divisor of N - V4*/

                    case 4:
                        // Same split of N as case 1; factor is then written as a product of two
                        // bracketed sums. Example N=30, small[4]=10, factor 20, PTNR picks 4:
                        // "30=10+(1+3)×(2+3)".
                        STNP();
                        small = new int[5];
                        while (!isSTNP(selected) && !isSTNP(N - selected)) {
                            create_N();
                            STNP();
                        }
                        if (!isSTNP(selected)) {
                            small[4] = selected;
                            factor = N - selected;
                        }
                        if (!isSTNP(N - selected)) {
                            small[4] = N - selected;
                            factor = selected;
                        }
                        if (isSTNP(selected) && isSTNP(N - selected)) {
                            small[4] = min(selected, N - selected);
                            factor = max(selected, N - selected);
                        }
                        // factor is one of STNP's composite parts, so PTNR finds a divisor, and
                        // factor/divisor is exact and at least 2.
                        PTNR(factor);
                        // Each bracket value is at least 2, so STSP_for_b has candidates for both
                        // splits.
                        STSP_for_b(divisor);
                        small[0] = selected;
                        small[1] = divisor - selected;
                        STSP_for_b(factor / divisor);
                        small[2] = selected;
                        small[3] = factor / divisor - selected;
                        answer = String.valueOf(N) + "=" + String.valueOf(small[4]) + "+(" + String.valueOf(small[0]) + "+" + String.valueOf(small[1]) + ")×(" + String.valueOf(small[2]) + "+" + String.valueOf(small[3]) + ")";
                        break;

                    /* 5. N = V4 + (V0 + V1)×(V2 - V3) */
                    case 5:
                        // Same as case 4, except the second bracket is a difference equal to
                        // factor/divisor.
                        STNP();
                        small = new int[5];
                        while (!isSTNP(selected) && !isSTNP(N - selected)) {
                            create_N();
                            STNP();
                        }
                        if (!isSTNP(selected)) {
                            small[4] = selected;
                            factor = N - selected;
                        }
                        if (!isSTNP(N - selected)) {
                            small[4] = N - selected;
                            factor = selected;
                        }
                        if (isSTNP(selected) && isSTNP(N - selected)) {
                            small[4] = min(selected, N - selected);
                            factor = max(selected, N - selected);
                        }
                        PTNR(factor);
                        STSP_for_b(divisor);
                        small[0] = selected;
                        small[1] = divisor - selected;
                        // small2-small3 equals factor/divisor.
                        SubTSP_for_b(factor / divisor);
                        small[2] = selected;
                        small[3] = small[2] - factor / divisor;
                        answer = String.valueOf(N) + "=" + String.valueOf(small[4]) + "+(" + String.valueOf(small[0]) + "+" + String.valueOf(small[1]) + ")×(" + String.valueOf(small[2]) + "-" + String.valueOf(small[3]) + ")";
                        break;


                    /*6: N = V4 + (V0 - V1)×(V2 - V3) */
                    case 6:
                        // Same as case 4, except both brackets are differences: the first equals
                        // divisor and the second equals factor/divisor.
                        STNP();
                        small = new int[5];
                        while (!isSTNP(selected) && !isSTNP(N - selected)) {
                            create_N();
                            STNP();
                        }
                        if (!isSTNP(selected)) {
                            small[4] = selected;
                            factor = N - selected;
                        }
                        if (!isSTNP(N - selected)) {
                            small[4] = N - selected;
                            factor = selected;
                        }
                        if (isSTNP(selected) && isSTNP(N - selected)) {
                            small[4] = min(selected, N - selected);
                            factor = max(selected, N - selected);
                        }
                        PTNR(factor);
                        // small0-small1 equals divisor.
                        SubTSP_for_b(divisor);
                        small[0] = selected;
                        small[1] = small[0] - divisor;
                        SubTSP_for_b(factor / divisor);
                        small[2] = selected;
                        small[3] = small[2] - factor / divisor;
                        answer = String.valueOf(N) + "=" + String.valueOf(small[4]) + "+(" + String.valueOf(small[0]) + "-" + String.valueOf(small[1]) + ")×(" + String.valueOf(small[2]) + "-" + String.valueOf(small[3]) + ")";
                        break;

            /*7. N = (V0 + V1)×(V2 + V3) - V4 */
                    case 7:
                        small = new int[5];
                        SubTNP();
                        while (!isSTNP(selected) && !isSTNP(N - selected)) {
                            create_N();
                            SubTSP_for_b(N);
                        }
                        if (!isSTNP(selected)) {
                            small[4] = selected;
                            factor = selected - N;
                        }
                        if (!isSTNP(N - selected)) {
                            small[4] = selected - N;
                            factor = selected;
                        }
                        if (isSTNP(selected) && isSTNP(selected - N)) {
                            small[4] = min(selected, selected - N);
                            factor = max(selected, selected - N);
                        }
                        // The bracket values are divisor and factor/divisor, built the same way as
                        // case 4, and small[4] is subtracted at the end.
                        PTNR(factor);
                        STSP_for_b(divisor);
                        small[0] = selected;
                        small[1] = divisor - selected;
                        STSP_for_b(factor / divisor);
                        small[2] = selected;
                        small[3] = factor / divisor - selected;
                        answer = String.valueOf(N) + "=(" + String.valueOf(small[0]) + "+" + String.valueOf(small[1]) + ")×(" + String.valueOf(small[2]) + "+" + String.valueOf(small[3]) + ")-" + String.valueOf(small[4]);
                        break;


                    case 8:
                        small = new int[5];
                        SubTNP();
                        while (!isSTNP(selected) && !isSTNP(N - selected)) {
                            create_N();
                            SubTSP_for_b(N);
                        }
                        if (!isSTNP(selected)) {
                            small[4] = selected;
                            factor = selected - N;
                        }
                        if (!isSTNP(N - selected)) {
                            small[4] = selected - N;
                            factor = selected;
                        }
                        if (isSTNP(selected) && isSTNP(selected - N)) {
                            small[4] = min(selected, selected - N);
                            factor = max(selected, selected - N);
                        }
                        // The first bracket is a difference equal to divisor.
                        PTNR(factor);
                        SubTSP_for_b(divisor);
                        small[0] = selected;
                        small[1] = small[0] - divisor;
                        // Draws 0, 1 or 2; branches 1 and 2 build the same form, so the second
                        // bracket is a difference two times in three and a sum one time in three.
                        switch ((int) (0 + (Math.random() * 3))) {
                            case 0:
                                STSP_for_b(factor / divisor);
                                small[2] = selected;
                                small[3] = factor / divisor - small[2];
                                answer = String.valueOf(N) + "=(" + String.valueOf(small[0]) + "-" + String.valueOf(small[1]) + ")×(" + String.valueOf(small[2]) + "+" + String.valueOf(small[3]) + ")-" + String.valueOf(small[4]);
                                break;

                            case 1:
                                SubTSP_for_b(factor / divisor);
                                small[2] = selected;
                                small[3] = small[2] - factor / divisor;
                                answer = String.valueOf(N) + "=(" + String.valueOf(small[0]) + "-" + String.valueOf(small[1]) + ")×(" + String.valueOf(small[2]) + "-" + String.valueOf(small[3]) + ")-" + String.valueOf(small[4]);

                                break;
                            case 2: // same as case 1
                                SubTSP_for_b(factor / divisor);
                                small[2] = selected;
                                small[3] = small[2] - factor / divisor;
                                answer = String.valueOf(N) + "=(" + String.valueOf(small[0]) + "-" + String.valueOf(small[1]) + ")×(" + String.valueOf(small[2]) + "-" + String.valueOf(small[3]) + ")-" + String.valueOf(small[4]);
                                break;
                        }
                        break;


            /*9. and 10.
            N = V4 + V1÷V0 +/- V3÷V2 */
                    case 9:
                        // Shrinks N, then splits it into two quotients and a term. Example N=40,
                        // selected 15: 45÷3 gives 15, altValue=25 splits into 7 and 18, and 14÷2
                        // gives 7, giving "40=18+45÷3+14÷2".
                        small = new int[5];
                        // Minimise_N shrinks N before STSP builds its candidates, so the operands
                        // stay smaller.
                        Minimise_N();
                        STSP();
                        while (isPrime(selected) || N - selected == 1) STSP();
                        // small[1]÷small[0] equals the smaller of the two parts.
                        createFactor();
                        small[0] = factor;
                        small[1] = factor * min(selected, N - selected);
                        createFactor();
                        // The larger part is split again. The second factor is already drawn, and
                        // STSP_for_b does not touch factor, so small[2] still matches small[3].
                        altValue = max(selected, N - selected);
                        STSP_for_b(altValue);
                        small[2] = factor;
                        small[3] = factor * min(selected, altValue - selected);
                        // The larger piece is shown directly and the smaller piece is hidden
                        // behind the second factor.
                        small[4] = max(selected, altValue - selected);
                        answer = String.valueOf(N) + "=" + String.valueOf(small[4]) + "+" + String.valueOf(small[1]) + "÷" + String.valueOf(small[0]) +
                                "+" + String.valueOf(small[3]) + "÷" + String.valueOf(small[2]);
                        break;

                    case 10:
                        // Like case 9, but the larger part is rebuilt as a term minus a quotient.
                        // Example N=40, selected 15, altValue 25: SubTSP_for_b gives 30, giving
                        // "40=30+45÷3-10÷2".
                        small = new int[5];
                        Minimise_N();
                        STSP();
                        while (isPrime(selected) || (N - selected == 1)) STSP();
                        createFactor();
                        small[0] = factor;
                        small[1] = factor * min(selected, N - selected);
                        createFactor();
                        altValue = max(selected, N - selected);
                        // selected-altValue lies in 1..altValue-1, so it is always the smaller of
                        // the pair.
                        SubTSP_for_b(altValue);
                        small[2] = factor;
                        small[3] = factor * min(selected, selected - altValue);
                        // The larger value here is selected itself, which exceeds altValue.
                        small[4] = max(selected, selected - altValue);
                        answer = String.valueOf(N) + "=" + String.valueOf(small[4]) + "+" + String.valueOf(small[1]) + "÷" + String.valueOf(small[0]) +
                                "-" + String.valueOf(small[3]) + "÷" + String.valueOf(small[2]);
                        break;
                }  break;

        } if (isItForGame) ArrayIncrease(small);
    }

    // Level Three

    public void Minimise_N () {
        // The two checks run in sequence, so a large N can shrink twice. Example 150: 150*6/10=90,
        // then 90*75/100=67.
        if (N > 100) N = N*6/10;
        if (N <= 100 ) N = N*75/100;
    }

    /**
     * Uses the same candidate test as STNP_np, so it returns true exactly when STNP_np(n) would
     * find a candidate. The smallest n that passes is 8 (4+4); n=7 fails because only 2 and 3 are
     * checked.
     */
    public boolean isSTNP(int n) {
        boolean decomposable = false; // becomes true once n is found to be a sum of two non-primes
        for (int x = 2; x <= n / 2; x++) {
            if (!isPrime(x)) {
                if (!isPrime(n - x)) decomposable = true;
            }
        }

        return decomposable;
    }

    public int AbsoluteValue (int a) {
        int b;
        if (a >= 0) {
            b = a;
        } else {
            b = 0 - a;
        }
        return b;
    }

    /**
     * On a tie it returns b, which has the same value as a.
     */
    public int max (int a, int b) {
        int c;
        if (a>b) {
            c = a;
        }
        else c = b;
        return c;
    }

    /**
     * On a tie it returns b.
     */
    public int min (int a, int b) {
        int c;
        if (a<b) {
            c = a;
        }
        else c = b;
        return c;
    }
}
