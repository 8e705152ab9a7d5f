/*
 * ORMLite DAO for NavigationItem rows with Integer ids. Beyond the inherited methods, it only adds
 * a read of the full table.
 */
package com.fenledor.skins.for_.minecraft.girls.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.fenledor.skins.for_.minecraft.girls.db.tables.elements.NavigationItem;

import java.sql.SQLException;
import java.util.List;

public class NavigationItemDAO extends BaseDaoImpl<NavigationItem, Integer>{
	
	public NavigationItemDAO(ConnectionSource connectionSource, Class<NavigationItem> dataClass) throws SQLException {
		super(connectionSource, dataClass);
		
	}

	/**
	 * Returns all rows with no ORDER BY applied, or an empty list when the table is empty.
	 */
	public List<NavigationItem> getAllNavigationItems() throws SQLException {
		return queryForAll();
	}
	
}
