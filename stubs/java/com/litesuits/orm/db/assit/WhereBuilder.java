// Stand-in for LiteOrm (com.litesuits:orm, not served by any registry): the WHERE part of a
// delete: g(Class) creates one, A(where, args...) sets the condition (none deletes every row).
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WhereBuilder {
    final Class<?> table;
    String where;
    final List<Object> args = new ArrayList<>();

    public WhereBuilder(Class<?> table) {
        this.table = table;
    }

    public static WhereBuilder g(Class<?> table) {
        return new WhereBuilder(table);
    }

    public WhereBuilder A(String where, Object... whereArgs) {
        this.where = where;
        args.clear();
        if (whereArgs != null) {
            args.addAll(Arrays.asList(whereArgs));
        }
        return this;
    }

    public Class<?> getTableClass() {
        return table;
    }
}
