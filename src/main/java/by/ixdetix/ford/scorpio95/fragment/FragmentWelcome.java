/*
 * Shows a fixed welcome screen by inflating its layout without attaching it to the container,
 * since the fragment manager adds the view itself; it keeps no state and reads no arguments.
 */
package by.ixdetix.ford.scorpio95.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import by.ixdetix.ford.scorpio95.R;

public class FragmentWelcome extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome, container, false);
    }
}
