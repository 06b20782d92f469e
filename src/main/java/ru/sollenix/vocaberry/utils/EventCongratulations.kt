/*
 * Completion events that can trigger the congratulation dialog and its voice award.
 */
package ru.sollenix.vocaberry.utils

enum class EventCongratulations {
    FinishLessonEvent,
    FinishDefineVoiceNote,
    FinishDayZeroCourseEvent,
    FinishHowItWorkEvent,
    SuccessFinishKaraokeSong
}
