/*
 * Carries a course's test: the question set id, whether the user has answered, the mistake count
 * and the topics. Each TopicsBean is a MultiItemEntity whose item type is its own type field, so a
 * multi-type adapter from that library chooses each row's layout by question kind. Each option
 * flags whether it was the user's answer, so earlier choices can be shown again.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/** A course's test (clazz getCourseTest): the topics and the user's earlier answer. */
public class CourseSelect {
    private String queId;
    /**
     * A text flag rather than a boolean, so callers compare it as a String.
     */
    private String hasAnswer;
    private int mistakeCount;
    private List<TopicsBean> topics;

    public String getQueId() {
        return queId;
    }

    public String getHasAnswer() {
        return hasAnswer;
    }

    public int getMistakeCount() {
        return mistakeCount;
    }

    public List<TopicsBean> getTopics() {
        return topics;
    }

    /**
     * getItemType returns type unchanged, so every distinct type value needs a layout in the
     * adapter.
     */
    public static class TopicsBean implements MultiItemEntity {
        private String topicId;
        /**
         * The topic's position as sent. The list is not sorted by it here.
         */
        private int sort;
        private String topic;
        private int type;
        /**
         * Stored as text. Nothing in this class checks it against the options.
         */
        private String rightAnswer;
        private List<OptionsBean> options;

        @Override
        public int getItemType() {
            return type;
        }

        public String getTopicId() {
            return topicId;
        }

        public int getSort() {
            return sort;
        }

        public String getTopic() {
            return topic;
        }

        public String getRightAnswer() {
            return rightAnswer;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public static class OptionsBean {
            private String optionId;
            private String optionMark;
            private String queOption;
            /**
             * A text flag marking the option the user chose before.
             */
            private String isMyAnswer;

            public String getOptionId() {
                return optionId;
            }

            public String getOptionMark() {
                return optionMark;
            }

            public String getQueOption() {
                return queOption;
            }

            public String getIsMyAnswer() {
                return isMyAnswer;
            }
        }
    }
}
