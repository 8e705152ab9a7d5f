/*
 * ORMLite DAO for TabItemContent rows with Integer ids, handed out by the helper's
 * getTabContentsDao. It adds a full-table read and a filter on the "tab" column.
 */
package com.fenledor.skins.for_.minecraft.girls.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.fenledor.skins.for_.minecraft.girls.db.tables.elements.TabItemContent;

import java.sql.SQLException;
import java.util.List;

public class TabContentDAO extends BaseDaoImpl<TabItemContent, Integer> {

	public TabContentDAO(ConnectionSource connectionSource, Class<TabItemContent> dataClass) throws SQLException {
		super(connectionSource, dataClass);
		
	}
	
	public List<TabItemContent> getAllTabContents() throws SQLException {
		return queryForAll();
	}
	
	/**
	 * Matches "tab" against the int id using LIKE with no wildcard, so id 2 finds rows holding 2
	 * but not 12. Returns every match, or an empty list.
	 */
	public List<TabItemContent> getTabItemContents(int id) throws SQLException {
		QueryBuilder<TabItemContent, Integer> queryBuilder = queryBuilder();
		
		queryBuilder.where().like("tab", id);
		
		PreparedQuery<TabItemContent> preparedQuery = queryBuilder.prepare();
		
		return query(preparedQuery);
	}
}
