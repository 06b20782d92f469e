/*
 * List row wrapper that holds only its row kind from TypeItemVotingList.
 */
package ru.sollenix.vocaberry.view.voting.models;

public class ItemVotingList {

    private TypeItemVotingList type;


    public void setType(TypeItemVotingList type) {
        this.type = type;
    }

    public TypeItemVotingList getType() {
        return type;
    }
}
