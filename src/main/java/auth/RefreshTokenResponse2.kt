package auth

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Reply of the common refresh-token call: the new token pair and the user it belongs to. */
@Keep
data class RefreshTokenResponse2(
    @Expose
    @SerializedName("accessToken")
    val accessToken: String,
    @Expose
    @SerializedName("refreshToken")
    val refreshToken: String,
    @Expose
    @SerializedName("userId")
    val userId: String
)
