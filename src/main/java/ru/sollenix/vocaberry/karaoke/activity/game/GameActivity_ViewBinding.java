/*
 * Connects GameActivity to its layout. The constructor stores the repeat dialog view in the
 * activity's field and wires the repeat, start and exit buttons to the activity's click methods
 * through debouncing listeners. unbind undoes this once: it nulls the activity field, detaches the
 * listeners and drops the held button references.
 */
package ru.sollenix.vocaberry.karaoke.activity.game;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.sollenix.vocaberry.karaoke.R;

public class GameActivity_ViewBinding implements Unbinder
{
    private GameActivity target;

    private View repeatBtnView;
    private View btnStartView;
    private View exitBtnView;

    public GameActivity_ViewBinding(GameActivity target)
    {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs; findRequiredView throws if an id is absent.
        this(target, target.getWindow().getDecorView());
    }

    public GameActivity_ViewBinding(final GameActivity target, View source)
    {
        this.target = target;

        View view;
        target.repeatDialogView = Utils.findRequiredView(source, R.id.repeat_dialog_view, "field 'repeatDialogView'");
        view =  Utils.findRequiredView(source, R.id.repeat_btn, "method 'onRepeatBtnClick'");
        repeatBtnView = view;
        // DebouncingOnClickListener turns rapid repeated taps into a single handler call.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onRepeatBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start, "method 'onStartPlayer'");
        btnStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onStartPlayer();
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_btn, "method 'onExitBtnClick'");
        exitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onExitBtnClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        GameActivity target = this.target;
        // target is nulled on the first call, so a second unbind finds it null and throws; each
        // binding must be unbound exactly once.
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.repeatDialogView = null;

        repeatBtnView.setOnClickListener(null);
        repeatBtnView = null;
        btnStartView.setOnClickListener(null);
        btnStartView = null;
        exitBtnView.setOnClickListener(null);
        exitBtnView = null;
    }
}
