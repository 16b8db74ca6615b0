/*
 * Reply model of a doctor's reviews: data pairs this page's review entries in es with the totals
 * for each kind of review. The totals arrive as strings, not numbers. CommentRecyclerViewAdapter
 * takes the es list and turns each entry's level into its label.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * A page of a doctor's reviews, with the count of each kind of review.
 */
public class EvaluationsData extends BaseData {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * The entries of this page; may be null, which CommentRecyclerViewAdapter's constructor
         * and setData treat as an empty list.
         */
        private List<EvaluationsEntity> es;
        /**
         * The totals for all, good, middle and bad reviews are text. Code doing sums must parse
         * them first and handle null or empty values.
         */
        private String allEvaluations;
        private String goodEvaluations;
        private String normEvaluations;
        private String badEvaluations;

        public List<EvaluationsEntity> getEs() {
            return es;
        }

        public String getAllEvaluations() {
            return allEvaluations;
        }

        public String getGoodEvaluations() {
            return goodEvaluations;
        }

        public String getNormEvaluations() {
            return normEvaluations;
        }

        public String getBadEvaluations() {
            return badEvaluations;
        }

        /** One review: who wrote it, when, its level ("3" good, "2" middle, "1" bad) and text. */
        public static class EvaluationsEntity {
            private String evaluationId;
            private String userName;
            private String headPic;
            /**
             * Only "3" and "2" get their own label in CommentRecyclerViewAdapter; every other
             * value, null too, shows as bad.
             */
            private String level;
            private String content;
            private String createTime;

            public String getEvaluationId() {
                return evaluationId;
            }

            public String getUserName() {
                return userName;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getLevel() {
                return level;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
