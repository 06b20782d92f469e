/*
 * Hosts the link builder: a four-page pager with Back and Next buttons, a dot indicator and a
 * progress spinner, with the activity's bottom navigation hidden while it is shown. On the first
 * page, Next loads the song from a link, or checks the base64 data, through the shared view model
 * before it advances, and shows an error dialog if that fails. The view model is created in
 * onActivityCreated, scoped to this fragment, and shared with the step fragments; its isActiveNext
 * value decides whether Next is clickable. The router comes from the parent fragment and is used
 * to leave the builder.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.builderDeepLink;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseFragment;
import ru.sollenix.vocaberry.karaoke.refactored.customViews.CustomViewPager;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainActivity;
import ru.sollenix.vocaberry.karaoke.refactored.utils.fileManager.FilesManager;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.BackButtonListener;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.RouterProvider;
import ru.terrakok.cicerone.Router;

public class MainBuilderDeepLinkFragment extends BaseFragment implements BackButtonListener,
        INavigationViewPager {

    private Router router;

    private ImageButton btnToolBack;
    private AppCompatButton btnBack;
    private AppCompatButton btnNext;
    private ProgressBar progressBar;

    private MainBuilderDeepLinkViewModel mainBuilderDeepLinkViewModel;
    private BuilderDeepLinkAdapterStep adapterStep;
    private CustomViewPager viewPager;
    /**
     * Rebuilt on every page change by addBottomDots, with one dot per pager page.
     */
    private TextView[] dots;
    private LinearLayout dotsLayout;
    /**
     * The most recent error dialog; the OK button dismisses whichever dialog this field holds.
     */
    private Dialog dialog;

    public static MainBuilderDeepLinkFragment newInstance() {
        return new MainBuilderDeepLinkFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent must implement RouterProvider, otherwise this cast throws.
        router = ((RouterProvider) getParentFragment()).getRouter();
        initGUI(view);
    }

    private void initGUI(View view) {
        MainActivity mainActivity = (MainActivity) getActivity();
        // Hidden here and shown again in onBackPressed.
        mainActivity.getBottomNavigationView().setVisibility(View.GONE);

        btnToolBack = view.findViewById(R.id.btn_back_tool);
        btnToolBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        progressBar = view.findViewById(R.id.progress);

        viewPager = view.findViewById(R.id.upload_content);
        // Uses the child fragment manager, so the steps are children of this fragment and can
        // reach its view model through getParentFragment.
        adapterStep = new BuilderDeepLinkAdapterStep(getChildFragmentManager());
        viewPager.setAdapter(adapterStep);
        dotsLayout = view.findViewById(R.id.layoutDots);

        btnBack = view.findViewById(R.id.btn_back);
        btnNext = view.findViewById(R.id.btn_stay);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the index of the page Next would move to; for example, on page 3 it is
                // 4, which equals getCount, so the builder exits instead.
                int currentPosition = viewPager.getCurrentItem() + 1;

                if (currentPosition < adapterStep.getCount()) {

                    // Leaving the first step: the chosen song must be loaded and checked before moving on
                    if (currentPosition == 1) {
                        showProgress();
                        // A non-empty link takes priority over base64 data. If both are null or
                        // empty, neither branch runs and the spinner stays shown with the page
                        // unchanged.
                        String songLink = mainBuilderDeepLinkViewModel.getSongLink();
                        String base64 = mainBuilderDeepLinkViewModel.getBase64();
                        if (songLink != null && !songLink.isEmpty()) {
                            // Runs in two callback stages: the file is downloaded to a local path,
                            // then the view model builds its MIDI data from that path. The page
                            // advances only when both stages report onCorrect.
                            FilesManager.downloadFile(songLink, new ICheckCorrect() {
                                @Override
                                public void onCorrect(String path) {
                                    mainBuilderDeepLinkViewModel.createVbMidiFileByLocalPath(path, new ICheckCorrect() {
                                        @Override
                                        public void onCorrect(String path) {
                                            hideProgress();
                                            // currentPosition was captured at click time, so the
                                            // move is to the page after the one shown when Next
                                            // was pressed.
                                            viewPager.setCurrentItem(currentPosition);
                                        }

                                        @Override
                                        public void onFailure() {
                                            showIncorrectFileMessageAlert();
                                        }
                                    });
                                }

                                @Override
                                public void onFailure() {
                                    showIncorrectFileMessageAlert();
                                }
                            });
                        } else if (base64 != null && !base64.isEmpty()) {
                            showProgress();
                            // Checked with a direct boolean result, unlike the callback-based link
                            // path.
                            if (mainBuilderDeepLinkViewModel.correctBase64(base64)) {
                                hideProgress();
                                viewPager.setCurrentItem(currentPosition);
                            } else {
                                showIncorrectFileMessageAlert();
                            }
                        }
                    } else {
                        // Later steps advance at once; whether Next can be pressed on them is
                        // governed by isActiveNext.
                        hideProgress();
                        viewPager.setCurrentItem(currentPosition);
                    }

                } else {
                    // On the last page, Next acts as Exit.
                    onBackPressed();
                }

            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int prevPosition = viewPager.getCurrentItem();
                // Does nothing on the first page, where Back is also hidden.
                if (prevPosition > 0) {
                    viewPager.setCurrentItem(prevPosition - 1);
                }
            }
        });

        // Keeps the dots and button labels in step with the page, whichever button changed it.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                addBottomDots(i);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

        });

        // onPageSelected is not fired for the initial page, so the first set of dots is drawn
        // directly.
        addBottomDots(0);
        viewPager.setPagingEnabled(false);
    }

    private void addBottomDots(int currentPage) {

        // INVISIBLE rather than GONE, so Back keeps its space in the layout.
        if (currentPage == 0) {
            btnBack.setVisibility(View.INVISIBLE);
        } else {
            btnBack.setVisibility(View.VISIBLE);
        }

        // 3 is the last index of the four-page adapter, the page where Next exits.
        if (currentPage == 3) {
            btnNext.setText(getString(R.string.exit));
        } else {
            btnNext.setText(getString(R.string.next));
        }

        dots = new TextView[adapterStep.getCount()];

        // Both arrays are indexed by page number, so each needs at least getCount entries. Every
        // dot takes the current page's inactive colour, and then the current dot takes that page's
        // active colour.
        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active_deep_link);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive_deep_link);

        // Clears the old dots first; otherwise each page change would append another full row.
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(getActivity());
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        // currentPage must be below getCount here, or this index throws.
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);

    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.main_builder_deep_link_fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this builder, so each visit starts empty; the step fragments, its children,
        // fetch it from their parent and share this instance and its state.
        mainBuilderDeepLinkViewModel = ViewModelProviders.of(this).get(MainBuilderDeepLinkViewModel.class);
        // Lets the view model call unBlocNext on this fragment.
        mainBuilderDeepLinkViewModel.setiNavigationViewPager(this);
        final Observer<Boolean> isActiveNext = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isActive) {
                // A disabled Next is greyed and made unclickable rather than hidden.
                btnNext.setTextColor(isActive ? getResources().getColor(R.color.white) : getResources().getColor(R.color.txt_subtitle_color));
                btnNext.setClickable(isActive);
            }
        };
        // Observed with this fragment as the lifecycle owner, so updates stop once it is
        // destroyed.
        mainBuilderDeepLinkViewModel.isActiveNext().observe(this, isActiveNext);
    }

    @Override
    public boolean onBackPressed() {
        // Restores the bottom navigation hidden in initGUI before leaving.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.getBottomNavigationView().setVisibility(View.VISIBLE);
        router.exit();
        // Returns true to report the back press as handled.
        return true;
    }

    @Override
    public void setProButtonVisible(boolean isVisible) {

    }

    @Override
    public void unBlocNext(boolean isUnblock) {
        // Goes through the same LiveData the steps set, so the observer from onActivityCreated
        // applies the state.
        mainBuilderDeepLinkViewModel.getIsActiveNext().setValue(isUnblock);
    }

    private void showIncorrectFileMessageAlert() {
        // Also hides the spinner and restores Next, so the user can try again after a failed
        // check.
        hideProgress();
        Context context = getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.incorrect_file_dialog_layout, null, false);
        Button btnSetOk = view.findViewById(R.id.btn_ok);
        btnSetOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dialog is assigned right after the view is built, before the button can be
                // clicked.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        builder.setView(view);
        dialog = builder.create();
        dialog.show();
        // Removes the window background; this runs after show, once the dialog's window exists.
        dialog.getWindow().setBackgroundDrawable(null);

    }

    private void showProgress() {
        // Next is hidden while a check runs, so it cannot be pressed again mid-check.
        btnNext.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
        btnNext.setVisibility(View.VISIBLE);
    }

    /**
     * Result callback for the file checks: onCorrect receives a local path, and onFailure signals
     * either stage failing.
     */
    public interface ICheckCorrect {
        void onCorrect(String path);

        void onFailure();
    }

}
