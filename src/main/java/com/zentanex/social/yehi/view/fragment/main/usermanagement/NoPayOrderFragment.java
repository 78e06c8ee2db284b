package com.zentanex.social.yehi.view.fragment.main.usermanagement;

import androidx.fragment.app.Fragment;

/** The unpaid-orders list; {@code index} is the page it shows. */
public class NoPayOrderFragment extends Fragment {
    public static int index;
}
