/*
 * Actions a thanks-for-voting dialog forwards: closing it and sharing a link.
 */
package ru.sollenix.vocaberry.view.voting.interfaces

interface IThanksForVotingAlertDialog {
    fun clickClose()
    fun shareLink()
}
