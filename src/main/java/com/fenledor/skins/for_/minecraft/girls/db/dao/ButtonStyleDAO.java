/*
 * ORMLite DAO for ButtonStyle rows with Integer ids. On top of the inherited generic methods, it
 * adds a lookup of one style by its "styleID" column.
 */
package com.fenledor.skins.for_.minecraft.girls.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.fenledor.skins.for_.minecraft.girls.db.tables.options.ButtonStyle;

import java.sql.SQLException;

public class ButtonStyleDAO extends BaseDaoImpl<ButtonStyle, Integer> {
	
	public ButtonStyleDAO(ConnectionSource connectionSource, Class<ButtonStyle> dataClass) throws SQLException {
		super(connectionSource, dataClass);
		
	}
	
	/**
	 * The match uses LIKE rather than equality, so % or _ inside id act as wildcards. With several
	 * matches only the first row returned is kept, and with none the result is null.
	 */
	public ButtonStyle getButtonStyle(String id) throws SQLException {
		QueryBuilder<ButtonStyle, Integer> queryBuilder = queryBuilder();
		
		queryBuilder.where().like("styleID", id);
		
		PreparedQuery<ButtonStyle> preparedQuery = queryBuilder.prepare();
		
		return queryForFirst(preparedQuery);
	}
	

}
