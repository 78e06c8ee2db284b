/*
 * Holds four text values, one explanation and three example entries, in a serializable bean with a
 * plain getter and setter per field. Nothing is checked or defaulted, so each value reads as null
 * until its setter runs.
 */
package com.zentanex.social.yehi.bean.activity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes the serialized identifier from the class
 * shape, and adding or renaming a field changes it.
 */
public class Authent_Bean implements Serializable {
    private String check_explain;
    private String face_example;
    private String back_example;
    private String self_example;

    public String getCheck_explain() {
        return check_explain;
    }

    public void setCheck_explain(String check_explain) {
        this.check_explain = check_explain;
    }

    public String getFace_example() {
        return face_example;
    }

    public void setFace_example(String face_example) {
        this.face_example = face_example;
    }

    public String getBack_example() {
        return back_example;
    }

    public void setBack_example(String back_example) {
        this.back_example = back_example;
    }

    public String getSelf_example() {
        return self_example;
    }

    public void setSelf_example(String self_example) {
        this.self_example = self_example;
    }
}
