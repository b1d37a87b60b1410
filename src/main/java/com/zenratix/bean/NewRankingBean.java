/*
 * Read-only ranking response: result wraps a rankList whose entries give cusname, accountphoto and
 * accumulatedmoney; any level may be null, since the class assigns nothing.
 */
package com.zenratix.bean;

import java.util.List;

public class NewRankingBean {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private List<RankListEntity> rankList;

        public List<RankListEntity> getRankList() {
            return rankList;
        }

        public static class RankListEntity {
            private String cusname;
            private String accountphoto;
            /**
             * accumulatedmoney is a String, so callers must parse it before arithmetic or numeric
             * sorting.
             */
            private String accumulatedmoney;

            public String getCusname() {
                return cusname;
            }

            public String getAccountphoto() {
                return accountphoto;
            }

            public String getAccumulatedmoney() {
                return accumulatedmoney;
            }
        }
    }
}
