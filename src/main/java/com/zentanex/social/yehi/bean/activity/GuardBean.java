/*
 * Groups a unit text with three numbered guard texts in a serializable bean. Every value is a
 * String, so any numeric meaning has to be parsed by the caller. Unset fields read as null, and
 * nothing here checks or relates the three guard values.
 */
package com.zentanex.social.yehi.bean.activity;

import java.io.Serializable;

public class GuardBean implements Serializable {

    private String unit;
    private String guard_1;
    private String guard_2;
    private String guard_3;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getGuard_1() {
        return guard_1;
    }

    public void setGuard_1(String guard_1) {
        this.guard_1 = guard_1;
    }

    public String getGuard_2() {
        return guard_2;
    }

    public void setGuard_2(String guard_2) {
        this.guard_2 = guard_2;
    }

    public String getGuard_3() {
        return guard_3;
    }

    public void setGuard_3(String guard_3) {
        this.guard_3 = guard_3;
    }
}
