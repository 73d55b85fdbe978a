/*
 * Holds the comment list from a live room's message list response; each entry carries the sender's
 * nickname, avatar and customer type, a message text, a question text and a timestamp, all kept as
 * strings.
 */
package cn.ixvoza.letmumsmile.ui.chairlive;

import java.util.List;

/** Comments of a live room (/school/live/course/messageList). */
public class BarrageCommentBean {
    /**
     * Read as returned; the bean does not replace a missing list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String nickname;
        private String avatar;
        private String customerType;
        private String msg;
        private String askQuestion;
        private String msgTimestamp;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCustomerType() {
            return customerType;
        }

        public String getMsg() {
            return msg;
        }

        public String getAskQuestion() {
            return askQuestion;
        }

        public String getMsgTimestamp() {
            return msgTimestamp;
        }
    }
}
