/*
 * ORMLite DAO for Screen rows with Integer ids. It adds a full-table read and a lookup of one
 * screen by its string "idScreen" value.
 */
package com.fenledor.skins.for_.minecraft.girls.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.fenledor.skins.for_.minecraft.girls.db.tables.screens.Screen;

import java.sql.SQLException;
import java.util.List;

public class ScreenDAO extends BaseDaoImpl<Screen, Integer> {
	
	public ScreenDAO(ConnectionSource connectionSource, Class<Screen> dataClass) throws SQLException {
		super(connectionSource, dataClass);
		
	}
	
	public List<Screen> getAllScreens() throws SQLException {
		return queryForAll();
	}
	
	/**
	 * Returns the first row whose "idScreen" matches id under LIKE, or null if none does. A % or _
	 * inside id widens the match to several rows, of which only one is returned.
	 */
	public Screen getScreen(String id) throws SQLException {
		QueryBuilder<Screen, Integer> queryBuilder = queryBuilder();
		
		queryBuilder.where().like("idScreen", id);
		
		PreparedQuery<Screen> preparedQuery = queryBuilder.prepare();
		
		return queryForFirst(preparedQuery);
	}

}
