/*
 * One onboarding page, chosen by a position passed through newInstance arguments. onCreateView
 * inflates the binding, and onViewCreated then reads the position. init loads the numbered asset
 * image and sets the page's title and message. Positions 0–2 have text; any other position shows
 * the layout's own text. A fragment made without newInstance has no arguments and fails on purpose
 * in onViewCreated.
 */
package com.dalnolin.app.onboarding;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.databinding.FragmentOnboardingPageBinding;
import com.nostra13.universalimageloader.core.ImageLoader;

public class OnboardingPageFragment extends Fragment {
    private static final String EXTRA_POSITION = "position_extra";
    /**
     * Set from the arguments in onViewCreated and read by init; it stays 0 until then.
     */
    int position;
    private FragmentOnboardingPageBinding binding;

    public static Fragment newInstance(int position) {
        Fragment fragment = new OnboardingPageFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_POSITION, position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the pager attaches the page view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_page, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fragment built without newInstance has no arguments, so this fails early with an
        // explicit message.
        if (getArguments() == null) {
            throw new NullPointerException("Need use newInstance method");
        }
        // getInt returns 0 if the key is absent.
        position = getArguments().getInt(EXTRA_POSITION);
        init();
    }

    void init() {
        ImageLoader.getInstance().displayImage("assets://onboarding/" + (position + 1) + ".jpg", binding.imageView);
        showTitle(position);
    }

    private void showTitle(int position) {
        // Both views are made visible before any text is chosen.
        binding.title.setVisibility(View.VISIBLE);
        binding.message.setVisibility(View.VISIBLE);

        switch (position) {
            case 0:
                binding.title.setText(R.string.onboarding_first_title);
                binding.message.setText(R.string.onboarding_first_message);
                break;
            case 1:
                binding.title.setText(R.string.onboarding_second_title);
                binding.message.setText(R.string.onboarding_second_message);
                break;
            case 2:
                binding.title.setText(R.string.onboarding_third_title);
                binding.message.setText(R.string.onboarding_third_message);
                break;
            // Any other position leaves the layout's text in place while keeping both views
            // visible.
            default:
                break;
        }
    }
}
