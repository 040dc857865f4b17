package com.zaltabex.libbasecoreui.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment that inflates the layout it names and then sets itself up on it.
 */
public abstract class OtherBaseFragment extends Fragment {
    private View contentView;

    public abstract int getContentViewId();

    /**
     * Runs once the content view is inflated, so getContentView() is in place.
     */
    public abstract void initView(@Nullable Bundle savedInstanceState);

    public View getContentView() {
        return contentView;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getContentViewId(), container, false);
        initView(savedInstanceState);
        return contentView;
    }
}
