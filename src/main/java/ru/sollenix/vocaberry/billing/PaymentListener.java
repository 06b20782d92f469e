/*
 * Receives the result of a purchase check: paid or unpaid.
 */
package ru.sollenix.vocaberry.billing;

public interface PaymentListener {
    void paid();

    void unpaid();
}
