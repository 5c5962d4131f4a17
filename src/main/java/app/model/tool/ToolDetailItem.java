package app.model.tool;

/**
 * One question and its answer on a tool's help page (read from the tool's JSON asset).
 */
public class ToolDetailItem {

    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
