// Stand-in for LiteOrm (com.litesuits:orm, not served by any registry): the SQL parts of the
// builders, as LiteOrm's query and delete take them.
package com.litesuits.orm.db.assit;

import java.util.List;

public final class QueryParts {
    private QueryParts() {
    }

    public static String where(QueryBuilder<?> b) {
        return b.where.length() == 0 ? null : b.where.toString();
    }

    public static String[] args(QueryBuilder<?> b) {
        return strings(b.args);
    }

    public static String order(QueryBuilder<?> b) {
        return b.order.isEmpty() ? null : String.join(", ", b.order);
    }

    public static String limit(QueryBuilder<?> b) {
        return b.limit;
    }

    public static String where(WhereBuilder b) {
        return b.where;
    }

    public static String[] args(WhereBuilder b) {
        return strings(b.args);
    }

    private static String[] strings(List<Object> args) {
        if (args.isEmpty()) {
            return null;
        }
        String[] out = new String[args.size()];
        for (int i = 0; i < out.length; i++) {
            Object arg = args.get(i);
            out[i] = arg instanceof Boolean ? (((Boolean) arg) ? "1" : "0") : String.valueOf(arg);
        }
        return out;
    }
}
