package com.tv.remote.controletv.tv;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Digit keys 0-9; as on the remote screen, each key's android:onClick reaches HomeActivity.buttonClick.
 */
public class NumericBottomSheet extends BottomSheetDialogFragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // false: the fragment adds the returned view to container itself.
        return inflater.inflate(R.layout.layout_numeric, container, false);
    }
}
