/*
 * Collects the tokens of an arithmetic answer one at a time and computes its integer value.
 * AddFirstText starts the token list, and AddText appends a token only when DoesAccept allows it
 * after the previous one, with Bra_open tracking an open bracket. RemoveBra replaces bracket pairs
 * by their values. SeparateNumsOpers then splits the flat list into parallel number and operator
 * lists, which CalculateMultiplication, CalculateDivision and CalculateAdditionSubstraction fold
 * in that order, the last one storing the value in Result. The Remove helpers delete elements by
 * walking the shared iterator field.
 */
package com.taltalix.billion.mathquiz;

import java.util.ArrayList;
import java.util.Iterator;

public class Answer {
    //Builds an answer from number, operator and bracket tokens and evaluates it
    ArrayList<String> list_answer = new ArrayList<String>();
    /**
     * Receives every token that list_answer accepts, but only toClear and Kill empty it;
     * AddFirstText does not.
     */
    ArrayList<String> list_answer_copy = new ArrayList<String>();
    ArrayList<Character> list_oper = new ArrayList<Character>();
    /**
     * Filled by SeparateNumsOpers so that operator k sits between numbers k and k+1; for example,
     * 2+3×4 gives nums [2,3,4] and opers [+,×].
     */
    ArrayList<Integer> list_num = new ArrayList<Integer>();
    /**
     * Written only by CalculateAdditionSubstraction, and read by RemoveBra as the value of each
     * bracket.
     */
    int Result;
    /**
     * True between an accepted "(" and the next accepted ")"; DoesAccept lets ")" follow a number
     * only while it is set.
     */
    boolean Bra_open = false;
    int index;
    /**
     * Shared by all Remove helpers, so each call overwrites the iterator left by the previous one.
     */
    Iterator iter;

    Answer()
    {
    }

    public boolean isNum(String num)
    {
        char[] charNum = num.toCharArray();
        boolean res=true;
        // True only when every character is a digit, so "-3" and "4.5" are not numbers.
        for(char c: charNum)
            if(!Character.isDigit(c))
                res =false;
        return res;
    }

    public boolean isBraLeft(String num)
    {
        return "(".equals(num);
    }

    public boolean isBraRight(String num)
    {
        return ")".equals(num);
    }

    public boolean isOper(String oper)
    {
        // Only the four symbols below count as operators, so "*" and "/" are rejected.
        switch (oper){
            case "+":
                return true;
            case "-":
                return true;
            case "×":
                return true;
            case "÷":
                return true;
            default:
                return false;
        }
    }

    public void toClear()
    {
        // Empties the token list and its copy together, but leaves list_num and list_oper as they
        // are.
        if(!list_answer.isEmpty())
        {
            list_answer.clear();
            list_answer_copy.clear();
        }
    }

    public void AddFirstText(String string)
    {
        // Only a number or "(" can start an answer; anything else leaves the list empty, and
        // AddText then refuses every token.
        list_answer.clear();
        if(isNum(string)||isBraLeft(string))
        {
            list_answer.add(string);
            list_answer_copy.add(string);
        }
        if(isBraLeft(string))
            Bra_open=true;
    }

    public void AddText(String string)
    {
        if(!list_answer.isEmpty())
        {
            String lastStringInList = list_answer.get(list_answer.size()-1);
            // The new token is checked against the last accepted one, so a refused token changes
            // nothing.
            if(DoesAccept(lastStringInList,string))
            {
                list_answer.add(string);
                list_answer_copy.add(string);
                if(isBraLeft(string))
                    Bra_open=true;
                if(isBraRight(string))
                    Bra_open=false;
            }
        }
    }

    public boolean DoesAccept(String last,String accept_or_not)
    {
        // After a number: an operator, "(", or ")" while a bracket is open. After an operator: a
        // number or "(". After "(": only a number. After ")": an operator or a number. For
        // example, last "3" with next ")" and no open bracket gives false.
        boolean Does = false;
        if(isNum(last))
        {
            if(isOper(accept_or_not))
                Does=true;
            if(isBraRight(accept_or_not)&&Bra_open)Does=true;
            if(isBraLeft(accept_or_not))Does=true;
        }
        if(isOper(last))
        {
            if(isNum(accept_or_not))Does=true;
            if(isBraLeft(accept_or_not))Does=true;
        }
        if(isBraLeft(last))
        {
            if(isNum(accept_or_not))Does=true;
        }
        if(isBraRight(last))
        {
            if(isOper(accept_or_not))Does=true;
            if(isNum(accept_or_not))Does=true;
        }

        return Does;
    }

    public void SeparateNumsOpers()
    {
        // Runs only on a bracket-free list of odd size, as number-operator-number alternation
        // gives; a list ending in an operator leaves the previous numbers and operators in place.
        if(!list_answer.isEmpty()&&!list_answer.contains("(")&&list_answer.size()%2==1)
        {
            if(!list_num.isEmpty())
                list_num.clear();
            if(!list_oper.isEmpty())
                list_oper.clear();
            for(int i = 0; i<list_answer.size(); i++)
            {
                String num_ornot = list_answer.get(i);
                if(isNum(num_ornot))
                    list_num.add(Integer.parseInt(num_ornot));
                if(isOper(num_ornot))
                    list_oper.add(num_ornot.charAt(0));
            }
        }
    }

    public void SeparateNumsOpersWithParam(ArrayList<Character> list_operPM,ArrayList<Integer> list_numPM,ArrayList<String> list_answerPM)
    {
        // Same splitting as SeparateNumsOpers, but into the lists the caller passes.
        if(!list_answerPM.isEmpty()&&!list_answerPM.contains("(")&&list_answerPM.size()%2==1)
        {
            if(!list_numPM.isEmpty())
                list_numPM.clear();
            if(!list_operPM.isEmpty())
                list_operPM.clear();
            for(int i = 0; i<list_answerPM.size(); i++)
            {
                String num_ornot = list_answerPM.get(i);
                if(isNum(num_ornot))
                    list_numPM.add(Integer.parseInt(num_ornot));
                if(isOper(num_ornot))
                    list_operPM.add(num_ornot.charAt(0));
            }
        }
    }


    public void CalculateMultiplication()
    {
        if(!list_answer.isEmpty()&& !list_num.isEmpty()&&!list_oper.isEmpty())
            while(list_oper.contains('×'))
            {
                list_num.set(list_oper.indexOf('×'), (list_num.get(list_oper.indexOf('×')) * list_num.get(list_oper.indexOf('×') + 1)));
                RemoveFromArrayListInteger(list_num, list_oper.indexOf('×') + 1);
                RemoveFromArrayListCharacter(list_oper, list_oper.indexOf('×'));
            }
    }

    public void CalculateDivision()
    {
        if(!list_answer.isEmpty()&& !list_num.isEmpty()&&!list_oper.isEmpty())
            while (list_oper.contains('÷'))
            {
                try {
                    list_num.set(list_oper.indexOf('÷'), (list_num.get(list_oper.indexOf('÷')) / list_num.get(list_oper.indexOf('÷') + 1)));
                    RemoveFromArrayListInteger(list_num, list_oper.indexOf('÷') + 1);
                    RemoveFromArrayListCharacter(list_oper, list_oper.indexOf('÷'));
                }catch (Exception e){
                    // A bracket worth 0 as divisor: the lists are emptied so that the loop ends
                    // and no Result is taken from them.
                    list_num.clear();
                    list_oper.clear();
                }
            }
    }

    public void CalculateDivisionParam(ArrayList<String> list_answeruPM,ArrayList<Integer> list_numPM,ArrayList<Character> list_operPM)
    {
        // Same folding as CalculateDivision, applied to the caller's lists.
        if(!list_answeruPM.isEmpty()&& !list_numPM.isEmpty()&&!list_operPM.isEmpty())
            while (list_operPM.contains('÷'))
            {
                try {
                    list_numPM.set(list_operPM.indexOf('÷'), (list_numPM.get(list_operPM.indexOf('÷')) / list_numPM.get(list_operPM.indexOf('÷') + 1)));
                    RemoveFromArrayListInteger(list_numPM, list_operPM.indexOf('÷') + 1);
                    RemoveFromArrayListCharacter(list_operPM, list_operPM.indexOf('÷'));
                }catch (Exception e){
                    // A divisor of 0: the lists are emptied so that the loop ends, as in
                    // CalculateDivision.
                    list_numPM.clear();
                    list_operPM.clear();
                }
            }
    }

    public void CalculateMultiplicationParam(ArrayList<String> list_answerPM,ArrayList<Integer> list_numPM,ArrayList<Character> list_operPM)
    {
        // Same folding as CalculateMultiplication, applied to the caller's lists.
        if(!list_answerPM.isEmpty()&& !list_numPM.isEmpty()&&!list_operPM.isEmpty())
            while(list_operPM.contains('×'))
            {
                list_numPM.set(list_operPM.indexOf('×'), (list_numPM.get(list_operPM.indexOf('×')) * list_numPM.get(list_operPM.indexOf('×') + 1)));
                RemoveFromArrayListInteger(list_numPM, list_operPM.indexOf('×') + 1);
                RemoveFromArrayListCharacter(list_operPM, list_operPM.indexOf('×'));
            }
    }

    public void CalculateAdditionSubstraction(ArrayList<Character> list_operPM,ArrayList<Integer> list_numPM,ArrayList<String> list_answerPM)
    {
        // When the number list is empty, for example after a division by zero cleared it, nothing
        // runs and Result keeps its previous value.
        if(!list_answerPM.isEmpty() && !list_numPM.isEmpty()&& !list_numPM.isEmpty())
            if(!list_operPM.contains('×'))
            {
                // Folds strictly left to right with the first operator each time; for 5-2+1,
                // [5,2,1] becomes [3,1] and then [4].
                while (!list_operPM.isEmpty())
                    switch (list_operPM.get(0)){
                        case '+':
                            list_numPM.set(0,list_numPM.get(0)+list_numPM.get(1));
                            RemoveFromArrayListInteger(list_numPM, 1);
                            RemoveFromArrayListCharacter(list_operPM, 0);
                            break;
                        case '-':
                            list_numPM.set(0, list_numPM.get(0)-list_numPM.get(1));
                            RemoveFromArrayListInteger(list_numPM, 1);
                            RemoveFromArrayListCharacter(list_operPM, 0);
                            break;
                    }
                Result = list_numPM.get(0);
            }
    }

    public void RemoveFromArrayListInteger(ArrayList<Integer> arr, int i)
    {
        // Advances i+1 times and removes the last element returned, which deletes index i. An
        // index past the end deletes the last element, and an empty list throws
        // IllegalStateException.
        iter = arr.iterator();
        for(int j=0;j<=i;j++)
            if(iter.hasNext())
                iter.next();
        iter.remove();
    }

    public void RemoveFromArrayListString(ArrayList<String> arr, int i)
    {
        iter = arr.iterator();
        for(int j=0;j<=i;j++)
            if(iter.hasNext())
                iter.next();
        iter.remove();
    }

    public void RemoveManyFromArrayListString(ArrayList<String> arr,int Start, int Many)
    {
        // Deletes Many elements starting at Start by removing at Start repeatedly, as later
        // elements shift down; it does nothing when Start is at or past the end.
        if(Start<arr.size())
            for(int i =1; i<=Many; i++)
                RemoveFromArrayListString(arr,Start);
    }

    public void RemoveLastElementOfArrayListInteger(ArrayList<Integer> arr)
    {
        if(!arr.isEmpty())
        {
            iter = arr.iterator();
            while(iter.hasNext())
            {
                iter.next();
                SeparateNumsOpersWithParam(list_oper_pending,list_num_pending,list_answer_pending);
            }

            iter.remove();
        }
    }

    public void RemoveFromArrayListCharacter(ArrayList<Character> arr, int i)
    {
        iter = arr.iterator();
        for(int j=0;j<=i;j++)
            if(iter.hasNext())
                iter.next();
        iter.remove();
    }

    public void RemoveLastElementOfArrayListCharacter(ArrayList<Character> arr)
    {
        if(!arr.isEmpty())
        {
            // Walks to the end so that remove deletes the final element.
            iter = arr.iterator();
            while(iter.hasNext())
                iter.next();
            iter.remove();
        }
    }

    public void RemoveLastElementOfArrayList(ArrayList<String> arr)
    {
        if(!arr.isEmpty())
        {
            // Walks to the end so that remove deletes the final token.
            iter = arr.iterator();
            while(iter.hasNext())
                iter.next();
            iter.remove();
        }
    }

    ArrayList<String> list_answer_pending;
    ArrayList<Integer> list_num_pending;
    ArrayList<Character> list_oper_pending;
    public void RemoveBra()
    {
        // Fresh lists on every call hold the tokens, numbers and operators of the bracket being
        // worked out.
        list_answer_pending = new ArrayList<String>();
        list_num_pending = new ArrayList<Integer>();
        list_oper_pending = new ArrayList<Character>();
        iter = list_answer_pending.iterator();

        // Each pass takes the first "(" and the first ")". For ["2","×","(","3","+","4",")"],
        // index is 2 and the inside ["3","+","4"] gives Result 7. Index 2 becomes "7", and 6-2 = 4
        // tokens are removed from index 3, leaving ["2","×","7"].
        while((list_answer.contains("(") && list_answer.contains(")")))
        {
            for(int i = list_answer.indexOf("(")+1;i<list_answer.indexOf(")");i++)
            {
                list_answer_pending.add(list_answer.get(i));
            }
            index = list_answer.indexOf("(");
            SeparateNumsOpersWithParam(list_oper_pending,list_num_pending,list_answer_pending);
            CalculateMultiplicationParam(list_answer_pending,list_num_pending,list_oper_pending);
            CalculateDivisionParam(list_answer_pending,list_num_pending,list_oper_pending);
            CalculateAdditionSubstraction(list_oper_pending,list_num_pending,list_answer_pending);
            //replace the opening bracket with the result of the bracket
            list_answer.set(index,String.valueOf(Result));
            //drop the rest of the bracket, closing bracket included
            RemoveManyFromArrayListString(list_answer,index+1,list_answer.indexOf(")")-index);
            // Cleared so that the next bracket does not reuse this one's tokens.
            list_answer_pending.clear();
            list_num_pending.clear();
            list_oper_pending.clear();
        }
    }

    public void ArrayCroi(int[] arr)
    {
        int j;
        // Sorts ascending in place by swapping arr[i] with each later smaller element, so arr[i]
        // holds the minimum of the rest after each pass; [3,1,2] becomes [1,3,2] and then [1,2,3].
        for(int i=0;i<arr.length-1;i=j)
        {
            j=i+1;
            for(int k=j;k<arr.length;k++)
                if(arr[i]>arr[k])
                {
                    int temp = arr[k];
                    arr[k]=arr[i];
                    arr[i]=temp;
                }
        }
    }

    public void Kill()
    {
        // Empties all four lists but leaves Bra_open and Result unchanged.
        list_answer_copy.clear();
        list_answer.clear();
        list_num.clear();
        list_oper.clear();
    }
}
