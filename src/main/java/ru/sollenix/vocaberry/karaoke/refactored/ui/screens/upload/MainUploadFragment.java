/*
 * Hosts the multi-page upload wizard: a CustomViewPager filled by UploadContentAdapter, a row of
 * page dots, and Back, Next and Check buttons. It reads an optional file name and path from its
 * arguments, copies them into the activity-scoped UploadViewModel, and lets that view model's
 * isActiveNext stream turn paging and the Next button on or off. Next moves through the pages. On
 * the last page it calls uploadFile and leaves through the Cicerone router, which the back arrow
 * and back press also do. MainActivity's bottom navigation is hidden while the screen is open and
 * restored on exit.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.activity.game.GameActivity;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseFragment;
import ru.sollenix.vocaberry.karaoke.refactored.customViews.CustomViewPager;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.UploadContentAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainActivity;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.BackButtonListener;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.RouterProvider;
import ru.sollenix.vocaberry.karaoke.viewModels.UploadViewModel;
import ru.terrakok.cicerone.Router;

public class MainUploadFragment extends BaseFragment implements BackButtonListener, BtnBlockInterface {

    /**
     * Argument keys whose values match the literal keys written in newInstance, so onCreate reads
     * back what newInstance stored.
     */
    private String FILE_NAME = "FILE_NAME";
    private String FILE_PATH = "FILE_PATH";

    /**
     * Both stay null when newInstance got nulls; a non-null filePath makes the upload call's
     * boolean argument true.
     */
    private String fileName = null;
    private String filePath = null;

    private Router router;

    private LinearLayout dotsLayout;

    private AppCompatButton btnBack, btnCheck, btnNext;
    private UploadViewModel uploadViewModel;
    /**
     * Rebuilt by addBottomDots on each page change, with one TextView per adapter page.
     */
    private TextView[] dots;
    private CustomViewPager viewPager;
    private UploadContentAdapter adapter;

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_main_upload;
    }

    public static MainUploadFragment newInstance(String name, String path) {
        MainUploadFragment fragment = new MainUploadFragment();
        Bundle args = new Bundle();
        args.putString("FILE_NAME", name);
        args.putString("FILE_PATH", path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setProButtonVisible(boolean proButtonVisible) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the fragment having been created through newInstance, which sets the arguments
        // Bundle.
        fileName = getArguments().getString(FILE_NAME);
        filePath = getArguments().getString(FILE_PATH);
        // The retained instance keeps fileName and filePath across activity recreation instead of
        // rereading them.
        setRetainInstance(true);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent fragment must implement RouterProvider, or this cast throws.
        router = ((RouterProvider) getParentFragment()).getRouter();
        // initGUI must run first, because the observer set up in initParameters touches viewPager
        // and btnNext.
        initGUI(view);
        initParameters();
    }

    private void initParameters() {
        uploadViewModel = ViewModelProviders.of(getActivity()).get(UploadViewModel.class);
        // Observed with the view lifecycle owner, so the callback stops when the view is
        // destroyed. The inactive state disables swiping as well as the Next button, so the user
        // cannot move forward by either means.
        uploadViewModel.isActiveNext()
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isActive) {
                    if (isActive) {
                        viewPager.setPagingEnabled(true);
                        btnNext.setTextColor(getResources().getColor(R.color.white));
                        btnNext.setClickable(true);
                    } else {
                        btnNext.setTextColor(getResources().getColor(R.color.txt_subtitle_color));
                        viewPager.setPagingEnabled(false);
                        btnNext.setClickable(false);
                    }
                    }
                });

        // Registers this fragment, so the view model can block or unblock Next directly,
        // separately from the isActiveNext stream.
        uploadViewModel.setBtnBlockInterface(this::blockNextBtn);

        // Only a complete name-and-path pair from the arguments overwrites the view model's state.
        if (fileName != null && filePath != null) {
            uploadViewModel.setSongName(fileName);
            uploadViewModel.setPath(filePath);
        }
    }

    private void initGUI(View view) {
        ((MainActivity) getActivity()).getBottomNavigationView().setVisibility(View.GONE);
        btnCheck = view.findViewById(R.id.check_btn);
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check does nothing until the view model holds a MIDI file. It then launches
                // GameActivity as a local file with an empty author and the temporary path, or
                // shows an error toast when there is no temporary path yet.
                if (uploadViewModel.getVbMidiFile() != null) {
                    Intent intent = new Intent(getActivity(), GameActivity.class);
                    intent.putExtra("isLocalFile", true);
                    intent.putExtra("author", "");
                    intent.putExtra("name_song", uploadViewModel.getSongName());
                    intent.putExtra("path", uploadViewModel.getTmpPath());
                    if (uploadViewModel.getTmpPath() == null) {
                        Toast.makeText(getActivity(), getActivity().getString(R.string.error_on_check_song), Toast.LENGTH_SHORT).show();
                    } else {
                        getActivity().startActivity(intent);
                    }
                }
            }
        });
        LinearLayoutCompat navigationBack = view.findViewById(R.id.navigationButtonBack);
        navigationBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        viewPager = view.findViewById(R.id.upload_content);
        adapter = new UploadContentAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        dotsLayout = view.findViewById(R.id.layoutDots);
        btnBack = view.findViewById(R.id.btn_back);
        // The btn_stay view serves as the Next button.
        btnNext = view.findViewById(R.id.btn_stay);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // on the last page the file is uploaded and the screen is closed
                int current = viewPager.getCurrentItem() + 1;
                // getCurrentItem is zero-based: with three pages, pressing Next on page 2 gives
                // current = 3, which is not below getCount, so the upload branch runs.
                if (current < adapter.getCount()) {
                    // move to next screen
                    viewPager.setCurrentItem(current);
                } else {
                    // The second argument is true only when the screen was opened with a file path
                    // argument. The screen exits right after this call without waiting for
                    // onSuccess or onFail, and onFail only logs the message.
                    uploadViewModel.uploadFile(new UploadingFileInterface() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFail(String msg) {
                            Log.e(MainUploadFragment.class.getSimpleName(), msg);
                        }
                    }, filePath != null);
                    onBackPressed();
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int current = viewPager.getCurrentItem();
                // On the first page Back does nothing; addBottomDots also hides the button there.
                if (current > 0) {
                    // move to previous screen
                    viewPager.setCurrentItem(current - 1);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                addBottomDots(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Draws the dots for the first page, since the listener only fires on later page changes.
        addBottomDots(0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void addBottomDots(int currentPage) {
        if (currentPage == 0) {
            btnBack.setVisibility(View.INVISIBLE);
        } else {
            btnBack.setVisibility(View.VISIBLE);
        }

        // Page index 2 is treated as the final page: Next shows the end label and Check appears.
        if (currentPage == 2) {
            btnNext.setText(getActivity().getString(R.string.end));
            btnCheck.setVisibility(View.VISIBLE);
        } else {
            btnCheck.setVisibility(View.GONE);
            btnNext.setText(getString(R.string.next));
        }

        // All dots are recreated on every call. The color arrays are indexed by page, so they need
        // an entry for each page index. For page 1 of 3, all three dots get colorsInactive[1],
        // then dots[1] gets colorsActive[1].
        dots = new TextView[adapter.getCount()];
        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(getActivity());
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        // With no pages there is no dot to highlight, so the highlight step is skipped.
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }

    @Override
    public boolean onBackPressed() {
        // Hands this fragment to the view model's dispose, restores the bottom navigation and pops
        // this screen from the router; returning true marks the back press as handled.
        uploadViewModel.dispose(this);
        ((MainActivity) getActivity()).getBottomNavigationView().setVisibility(View.VISIBLE);
        router.exit();
        return true;
    }

    @Override
    public void blockNextBtn(boolean isBlocked) {
        // Both flags are set, so a blocked Next shows as disabled and ignores taps; passing true
        // blocks it and false frees it.
        btnNext.setClickable(!isBlocked);
        btnNext.setEnabled(!isBlocked);
    }
}
