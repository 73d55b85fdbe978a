package cn.ixvoza.letmumsmile.data.network.model.bean;

/** The answer to one test topic: the topic and the chosen option ids, comma-separated. */
public class QueAnsesBean {
    private String topicId;
    private String answers;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }
}
