package com.zentanex.social.yehi.bean.home;

import java.util.List;

/** The skill categories, in two lists. */
public class CateBean {
    private List<Underline> online;
    private List<Underline> online2;

    public List<Underline> getOnline() {
        return online;
    }

    public List<Underline> getOnline2() {
        return online2;
    }

    /** One skill: its id, name, picture and how many play it. */
    public static class Underline {
        private int skill_id;
        private String skill_name;
        private String img;
        private int score;

        public int getSkill_id() {
            return skill_id;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getImg() {
            return img;
        }

        public int getScore() {
            return score;
        }
    }
}
