package ru.sollenix.vocaberry.karaoke.refactored.utils.navigation;

import java.util.EnumMap;
import java.util.Map;

import ru.sollenix.vocaberry.karaoke.refactored.ui.tab.MainTabFragment;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

/**
 * One Cicerone per bottom tab, made on first use, so each tab keeps its own back stack.
 */
public class LocalCiceroneHolder {

    private final Map<MainTabFragment.MainTabType, Cicerone<Router>> containers = new EnumMap<>(MainTabFragment.MainTabType.class);

    public Cicerone<Router> getCicerone(MainTabFragment.MainTabType tabType) {
        Cicerone<Router> cicerone = containers.get(tabType);
        if (cicerone == null) {
            cicerone = Cicerone.create();
            containers.put(tabType, cicerone);
        }
        return cicerone;
    }
}
