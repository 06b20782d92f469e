/*
 * Maps each order status string to its display string resource and icon resource.
 */
package ru.sollenix.vocaberry.karaoke.refactored.utils;

import ru.sollenix.vocaberry.karaoke.R;

/**
 *  Vocaberry track order statuses
 */
public enum OrderStatus {
	/**
	 * Each status string repeats its constant name. NEW and IN_PROCESS share the ic_time icon.
	 */
	IN_PROCESS("IN_PROCESS", R.string.making, R.drawable.ic_time),
	DONE("DONE", R.string.done, R.drawable.ic_done),
	NEW("NEW", R.string.waiting, R.drawable.ic_time),
	CANCELED("CANCELED", R.string.canceled, R.drawable.ic_cancel);

	String status;
	int translateName;
	int drawableID;

	OrderStatus(String status, int translateName, int drawableID) {
		this.status = status;
		this.translateName = translateName;
		this.drawableID = drawableID;
	}

	public String getStatus() {
		return status;
	}

	public int getTranslateName() {
		return translateName;
	}

	public int getDrawableID() {
		return drawableID;
	}
}
