/*
 * Wraps articles two levels down, funcdata then list, each article with a title and content.
 */
package com.cyletor.agr.model;

import java.io.Serializable;
import java.util.List;

// 新闻栏目下的文章
public class NewsDataModel {
    private FuncdataBean funcdata;

    public FuncdataBean getFuncdata() { return funcdata; }

    public static class FuncdataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        /**
         * Only ListBean is Serializable, so a single article can be passed on its own while the
         * wrappers cannot be serialized.
         */
        public static class ListBean implements Serializable {
            private static final long serialVersionUID = 1L;
            private String title;
            private String content;

            public String getTitle() { return title; }
            public String getContent() { return content; }
        }
    }
}
