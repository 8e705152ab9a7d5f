/*
 * ORMLite DAO for Navigation rows with Integer ids. Beyond the inherited methods, it only adds a
 * read of the full table.
 */
package com.fenledor.skins.for_.minecraft.girls.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.fenledor.skins.for_.minecraft.girls.db.tables.screens.Navigation;

import java.sql.SQLException;
import java.util.List;

public class NavigationDAO extends BaseDaoImpl<Navigation, Integer> {

	public NavigationDAO(ConnectionSource connectionSource, Class<Navigation> dataClass) throws SQLException {
		super(connectionSource, dataClass);
		
	}
	
	/**
	 * Returns all rows with no ORDER BY, or an empty list when the table has none.
	 */
	public List<Navigation> getAllNavigations() throws SQLException {
		return queryForAll();
	}
}
