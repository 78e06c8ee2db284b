/*
 * Base for the app's fragments. onAttach keeps the Context for subclasses. onCreateView inflates
 * the layout the subclass names, binds its ButterKnife fields to that view, then calls
 * initAllMembersView, so the bound fields are ready there. onDestroyView releases the binding
 * again.
 */
package com.zentanex.social.yehi.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Fragment base: inflates {@link #getContentViewId()}, binds its views, then {@link #initAllMembersView(Bundle)}. */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    private Unbinder unbinder;

    public abstract int getContentViewId();

    protected abstract void initAllMembersView(Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentViewId(), container, false);
        // Binding has to come before initAllMembersView, since the subclass reads its bound views
        // there.
        unbinder = ButterKnife.bind(this, view);
        initAllMembersView(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so the fragment no longer holds on to views from the
        // destroyed layout.
        unbinder.unbind();
    }
}
