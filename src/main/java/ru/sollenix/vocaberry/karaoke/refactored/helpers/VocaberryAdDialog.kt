/*
 * Shows a full-screen promotional dialog with a close button, a "don't show again" box and a store
 * badge. onCreate applies the no-title style with the theme that getTheme returns. onCreateView
 * inflates the layout and binds the three views. onViewCreated then wires the listeners and picks
 * the badge image by locale, and onStart stretches the window. The flag is written only from the
 * close button's listener.
 */
package ru.sollenix.vocaberry.karaoke.refactored.helpers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import ru.sollenix.vocaberry.LibApp
import ru.sollenix.vocaberry.karaoke.R
import ru.sollenix.vocaberry.karaoke.refactored.utils.LocaleUtils
import ru.sollenix.vocaberry.karaoke.refactored.utils.SharedPrefs

/**
 * Full-screen ad dialog that cannot be cancelled. Closing it with the box checked stores the
 * "don't show again" flag. The default lets the fragment manager rebuild it after a rotation or a
 * process restore.
 */
class VocaberryAdDialog (private val sharedPrefs: SharedPrefs = SharedPrefs(LibApp.context(), LocaleUtils(LibApp.context()))): DialogFragment() {

    /**
     * Bound in onCreateView and used only by the listeners set in onViewCreated, so the view must
     * be inflated before any of them is read.
     */
    private lateinit var cbDontShowAgain: CheckBox
    private lateinit var btnClose: ImageView
    private lateinit var btnGPlay: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, theme)
    }

    override fun getTheme() = R.style.CustomDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With cancelling off, back presses and outside touches do not close the dialog, which
        // leaves the close button as the way out.
        setCancelable(false)
        val view = inflater.inflate(R.layout.card_vocaberry_ad, container, false)
        btnClose = view.findViewById(R.id.btn_close)
        cbDontShowAgain = view.findViewById(R.id.cb_dont_show_again)
        btnGPlay = view.findViewById(R.id.btn_g_play)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnClose.setOnClickListener {
            dialog?.dismiss()
            // The flag is stored only when the box is checked; closing with it unchecked writes
            // nothing.
            if (cbDontShowAgain.isChecked) {
                sharedPrefs.setVocaberryAdFlag()
            }
        }

        // Only "ru" and "en" swap the badge; any other locale keeps the drawable set in the
        // layout.
        when (sharedPrefs.getLocale()) {
            "ru" -> btnGPlay.setImageDrawable(dialog?.context?.resources?.getDrawable(R.drawable.google_play_badge_ru))
            "en" -> btnGPlay.setImageDrawable(dialog?.context?.resources?.getDrawable(R.drawable.google_play_badge_en))
        }

        btnGPlay.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=ru.sollenix.vocaberry&hl=ru")
            startActivity(intent)
        }

    }

    override fun onStart() {
        super.onStart()
        // The window can be absent, for example when the fragment has no dialog, and then the
        // method returns without changing the layout.
        val window = dialog?.window ?: return
        window.apply {
            setBackgroundDrawableResource(R.color.colorDialogBackground)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
    }
}
