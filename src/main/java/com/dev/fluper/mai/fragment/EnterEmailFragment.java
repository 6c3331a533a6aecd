/*
 * Collects an email address and passes it, with the id and name from the arguments, to the host
 * activity's hitSocialApi through getLoginJsonFb. The isFromLogin argument decides the host: true
 * means the activity must be LoginActivity, otherwise SignUpActivity, and every cast here relies
 * on that. On save, the input is trimmed and validated, the call is started and the fragment pops
 * itself off the back stack. On teardown, it sets the host's isFrag flag to false.
 */
package com.dev.fluper.mai.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dev.fluper.mai.R;
import com.dev.fluper.mai.activity.LoginActivity;
import com.dev.fluper.mai.activity.SignUpActivity;

import java.util.Objects;

public class EnterEmailFragment extends Fragment {

    private boolean isFromLogin;
    private String name, id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, id and name stay null and isFromLogin stays false, so the
        // SignUpActivity path is taken.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            name = getArguments().getString("name");
            isFromLogin = getArguments().getBoolean("isFromLogin");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_enter_email, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EditText txtEmail = view.findViewById(R.id.et_email);

        view.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String email = txtEmail.getText().toString().trim();

                // Input made only of spaces trims to empty and is rejected here, with an error
                // shown on the field.
                if (!isValidEmail(email)) {
                    txtEmail.setError("Enter valid email");
                } else {

                    if (isFromLogin)
                        ((LoginActivity) Objects.requireNonNull(getActivity())).hitSocialApi(((LoginActivity) getActivity()).getLoginJsonFb(id, email, name));
                    else
                        ((SignUpActivity) Objects.requireNonNull(getActivity())).hitSocialApi(((SignUpActivity) getActivity()).getLoginJsonFb(id, email, name));
                    // Runs only after the call into the host has returned, removing the top
                    // back-stack entry.
                    getFragmentManager().popBackStack();
                }
            }
        });

        view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    public boolean isValidEmail(CharSequence target) {
        return !(TextUtils.isEmpty(target)) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView and onDestroy both set isFrag to false, so the flag is reset whichever one
        // runs. Each picks the host class by isFromLogin again.
        if (isFromLogin)
            ((LoginActivity) Objects.requireNonNull(getActivity())).isFrag = false;
        else
            ((SignUpActivity) Objects.requireNonNull(getActivity())).isFrag = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isFromLogin)
            ((LoginActivity) Objects.requireNonNull(getActivity())).isFrag = false;
        else
            ((SignUpActivity) Objects.requireNonNull(getActivity())).isFrag = false;
    }
}
