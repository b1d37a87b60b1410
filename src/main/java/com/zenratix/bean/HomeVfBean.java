/*
 * Read-only response holding a status int and a news_list whose entries each give a title and a
 * news_url; a missing list reads as null.
 */
package com.zenratix.bean;

import java.util.List;

public class HomeVfBean {
    private int status;
    private List<News_listEntity> news_list;

    public int getStatus() {
        return status;
    }

    public List<News_listEntity> getNews_list() {
        return news_list;
    }

    public static class News_listEntity {
        private String title;
        private String news_url;

        public String getTitle() {
            return title;
        }

        public String getNews_url() {
            return news_url;
        }
    }
}
