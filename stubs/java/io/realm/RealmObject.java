// Stand-in for Realm Java (io.realm, served but needs its bytecode transformer and native
// libraries, which a JVM here cannot load): the base of stored model classes.
package io.realm;

public abstract class RealmObject {
}
