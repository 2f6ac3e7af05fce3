package auth

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Body of the common refresh-token call, carrying only the refresh token. */
@Keep
data class RefreshTokenRequest2(
    @Expose
    @SerializedName("refreshToken")
    val refreshToken: String
)
