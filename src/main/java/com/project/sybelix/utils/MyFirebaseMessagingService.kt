/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications whose tap opens a
 * screen picked from the message payload. onMessageReceived sorts messages by whether they carry a
 * notification part and data. With both, generateNotification reads a login flag from shared
 * preferences and, for a logged-in user, maps the redirectPath data value to a target activity
 * plus extras. With a notification part but no data, a splash-screen notification is posted
 * directly. Every posting path ends in notification(), which wraps the intent in a PendingIntent,
 * registers the channel and calls notify, while onNewToken writes refreshed tokens into the same
 * preferences file.
 */
package com.project.sybelix.utils

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.enums.MemberStates
import com.sybelix.listing.ui.main.ListingMainActivity
import com.sybelix.qc.ui.main.QcMainActivity
import com.sybelix.trading.ui.main.TradingMainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.project.sybelix.R
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.login.LoginActivity
import com.project.sybelix.ui.splash.SplashScreenActivity

@Suppress("DEPRECATION")
class MyFirebaseMessagingService : FirebaseMessagingService() {

  private val TAG = "FCM::"
  /**
   * Id of the channel that notifications are posted on when the SDK check in notification()
   * passes; that channel is created under this id with FirebaseConstants.channelName as its
   * user-visible name.
   */
  private var NOTIFICATION_CHANNEL_ID: String = "10001"
  /**
   * Only passed to the Notification.Builder constructor; notification() then replaces it with
   * NOTIFICATION_CHANNEL_ID when the SDK check passes, so no channel with this id is created here.
   */
  private var default_notification_channel_id: String = "default"
  /**
   * Assigned from applicationContext at the start of each onMessageReceived branch that posts
   * something; reading it before the first such message throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var context: Context

  /**
   * Builds the tap intent for a message that has both a notification part and data, then posts it.
   * Logged-out users get a LoginActivity intent; logged-in users get an activity and extras chosen
   * by data["redirectPath"]. Each known redirectPath case posts its own notification and returns;
   * an unknown value or a logged-out user instead falls through to the single notify call at the
   * bottom. Exceptions are caught and printed, so nothing further is posted once one is thrown.
   */
  @SuppressLint("SuspiciousIndentation")
  @RequiresApi(Build.VERSION_CODES.O)
  private fun generateNotification(context: Context, title: String, messageBody: String, remoteMessage: RemoteMessage) {
    try {
      // login_status lives in the language_preference file, the same one onNewToken writes the
      // token into; a missing key reads as false and leads to the LoginActivity branch.
      val sharedPref = applicationContext?.getSharedPreferences("language_preference", Context.MODE_PRIVATE)
      val login = sharedPref?.getBoolean("login_status",false)
      remoteMessage.toString()
      remoteMessage.data.toString()
      // login!! throws when the preferences object is null, and the catch at the end swallows it.
      // Otherwise the if/else value becomes intent, though the redirect cases post and return
      // before it is used.
      val intent = if (login!!) {
        remoteMessage?.data?.keys?.contains("redirectPath")
        // Without a redirectPath key, a splash-screen notification with no extras is posted here
        // under its own id, and control then continues into the when below.
        if(!remoteMessage?.data?.keys?.contains("redirectPath")!!){
          val intent = Intent(context, SplashScreenActivity::class.java)
            .apply {
              // NEW_TASK is needed to start an activity from a Service context; together with
              // CLEAR_TASK it wipes any existing task for the target, so the opened screen becomes
              // its root. Every intent in this method uses the same three flags.
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
          notification(CommonUtils.randomNumber(),context,intent,messageBody,title)
        }
        // The !! here throws when redirectPath is missing, sending control to the catch block
        // after the splash notification above. In the cases below, payload keys are mostly not
        // checked: data[...] returns null for an absent key and putExtra then stores a null string
        // extra.
        when(remoteMessage.data["redirectPath"]!!){
          "businessListings"->{
            val intent = Intent(
              context, LaunchpadActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "businessListings")
              putExtra("businessName",remoteMessage.data["businessListingName"])
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("BUSINESS_LISTING_ID",remoteMessage.data["businessListId"])
              // businessName is put twice in this case; the second putExtra replaces the first, so
              // the extra ends up holding data["businessName"] (or null) rather than
              // businessListingName.
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            // The id from CommonUtils.randomNumber() serves as both the PendingIntent request code
            // and the notification id. Returning right after posting keeps the shared notify call
            // at the bottom from posting a second notification for the same message.
            notification(CommonUtils.randomNumber(),context,intent,messageBody,title)
            return
          }
          "listingdetails"->{
            // A null or empty businessListId makes this case return without posting anything, so
            // such a message produces no notification at all.
            if(!remoteMessage.data["businessListId"].isNullOrEmpty()){
              val intent = Intent(
                context, ListingMainActivity::class.java
              ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("FROM_FCM", "listingdetails")
                putExtra("BUSINESS_LISTING_ID",remoteMessage?.data?.get("businessListId"))
                putExtra("businessId",remoteMessage.data["businessId"])
                putExtra("businessName",remoteMessage.data["businessName"])
              }
              notification(CommonUtils.randomNumber(),context,intent,messageBody,title)
              return
            }
            return
          }
          "listingdetailsreject"->{
            // Same guard and same extras as listingdetails; the two cases differ only in the
            // FROM_FCM string handed to ListingMainActivity.
            if(!remoteMessage.data["businessListId"].isNullOrEmpty()){
              val intent = Intent(
                context, ListingMainActivity::class.java
              ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("FROM_FCM", "listingdetailsreject")
                putExtra("BUSINESS_LISTING_ID",remoteMessage?.data?.get("businessListId"))
                putExtra("businessId",remoteMessage.data["businessId"])
                putExtra("businessName",remoteMessage.data["businessName"])
              }
              notification(CommonUtils.randomNumber(),context,intent,messageBody,title)
              return
            }
            return
          }
          "subscription"->{
            val intent = Intent(
              context, LaunchpadActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "subscription")
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            notification(CommonUtils.randomNumber(),context,intent,messageBody,title)
            return
          }
          "teamMemberDetails"->{
            val intent = Intent(
              context, LaunchpadActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "teamMemberDetails")
              putExtra("MEMBER_ID",remoteMessage.data["memberId"])
              // member_type is the fixed PENDING_APPROVAL label, not read from the payload; only
              // memberId and the business fields come from data.
              putExtra("member_type", MemberStates.PENDING_APPROVAL.label)
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            notification(CommonUtils.randomNumber(),context,intent,messageBody,title)
            return
          }
          "BuyerRecievedRequestDetailed"->{
            // Every TradingMainActivity case differs only in FROM_FCM and one id extra:
            // trade-status, payment and shipment cases pass tradeId as TRADEID, request cases pass
            // tradeRequestId as TRADEREQUESTID, and the offer cases pass tradeLeadId as
            // TRADELEADID.
            val intent = Intent(
              context, TradingMainActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // The FROM_FCM value here, BuyerRecieveRequestDetailed, is not the same string as
                // the case key BuyerRecievedRequestDetailed, so the receiving screen has to match
                // this exact value; the Seller request case below follows the same pattern.
                putExtra("FROM_FCM", "BuyerRecieveRequestDetailed")
              putExtra("TRADEREQUESTID",remoteMessage.data["tradeRequestId"])
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
              }
            notification(CommonUtils.randomNumber(),context,intent,messageBody,title)
            return
          }
          "SellerRecievedRequestDetailed"->{
            val intent = Intent(
              context, TradingMainActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "SellerRecieveRequestDetailed")
              putExtra("TRADEREQUESTID",remoteMessage.data["tradeRequestId"])
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            notification(CommonUtils.randomNumber(),context,intent,messageBody,title)
            return
          }
          "qcReportDetails"->{
            if(!remoteMessage.data["reportId"].isNullOrEmpty()){
              // reportId must be non-empty or nothing is posted. Double-quote characters are
              // stripped, so a value that arrives as "R42" with literal quotes is passed on as
              // R42.
              val result = remoteMessage.data["reportId"]!!.replace("\"", "")
              val intent = Intent(
                context, QcMainActivity::class.java
              ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("FROM_FCM","qcReportDetails")
                putExtra("REPORT_ID", result)
                putExtra("businessId",remoteMessage.data["businessId"])
                putExtra("businessName",remoteMessage.data["businessName"])
              }
              notification(CommonUtils.randomNumber(),context,intent,messageBody,title)
              return
            }
            return
          }
          "BuyerTradeStatusDetails"->{
            val intent = Intent(
              context, TradingMainActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "BuyerTradeStatusDetails")
              putExtra("TRADEID",remoteMessage.data["tradeId"])
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            notification(CommonUtils.randomNumber(), context, intent, messageBody, title)
            return
          }
          "SellerTradeStatusDetails"->{
            val intent = Intent(
              context, TradingMainActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "SellerTradeStatusDetails")
              putExtra("TRADEID",remoteMessage.data["tradeId"])
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            notification(CommonUtils.randomNumber(), context, intent, messageBody, title)
            return
          }
          "BuyerTradeSuccessPayment"->{
            val intent = Intent(
              context, TradingMainActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "BuyerTradeSuccessPayment")
              putExtra("TRADEID",remoteMessage.data["tradeId"])
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            notification(CommonUtils.randomNumber(), context, intent, messageBody, title)
            return
          }
          "BuyerSentRequestDetailed"->{
            val intent = Intent(
              context, TradingMainActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "BuyerSentRequestDetailed")
              putExtra("TRADEREQUESTID",remoteMessage.data["tradeRequestId"])
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            notification(CommonUtils.randomNumber(), context, intent, messageBody, title)
            return
          }
          "BuyerTradeRetryPayment"->{
            val intent = Intent(
              context, TradingMainActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "BuyerTradeRetryPayment")
              putExtra("TRADEID",remoteMessage.data["tradeId"])
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            notification(CommonUtils.randomNumber(), context, intent, messageBody, title)
            return
          }
          "BuyerTradeShipmentDetails"->{
            val intent = Intent(
              context, TradingMainActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "BuyerTradeShipmentDetails")
              putExtra("TRADEID",remoteMessage.data["tradeId"])
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            notification(CommonUtils.randomNumber(), context, intent, messageBody, title)
            return
          }
          "SellerTradeShipmentDetails"->{
            val intent = Intent(
              context, TradingMainActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "SellerTradeShipmentDetails")
              putExtra("TRADEID",remoteMessage.data["tradeId"])
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            notification(CommonUtils.randomNumber(), context, intent, messageBody, title)
            return
          }
          "SellOfferDetails"->{
            val intent = Intent(
              context, TradingMainActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "SellOfferDetails")
              putExtra("TRADELEADID",remoteMessage.data["tradeLeadId"])
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            notification(CommonUtils.randomNumber(), context, intent, messageBody, title)
            return
          }
          "BuySentRequestWithReview"->{
            val intent = Intent(
              context, TradingMainActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "BuySentRequestWithReview")
              putExtra("TRADEREQUESTID",remoteMessage.data["tradeRequestId"])
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            notification(CommonUtils.randomNumber(), context, intent, messageBody, title)
            return
          }
          "SellerSentRequestDetailed"->{
            val intent = Intent(
              context, TradingMainActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "SellerSentRequestDetailed")
              putExtra("TRADEREQUESTID",remoteMessage.data["tradeRequestId"])
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            notification(CommonUtils.randomNumber(), context, intent, messageBody, title)
            return
          }
          "BuySentRequestDetailed"->{
            // A separate key from BuyerSentRequestDetailed above; the two produce identical
            // intents apart from the FROM_FCM string.
            val intent = Intent(
              context, TradingMainActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "BuySentRequestDetailed")
              putExtra("TRADEREQUESTID",remoteMessage.data["tradeRequestId"])
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            notification(CommonUtils.randomNumber(), context, intent, messageBody, title)
            return
          }
          "TorneToDetails"->{
            val intent = Intent(
              context, TradingMainActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "TorneToDetails")
              putExtra("TRADELEADID",remoteMessage.data["tradeLeadId"])
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            notification(CommonUtils.randomNumber(), context, intent, messageBody, title)
            return
          }
          "QuoteSentDetails"->{
            // Quote cases put quoteId under the extra key QOUTE_ID and RFQ cases put rfqId under
            // RFQID; readers of these extras must use the keys exactly as written here.
            val intent = Intent(
              context, ListingMainActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "QuoteSentDetails")
              putExtra("QOUTE_ID",remoteMessage.data["quoteId"])
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            notification(CommonUtils.randomNumber(), context, intent, messageBody, title)
            return
          }
          "MyRFQsDetails"->{
            val intent = Intent(
              context, ListingMainActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "MyRFQsDetails")
              putExtra("RFQID",remoteMessage.data["rfqId"])
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            notification(CommonUtils.randomNumber(), context, intent, messageBody, title)
            return
          }
          "MyRFQsSentDetails"->{
            val intent = Intent(
              context, ListingMainActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "MyRFQsSentDetails")
              putExtra("RFQID",remoteMessage.data["rfqId"])
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            notification(CommonUtils.randomNumber(), context, intent, messageBody, title)
            return
          }
          "MyRFQsReceivedDetails"->{
            val intent = Intent(
              context, ListingMainActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "MyRFQsReceivedDetails")
              putExtra("RFQID",remoteMessage.data["rfqId"])
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            notification(CommonUtils.randomNumber(), context, intent, messageBody, title)
            return
          }
          "BuyLeadsDetails"->{
            // Unlike the other RFQ cases, this one also forwards headingName and location.
            // FROM_FCM is set after the id extras, which has no effect because each key is stored
            // independently.
            val intent = Intent(
              context, ListingMainActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("RFQID",remoteMessage?.data?.get("rfqId"))
              putExtra("HEADING_NAME",remoteMessage?.data?.get("headingName"))
              putExtra("LOCATION",remoteMessage?.data?.get("location"))
              putExtra("FROM_FCM", "BuyLeadsDetails")
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            notification(CommonUtils.randomNumber(),context,intent,messageBody,title)
            return
          }
          "chatbot"->{
            // chatbot and agri-doctor both open LaunchpadActivity and carry only userId, with no
            // businessId or businessName extras.
            val intent = Intent(
              context, LaunchpadActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "chatbot")
              putExtra("userId",remoteMessage?.data?.get("userId"))
            }
            notification(CommonUtils.randomNumber(),context,intent,messageBody,title)
            return
          }
          "QuoteReceivedDetails"->{
            val intent = Intent(
              context, ListingMainActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "QuoteReceivedDetails")
              putExtra("QOUTE_ID",remoteMessage.data["quoteId"])
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            notification(CommonUtils.randomNumber(), context, intent, messageBody, title)
            return
          }
          "myQuotesDetails"->{
            val intent = Intent(
              context, ListingMainActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "myQuotesDetails")
              putExtra("QOUTE_ID",remoteMessage.data["quoteId"])
              putExtra("businessId",remoteMessage.data["businessId"])
              putExtra("businessName",remoteMessage.data["businessName"])
            }
            notification(CommonUtils.randomNumber(), context, intent, messageBody, title)
            return
          }
          "agri-doctor"->{
            val intent = Intent(
              context, LaunchpadActivity::class.java
            ).apply {
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              putExtra("FROM_FCM", "agri-doctor")
              putExtra("userId",remoteMessage?.data?.get("userId"))
            }
          notification(CommonUtils.randomNumber(), context, intent, messageBody, title)
            return
          }
          else->{
            // An unrecognised redirectPath value posts nothing inside the when; this Intent
            // becomes the value of the if expression and is posted by the shared notify call
            // below.
            Intent(context, SplashScreenActivity::class.java)
              .apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
              }
          }
        }
      }else{
        // Logged-out users get a LoginActivity intent with no extras, whatever the payload holds.
        Intent(context, LoginActivity::class.java)
          .apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
          }
      }
      // Reached only for an unknown redirectPath or a logged-out user. The fixed id 0 means each
      // such notification replaces the previous one if it is still showing, and 0 is also the
      // PendingIntent request code.
      notification(0,context,intent,messageBody,title)
    }catch (e: Exception){
      e.printStackTrace()
    }
  }


  /**
   * Entry point for each FCM message. A message with a notification part and data goes through
   * generateNotification; one with a notification part but empty data gets a splash-screen
   * notification; a message whose notification is null posts nothing. Exceptions are printed and
   * swallowed.
   */
  @RequiresApi(Build.VERSION_CODES.O)
  override fun onMessageReceived(message: RemoteMessage) {
    try {
      if (message.notification != null && message.data.isNotEmpty()) {
        context = applicationContext
        // Logs the data map and title to standard output; notification is non-null here because of
        // the condition above, so this !! cannot throw.
        System.out.println("notificatiion " + message.data.toString() + " title " + message.notification!!.title)
        // A null title or body is passed on as an empty string.
        generateNotification(context, message.notification?.title.orEmpty(), message.notification?.body.orEmpty(),message)
      } else if (message.notification != null && message.data.isEmpty()) {
        context = applicationContext
        // With no data there is no redirect, so the tap leads to the splash screen, and this path
        // skips the login check that generateNotification performs.
        val intent = Intent(context, SplashScreenActivity::class.java)
          .apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
          }
        notification(CommonUtils.randomNumber(), context, intent, message.notification?.body.orEmpty(), message.notification?.title.orEmpty())
      }
    }catch (e: Exception){
      e.printStackTrace()
    }
  }

  /**
   * Stores each refreshed registration token under firebase_refresh_token in the
   * language_preference file, overwriting the previous one; apply() writes to disk asynchronously.
   * If the preferences object is null, the safe calls make this a no-op.
   */
  override fun onNewToken(token: String) {
    val sharedPref = this.applicationContext?.getSharedPreferences("language_preference", Context.MODE_PRIVATE)
    var editor = sharedPref?.edit()
    editor?.putString("firebase_refresh_token", token)
    editor?.apply()
  }

  /**
   * Posts one notification whose tap fires intent. i is both the PendingIntent request code and
   * the notification id. PendingIntent matching ignores extras, so reusing a request code for the
   * same activity while an earlier PendingIntent still exists returns that earlier one with its
   * old extras. FLAG_ONE_SHOT lets it fire once, and FLAG_IMMUTABLE stops the receiver from
   * altering the wrapped intent.
   */
  @RequiresApi(Build.VERSION_CODES.O)
  private fun notification(i:Int,context: Context,intent: Intent,body:String,title:String){
    val pendingIntent = PendingIntent.getActivity(context, i, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
    // The builder starts with default_notification_channel_id, which is overwritten below.
    // setAutoCancel removes the notification on tap, setOnlyAlertOnce keeps a re-post under the
    // same id from sounding again, and BigTextStyle lets the expanded view show the whole body.
    val notificationBuilder = Notification.Builder(context, default_notification_channel_id)
      .setSmallIcon(R.drawable.agri_reach_logo)
      .setContentIntent(pendingIntent)
      .setContentTitle(title)
      .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
      .setStyle(Notification.BigTextStyle().bigText(body))
      .setAutoCancel(true)
      .setOnlyAlertOnce(true)
      .setContentText(body)

    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Creating a channel whose id already exists may update its name but keeps its importance, so
    // IMPORTANCE_HIGH only takes effect the first time the channel is created.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID,FirebaseConstants.channelName, NotificationManager.IMPORTANCE_HIGH)
      notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID)
      notificationManager.createNotificationChannel(channel)
    }
    // Posting under an id that is already showing replaces that notification instead of adding a
    // new one.
    notificationManager.notify(i, notificationBuilder.build())
  }

}
