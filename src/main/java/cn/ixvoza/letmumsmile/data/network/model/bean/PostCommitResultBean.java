/*
 * Holds four result values with plain accessors: result, queType and score are Strings, while
 * mistakeCount is an int that reads 0 until set.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

public class PostCommitResultBean {

    private String result;
    private int mistakeCount;
    private String queType;
    /**
     * score is text, not a number, so comparing or adding scores needs parsing first.
     */
    private String score;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getMistakeCount() {
        return mistakeCount;
    }

    public void setMistakeCount(int mistakeCount) {
        this.mistakeCount = mistakeCount;
    }

    public String getQueType() {
        return queType;
    }

    public void setQueType(String queType) {
        this.queType = queType;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
