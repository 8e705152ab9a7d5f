/*
 * ORMLite DAO for Sound rows with Integer ids. It adds a full-table read and a lookup of one sound
 * by its string "idSound" value.
 */
package com.fenledor.skins.for_.minecraft.girls.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.fenledor.skins.for_.minecraft.girls.db.tables.items.Sound;

import java.sql.SQLException;
import java.util.List;

public class SoundDAO extends BaseDaoImpl<Sound, Integer>{
	
	public SoundDAO(ConnectionSource connectionSource, Class<Sound> dataClass) throws SQLException {
		super(connectionSource, dataClass);
		
	}

	public List<Sound> getAllSounds() throws SQLException {
		return queryForAll();
	}
	
	/**
	 * Returns the first row whose "idSound" matches id under LIKE, or null when nothing matches.
	 * Wildcard characters in id widen the match.
	 */
	public Sound getSound(String id) throws SQLException {
		QueryBuilder<Sound, Integer> queryBuilder = queryBuilder();
		
		queryBuilder.where().like("idSound", id);
		
		PreparedQuery<Sound> preparedQuery = queryBuilder.prepare();
		
		return queryForFirst(preparedQuery);
	}

}
