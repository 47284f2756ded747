/*
 * Binds a fixed list of NewsItem objects into RecyclerView cards, filling each card with a title,
 * a formatted date, an HTML summary and a preview image. The preview comes from one of three
 * sources, checked in order: a video poster or full thumbnail loaded with Coil, a Brightcove
 * thumbnail loaded through NewsListViewModel, or an inset or thumbnail image whose failed load
 * hides the view through ThumbnailLoadListener. Taps on the card and on the play icon pass the
 * item to OnItemSelectedCallback. The list is fixed at construction, because the adapter has no
 * method to replace or change it.
 */
package com.soldavex.news.adapters

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.brightcove.player.view.BrightcoveVideoView
import com.soldavex.news.NEWS_IMAGE_URL_PREFIX
import com.soldavex.news.R
import com.soldavex.news.databinding.ItemNewsCardBinding
import com.soldavex.news.models.NewsItem
import com.soldavex.news.models.NewsListViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Adapter to display all of the News posts
 */
class NewsAdapter(private val newsItemList: List<NewsItem>,
                   private val viewModel: NewsListViewModel,
                   private val onItemSelectedCallback: OnItemSelectedCallback) :
    RecyclerView.Adapter<NewsAdapter.FeedViewHolder>(){

    companion object {
        private const val TAG = "NewsAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemNewsCardBinding.inflate(inflater, parent, false)
        return FeedViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return newsItemList.size
    }

    /**
     * Every view state is set again on each bind, because RecyclerView reuses holders that may
     * still show a previous item's values.
     */
    override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
        val currentItem = newsItemList[position]
        val videoView = holder.binding.stubbedVideoView
        val imagePreview = holder.binding.newsCoverImage
        val playButton = holder.binding.playVideoIcon
        loadImagePreview(currentItem, videoView, imagePreview, playButton)
        // Each click handler captures the position at bind time and looks the item up again in
        // newsItemList only when it is tapped.
        holder.binding.playVideoIcon.setOnClickListener {
            playNewsVideo(position)
        }
        holder.itemView.setOnClickListener {
            viewNewsItem(position)
        }
        holder.binding.title.text = currentItem.title
        // A hero item with a non-null heroStartdate shows that date; every other item shows
        // startDate.
        val date: String = if (currentItem.isHero
            && currentItem.heroStartdate != null ) {
                currentItem.heroStartdate?: ""
        } else {
            currentItem.startDate
        }

        holder.binding.date.text = formatDateForNews(date)
        // Makes links inside the HTML summary clickable.
        holder.binding.bodyTruncated.movementMethod = LinkMovementMethod.getInstance()
        // Clears the summary first, so a recycled card does not keep the previous item's text when
        // this item's summary is null.
        holder.binding.bodyTruncated.text = null
        currentItem.summary?.let {
            holder.binding.bodyTruncated.text = Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
        }
    }

    class FeedViewHolder(val binding: ItemNewsCardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A string shorter than 10 characters gives an empty result. Any longer string must match the
     * full timestamp pattern, or LocalDate.parse throws DateTimeParseException.
     */
    private fun formatDateForNews(dateString: String): String {
        if (dateString.length < 10) {
            return ""
        }
        val inputDateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val date = LocalDate.parse(dateString, inputDateFormat)
        val month = date.month
        val day = date.dayOfMonth
        val year = date.year
        /**
         * The month prints as the Month enum name in capitals, such as MARCH, so the result is not
         * localized. The output also ends with a trailing space.
         */
        return "${month} $day, $year "
    }

    private fun playNewsVideo(position: Int) {
        onItemSelectedCallback.onPlayButtonClicked(newsItemList[position])
    }

    private fun viewNewsItem(position: Int) {
        onItemSelectedCallback.onItemSelected(newsItemList[position])
    }

    private fun loadImagePreview(newsItem: NewsItem, videoView: BrightcoveVideoView,
                                 thumbnailView: ImageView, playVideoView: ImageView) {
        //show a video preview if there is one else load fallback photo
        thumbnailView.visibility = View.VISIBLE
        // The play icon starts out invisible and is shown again only by the two video branches
        // below.
        playVideoView.visibility = View.INVISIBLE

        if (newsItem.videoStreamSrc != null) {
            // Prefers the video poster and falls back to the full thumbnail URL.
            val videoPath: String? = newsItem.videoPosterURL ?: newsItem.thumbnailURLFull
            val imageLoader = Coil.imageLoader(thumbnailView.context)
            val request = ImageRequest.Builder(thumbnailView.context)
                .data(videoPath)
                .target(thumbnailView)
                .build()
            imageLoader.enqueue(request)

            playVideoView.visibility = View.VISIBLE

        } else if (newsItem.brightCoveVideoId != null) {
            // The returned stream does nothing until it is subscribed, so subscribe() is what
            // starts the thumbnail load.
            viewModel.loadBrightcoveThumbnail(videoView, thumbnailView, newsItem.brightCoveVideoId!!)
                .subscribe()
            playVideoView.visibility = View.VISIBLE
        } else {
            // No Video, Load InsetImage into imagePreview or fallback on ThumbnailImg
            var imageSrc: String?
            if (newsItem.insetImgExt.isNullOrBlank() || newsItem.insetImg.isNullOrBlank()) {
                // If either the inset id or its extension is blank, the full thumbnail URL is used
                // instead.
                imageSrc = newsItem.thumbnailURLFull
            } else {
                // For example, insetImg "abc" and insetImgExt "jpg" produce the prefix followed by
                // "abc.jpg".
                imageSrc = "${NEWS_IMAGE_URL_PREFIX}${newsItem.insetImg}.${newsItem.insetImgExt}"
            }
            val imageLoader = Coil.imageLoader(thumbnailView.context)
            // Only this branch sets a placeholder and the error listener. A failed load in the
            // video branches leaves the thumbnail view visible.
            val request = ImageRequest.Builder(thumbnailView.context)
                .data(imageSrc)
                .target(thumbnailView)
                .placeholder(R.drawable.test_news_photo)
                .listener(ThumbnailLoadListener(thumbnailView))
                .build()
            imageLoader.enqueue(request)
        }
    }

    /**
     * Implemented by the screen that owns the adapter. It receives the NewsItem at the tapped
     * position.
     */
    interface OnItemSelectedCallback {
        fun onPlayButtonClicked(newsItem: NewsItem)
        fun onItemSelected(newsItem: NewsItem)
    }
}
