/*
 * Opens the SQLite file "database.db" through ORMLite. On first use it creates one table per
 * mapped entity class. On a version change it drops all of them and rebuilds through the same
 * create path, which discards every stored row. DAOs for each entity are built lazily on the
 * helper's connection source and cached in fields until close() clears them all. Any SQLException
 * during create or upgrade is logged and rethrown unchecked, so the open that triggered it fails.
 */
package com.fenledor.skins.for_.minecraft.girls.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenledor.skins.for_.minecraft.girls.db.dao.ButtonStyleDAO;
import com.fenledor.skins.for_.minecraft.girls.db.dao.GlobalOptionsDAO;
import com.fenledor.skins.for_.minecraft.girls.db.dao.ImageDAO;
import com.fenledor.skins.for_.minecraft.girls.db.dao.NavigationDAO;
import com.fenledor.skins.for_.minecraft.girls.db.dao.NavigationItemDAO;
import com.fenledor.skins.for_.minecraft.girls.db.dao.PageContentDAO;
import com.fenledor.skins.for_.minecraft.girls.db.dao.ScreenDAO;
import com.fenledor.skins.for_.minecraft.girls.db.dao.SoundDAO;
import com.fenledor.skins.for_.minecraft.girls.db.dao.TabContentDAO;
import com.fenledor.skins.for_.minecraft.girls.db.dao.TabItemDAO;
import com.fenledor.skins.for_.minecraft.girls.db.dao.TextDAO;
import com.fenledor.skins.for_.minecraft.girls.db.dao.TextOptionsDAO;
import com.fenledor.skins.for_.minecraft.girls.db.dao.VideoDAO;
import com.fenledor.skins.for_.minecraft.girls.db.tables.elements.NavigationItem;
import com.fenledor.skins.for_.minecraft.girls.db.tables.elements.PageContent;
import com.fenledor.skins.for_.minecraft.girls.db.tables.elements.TabItem;
import com.fenledor.skins.for_.minecraft.girls.db.tables.elements.TabItemContent;
import com.fenledor.skins.for_.minecraft.girls.db.tables.items.Image;
import com.fenledor.skins.for_.minecraft.girls.db.tables.items.Sound;
import com.fenledor.skins.for_.minecraft.girls.db.tables.items.Text;
import com.fenledor.skins.for_.minecraft.girls.db.tables.items.Video;
import com.fenledor.skins.for_.minecraft.girls.db.tables.options.ButtonStyle;
import com.fenledor.skins.for_.minecraft.girls.db.tables.options.GlobalOptions;
import com.fenledor.skins.for_.minecraft.girls.db.tables.options.TextOptions;
import com.fenledor.skins.for_.minecraft.girls.db.tables.screens.Navigation;
import com.fenledor.skins.for_.minecraft.girls.db.tables.screens.Screen;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	private final static String TAG = DatabaseHelper.class.getSimpleName();

	private final static String DATABASE_NAME = "database.db";
	/**
	 * Raising this value makes existing installs go through onUpgrade, which here wipes and
	 * recreates every table rather than migrating data.
	 */
	private final static int DATABASE_VERSION = 1;

	// TABLES DAO

	private TabItemDAO tabDao = null;

	/**
	 * Each DAO field stays null until its getter first runs and is set back to null by close().
	 * tabDao and contentDao are initialised to null explicitly, which has the same effect as
	 * leaving it out.
	 */
	private TabContentDAO tabContentDao;

	private PageContentDAO contentDao = null;

	private GlobalOptionsDAO globalOptionsDao;
	
	private NavigationDAO navigationDao;
	
	private NavigationItemDAO navigationItemDao;
	
	private ScreenDAO screenDao;
	
	private SoundDAO soundDao;
	
	private TextOptionsDAO textOptionsDao;
	
	private VideoDAO videoDao;
	
	private ImageDAO imageDao;
	
	private ButtonStyleDAO buttonStyleDAO;
	
	private TextDAO textDAO;

	/**
	 * Passing null as the cursor factory keeps SQLite's default cursors. Comparing the stored
	 * version with DATABASE_VERSION decides whether onCreate or onUpgrade runs.
	 */
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Runs only when the database file has no schema yet. It creates the thirteen tables one after
	 * another, and the first failure stops the sequence.
	 */
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {

			// createTable, unlike its if-not-exists form, fails when the table is already there.
			// This path therefore needs an empty schema, which onUpgrade provides by dropping
			// every table first.
			TableUtils.createTable(connectionSource, Sound.class);
			TableUtils.createTable(connectionSource, Video.class);
			TableUtils.createTable(connectionSource, PageContent.class);
			TableUtils.createTable(connectionSource, Navigation.class);
			TableUtils.createTable(connectionSource, NavigationItem.class);
			TableUtils.createTable(connectionSource, Screen.class);
			TableUtils.createTable(connectionSource, TextOptions.class);
			TableUtils.createTable(connectionSource, GlobalOptions.class);
			TableUtils.createTable(connectionSource, TabItem.class);
			TableUtils.createTable(connectionSource, TabItemContent.class);
			TableUtils.createTable(connectionSource, Image.class);
			TableUtils.createTable(connectionSource, ButtonStyle.class);
			TableUtils.createTable(connectionSource, Text.class);

		} catch (SQLException e) {
			// Logs before wrapping so the file name is recorded. Rethrowing as RuntimeException is
			// needed because the overridden signature cannot declare SQLException.
			Log.e(TAG, "error creating DB " + DATABASE_NAME);
			throw new RuntimeException(e);
		}

	}

	/**
	 * oldVer and newVer are used only in the log message. Every version change, in either
	 * direction, is handled by a full drop and recreate, so all stored content is lost.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
			int oldVer, int newVer) {
		try {

			// The true flag makes ORMLite ignore errors when dropping, so a table that is missing
			// does not stop the remaining drops.
			TableUtils.dropTable(connectionSource, TabItem.class, true);
			TableUtils.dropTable(connectionSource, PageContent.class, true);
			TableUtils.dropTable(connectionSource, Navigation.class, true);
			TableUtils.dropTable(connectionSource, NavigationItem.class, true);
			TableUtils.dropTable(connectionSource, Screen.class, true);
			TableUtils.dropTable(connectionSource, Sound.class, true);
			TableUtils.dropTable(connectionSource, TabItemContent.class, true);
			TableUtils.dropTable(connectionSource, TextOptions.class, true);
			TableUtils.dropTable(connectionSource, Video.class, true);
			TableUtils.dropTable(connectionSource, GlobalOptions.class, true);
			TableUtils.dropTable(connectionSource, Image.class, true);
			TableUtils.dropTable(connectionSource, ButtonStyle.class, true);
			TableUtils.dropTable(connectionSource, Text.class, true);

			// Recreating through onCreate keeps the schema defined in one place. A table added to
			// onCreate must also be dropped above, or the recreate fails with the table-exists
			// error and onUpgrade throws.
			onCreate(db, connectionSource);

		} catch (SQLException e) {
			Log.e(TAG, "error upgrading db " + DATABASE_NAME + "from ver "
					+ oldVer);
			throw new RuntimeException(e);
		}

	}
	
	/**
	 * Builds the DAO on the first call against the current connection source and returns that same
	 * instance afterwards. All the getters below follow this pattern for their own entity.
	 */
	public ButtonStyleDAO getButtonStyleDao() throws SQLException {
		if (buttonStyleDAO == null) {
			buttonStyleDAO = new ButtonStyleDAO(getConnectionSource(), ButtonStyle.class);
		}
		
		return buttonStyleDAO;
	}

	public TabItemDAO getTabItemDao() throws SQLException {
		if (tabDao == null) {
			tabDao = new TabItemDAO(getConnectionSource(), TabItem.class);
		}
		return tabDao;
	}

	public PageContentDAO getPageContentDao() throws SQLException {
		if (contentDao == null) {
			contentDao = new PageContentDAO(getConnectionSource(),
					PageContent.class);
		}
		return contentDao;
	}

	public GlobalOptionsDAO getGlobalOptionsDao() throws SQLException {
		if (globalOptionsDao == null) {
			globalOptionsDao = new GlobalOptionsDAO(getConnectionSource(),
					GlobalOptions.class);
		}
		return globalOptionsDao;
	}

	public NavigationDAO getNavigationDao() throws SQLException {
		if (navigationDao == null) {
			navigationDao = new NavigationDAO(getConnectionSource(),
					Navigation.class);
		}
		return navigationDao;
	}

	public NavigationItemDAO getNavigationItemDao() throws SQLException {
		if (navigationItemDao == null) {
			navigationItemDao = new NavigationItemDAO(getConnectionSource(),
					NavigationItem.class);
		}
		return navigationItemDao;
	}

	public ScreenDAO getScreenDao() throws SQLException {
		if (screenDao == null) {
			screenDao = new ScreenDAO(getConnectionSource(),
					Screen.class);
		}
		return screenDao;
	}

	public SoundDAO getSoundDao() throws SQLException {
		if (soundDao == null) {
			soundDao = new SoundDAO(getConnectionSource(),
					Sound.class);
		}
		return soundDao;
	}

	/**
	 * Returns the DAO for TabItemContent rows, not TabItem. That one comes from getTabItemDao.
	 */
	public TabContentDAO getTabContentsDao() throws SQLException {
		if (tabContentDao == null) {
			tabContentDao = new TabContentDAO(getConnectionSource(),
					TabItemContent.class);
		}
		return tabContentDao;
	}

	public TextOptionsDAO getTextOptionsDao() throws SQLException {
		if (textOptionsDao == null) {
			textOptionsDao = new TextOptionsDAO(getConnectionSource(),
					TextOptions.class);
		}
		return textOptionsDao;
	}

	public VideoDAO getVideoDao() throws SQLException {
		if (videoDao == null) {
			videoDao = new VideoDAO(getConnectionSource(),
					Video.class);
		}
		return videoDao;
	}

	public ImageDAO getImageDao() throws SQLException {
		if (imageDao == null) {
			imageDao = new ImageDAO(getConnectionSource(),
					Image.class);
		}
		return imageDao;
	}

	public TextDAO getTextDAO() throws SQLException {
		if (textDAO == null) {
			textDAO = new TextDAO(getConnectionSource(),
					Text.class);
		}
		return textDAO;
	}

	/**
	 * Closes the underlying connection first, then drops every cached DAO, because each one holds
	 * the connection source from before the close. A later getter call builds a new DAO instead of
	 * reusing a stale one.
	 */
	@Override
	public void close() {
		super.close();

		tabDao = null;

		tabContentDao = null;

		contentDao = null;

		globalOptionsDao = null;

		navigationDao = null;

		navigationItemDao = null;

		screenDao = null;

		soundDao = null;

		textOptionsDao = null;

		videoDao = null;

		imageDao = null;
		
		buttonStyleDAO = null;
		
		textDAO = null;

	}
}
