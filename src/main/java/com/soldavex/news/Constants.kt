/*
 * Collects the shared string constants for the news feature: the local table name, the request and
 * response keys of the feed, the fragments used to build article and inset-image URLs, and the
 * feed API path. NewsAdapter uses the inset-image URL prefix to build image addresses.
 */
package com.soldavex.news

const val ROOM_NEWS_TABLE_NAME = "news"

const val NEWS_FEED_TYPE_FIELD = "request"
const val NEWS_FEED_TYPE_ALL = "all"
const val NEWS_FEED_MAX_NEWS = "maxNews"
const val NEWS_FIELD = "news"
const val NEWS_ID_FIELD = "Id"
const val NEWS_TITLE_FIELD = "title"
const val NEWS_ARTICLE_URL_FIELD = "articleURL"
/**
 * Begins with an ampersand, so it can only be appended to an article URL that already carries a
 * query string.
 */
const val NEWS_ARTICLE_URL_SUFFIX = "&header=false"
const val NEWS_SUMMARY_FIELD = "summary"
const val NEWS_START_DATE_FIELD = "startdate"
const val NEWS_HERO_START_DATE_FIELD = "heroStartdate"
const val NEWS_IS_HERO_FIELD = "isHero"

const val NEWS_CONTENTS_TYPE_FIELD = "typeOfContent"

const val NEWS_IMAGE_FIELD = "thumbnailURL"
const val NEWS_IMAGE_EXTENSION_FIELD = "thumbnailURLExt"

const val NEWS_INSET_IMAGE_FIELD = "insetImg"
const val NEWS_INSET_IMAGE_EXTENSION_FIELD = "insetImgExt"

const val NEWS_IMAGE_FULL_FIELD = "thumbnailURLFull"

// Prefix for inset image URLs, followed by the inset image id and its extension
const val NEWS_IMAGE_URL_PREFIX = "https://portal.example/secure/edgecache/contentversions/"

const val NEWS_BRIGHTCOVE_VIDEO_ID_FIELD = "brightCaveVideoId"
const val NEWS_VIDEO_SRC = "videoStreamSrc"
const val NEWS_VIDEO_POSTER_URL = "videoPosterURL"

const val NEWS_ARTICLES_FIELD = "articles"
const val NEWS_CONTENT_FIELD = "newsContent"

const val NEWS_WEB_HEADER_HEIGHT = 440

/**
 * Starts with a slash, so it is a path to be joined onto a host rather than a full URL.
 */
const val API_PATH_FEED = "/services/apexrest/pnet/v2/news"
