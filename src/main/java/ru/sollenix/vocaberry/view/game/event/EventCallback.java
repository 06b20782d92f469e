/*
 * Single-method generic callback that receives an event object of type T through post.
 */
package ru.sollenix.vocaberry.view.game.event;

public interface EventCallback<T> {
    void post(T event);
}
