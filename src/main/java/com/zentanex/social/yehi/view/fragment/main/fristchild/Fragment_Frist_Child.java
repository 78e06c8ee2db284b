package com.zentanex.social.yehi.view.fragment.main.fristchild;

import androidx.fragment.app.Fragment;

/** The first home list; {@code refresh} asks it to load again when next shown. */
public class Fragment_Frist_Child extends Fragment {
    public static boolean refresh;
}
