/*
 * Stores one saved search entry as a Realm model with an int id, a type, a name, tag text and two
 * ints, times and time. Each public accessor goes through its realmGet$ or realmSet$ method, so a
 * managed Realm proxy can send it to the database, while on a plain instance the methods touch the
 * fields directly. No field is marked @PrimaryKey, so Realm does not stop two rows from sharing an
 * id, and callers have to choose ids themselves.
 */
package com.ixretro.zswl.bean;

import io.realm.RealmObject;
import io.realm.SearchKeysDataRealmProxyInterface;

public class SearchKeysData extends RealmObject implements SearchKeysDataRealmProxyInterface {
    //历史搜索id
    private int id;
    /**
     * type is a plain int with no range check; any value is stored.
     */
    private int type;
    private String tags;
    private String name;
    /**
     * times and time are separate ints with look-alike accessors, getTimes and getTime, so take
     * care to pick the right one when editing.
     */
    private int times;
    private int time;

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getTimes() {
        return realmGet$times();
    }

    public void setTimes(int times) {
        realmSet$times(times);
    }

    public String getTags() {
        return realmGet$tags();
    }

    public void setTags(String tags) {
        realmSet$tags(tags);
    }

    public int getTime() {
        return realmGet$time();
    }

    public void setTime(int time) {
        realmSet$time(time);
    }

    /**
     * The realmGet$ methods return the raw fields; a managed proxy replaces them, so the public
     * getters must keep calling these rather than reading the fields.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$tags() {
        return tags;
    }

    @Override
    public int realmGet$time() {
        return time;
    }

    @Override
    public int realmGet$times() {
        return times;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    /**
     * The realmSet$ methods write the fields with no checks; on a managed object the proxy's
     * versions run instead and require an open write transaction.
     */
    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$tags(String tags) {
        this.tags = tags;
    }

    @Override
    public void realmSet$time(int time) {
        this.time = time;
    }

    @Override
    public void realmSet$times(int times) {
        this.times = times;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
