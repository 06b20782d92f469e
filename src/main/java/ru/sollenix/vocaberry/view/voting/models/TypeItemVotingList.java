/*
 * Kinds of rows an ItemVotingList can represent in the voting list.
 */
package ru.sollenix.vocaberry.view.voting.models;

public enum  TypeItemVotingList {
    SONG,
    COLLECTED_SONG,
    TIMER,
    HEADER
}
