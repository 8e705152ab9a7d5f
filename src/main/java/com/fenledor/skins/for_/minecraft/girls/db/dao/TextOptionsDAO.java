/*
 * ORMLite data access object for TextOptions rows keyed by an Integer id: one method returns every
 * row, the other filters on the id column and returns the first match or null.
 */
package com.fenledor.skins.for_.minecraft.girls.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.fenledor.skins.for_.minecraft.girls.db.tables.options.TextOptions;

import java.sql.SQLException;
import java.util.List;

public class TextOptionsDAO extends BaseDaoImpl<TextOptions, Integer> {

    public TextOptionsDAO(ConnectionSource cs, Class<TextOptions> dataClass) throws SQLException {
        super(cs, dataClass);
    }

    public List<TextOptions> getAllTextOptions() throws SQLException {
        return queryForAll();
    }

    public TextOptions getTextOptions(int idTextOptions) throws SQLException {

        QueryBuilder<TextOptions, Integer> qb = queryBuilder();
        // The int id is given to a LIKE filter with no wildcards, so it is matched as a plain
        // value; queryForFirst returns null when no row matches, and that null goes to the caller
        // unchanged.
        qb.where().like("id", idTextOptions);
        PreparedQuery<TextOptions> prepareQuery = qb.prepare();
        return queryForFirst(prepareQuery);

    }

}
