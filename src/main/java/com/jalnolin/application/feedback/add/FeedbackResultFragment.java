/*
 * Inflates the result layout and wires its done button to finish the hosting activity, which
 * closes the whole feedback screen rather than just removing this fragment.
 */
package com.jalnolin.application.feedback.add;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnolin.application.R;

/**
 * Shown over the form once the feedback has been sent; its button closes the screen.
 */
public class FeedbackResultFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_feedback_result, container, false);
        view.findViewById(R.id.feedback_result_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        return view;
    }
}
