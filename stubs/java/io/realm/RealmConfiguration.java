// Stand-in for Realm's RealmConfiguration (see io.realm.RealmObject): names a store.
package io.realm;

public class RealmConfiguration {
    final String name;
    final long schemaVersion;

    private RealmConfiguration(String name, long schemaVersion) { this.name = name; this.schemaVersion = schemaVersion; }

    public String getRealmFileName() { return name; }

    public static class Builder {
        private String name = "default.realm";
        private long version;
        public Builder name(String name) { this.name = name; return this; }
        public Builder schemaVersion(long version) { this.version = version; return this; }
        /**
         * This is ignored: stores here have no schema, so there is never a migration or a file to
         * delete.
         */
        public Builder deleteRealmIfMigrationNeeded() { return this; }
        public RealmConfiguration build() { return new RealmConfiguration(name, version); }
    }
}
