/*
 * Keeps the current user for the voting screens in one shared instance and exposes it as LiveData.
 * A signed-in user arrives through UserNetworkProvider's live stream. Without one, a local "fake"
 * user stands in, whose votes are kept in SharedPreferences. The real and fake streams both feed
 * one votes stream, so getLiveVoices observers see whichever user posted last. Added votes go to
 * the network for a real user and to preferences for the fake one. Every network call takes its
 * project name from the app's package name.
 */
package ru.sollenix.vocaberry.view.voting.viewModels;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.domain.C;
import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.voting.interfaces.IEditUser;
import ru.sollenix.vocaberry.view.voting.interfaces.IPurchases;
import ru.sollenix.vocaberry.view.voting.models.User;
import ru.sollenix.vocaberry.view.voting.repository.UserNetworkProvider;
import ru.sollenix.vocaberry.view.voting.utils.VotingHelper;

public class UserRepository {

    /**
     * Created eagerly when the class loads, so the constructor, and its call to LibApp.context(),
     * runs at that moment.
     */
    private final static UserRepository instance = new UserRepository();
    private User user;

    private SharedPreferences sharedPreferences;
    private MutableLiveData<User> liveFakeUser;
    private MutableLiveData<User> liveUser;
    private MutableLiveData<Integer> liveVoices;

    public static UserRepository getInstance() {
        return instance;
    }


    public UserRepository() {

        sharedPreferences = LibApp.context().getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE);

        liveFakeUser = new MutableLiveData<>();
        liveUser = new MutableLiveData<>();
        liveVoices = new MutableLiveData<>();

        // observeForever has no lifecycle owner, so these observers live as long as the instance.
        // A user whose lang is null gets the device language written back on the server. The user
        // is then stored and published at once, without waiting for that edit to finish.
        UserNetworkProvider.getInstance().liveUser().observeForever(user -> {
            if (user.getLang() == null) {
                Map<String, Object> docData = new HashMap<>();
                docData.put("lang", getCurrentLocaleCode());
                editUser(LibApp.context(), user.getUuid(), docData, new IEditUser() {
                    @Override
                    public void onSuccessEdit() {
                        Log.e(UserRepository.class.getSimpleName(), "Пользователь установил локаль");
                    }
                    @Override
                    public void onFailure() {
                        Log.e(UserRepository.class.getSimpleName(), "Ошибка при установке локали");
                    }
                });
            }
            setUser(user);
            liveUser.postValue(user);
        });

        // Both user streams funnel their vote counts into liveVoices, and null values are ignored.
        liveUser.observeForever(u -> {
            if (u != null) liveVoices.postValue(u.getVotes());
        });

        liveFakeUser.observeForever(fakeUser -> {
            if (fakeUser != null) liveVoices.postValue(fakeUser.getVotes());
        });

    }

    public String getCurrentLocaleCode() {
        Configuration configuration = LibApp.context().getResources().getConfiguration();
        // Returns the language part of the primary locale, such as "ru" for Russian.
        Locale myLocale = configuration.locale;
        return myLocale.getLanguage();
    }

    public LiveData<Integer> getLiveVoices() {
        return liveVoices;
    }

    /**
     * A real user's votes take priority, then the fake user's votes, and otherwise 0.
     */
    public int getUserVoices() {

        if (user == null) {
            if (liveFakeUser.getValue() != null) {
                return  liveFakeUser.getValue().getVotes();
            }
            return 0;
        } else {
            return user.getVotes();
        }

    }

    public boolean isEnoughVotesForAddSong() {

        // Adding a song needs at least 10 votes: 10 passes and 9 does not.
        return (getUserVoices() >= 10);
    }

    public boolean hasUser() {

        return user != null;
    }

    /**
     * Analytics records the count that was bought, while the server receives it multiplied. For
     * example, 5 bought with a coefficient of 3 sends 15, tagged "BUY_VOTES".
     */
    public void addVoiceWithCoefficient(Context context, String uuidUser, String orderId, int countVoices, IPurchases iPurchases) {
        AnalyticEvents.getInstance().buyVoices(countVoices);
        int amountVoices = countVoices * VotingHelper.getInstance().getVocaberryVoteCoefficient();
        String projectName = C.PACKAGE_NAMES.getProjectNameForFirebase(context.getPackageName());
        UserNetworkProvider.getInstance().addVotes(projectName, uuidUser, orderId, amountVoices, "BUY_VOTES", iPurchases);
    }

    public void addVoiceWithoutCoefficient(Context context, String uuidUser, String orderId, int countVoices, String initiator, IPurchases iPurchases) {
        String projectName = C.PACKAGE_NAMES.getProjectNameForFirebase(context.getPackageName());
        UserNetworkProvider.getInstance().addVotes(projectName, uuidUser, orderId, countVoices, initiator, iPurchases);
    }

    public void addVoiceWithCoefficient(Context context, String initiator, int countVoice) {
        // With a real user, the local counter is reset to 0 and the count is sent to the server
        // with no order id and no callback. With no user, both inner branches add the count to
        // preferences and post a freshly built fake user.
        if (getUser() != null) {
            zeroingVotes();
            addVoiceWithoutCoefficient(context, user.getUuid(), null, countVoice, initiator, null);
        } else  {
            if (liveFakeUser.getValue() != null) {
                addVoiceToLocal(countVoice);
                liveFakeUser.postValue(getFakeUser());
            } else {
                User fakeUser = liveFakeUser.getValue();
                addVoiceToLocal(countVoice);
                liveFakeUser.postValue(getFakeUser());
            }
        }
    }

    public void zeroingVotes() {
        sharedPreferences.edit().putInt("local_user_voices", 0).apply();
    }

    public int getLocalUserVoices() {
        // The default is 1 when nothing has been stored, so a new install's fake user starts with
        // one vote. After zeroingVotes, the stored 0 is read instead.
        return sharedPreferences.getInt("local_user_voices", 1);
    }

    /**
     * Read, add, write: a stored 1 plus 3 saves 4.
     */
    private void addVoiceToLocal(int countVoices) {
        int savedVoices = getLocalUserVoices();
        savedVoices += countVoices;
        sharedPreferences.edit().putInt("local_user_voices", savedVoices).apply();
    }

    public boolean isFirstAuth() {
        // Only read here, and false until some other code stores true.
        return sharedPreferences.getBoolean("FIRST_AUTH", false);
    }

    /**
     * The fetched user comes back through UserNetworkProvider's live stream, which the
     * constructor's observer stores and republishes.
     */
    public void setAuthUser(Context context, FirebaseUser firebaseUser) {
        String projectName = C.PACKAGE_NAMES.getProjectNameForFirebase(context.getPackageName());
        AnalyticEvents.getInstance().setUserPropertyAuthorization(firebaseUser != null);
        UserNetworkProvider.getInstance().getUser(projectName, firebaseUser);
    }

    public User getUser() {
        return user;
    }

    /**
     * setValue updates liveUser at once and must run on the main thread. The fake user that
     * replaces the real one is rebuilt from the stored local votes.
     */
    public void exitUser() {
        this.user = null;
        liveUser.setValue(null);
        liveFakeUser.postValue(getFakeUser());
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Reading the stream also clears the fake user whenever a real user is already present. That
     * clearing uses setValue, so this getter must be called on the main thread.
     */
    public LiveData<User> liveUser() {
        if (liveUser.getValue() != null) {
            liveFakeUser.setValue(null);
        }
        return liveUser;
    }



    public void editUser(Context context, String uuidUser, Map<String, Object> docUser, IEditUser iEditUser) {
        String projectName = C.PACKAGE_NAMES.getProjectNameForFirebase(context.getPackageName());
        UserNetworkProvider.getInstance().update(projectName, uuidUser, docUser, iEditUser);
    }

    /**
     * The fake user is posted to both streams, so liveUser observers receive it too. The user
     * field is left unset, so hasUser stays false.
     */
    public void setFakeUser(User user) {
        // Временный юзер
        liveFakeUser.postValue(user);
        liveUser.postValue(user);
    }

    /**
     * Builds a new object on each call, with uuid "fake" and the vote count currently stored in
     * preferences.
     */
    public User getFakeUser() {
        User fakeUser = new User();
        fakeUser.setUuid("fake");
        fakeUser.setVotes(getLocalUserVoices());
        return fakeUser;
    }
}
