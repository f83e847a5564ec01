package bundle.android.utils

import android.content.Context
import bundle.android.PublicStuffApplication
import bundle.android.model.vo.Model
import bundle.android.model.vo.UserNotificationsVO
import bundle.android.model.vo.UserVO
import bundle.android.network.legacy.services.RegisterDeviceService
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager

class Constant {
    companion object {
        @JvmStatic
        fun logout(app: PublicStuffApplication, ctx: Context) {
            // The SDK is initialised here so that the LoginManager call below works even if
            // nothing initialised it earlier in this process.
            FacebookSdk.sdkInitialize(app.applicationContext)
            if (LoginManager.getInstance() != null) {
                LoginManager.getInstance().logOut()
            }

            // deleting userApiKey and saved requests
            app.userApiKey = ""
            app.deleteAllDrafts()

            // The cached request lists belong to the signed-out user, so they are emptied before
            // the next account can see them.
            Model.userRequestsList.clear()
            Model.commentedRequestsList.clear()
            Model.followedRequestsList.clear()

            // set all user models in the app to default values
            Model.gotProfile = false
            Model.userInfo = UserVO()
            Model.userPushSettings = UserNotificationsVO()
            Model.userEmailSettings = UserNotificationsVO()

            println("Test3210 Constant register Device    " + app.getUserGCM() + "   " + app.getUserApiKey())

            // register the device again now that the user api key is cleared
             RegisterDeviceService.registerDevice(app,app.getUserGCM(),app.getUserGCM())

        }
    }
}
