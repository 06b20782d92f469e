/*
 * Hosts one tab of the main screen inside its own child fragment container, with navigation driven
 * by the Cicerone router picked by the tab's MainTabType. newInstance stores that type in the
 * arguments, and every later Cicerone lookup reads it back, so the arguments must be present.
 * onActivityCreated chooses the tab's root screen and opens it through the router. The navigator
 * is attached only between onResume and onPause, so router commands are applied to the child
 * fragment manager only while the fragment is resumed.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.tab;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseFragment;
import ru.sollenix.vocaberry.karaoke.refactored.screens.Screens;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.BackButtonListener;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.LocalCiceroneHolder;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.RouterProvider;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.SupportAppNavigator;
import ru.sollenix.vocaberry.view.voting.VotingFragment;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.Screen;

public class MainTabFragment extends BaseFragment implements RouterProvider, BackButtonListener {

    private static final String TAB_SCREEN_TYPE = "TAB_SCREEN_TYPE";

    /**
     * Assigned by onInject through the app component and read only via getCicerone, so it must be
     * set before onResume, getRouter or onActivityCreated run.
     */
    @Inject
    LocalCiceroneHolder ciceroneHolder;
    /**
     * Null until onActivityCreated runs, so a setSongRemoteId call made earlier has no effect.
     */
    @Nullable
    private Screen screen;
    /**
     * Created lazily on the first onResume and reused afterwards; it applies commands to this
     * fragment's child fragment manager in R.id.main_tab_container.
     */
    private Navigator navigator;

    public static MainTabFragment newInstance(MainTabType mainTabType) {
        Bundle args = new Bundle();
        args.putSerializable(TAB_SCREEN_TYPE, mainTabType);
        MainTabFragment fragment = new MainTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Throws if the fragment was not built through newInstance, because getArguments() would then
     * return null.
     */
    private MainTabType getTabScreenType() {
        return (MainTabType) getArguments().getSerializable(TAB_SCREEN_TYPE);
    }

    /**
     * Looked up on every call rather than cached, so the result is whatever the holder returns for
     * this tab's type.
     */
    private Cicerone<Router> getCicerone() {
        return ciceroneHolder.getCicerone(getTabScreenType());
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_main_tab;
    }

    @Override
    protected void onInject() {
        super.onInject();
        getAppComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching here and detaching in onPause keeps the navigator from changing the child
        // fragment manager while the fragment is not resumed.
        getCicerone().getNavigatorHolder().setNavigator(getNavigator());
    }

    @Override
    public void onPause() {
        // Removed before super.onPause so that no navigation command is applied during or after
        // the pause.
        getCicerone().getNavigatorHolder().removeNavigator();
        super.onPause();
    }

    private Navigator getNavigator() {
        if (navigator == null) {
            navigator = new SupportAppNavigator(getActivity(), getChildFragmentManager(), R.id.main_tab_container);
        }
        return navigator;
    }

    /**
     * Exposes this tab's router through RouterProvider, taken from the same Cicerone the navigator
     * is attached to.
     */
    @Override
    public Router getRouter() {
        return getCicerone().getRouter();
    }


    @Override
    public void setProButtonVisible(boolean isVisible) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // TOP and any other unmatched type both open BestScreen.
        switch (getTabScreenType()) {
            case SEARCH:
                screen = new Screens.SearchScreen();
                break;
            case TOP:
                screen = new Screens.BestScreen();
                break;
            case VOTING:
                screen = new Screens.VotingFragment();
                break;
            case FAVORITE:
                screen = new Screens.FavoriteScreen();
                break;
            case SETTINGS:
                screen = new Screens.SettingsScreen();
                break;
            default:
                screen = new Screens.BestScreen();
                break;
        }
        // Only open the root screen when the tab container is still empty
        if (getChildFragmentManager().findFragmentById(R.id.main_tab_container) == null)
            getCicerone().getRouter().replaceScreen(screen);
    }

    /**
     * Has an effect only on the VOTING tab after onActivityCreated; null or empty ids are ignored.
     */
    public void setSongRemoteId(String songRemoteId) {
        if (screen instanceof Screens.VotingFragment &&
                songRemoteId != null &&
                !songRemoteId.isEmpty()) {
            ((Screens.VotingFragment) screen).setSongRemoteId(songRemoteId);
        }
    }

    /**
     * Returns true when the tab has nothing left to handle: the container's fragment is not a
     * BackButtonListener, or it is a VotingFragment with no child fragments after its own back
     * handling ran. Any other BackButtonListener receives the press, and false is returned
     * whatever it returns.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.main_tab_container);
        if (fragment instanceof VotingFragment) {
            BackButtonListener backButtonListener = (BackButtonListener) fragment;
            backButtonListener.onBackPressed();
            return (((VotingFragment) fragment).getChildFragmentCount() == 0);
        } else if (fragment instanceof BackButtonListener) {
            ((BackButtonListener) fragment).onBackPressed();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each constant carries the id of the menu item for its tab, returned by getMenuItemId.
     */
    public enum MainTabType {
        TOP(R.id.top),
        SEARCH(R.id.search),
        VOTING(R.id.voting),
        FAVORITE(R.id.favorite),
        SETTINGS(R.id.settings);

        private final int menuItemId;

        MainTabType(@IdRes int menuItemId) {
            this.menuItemId = menuItemId;
        }

        public int getMenuItemId() {
            return menuItemId;
        }
    }
}
