// Stand-in for LiteOrm (com.litesuits:orm, not served by any registry): a SELECT over one stored
// class. Names as the callers use them: v(where) sets the condition, w(where) adds one with AND,
// B(column, value) adds column = value, e/s(column) order by it descending, o(column) ascending,
// limit/q(start, length) take a page.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    final Class<T> table;
    final StringBuilder where = new StringBuilder();
    final List<Object> args = new ArrayList<>();
    final List<String> order = new ArrayList<>();
    String limit;

    public QueryBuilder(Class<T> table) {
        this.table = table;
    }

    public Class<T> getQueryClass() {
        return table;
    }

    public QueryBuilder<T> v(String condition, Object... whereArgs) {
        where.setLength(0);
        args.clear();
        return w(condition, whereArgs);
    }

    public QueryBuilder<T> w(String condition, Object... whereArgs) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(condition).append(')');
        if (whereArgs != null) {
            for (Object arg : whereArgs) {
                args.add(arg);
            }
        }
        return this;
    }

    public QueryBuilder<T> B(String column, Object value) {
        return w(column + "=?", value);
    }

    public QueryBuilder<T> e(String column) {
        order.add(column + " DESC");
        return this;
    }

    public QueryBuilder<T> s(String column) {
        return e(column);
    }

    public QueryBuilder<T> o(String column) {
        order.add(column + " ASC");
        return this;
    }

    public QueryBuilder<T> limit(int start, int length) {
        limit = start + "," + length;
        return this;
    }

    public QueryBuilder<T> q(int start, int length) {
        return limit(start, length);
    }
}
