/*
 * ORMLite DAO for Image rows with Integer ids. It adds a full-table read and two filters that
 * select the images whose "TabItem" or "Screen" column matches an integer id.
 */
package com.fenledor.skins.for_.minecraft.girls.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.fenledor.skins.for_.minecraft.girls.db.tables.items.Image;

import java.sql.SQLException;
import java.util.List;

public class ImageDAO extends BaseDaoImpl<Image, Integer>{
	
	
	public ImageDAO(ConnectionSource connectionSource, Class<Image> dataClass) throws SQLException {
		super(connectionSource, dataClass);
		
	}

	public List<Image> getAllImages() throws SQLException {
		return queryForAll();
	}
	
	/**
	 * Compares the "TabItem" column to id using LIKE with no wildcard added, so id 1 matches a
	 * stored 1 but not 10. Returns every match, or an empty list.
	 */
	public List<Image> getImagesFromTab(int id) throws SQLException {
		QueryBuilder<Image, Integer> queryBuilder = queryBuilder();
		
		queryBuilder.where().like("TabItem", id);
		
		PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
		
		return query(preparedQuery);
	}
	
	/**
	 * Same as getImagesFromTab, but filters on the "Screen" column.
	 */
	public List<Image> getImagesFromScreen(int id) throws SQLException {
		QueryBuilder<Image, Integer> queryBuilder = queryBuilder();
		
		queryBuilder.where().like("Screen", id);
		
		PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
		
		return query(preparedQuery);
	}


}
