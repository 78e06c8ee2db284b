/*
 * The words arrive as plain strings in rows.
 */
package com.zentanex.social.yehi.bean;

import java.util.List;

/** The platform's sensitive words. */
public class SensitiveBean {
    private List<String> rows;

    public List<String> getRows() {
        return rows;
    }
}
