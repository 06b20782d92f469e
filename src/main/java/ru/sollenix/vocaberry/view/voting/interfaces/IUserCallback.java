/*
 * Delivers one user, a String-keyed map of users, or a failure message.
 */
package ru.sollenix.vocaberry.view.voting.interfaces;

import java.util.Map;

import ru.sollenix.vocaberry.view.voting.models.User;

public interface IUserCallback {
    void onSuccessUser(User user);
    void onSuccessUsers(Map<String, User> users);
    void onFailure(String failure);
}
