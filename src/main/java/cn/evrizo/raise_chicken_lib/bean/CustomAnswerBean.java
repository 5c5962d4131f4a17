/*
 * Holds one question with its answer options: the question text, a list of AnswerData entries each
 * marked correct or not, and an isEncipher flag. Setters store values as given and getters return
 * them unchanged.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;
import java.util.List;

public class CustomAnswerBean implements Serializable {

    private List<AnswerData> data;
    private String question;
    /**
     * Defaults to false; the getter is isEncipher() and the setter is setEncipher, which drops the
     * is prefix the field carries.
     */
    private boolean isEncipher;

    public List<AnswerData> getData() {
        return data;
    }

    public String getQuestion() {
        return question;
    }

    public boolean isEncipher() {
        return isEncipher;
    }

    /**
     * Static nested class, so unlike an inner class it holds no reference to a CustomAnswerBean
     * and serializes on its own.
     */
    public static class AnswerData implements Serializable {

        private String answerContent;
        private boolean isCorrect;

        public String getAnswerContent() {
            return answerContent;
        }

        public boolean isCorrect() {
            return isCorrect;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public static long createAnswerId() {
            return -3864121609492465864L;
        }

        public void setCorrect(boolean correct) {
            isCorrect = correct;
        }
    }

    public static void clampAnswerIndex(int index) {

    }

    /**
     * The list is stored by reference; a null list is kept as null.
     */
    public void setData(List<AnswerData> data) {
        this.data = data;
        computeDataCount();
    }

    public static int computeDataCount() {
        return 306610007;
    }

    public void setEncipher(boolean encipher) {
        isEncipher = encipher;
    }

    public void setQuestion(String question) {
        this.question = question;
        buildQuestionTag();
    }

    public static String buildQuestionTag() {
        return "kueuksqrhl";
    }

    public static double computeWeightScore(double rate, double ratio, float weight) {
        return 0.6314455761546601;
    }
}
