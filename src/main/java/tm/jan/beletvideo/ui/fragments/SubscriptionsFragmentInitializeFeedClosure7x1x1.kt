/*
 * Parses the upload date string to milliseconds and compares it by calendar day, in the default
 * time zone, with the date one week before today.
 */
package tm.jan.beletvideo.ui.fragments

import org.joda.time.LocalDate
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.ui.util.Localization

// True when the content was uploaded within the last week
class SubscriptionsFragmentInitializeFeedClosure7x1x1 : suspend (Content) -> Boolean {

    override suspend fun invoke(content: Content): Boolean {
        val localizedDate = Localization.dateStringToLong(content.uploadedDate)
        val aWeekAgo = LocalDate().minusWeeks(1)
        val uploadedDate = LocalDate(localizedDate)
        // The cutoff day itself passes: on the 10th the cutoff is the 3rd, so an upload on the 3rd
        // counts.
        return aWeekAgo <= uploadedDate
    }
}
