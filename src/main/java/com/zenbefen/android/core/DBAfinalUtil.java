/*
 * Satisfies ICoreDB with insert, delete, update and find bodies that do nothing.
 */
package com.zenbefen.android.core;

public class DBAfinalUtil implements ICoreDB{

	@Override
	public void insert() {
	}

	@Override
	public void delete() {
	}

	@Override
	public void update() {
	}

	@Override
	public void find() {
	}

}
