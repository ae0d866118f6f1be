/*
 * Uses the same day-level comparison as the weekly check, but the cutoff is one calendar month
 * before today.
 */
package tm.jan.beletvideo.ui.fragments

import org.joda.time.LocalDate
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.ui.util.Localization

// True when the content was uploaded within the last month
class SubscriptionsFragmentInitializeFeedClosure7x2x1 : suspend (Content) -> Boolean {

    override suspend fun invoke(content: Content): Boolean {
        val localizedDate = Localization.dateStringToLong(content.uploadedDate)
        val aMonthAgo = LocalDate().minusMonths(1)
        val uploadedDate = LocalDate(localizedDate)
        // The cutoff day passes, and Joda clamps month arithmetic, so on 31 March the cutoff is
        // the last day of February.
        return aMonthAgo <= uploadedDate
    }
}
