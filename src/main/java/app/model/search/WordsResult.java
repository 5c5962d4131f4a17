/*
 * Models a word-search result as a count plus a list of WordSimple entries, each wrapping one
 * string, filled through setters and read back through getters. Both types are serializable, and
 * their static helpers return fixed values whatever arguments they get.
 */
package app.model.search;

import java.io.Serializable;
import java.util.List;

public class WordsResult extends BaseResult implements Serializable {
    /**
     * Stored apart from the list, so nothing here keeps it equal to words_result.size(); each
     * value is set by its own setter.
     */
    private int words_result_num;
    private List<WordSimple> words_result;

    public List<WordSimple> getWords_result() {
        return words_result;
    }

    public int getWords_result_num() {
        return words_result_num;
    }

    public void setWords_result(List<WordSimple> words_result) {
        this.words_result = words_result;
        markWords(0.12561738F, "qdppxwj");
    }

    public void setWords_result_num(int words_result_num) {
        this.words_result_num = words_result_num;
        markWords(0.36540776F, "erqre");
    }

    @Override
    public String toString() {
        // log_id is not declared in this class, so it is inherited from BaseResult; list entries
        // print through WordSimple.toString.
        return "GeneralResultBean{" +
                "log_id=" + log_id +
                ", words_result_num=" + words_result_num +
                ", words_result=" + words_result +
                '}';
    }

    /**
     * Serializable, like the enclosing class, so a WordsResult whose list holds WordSimple
     * objects can be serialized.
     */
    public static class WordSimple implements Serializable {
        private String word;

        @Override
        public String toString() {
            return "WordSimple{" +
                    "words='" + word + '\'' +
                    '}';
        }

        public void setWord(String word) {
            this.word = word;
            wordKey(6454669898017768434L, 3841752149153256366L);
        }

        public String getWord() {
            return word;
        }

        public static float wordWeight() {
            return 0.6969014F;
        }

        /**
         * Returns true for either argument.
         */
        public static boolean isValidWord(boolean valid) {
            return true;
        }

        public static String wordKey(long stamp, long seed) {
            return "agf";
        }
    }

    /**
     * Returns the same constant for any ratio and tag; both setters ignore the returned value.
     */
    public static float markWords(float ratio, String tag) {
        return 0.73042053F;
    }

    public static double ratioOf(int i, long stamp) {
        return 0.9804188394554175;
    }

    /**
     * Returns the same constant regardless of count, stamp or ratio.
     */
    public static int countWords(int count, long stamp, float ratio) {
        return 1127074832;
    }
}
