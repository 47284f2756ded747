/*
 * Implements NewsDao on a RoomDatabase by mapping each NewsItem to the 17 columns of the `news`
 * table and back. The insert adapter, built once in init, binds each entity to an INSERT OR
 * REPLACE statement. The read walks a prepared SELECT row by row and rebuilds each NewsItem
 * positionally, and the delete runs a single statement. Both writes block through performBlocking
 * as write transactions, while the read is wrapped in an RxRoom Single. Three things must stay in
 * step by hand: the column list in the insert text, the bind indices and the constructor argument
 * order.
 */
package com.soldavex.news.repository

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.performBlocking
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.soldavex.news.models.NewsItem
import io.reactivex.Single
import kotlin.reflect.KClass

@Suppress(names = ["SpreadOperator", "UNCHECKED_CAST", "LocalVariableName"])
public class NewsDao_Impl(
  __db: RoomDatabase,
) : NewsDao {
  private val __db: RoomDatabase

  /**
   * Holds the insert statement text and its binder. It is created once, so every upsertAll call
   * reuses it.
   */
  private val __insertAdapterOfNewsItem: EntityInsertAdapter<NewsItem>
  init {
    this.__db = __db
    this.__insertAdapterOfNewsItem = object : EntityInsertAdapter<NewsItem>() {
      // The column order here fixes which placeholder gets which value. The N-th listed column
      // receives the value bound at index N in bind; for example, title is the 11th column and is
      // bound at 11.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `news` (`id`,`videoStreamSrc`,`videoPosterURL`,`articleURL`,`typeOfContent`,`thumbnailURL`,`thumbnailURLFull`,`thumbnailURLExt`,`insetImgExt`,`insetImg`,`title`,`heroStartdate`,`startDate`,`summary`,`content`,`isHero`,`brightCoveVideoId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indices are 1-based. Nullable properties bind SQL NULL when null and text otherwise.
      // id, articleURL, typeOfContent, title and startDate are non-null and are bound directly.
      protected override fun bind(statement: SQLiteStatement, entity: NewsItem) {
        statement.bindText(1, entity.id)
        val _tmpVideoStreamSrc: String? = entity.videoStreamSrc
        if (_tmpVideoStreamSrc == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpVideoStreamSrc)
        }
        val _tmpVideoPosterURL: String? = entity.videoPosterURL
        if (_tmpVideoPosterURL == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpVideoPosterURL)
        }
        statement.bindText(4, entity.articleURL)
        statement.bindText(5, entity.typeOfContent)
        val _tmpThumbnailURL: String? = entity.thumbnailURL
        if (_tmpThumbnailURL == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpThumbnailURL)
        }
        val _tmpThumbnailURLFull: String? = entity.thumbnailURLFull
        if (_tmpThumbnailURLFull == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpThumbnailURLFull)
        }
        val _tmpThumbnailURLExt: String? = entity.thumbnailURLExt
        if (_tmpThumbnailURLExt == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpThumbnailURLExt)
        }
        val _tmpInsetImgExt: String? = entity.insetImgExt
        if (_tmpInsetImgExt == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpInsetImgExt)
        }
        val _tmpInsetImg: String? = entity.insetImg
        if (_tmpInsetImg == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpInsetImg)
        }
        statement.bindText(11, entity.title)
        val _tmpHeroStartdate: String? = entity.heroStartdate
        if (_tmpHeroStartdate == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpHeroStartdate)
        }
        statement.bindText(13, entity.startDate)
        val _tmpSummary: String? = entity.summary
        if (_tmpSummary == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpSummary)
        }
        val _tmpContent: String? = entity.content
        if (_tmpContent == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpContent)
        }
        // SQLite has no boolean type, so isHero is stored in an integer column as 1 for true and 0
        // for false.
        val _tmp: Int = if (entity.isHero) 1 else 0
        statement.bindLong(16, _tmp.toLong())
        val _tmpBrightCoveVideoId: String? = entity.brightCoveVideoId
        if (_tmpBrightCoveVideoId == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpBrightCoveVideoId)
        }
      }
    }
  }

  /**
   * performBlocking blocks the calling thread with isReadOnly false and inTransaction true, so the
   * list is inserted inside a write transaction. A row that conflicts on a unique or primary key
   * replaces the stored one instead of raising an error.
   */
  public override fun upsertAll(news: List<NewsItem>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfNewsItem.insert(_connection, news)
    }
  }

  public override fun getNewsFeed(): Single<List<NewsItem>> {
    val _sql: String = "SELECT * FROM news"
    // The block runs when the Single is subscribed, as a read-only access outside a transaction.
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before the loop, so SELECT * does not
        // depend on the table's physical column order. A missing column throws here instead of
        // reading the wrong values.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVideoStreamSrc: Int = getColumnIndexOrThrow(_stmt, "videoStreamSrc")
        val _columnIndexOfVideoPosterURL: Int = getColumnIndexOrThrow(_stmt, "videoPosterURL")
        val _columnIndexOfArticleURL: Int = getColumnIndexOrThrow(_stmt, "articleURL")
        val _columnIndexOfTypeOfContent: Int = getColumnIndexOrThrow(_stmt, "typeOfContent")
        val _columnIndexOfThumbnailURL: Int = getColumnIndexOrThrow(_stmt, "thumbnailURL")
        val _columnIndexOfThumbnailURLFull: Int = getColumnIndexOrThrow(_stmt, "thumbnailURLFull")
        val _columnIndexOfThumbnailURLExt: Int = getColumnIndexOrThrow(_stmt, "thumbnailURLExt")
        val _columnIndexOfInsetImgExt: Int = getColumnIndexOrThrow(_stmt, "insetImgExt")
        val _columnIndexOfInsetImg: Int = getColumnIndexOrThrow(_stmt, "insetImg")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfHeroStartdate: Int = getColumnIndexOrThrow(_stmt, "heroStartdate")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfSummary: Int = getColumnIndexOrThrow(_stmt, "summary")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfIsHero: Int = getColumnIndexOrThrow(_stmt, "isHero")
        val _columnIndexOfBrightCoveVideoId: Int = getColumnIndexOrThrow(_stmt, "brightCoveVideoId")
        val _result: MutableList<NewsItem> = mutableListOf()
        // step() moves to the next row and returns false after the last one, so an empty table
        // yields an empty list, not null.
        while (_stmt.step()) {
          val _item: NewsItem
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpVideoStreamSrc: String?
          if (_stmt.isNull(_columnIndexOfVideoStreamSrc)) {
            _tmpVideoStreamSrc = null
          } else {
            _tmpVideoStreamSrc = _stmt.getText(_columnIndexOfVideoStreamSrc)
          }
          val _tmpVideoPosterURL: String?
          if (_stmt.isNull(_columnIndexOfVideoPosterURL)) {
            _tmpVideoPosterURL = null
          } else {
            _tmpVideoPosterURL = _stmt.getText(_columnIndexOfVideoPosterURL)
          }
          val _tmpArticleURL: String
          _tmpArticleURL = _stmt.getText(_columnIndexOfArticleURL)
          val _tmpTypeOfContent: String
          _tmpTypeOfContent = _stmt.getText(_columnIndexOfTypeOfContent)
          val _tmpThumbnailURL: String?
          if (_stmt.isNull(_columnIndexOfThumbnailURL)) {
            _tmpThumbnailURL = null
          } else {
            _tmpThumbnailURL = _stmt.getText(_columnIndexOfThumbnailURL)
          }
          val _tmpThumbnailURLFull: String?
          if (_stmt.isNull(_columnIndexOfThumbnailURLFull)) {
            _tmpThumbnailURLFull = null
          } else {
            _tmpThumbnailURLFull = _stmt.getText(_columnIndexOfThumbnailURLFull)
          }
          val _tmpThumbnailURLExt: String?
          if (_stmt.isNull(_columnIndexOfThumbnailURLExt)) {
            _tmpThumbnailURLExt = null
          } else {
            _tmpThumbnailURLExt = _stmt.getText(_columnIndexOfThumbnailURLExt)
          }
          val _tmpInsetImgExt: String?
          if (_stmt.isNull(_columnIndexOfInsetImgExt)) {
            _tmpInsetImgExt = null
          } else {
            _tmpInsetImgExt = _stmt.getText(_columnIndexOfInsetImgExt)
          }
          val _tmpInsetImg: String?
          if (_stmt.isNull(_columnIndexOfInsetImg)) {
            _tmpInsetImg = null
          } else {
            _tmpInsetImg = _stmt.getText(_columnIndexOfInsetImg)
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpHeroStartdate: String?
          if (_stmt.isNull(_columnIndexOfHeroStartdate)) {
            _tmpHeroStartdate = null
          } else {
            _tmpHeroStartdate = _stmt.getText(_columnIndexOfHeroStartdate)
          }
          val _tmpStartDate: String
          _tmpStartDate = _stmt.getText(_columnIndexOfStartDate)
          val _tmpSummary: String?
          if (_stmt.isNull(_columnIndexOfSummary)) {
            _tmpSummary = null
          } else {
            _tmpSummary = _stmt.getText(_columnIndexOfSummary)
          }
          val _tmpContent: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent)
          }
          val _tmpIsHero: Boolean
          val _tmp: Int
          // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfIsHero).toInt()
          _tmpIsHero = _tmp != 0
          val _tmpBrightCoveVideoId: String?
          if (_stmt.isNull(_columnIndexOfBrightCoveVideoId)) {
            _tmpBrightCoveVideoId = null
          } else {
            _tmpBrightCoveVideoId = _stmt.getText(_columnIndexOfBrightCoveVideoId)
          }
          // The arguments are positional and must follow NewsItem's constructor parameter order.
          // Swapping two String arguments would still compile but would silently mix up the field
          // values.
          _item =
              NewsItem(_tmpId,_tmpVideoStreamSrc,_tmpVideoPosterURL,_tmpArticleURL,_tmpTypeOfContent,_tmpThumbnailURL,_tmpThumbnailURLFull,_tmpThumbnailURLExt,_tmpInsetImgExt,_tmpInsetImg,_tmpTitle,_tmpHeroStartdate,_tmpStartDate,_tmpSummary,_tmpContent,_tmpIsHero,_tmpBrightCoveVideoId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One step executes the DELETE and removes every row, inside a write transaction like upsertAll.
   */
  public override fun clearNewsFeedTable() {
    val _sql: String = "DELETE FROM news"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column maps directly to text or an integer, so no type
     * converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
