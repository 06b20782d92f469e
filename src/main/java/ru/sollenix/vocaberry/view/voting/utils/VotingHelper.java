/*
 * Holds voting-wide settings in one shared instance: a purchase flag kept in a static field, the
 * vote multiplier that UserRepository applies to bought votes, and a subscription callback passed
 * in through a setter and read back by a getter. A static helper turns a full name into initials.
 */
package ru.sollenix.vocaberry.view.voting.utils;

import java.util.Arrays;
import java.util.List;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.utils.KaraokeHelper;
import ru.sollenix.vocaberry.view.voting.interfaces.IOpenSubscription;

public class VotingHelper {

    private final static VotingHelper instance = new VotingHelper();

    public static VotingHelper getInstance() {
        return instance;
    }

    /**
     * Splits on single spaces and keeps the first character of each non-empty piece, so "Anna
     * Lee" gives "AL" (the empty piece between the two spaces is skipped) and "" gives "".
     */
    public static String getShortName(String nameUser) {

        List<String> listName = Arrays.asList(nameUser.split(" "));
        StringBuilder shortName = new StringBuilder();
        for (String n: listName) {
            if(!n.equals("")){
                shortName.append(n.substring(0, 1));
            }
        }

        return shortName.toString();
    }

    public static boolean isHasPurchase = false;

    private int vocaberryVoteCoefficient = 0;

    private IOpenSubscription iOpenSubscription;

    public void setiOpenSubscription(IOpenSubscription iOpenSubscription) {
        this.iOpenSubscription = iOpenSubscription;
    }

    /**
     * In karaoke mode the karaoke coefficient is cast to int, dropping any fraction; otherwise a
     * stored value of zero or below counts as 1, so an unset coefficient never multiplies votes to
     * zero.
     */
    public int getVocaberryVoteCoefficient() {
        if (((LibApp) LibApp.context()).isKaraoke()) {
            return (int) KaraokeHelper.getInstance().getKaraokeVoteCoefficient();
        } else {
            return (vocaberryVoteCoefficient <= 0) ? 1 : vocaberryVoteCoefficient;
        }
    }

    public static void setIsHasPurchase(boolean bool) {
        isHasPurchase = bool;
    }

    public void setVocaberryVoteCoefficient(int vocaberryVoteCoefficient) {
        this.vocaberryVoteCoefficient = vocaberryVoteCoefficient;
    }

    public IOpenSubscription getIOpenSubscription() {
        return iOpenSubscription;
    }
}
