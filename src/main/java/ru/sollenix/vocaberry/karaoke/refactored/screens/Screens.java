/*
 * Collects the app's navigation destinations as small SupportAppScreen subclasses, each holding
 * only the arguments its destination needs. Screens that show a fragment override getFragment.
 * Most of them build a new fragment on each call. The settings and voting screens instead hand
 * back one instance they keep. The remaining screens override getActivityIntent and pack their
 * arguments into Intent extras, either for an activity of the app or for an external ACTION_VIEW
 * target.
 */
package ru.sollenix.vocaberry.karaoke.refactored.screens;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import ru.sollenix.vocaberry.karaoke.activity.SettingVoiceNoteActivity;
import ru.sollenix.vocaberry.karaoke.activity.game.GameActivity;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.model.NotificationPayLoad;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.best.BestFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.builderDeepLink.MainBuilderDeepLinkFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.category.CategoryFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite.FavoriteFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainActivity;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.MyMusicFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.order.OrderSongFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.performer.PerformerFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.search.SearchFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.settings.SettingsFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload.MainUploadFragment;
import ru.sollenix.vocaberry.karaoke.refactored.ui.tab.MainTabFragment;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.SupportAppScreen;

public final class Screens {

  public static final class BuilderDeepLinkScreen extends SupportAppScreen {

    @Override
    public Fragment getFragment() {
      return MainBuilderDeepLinkFragment.newInstance();
    }
  }

  /**
   * Opens the upload flow. With the no-argument constructor both file fields stay null, and
   * MainUploadFragment receives those nulls unchanged.
   */
  public static final class UploadScreen extends SupportAppScreen {

    private  String fileName = null;

    private  String filePath = null;

    public UploadScreen(String fileName, String filePath) {
      this.fileName = fileName;
      this.filePath = filePath;
    }

    public UploadScreen() {

    }

    @Override
    public Fragment getFragment() {
      return MainUploadFragment.newInstance(fileName, filePath);
    }
  }

  public static final class OrderScreen extends SupportAppScreen {

    @Override
    public Fragment getFragment() {
      return OrderSongFragment.newInstance();
    }
  }

  /**
   * Builds an ACTION_VIEW intent, so the system chooses whichever installed app handles the URI.
   * The string is parsed only when the intent is requested, not in the constructor.
   */
  public static final class WebScreen extends SupportAppScreen {

    private final String url;

    public WebScreen(String url) {
      this.url = url;
    }

    @Override
    public Intent getActivityIntent(Context context) {
      return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
  }

  /**
   * Points at a store listing for the package id held in marketValue. The constructor has the app
   * component inject the Context field before anything else, because isMarketInstalled reads that
   * field. The context argument of getActivityIntent plays no part in the check.
   */
  public static final class MarketScreen extends SupportAppScreen {

    private final String marketValue;

    @Inject
    Context context;

    public MarketScreen(String marketValue) {
      App.getAppComponent().inject(this);
      this.marketValue = marketValue;
    }

    @Override
    public Intent getActivityIntent(Context context) {
      if (isMarketInstalled()) {
        return new Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + marketValue));
      } else {
        return new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + marketValue));
      }
    }

    /**
     * Looks up the com.android.vending package. getPackageInfo throws NameNotFoundException when
     * the package is absent, and that exception becomes false here.
     */
    private boolean isMarketInstalled() {
      final PackageManager packageManager = context.getPackageManager();
      try {
        packageManager.getPackageInfo("com.android.vending",
            PackageManager.GET_ACTIVITIES);
        return true;
      } catch (PackageManager.NameNotFoundException e) {
        return false;
      }
    }
  }

  /**
   * Starts GameActivity. The TYPE extra tells the activity how to read songGuid. It is SONG_GUID
   * for the one-argument constructor, and otherwise SONG_LINK or BASE64 depending on isSongLink.
   */
  public static final class GameScreen extends SupportAppScreen {

    private final String songGuid;
    private String ton;
    private String vocalTrack;
    private String type;

    /**
     * ton and vocalTrack remain null here, so the TON and VOCAL_TRACK extras are put with null
     * values.
     */
    public GameScreen(String songGuid) {
      this.songGuid = songGuid;
      type = "SONG_GUID";
    }

    public GameScreen(String songGuid, String ton, String vocalTrack, boolean isSongLink) {
      this.songGuid = songGuid;
      this.ton = ton;
      this.vocalTrack = vocalTrack;
      type = (isSongLink) ? "SONG_LINK" : "BASE64";
    }

    @Override
    public Intent getActivityIntent(Context context) {
      Intent intent = new Intent(context, GameActivity.class);
      intent.putExtra("song_guid", songGuid);
      intent.putExtra("TYPE", type);
      intent.putExtra("TON", ton);
      intent.putExtra("VOCAL_TRACK", vocalTrack);
      return intent;
    }
  }

  /**
   * Keeps the fragment it creates. Repeated getFragment calls therefore return the same instance,
   * and setSongRemoteId reaches that instance.
   */
  public static final class VotingFragment extends SupportAppScreen {

    private ru.sollenix.vocaberry.view.voting.VotingFragment votingFragment;

    public void setSongRemoteId(String songRemoteId) {
      // Before the first getFragment call there is no fragment yet, so the id is dropped rather
      // than stored for later.
      if (votingFragment != null) {
        votingFragment.searchSongByRemoteId(songRemoteId);
      }
    }

    @Override
    public Fragment getFragment() {

      if (votingFragment == null) {
        votingFragment = ru.sollenix.vocaberry.view.voting.VotingFragment.newInstance();
      }
      return votingFragment;
    }
  }

  public static final class SearchScreen extends SupportAppScreen {

    @Override
    public Fragment getFragment() {
      return SearchFragment.newInstance();
    }
  }

  public static final class PerformerScreen extends SupportAppScreen {

    private final String performerGuid;

    public PerformerScreen(String performerGuid) {
      this.performerGuid = performerGuid;
    }

    @Override
    public Fragment getFragment() {
      return PerformerFragment.newInstance(performerGuid);
    }
  }

  public static final class MyMusicScreen extends SupportAppScreen {

    @Override
    public Fragment getFragment() {
      return MyMusicFragment.newInstance();
    }
  }

  public static final class FavoriteScreen extends SupportAppScreen {

    @Override
    public Fragment getFragment() {
      return FavoriteFragment.newInstance();
    }
  }

  public static final class CategoryScreen extends SupportAppScreen {

    private final Long categoryId;

    public CategoryScreen(Long categoryId) {
      this.categoryId = categoryId;
    }

    @Override
    public Fragment getFragment() {
      return CategoryFragment.newInstance(categoryId);
    }
  }

  /**
   * The fragment is created together with the screen object, and every getFragment call returns
   * that one instance.
   */
  public static final class SettingsScreen extends SupportAppScreen {

    SettingsFragment fragment = SettingsFragment.newInstance();

    @Override
    public Fragment getFragment() {
      return fragment;
    }
  }

  public static final class BestScreen extends SupportAppScreen {

    @Override
    public Fragment getFragment() {
      return BestFragment.newInstance();
    }
  }

  public static final class TabScreen extends SupportAppScreen {

    private final MainTabFragment.MainTabType mainTabType;

    public TabScreen(MainTabFragment.MainTabType mainTabType) {
      this.mainTabType = mainTabType;
    }

    @Override
    public Fragment getFragment() {
      return MainTabFragment.newInstance(mainTabType);
    }

  }

  /**
   * Opens SettingVoiceNoteActivity from a notification payload, which must not be null. The
   * payload's action id is stored twice: once under the fixed key action_id and once as the key
   * for the payload value. Reading action_id first therefore gives the key under which the value
   * sits.
   */
  public static final class StartTutorialScreen extends SupportAppScreen {

    private final NotificationPayLoad npl;

    public StartTutorialScreen(NotificationPayLoad notifPayLoad) {
      this.npl = notifPayLoad;
    }

    @Override
    public Intent getActivityIntent(Context context) {

      Intent intent = new Intent(context, SettingVoiceNoteActivity.class);
      intent.putExtra("action_id", npl.getActionId());
      intent.putExtra(npl.getActionId(), npl.getValue());
      intent.putExtra("IS_NEED_OPEN_MAIN_ACTIVITY", true);
      intent.putExtra("IS_NEED_ADD_VB_RANGE_FRAGMENT", false);
      return intent;
    }
  }

  /**
   * Hands the whole payload to MainActivity under NOTIF_PAYLOAD. putExtra accepts an object only
   * if it is Parcelable or Serializable, so NotificationPayLoad must be one of them.
   */
  public static final class MainScreen extends SupportAppScreen {

    private final NotificationPayLoad npl;

    public MainScreen(NotificationPayLoad notifPayLoad) {
      this.npl = notifPayLoad;
    }

    @Override
    public Intent getActivityIntent(Context context) {
      Intent intent = new Intent(context, MainActivity.class);
      intent.putExtra("NOTIF_PAYLOAD", npl);
      return intent;
    }
  }
}
