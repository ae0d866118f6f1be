/*
 * Phone number as a Long plus otpType, which defaults to "sms".
 */
package tm.jan.beletvideo.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Phone(
    val phone: Long = 0,
    val otpType: String = "sms",
)
