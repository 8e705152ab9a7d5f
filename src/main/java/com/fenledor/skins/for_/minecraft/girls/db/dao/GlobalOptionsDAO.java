/*
 * ORMLite DAO for GlobalOptions rows with Integer ids, adding a method that reads the whole table.
 */
package com.fenledor.skins.for_.minecraft.girls.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.fenledor.skins.for_.minecraft.girls.db.tables.options.GlobalOptions;

import java.sql.SQLException;
import java.util.List;

public class GlobalOptionsDAO extends BaseDaoImpl<GlobalOptions, Integer> {
	
	public GlobalOptionsDAO(ConnectionSource connectionSource, Class<GlobalOptions> dataClass) throws SQLException {
		super(connectionSource, dataClass);
		
	}
	
	/**
	 * Returns every row. An empty table gives an empty list, so callers expecting a single options
	 * row must handle that case.
	 */
	public List<GlobalOptions> getAllGlobalOptions() throws SQLException {
		return queryForAll();
	}

}
