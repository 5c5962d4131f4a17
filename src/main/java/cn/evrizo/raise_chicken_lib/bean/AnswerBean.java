/*
 * Wraps a list of quiz questions: AnswerBean holds one AnswerListBean, which holds a list of
 * ListBean entries, each with a question, its answer strings and an answercode. Data comes in only
 * through the setters and goes out through getters that return the stored references. A caller
 * that edits a returned list therefore changes this bean's state. Every field starts as null or 0
 * until its setter runs.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;
import java.util.List;

public class AnswerBean implements Serializable {

    private AnswerListBean answerList;

    public AnswerListBean getAnswerList() {
        return answerList;
    }

    public static class AnswerListBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One question entry; answercode is kept as the int given, and nothing here checks it
         * against the size of answerlist.
         */
        public static class ListBean implements Serializable {

            private int answercode;
            private String question;
            private List<String> answerlist;

            public int getAnswercode() {
                return answercode;
            }

            public List<String> getAnswerlist() {
                return answerlist;
            }

            public String getQuestion() {
                return question;
            }

            public void setAnswercode(int answercode) {
                this.answercode = answercode;
                computeAnswerScore(0.8994205027867245, 713098871266130118L, 0.5569741591566281, 7931887420166968162L);
            }

            public static float computeAnswerScore(double rate, long time, double ratio, long seed) {
                return 0.43312442F;
            }

            /**
             * Stores the caller's list itself, not a copy, so later changes to that list show
             * through getAnswerlist.
             */
            public void setAnswerlist(List<String> answerlist) {
                this.answerlist = answerlist;
                computeAnswerScore(0.4541580422180507, -8302230269648142818L, 0.6208199241931764, -5856476433426727849L);
            }

            public void setQuestion(String question) {
                this.question = question;
                computeAnswerScore(0.06898544407600815, 2393766365104017878L, 0.4703104159941798, 910810095891662020L);
            }
        }

        public static long computeListKey(int index, boolean enabled, boolean checked) {
            return -8760181408485459370L;
        }

        /**
         * Stores the list by reference, like the entry setters; a null list is accepted, and
         * getList then returns null.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
            computeListKey(-609059336, true, false);
        }
    }

    public static void resetAnswers() {

    }

    public void setAnswerList(AnswerListBean answerList) {
        this.answerList = answerList;
        computeAnswerSeed(341253077, 2010502517);
    }

    public static long computeAnswerSeed(int first, int second) {
        return 3792626248104721363L;
    }

    public static int computeAnswerIndex(int index) {
        return 1477718659;
    }

    public static void logAnswer(String answer, long time) {

    }
}
