package com.zentanex.social.yehi.logic.main.aActivity;

import androidx.appcompat.app.AppCompatActivity;

/** The main screen: {@code changNum} is the tab it shows; {@code serviceShow} is true while the floating room chip runs. */
public class MainActivity extends AppCompatActivity {
    public static int changNum;
    public static boolean serviceShow;
}
