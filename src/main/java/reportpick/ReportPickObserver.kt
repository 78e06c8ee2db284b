/*
 * Reuses the feedback picker observer for reports, under the report package's name.
 */
package reportpick

typealias ReportPickObserver = feedbackpick.FeedbackPickObserver
