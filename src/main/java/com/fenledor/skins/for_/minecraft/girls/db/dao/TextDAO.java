/*
 * ORMLite DAO for Text rows with Integer ids. It resolves one text entry by its "textID", either
 * as the row flagged default or as the row for a given language.
 */
package com.fenledor.skins.for_.minecraft.girls.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.fenledor.skins.for_.minecraft.girls.db.tables.items.Text;

import java.sql.SQLException;

public class TextDAO extends BaseDaoImpl<Text, Integer> {
	
	public TextDAO(ConnectionSource connectionSource, Class<Text> dataClass) throws SQLException {
		super(connectionSource, dataClass);
		
	}
	
	/**
	 * Both conditions must hold: "textID" matches id and the "default" column matches true under
	 * LIKE. Returns the first such row, or null when no default exists for that id.
	 */
	public Text getDefaultText(String id) throws SQLException {
		QueryBuilder<Text, Integer> queryBuilder = queryBuilder();
		
		queryBuilder.where().like("textID", id).and().like("default", true);
		
		PreparedQuery<Text> preparedQuery = queryBuilder.prepare();
		
		return queryForFirst(preparedQuery);
	}
	
	/**
	 * Returns the first row whose "textID" and "language" both match under LIKE. A null result
	 * means there is no entry for that language, and getDefaultText is the other lookup available.
	 */
	public Text getTextByLanguage(String id, String language) throws SQLException {
		QueryBuilder<Text, Integer> queryBuilder = queryBuilder();
		
		queryBuilder.where().like("textID", id).and().like("language", language);
		
		PreparedQuery<Text> preparedQuery = queryBuilder.prepare();
		
		return queryForFirst(preparedQuery);
	}

}
