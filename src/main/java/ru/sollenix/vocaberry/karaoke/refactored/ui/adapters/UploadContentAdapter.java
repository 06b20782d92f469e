/*
 * Feeds a pager with the three upload steps in order. Position 0 builds FirstUploadStep, position
 * 1 builds SecondStepUploadFileFragment, and position 2 builds ThirdStepUpload, each as a new
 * instance from its factory.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload.FirstUploadStep;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload.secondStepUpload.SecondStepUploadFileFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload.third.ThirdStepUpload;

public class UploadContentAdapter extends FragmentPagerAdapter {

  @Override
  public int getCount() {
    return COUNT_FRAGMENT;
  }

  /**
   * getCount returns this value, so the pager asks only for positions 0 to 2.
   */
  private final int COUNT_FRAGMENT = 3;


  public UploadContentAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public Fragment getItem(int position) {

    // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for that
    // position yet, so pages are not rebuilt on every swipe.
    switch (position) {
      case 0:
        return FirstUploadStep.newInstance();
      case 1:
        return SecondStepUploadFileFragment.newInstance();
      case 2:
        return ThirdStepUpload.newInstance();
      // Any other position falls back to the first step rather than returning null.
      default:
        return FirstUploadStep.newInstance();
    }
  }
}
