/*
 * ORMLite DAO for TabItem rows with Integer ids. One lookup returns a single tab by its string
 * "idTabItem". Two filters return every tab whose "screen" or "tab_item" column matches an integer
 * id, alongside a full-table read.
 */
package com.fenledor.skins.for_.minecraft.girls.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.fenledor.skins.for_.minecraft.girls.db.tables.elements.TabItem;

import java.sql.SQLException;
import java.util.List;

public class TabItemDAO extends BaseDaoImpl<TabItem, Integer>{
	
	public TabItemDAO(ConnectionSource connectionSource, Class<TabItem> dataClass) throws SQLException {
		super(connectionSource, dataClass);
		
	}

	public List<TabItem> getAllTabItems() throws SQLException {
		return queryForAll();
	}
	
	/**
	 * Returns the first row whose "idTabItem" matches id under LIKE, or null. % or _ in id act as
	 * wildcards, and only one of several matches comes back.
	 */
	public TabItem getTab(String id) throws SQLException {
		QueryBuilder<TabItem, Integer> queryBuilder = queryBuilder();
		
		queryBuilder.where().like("idTabItem", id);
		
		PreparedQuery<TabItem> preparedQuery = queryBuilder.prepare();
		
		return queryForFirst(preparedQuery);
	}
	
	/**
	 * Lists every tab whose "screen" column matches id. There is no wildcard, so id 4 does not
	 * pick up 14. No match gives an empty list.
	 */
	public List<TabItem> getTabsFromScreen(int id) throws SQLException {
		QueryBuilder<TabItem, Integer> queryBuilder = queryBuilder();
		
		queryBuilder.where().like("screen", id);
		
		PreparedQuery<TabItem> preparedQuery = queryBuilder.prepare();
		
		return query(preparedQuery);
	}
	
	/**
	 * Same as getTabsFromScreen, but compares the "tab_item" column instead of "screen".
	 */
	public List<TabItem> getItemsFromTab(int id) throws SQLException {
		QueryBuilder<TabItem, Integer> queryBuilder = queryBuilder();
		
		queryBuilder.where().like("tab_item", id);
		
		PreparedQuery<TabItem> preparedQuery = queryBuilder.prepare();
		
		return query(preparedQuery);
	}
}
