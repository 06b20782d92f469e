/*
 * Carries out Cicerone navigation commands on one activity's fragment container. It keeps
 * localStackCopy, the list of back stack entry names, in step with the FragmentManager, so that
 * later commands in a batch see the effect of earlier ones before the committed transactions have
 * run. applyCommands resyncs that copy from the manager, then dispatches each command in order to
 * forward, replace, backTo or back; commands of any other type are ignored.
 */
package ru.sollenix.vocaberry.karaoke.refactored.utils.navigation;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedList;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.Screen;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

/**
 * Applies Cicerone commands to a FragmentActivity: a SupportAppScreen with an activity intent is
 * started, one with a fragment goes into the container (back stack entries named by screen key).
 * Going back past the first screen finishes the activity.
 */
public class SupportAppNavigator implements Navigator {

    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final LinkedList<String> localStackCopy = new LinkedList<>();

    public SupportAppNavigator(FragmentActivity activity, int containerId) {
        this(activity, activity.getSupportFragmentManager(), containerId);
    }

    public SupportAppNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void applyCommands(Command[] commands) {
        // Pending transactions are run first so the back stack read below is current; otherwise a
        // commit from an earlier batch could be missing from the copy.
        fragmentManager.executePendingTransactions();
        localStackCopy.clear();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            localStackCopy.add(fragmentManager.getBackStackEntryAt(i).getName());
        }
        for (Command command : commands) {
            if (command instanceof Forward) {
                forward((SupportAppScreen) ((Forward) command).getScreen());
            } else if (command instanceof Replace) {
                replace((SupportAppScreen) ((Replace) command).getScreen());
            } else if (command instanceof BackTo) {
                backTo(((BackTo) command).getScreen());
            } else if (command instanceof Back) {
                back();
            }
        }
    }

    private void forward(SupportAppScreen screen) {
        Intent intent = screen.getActivityIntent(activity);
        if (intent != null) {
            activity.startActivity(intent);
            return;
        }
        fragmentManager.beginTransaction()
                .replace(containerId, screen.getFragment())
                .addToBackStack(screen.getScreenKey())
                .commit();
        localStackCopy.add(screen.getScreenKey());
    }

    private void replace(SupportAppScreen screen) {
        Intent intent = screen.getActivityIntent(activity);
        if (intent != null) {
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        // With an entry on the stack, the top is popped and the new screen is pushed under its own
        // key, so the depth stays the same. With an empty stack, the root fragment is swapped
        // without a back stack entry, so a later back() finishes the activity.
        if (!localStackCopy.isEmpty()) {
            fragmentManager.popBackStack();
            localStackCopy.removeLast();
            fragmentManager.beginTransaction()
                    .replace(containerId, screen.getFragment())
                    .addToBackStack(screen.getScreenKey())
                    .commit();
            localStackCopy.add(screen.getScreenKey());
        } else {
            fragmentManager.beginTransaction()
                    .replace(containerId, screen.getFragment())
                    .commit();
        }
    }

    private void back() {
        if (!localStackCopy.isEmpty()) {
            fragmentManager.popBackStack();
            localStackCopy.removeLast();
        } else {
            activity.finish();
        }
    }

    private void backTo(Screen screen) {
        if (screen == null) {
            localStackCopy.clear();
            // A null screen means back to the root: the inclusive pop with a null name removes
            // every back stack entry.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            return;
        }
        // Example: copy [A, B, C] and backTo(A) give index 0, trim the copy to [A] and pop B and
        // C, leaving A on top. An unknown key falls back to the root.
        int index = localStackCopy.indexOf(screen.getScreenKey());
        if (index != -1) {
            while (localStackCopy.size() > index + 1) {
                localStackCopy.removeLast();
            }
            fragmentManager.popBackStack(screen.getScreenKey(), 0);
        } else {
            backTo(null);
        }
    }
}
