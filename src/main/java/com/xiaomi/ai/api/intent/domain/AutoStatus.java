/*
 * Lists the automobile-knowledge dialog states, each with a numeric id and a name, and converts
 * between names and constants.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * Automobile knowledge state
 */
public enum AutoStatus {
	/**
	 * Unknown
	 */
	@JsonEnumDefaultValue Unknown(0, "Unknown"),
	

	/**
	 * Trigger
	 */
	Trigger(1, "Trigger"),
	

	/**
	 * Item list
	 */
	ItemList(2, "ItemList"),
	

	/**
	 * List choice
	 */
	ListChoice(3, "ListChoice"),
	

	/**
	 * Finished
	 */
	Finish(4, "Finish"),
	;

	private int id;
	private String name;
	private AutoStatus(int id, String name) {
		this.id = id;
		this.name = name;
	}

	/**
	 * Linear scan by exact, case-sensitive name. A miss, or a null name, returns the first
	 * constant, Unknown.
	 */
	public static AutoStatus find(String name) {
		for (AutoStatus value : values()) {
			if (value.name.equals(name)) {
				return value;
			}
		}
		return values().length > 0 ? values()[0] : null;
	}

	public static AutoStatus read(String text) {
		return find(text);
	}

	/**
	 * e must not be null.
	 */
	public static String write(AutoStatus e) {
		return e.getName();
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
