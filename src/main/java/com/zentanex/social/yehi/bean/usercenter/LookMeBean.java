/*
 * Visitor-list model. The outer class holds no fields. The page sits in DataDTO, whose rows are
 * the visitors, each carrying an id, nickname, avatar, status text and int age, sex, coin_sort,
 * is_pay and is_real. Every field is read-only through getters.
 */
package com.zentanex.social.yehi.bean.usercenter;

import java.io.Serializable;
import java.util.List;

/** Who looked at the user. */
public class LookMeBean {
    /**
     * Static and Serializable, so a page can be created and serialized without any LookMeBean
     * instance.
     */
    public static class DataDTO implements Serializable {
        private List<RowsDTO> rows;

        public List<RowsDTO> getRows() {
            return rows;
        }

        /** A visitor, and when they came ({@code status}). */
        public static class RowsDTO implements Serializable {
            private String user_id;
            private String nick_name;
            private String header_img;
            private String status;
            private int age;
            private int sex;
            private int coin_sort;
            /**
             * Kept as a raw int, so callers compare the number themselves.
             */
            private int is_pay;
            private int is_real;

            public String getUser_id() {
                return user_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getHeader_img() {
                return header_img;
            }

            public String getStatus() {
                return status;
            }

            public int getAge() {
                return age;
            }

            public int getSex() {
                return sex;
            }

            public int getCoin_sort() {
                return coin_sort;
            }

            public int getIs_pay() {
                return is_pay;
            }

            public int getIs_real() {
                return is_real;
            }
        }
    }
}
