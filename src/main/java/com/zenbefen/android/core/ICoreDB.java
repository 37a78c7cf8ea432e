package com.zenbefen.android.core;

/**
 * Storage back end of the statistics module: insert, delete, update and find.
 */
public interface ICoreDB {
    void insert();

    void delete();

    void update();

    void find();
}
