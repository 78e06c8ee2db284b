package image

/** The address of [url]'s square thumbnail of [size] pixels, as the image host's processing query. */
fun thumbnailUrl(url: String, size: Int): String = "$url?imageView2/1/w/$size/h/$size"
