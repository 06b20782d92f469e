/*
 * Builds a non-cancelable congratulation dialog for one EventCongratulations value. Construction
 * itself has effects: it looks up the event's voice count, adds those voices to the user under a
 * release tag, sends an analytics event, and only then inflates the dialog, so an instance awards
 * voices even if show is never called. While the dialog is shown, it observes the repository's
 * live voice total and rewrites the description with a plural string. Both buttons dismiss first
 * and then pass control to the ICongratulationsAlertDialog callback.
 */
package ru.sollenix.vocaberry.utils

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import ru.sollenix.vocaberry.LibApp
import ru.sollenix.vocaberry.repository.CongratsDialogueRepository
import ru.sollenix.vocaberry.sharedlibrary.R
import ru.sollenix.vocaberry.view.AnalyticEvents
import ru.sollenix.vocaberry.view.voting.viewModels.UserRepository

class CongratulationsAlertDialog(context: Context, eventCongratulations: EventCongratulations, private var lessonName: String, private val iCongratulationsAlertDialog: ICongratulationsAlertDialog) {


    private var dialog: Dialog? = null
    private var eventCongratulations: EventCongratulations


    /**
     * eventCongratulations must be assigned before createDialog runs, because getHeaderTitle
     * inside it reads that field.
     */
    init {
        this.eventCongratulations = eventCongratulations
        val voice = CongratsDialogueRepository.getInstance().getVoice(eventCongratulations)
        UserRepository.getInstance().addVoiceWithCoefficient(context, getRelease(eventCongratulations), voice)
        AnalyticEvents.getInstance().sendCongratsWithVotes(voice, getWhen(eventCongratulations))
        this.dialog = createDialog(context)
    }

    /**
     * Maps each event to the tag passed to addVoiceWithCoefficient. The when is exhaustive over
     * the enum, so a new enum value will not compile until it gets a tag here.
     */
    private fun getRelease(eventCongratulations: EventCongratulations): String {
        return when (eventCongratulations) {
            EventCongratulations.FinishDayZeroCourseEvent -> "FINISHED_DAY_FROM_ZERO"
            EventCongratulations.FinishLessonEvent -> "FINISHED_LESSON"
            EventCongratulations.FinishDefineVoiceNote -> "FINISHED_DEFINE_VOICE_NOTE"
            EventCongratulations.FinishHowItWorkEvent -> "FINISHED_HOW_IT_WORK"
            EventCongratulations.SuccessFinishKaraokeSong -> "SUCCESS_FINISH_KARAOKE_LESSON"
        }
    }

    /**
     * Maps each event to the label sent with the analytics event. For example, FinishLessonEvent
     * yields finished_lesson.
     */
    private fun getWhen(eventCongratulations: EventCongratulations): String {
        return when (eventCongratulations) {
            EventCongratulations.FinishDayZeroCourseEvent -> "from_zero"
            EventCongratulations.FinishLessonEvent -> "finished_lesson"
            EventCongratulations.FinishDefineVoiceNote -> "define_voice_note"
            EventCongratulations.FinishHowItWorkEvent -> "how_it_works"
            EventCongratulations.SuccessFinishKaraokeSong -> "finish_song"
        }
    }

    /**
     * The transparent window background is applied after show, replacing the default dialog
     * background around the inflated layout.
     */
    fun show() {
        dialog?.show()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Uses a safe call, so it returns null when there is no dialog and Unit otherwise.
     */
    fun dismiss(): Unit? {
        return dialog?.dismiss()
    }

    private fun createDialog(context: Context): Dialog {
        val builder = AlertDialog.Builder(context)
        val dialogView: View = LayoutInflater.from(context).inflate(R.layout.congratulations_alert_dialog, null, false)

        val actionButton: MaterialButton = dialogView.findViewById(R.id.btn_action)
        val closeButton: ImageButton = dialogView.findViewById(R.id.btn_close)
        val textViewHeader: TextView = dialogView.findViewById(R.id.header)
        // Typed nullable, and the observer writes through a safe call, so a layout without this
        // view is skipped rather than failing.
        val textViewDescription: TextView? = dialogView.findViewById(R.id.description)

        val liveData: LiveData<Int?> = UserRepository.getInstance().liveVoices
        // Null totals are ignored. A total of 3 becomes the plural text for 3 voices through
        // getValueVoices.
        val observer = Observer<Int?> { integer ->
            if (integer != null) {
                textViewDescription?.text = getValueVoices(integer)
            }
        }

        val header = getHeaderTitle()
        textViewHeader.text = header

        // With cancelable off, back presses and outside taps do not close the dialog; only the two
        // buttons do.
        builder.setCancelable(false)
        closeButton.setOnClickListener { view ->
            dismiss()
            iCongratulationsAlertDialog.close()
        }
        actionButton.setOnClickListener { view ->
            dismiss()
            iCongratulationsAlertDialog.goToVoteScreen()
        }

        builder.setView(dialogView)
        // The observer's lifetime follows the dialog's visibility: observeForever is attached on
        // show and removed on dismiss, so the LiveData does not keep updating the views after the
        // dialog closes.
        builder.setOnDismissListener { liveData.removeObserver(observer) }
        val created = builder.create()
        created.setOnShowListener { liveData.observeForever(observer) }
        return created
    }

    /**
     * Picks the karaoke plural or the generic one by event, passing voices both as the plural
     * quantity and as the format argument. Any Exception yields an empty string.
     */
    private fun getValueVoices(voices: Int): String {
        return try {
            val context: Context = LibApp.context()
            if (eventCongratulations == EventCongratulations.SuccessFinishKaraokeSong) {
                context.resources.getQuantityString(R.plurals.you_have_voices, voices, voices)
            } else {
                context.resources.getQuantityString(R.plurals.now_you_have, voices, voices)
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Every branch except the karaoke one uses the event's voice count from
     * CongratsDialogueRepository as both the plural quantity and the argument.
     */
    private fun getHeaderTitle(): String {
        return when (eventCongratulations) {
            EventCongratulations.FinishDayZeroCourseEvent -> {
                // Joins the lesson-name sentence and the voice plural with a single space.
                LibApp.context().resources.getString(R.string.you_passed_day_from_zero, lessonName) + " " + LibApp.context().resources.getQuantityString(R.plurals.finish_day_from_zero, CongratsDialogueRepository.getInstance().getVoice(eventCongratulations), CongratsDialogueRepository.getInstance().getVoice(eventCongratulations))
            }
            EventCongratulations.FinishLessonEvent -> {
                LibApp.context().resources.getQuantityString(R.plurals.finish_lesson, CongratsDialogueRepository.getInstance().getVoice(eventCongratulations), CongratsDialogueRepository.getInstance().getVoice(eventCongratulations))
            }
            EventCongratulations.FinishDefineVoiceNote -> {
                LibApp.context().resources.getQuantityString(R.plurals.you_defined_speaking_pitch, CongratsDialogueRepository.getInstance().getVoice(eventCongratulations), CongratsDialogueRepository.getInstance().getVoice(eventCongratulations))
            }
            EventCongratulations.FinishHowItWorkEvent -> {
                LibApp.context().resources.getQuantityString(R.plurals.finish_how_it_work, CongratsDialogueRepository.getInstance().getVoice(eventCongratulations), CongratsDialogueRepository.getInstance().getVoice(eventCongratulations))
            }
            EventCongratulations.SuccessFinishKaraokeSong -> {
                // Formats the karaoke vote percent with a % sign, then adds a newline and the
                // plural for exactly one voice.
                LibApp.context().resources.getString(R.string.you_sang_the_song_more, KaraokeHelper.getInstance().karaokeCongratsVoteSongPercent.toString() + "%") + "\n" + LibApp.context().resources.getQuantityString(R.plurals.give_one_voice, 1, 1)
            }
        }
    }

}
