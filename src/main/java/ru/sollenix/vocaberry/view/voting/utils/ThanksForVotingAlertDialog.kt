/*
 * Wraps an AlertDialog that is built in the constructor from a custom layout with a close button
 * and an action button. Each button first calls its matching method on the given callback and then
 * dismisses the dialog. show displays the dialog and then clears its window background to
 * transparent.
 */
package ru.sollenix.vocaberry.view.voting.utils

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.ImageButton

import com.google.android.material.button.MaterialButton

import ru.sollenix.vocaberry.sharedlibrary.R
import ru.sollenix.vocaberry.view.voting.interfaces.IThanksForVotingAlertDialog

class ThanksForVotingAlertDialog(context: Context,
                                 iThanksForVotingAlertDialog: IThanksForVotingAlertDialog) {

    private var iThanksForVotingAlertDialog: IThanksForVotingAlertDialog? = iThanksForVotingAlertDialog

    private val dialog: Dialog?

    init {
        // Runs after the callback field is set, so the click listeners created here can reach it.
        dialog = createDialog(context)
    }

    fun show() {
        dialog?.show()
        // A transparent window background leaves only the layout's own drawing visible, without
        // the default dialog background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    private fun createDialog(context: Context): Dialog {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent; setView below attaches it to the dialog.
        val layout = inflater.inflate(R.layout.thanks_for_voting_alert_dialog, null, false)

        val close = layout.findViewById<ImageButton>(R.id.btn_close)
        val shareLink = layout.findViewById<MaterialButton>(R.id.btn_action)
        // Back presses and outside taps do not close it, so the two buttons or dismiss() are the
        // ways to close it.
        builder.setCancelable(false)

        close.setOnClickListener {
            iThanksForVotingAlertDialog?.clickClose()
            dismiss()
        }

        shareLink.setOnClickListener {
            iThanksForVotingAlertDialog?.shareLink()
            dismiss()
        }

        builder.setView(layout)
        return builder.create()
    }
}
