/*
 * ORMLite data access object for Video rows: returns all videos, or looks one up by its string
 * idVideo column rather than by the Integer primary key.
 */
package com.fenledor.skins.for_.minecraft.girls.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.fenledor.skins.for_.minecraft.girls.db.tables.items.Video;

import java.sql.SQLException;
import java.util.List;

public class VideoDAO extends BaseDaoImpl<Video, Integer> {

    public VideoDAO(ConnectionSource cs, Class<Video> dataClass) throws SQLException {
        super(cs, dataClass);
    }

    public List<Video> getAllVideos() throws SQLException {
        return queryForAll();
    }

    public Video getVideo(String idVideo) throws SQLException {

        QueryBuilder<Video, Integer> qb = queryBuilder();
        // idVideo goes to LIKE as given, so a value containing % or _ works as a pattern and can
        // match several rows; queryForFirst then returns only the first, or null if none match.
        qb.where().like("idVideo", idVideo);
        PreparedQuery<Video> prepareQuery = qb.prepare();
        return queryForFirst(prepareQuery);

    }

}
