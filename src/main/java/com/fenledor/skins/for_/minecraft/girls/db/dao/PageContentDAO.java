/*
 * ORMLite DAO for PageContent rows with Integer ids. It adds a full-table read and a filter that
 * returns the rows whose "screen" column matches a given id.
 */
package com.fenledor.skins.for_.minecraft.girls.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.fenledor.skins.for_.minecraft.girls.db.tables.elements.PageContent;

import java.sql.SQLException;
import java.util.List;

public class PageContentDAO extends BaseDaoImpl<PageContent, Integer> {

	public PageContentDAO(ConnectionSource connectionSource, Class<PageContent> dataClass) throws SQLException {
		super(connectionSource, dataClass);
		
	}
	
	public List<PageContent> getAllPageContents() throws SQLException {
		return queryForAll();
	}
	
	/**
	 * Matches "screen" against id using LIKE with no wildcard, so id 3 selects rows holding 3 and
	 * not 13. All matches are returned, and the list may be empty.
	 */
	public List<PageContent> getPageContents(int id) throws SQLException {
		QueryBuilder<PageContent, Integer> queryBuilder = queryBuilder();
		
		queryBuilder.where().like("screen", id);
		
		PreparedQuery<PageContent> preparedQuery = queryBuilder.prepare();
		
		return query(preparedQuery);
	}
}
