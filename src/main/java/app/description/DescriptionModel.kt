package app.description

import app.news.DescriptionListener

/**
 * Item model of the home news row that closes the news: a tap on the row goes to its listener.
 */
class DescriptionModel(@JvmField val listener: DescriptionListener)
