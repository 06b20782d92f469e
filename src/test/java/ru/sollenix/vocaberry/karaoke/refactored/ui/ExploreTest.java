package ru.sollenix.vocaberry.karaoke.refactored.ui;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ru.sollenix.vocaberry.karaoke.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExploreTest {
    static void dump(Activity a, String name) throws Exception {
        FromStart.shot(a, name);
        System.out.println("TEXTS " + name + " " + FromStart.texts(a.getWindow().getDecorView()));
    }
    @Test
    public void explore() throws Exception {
        Activity main = FromStart.mainScreen();
        dump(main, "top");
        RecyclerView posters = main.findViewById(R.id.selections_recycler_view);
        FromStart.click(posters.getChildAt(0));
        dump(main, "category");
        main.onBackPressed(); FromStart.settle();
        RecyclerView performers = main.findViewById(R.id.performersRecyclerView);
        FromStart.click(performers.getChildAt(0).findViewById(R.id.performerContainer));
        dump(main, "performer");
        main.onBackPressed(); FromStart.settle();
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigationView);
        nav.setSelectedItemId(R.id.search); FromStart.settle();
        dump(main, "search");
        RecyclerView sr = main.findViewById(R.id.searchRecyclerView);
        System.out.println("SR " + sr.getLeft()+","+sr.getTop()+" "+sr.getWidth()+"x"+sr.getHeight()+" children="+sr.getChildCount());
        for (int i = 0; i < sr.getChildCount(); i++) { View c = sr.getChildAt(i); System.out.println("  child " + c.getLeft()+","+c.getTop()+" "+c.getWidth()+"x"+c.getHeight()+" alpha="+c.getAlpha()+" tx="+c.getTranslationX()); }
        View sb = main.findViewById(R.id.searchScrollBar);
        System.out.println("SB " + sb.getLeft()+","+sb.getTop()+" "+sb.getWidth()+"x"+sb.getHeight());
        nav.setSelectedItemId(R.id.favorite); FromStart.settle();
        dump(main, "favorite");
        nav.setSelectedItemId(R.id.settings); FromStart.settle();
        dump(main, "settings");
    }
}
