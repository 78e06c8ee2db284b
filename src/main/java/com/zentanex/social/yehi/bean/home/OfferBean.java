package com.zentanex.social.yehi.bean.home;

import java.io.Serializable;
import java.util.List;

/** The categories a need can be offered in. */
public class OfferBean implements Serializable {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /** A category: {@code type} 1 online, otherwise offline. */
    public static class RowsBean implements Serializable {
        private String name;
        private int type;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }
}
