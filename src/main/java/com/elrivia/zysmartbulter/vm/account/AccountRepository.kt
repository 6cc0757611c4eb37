/*
 * Turns account actions into HTTP calls. Most methods pack their arguments into a string map, or
 * pass them straight to the API from getApi(). They run the call through the inherited
 * executeRequest and hand back a BaseData result. The QQ and WeChat profile and token lookups
 * instead go through RetrofitUtil.getNoneAppServerService and return the bean unwrapped. All three
 * login methods post to the same login endpoint. They differ only by a prefix in the principal
 * field, and each attaches the push device id as aliClientId.
 */
package com.elrivia.zysmartbulter.vm.account

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.elrivia.zysmartbulter.common.getApi
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.module.http.RetrofitUtil
import com.elrivia.zysmartbulter.module.mvvm.BaseRepository
import com.elrivia.zysmartbulter.net.api.ApiService
import com.elrivia.zysmartbulter.net.bean.LoginBean
import com.elrivia.zysmartbulter.net.bean.RemoveAccountStatusBean
import com.elrivia.zysmartbulter.net.bean.ThirdPartyBondedStatus
import com.elrivia.zysmartbulter.net.thirdpartybean.QQInfoBean
import com.elrivia.zysmartbulter.net.thirdpartybean.WeChatTokenBean
import com.elrivia.zysmartbulter.net.thirdpartybean.WechatInfoBean

/**
 * Top-level constant, so it is visible across the package rather than scoped to the class.
 */
const val TAG = "AccountRepository"

class AccountRepository : BaseRepository() {

    /**
     * Sends the SMS code and the new number as a two-entry map, with the number under the key
     * mobile.
     */
    suspend fun bindNewPhone(code: String, phone: String): BaseData<Boolean> {
        val params = HashMap<String, String>()
        params["code"] = code
        params["mobile"] = phone
        return executeRequest { getApi().bindNewPhone(params) }
    }

    /**
     * Unlike the four-argument overload below, this one also carries the SMS code and phone, posts
     * to bindPhoneWithThirdParty and yields a String. Type is sent as its decimal text, e.g. 3
     * becomes "3".
     */
    suspend fun bindThirdPartyAccount(
        code: String, openid: String,
        type: Int, nickName: String, imageUrl: String,
        phone: String
    ): BaseData<String> {
        val params = HashMap<String, String>()
        params["code"] = code
        params["openid"] = openid
        params["type"] = type.toString()
        params["phone"] = phone
        params["imageUrl"] = imageUrl
        params["nickName"] = nickName
        return executeRequest { getApi().bindPhoneWithThirdParty(params) }
    }

    suspend fun changePasswordByOldPassword(
        oldPwd: String,
        newPWd: String
    ): BaseData<Boolean> {
        val params = HashMap<String, String>()
        params["oldPassword"] = oldPwd
        params["password"] = newPWd
        return executeRequest { getApi().changePasswordByOldPassword(params) }
    }

    /**
     * Only the new password is sent; neither a code nor the old password goes with it.
     */
    suspend fun changePasswordByPhoneCode(
        password: String
    ): BaseData<Boolean> {
        return executeRequest {
            getApi().changePasswordByPhoneCode(
                password
            )
        }
    }

    /**
     * Uses the same three keys as register (mobile, code, loginPassword) but posts to
     * changeForgetPassword.
     */
    suspend fun forgetPassword(
        phone: String,
        code: String,
        password: String
    ): BaseData<Boolean> {
        val params = HashMap<String, String>()
        params["mobile"] = phone
        params["code"] = code
        params["loginPassword"] = password
        return executeRequest { getApi().changeForgetPassword(params) }
    }

    /**
     * Arguments reach the API as token, appid, openid, which is not the order this method takes
     * them in; keep that mapping in step when editing either side.
     */
    suspend fun getQQUserInfo(
        token: String,
        openid: String,
        appid: String
    ): QQInfoBean {
        // Skips executeRequest and getApi(), so the result is not wrapped in BaseData like the
        // app-server calls.
        return RetrofitUtil.getNoneAppServerService(ApiService::class.java)
            .getQQUserInfo(
                token, appid, openid
            )
    }

    /**
     * Openid comes before token here, the reverse of getQQUserInfo's parameter order.
     */
    suspend fun getWechatInfo(
        openid: String,
        token: String
    ): WechatInfoBean {
        return RetrofitUtil.getNoneAppServerService(ApiService::class.java)
            .getWechatInfo(openid, token)
    }

    /**
     * The caller builds the whole query map; nothing is added here.
     */
    suspend fun getWechatOpenid(
        params: HashMap<String, String>
    ): WeChatTokenBean {
        return RetrofitUtil.getNoneAppServerService(ApiService::class.java)
            .getWechatOpenid(params)
    }

    suspend fun isSubmitRemoveAccountApplication(): BaseData<RemoveAccountStatusBean> {
        return executeRequest {
            getApi().isSubmitRemoveAccountApply()
        }
    }

    suspend fun isThirdPartyBonded(): BaseData<ThirdPartyBondedStatus> {
        return executeRequest {
            getApi().isThirdPartyBonded()
        }
    }

    /**
     * The code argument picks the provider: 0 is QQ, 3 is WeChat, 4 is Alipay. Any other value
     * sets neither principal nor credentials, so only aliClientId is posted.
     */
    suspend fun loginByThirdParty(
        value: String,
        code: Int,
        isAlipayLoginByOpenid: Boolean
    ): BaseData<LoginBean> {
        val params: HashMap<String, String> = HashMap()
        // A null push device id becomes an empty string, so the key is still sent.
        params["aliClientId"] = PushServiceFactory.getCloudPushService().deviceId ?: ""
        when (code) {
            0 -> {
                params["principal"] = "QQ&"
                params["credentials"] = value
            }
            3 -> {
                params["principal"] = "WXAPP&"
                params["credentials"] = value
            }
            // Alipay has two shapes. With an openid, value is the credential. Otherwise value is
            // folded into the principal and credentials is empty, e.g. value "x1" gives principal
            // "ALIPAY&x1" and credentials "".
            4 -> {
                //判断当前是否通过openid登录
                if (isAlipayLoginByOpenid) {
                    params["principal"] = "ALIPAY&"
                    params["credentials"] = value
                } else {
                    params["principal"] = "ALIPAY&${value}"
                    params["credentials"] = ""
                }
            }
        }
        return executeRequest { getApi().login(params) }
    }

    suspend fun loginWithPassword(
        phone: String,
        password: String
    ): BaseData<LoginBean> {
        val params: HashMap<String, String> = HashMap()
        // Principal is the login kind, an ampersand and the phone, e.g. "PASSWORD&13800000000";
        // the password is the credential.
        params["principal"] = "PASSWORD&${phone}"
        params["credentials"] = password
        params["aliClientId"] = PushServiceFactory.getCloudPushService().deviceId ?: ""
        return executeRequest { getApi().login(params) }
    }

    suspend fun loginWithVerCode(
        phone: String,
        code: String
    ): BaseData<LoginBean> {
        val params: HashMap<String, String> = HashMap()
        // Same layout as password login, but the SMS code is the credential.
        params["principal"] = "SMS&${phone}"
        params["credentials"] = code
        params["aliClientId"] = PushServiceFactory.getCloudPushService().deviceId ?: ""
        return executeRequest { getApi().login(params) }
    }

    suspend fun logout(): BaseData<Boolean> {
        return executeRequest { getApi().logout() }
    }

    suspend fun register(
        phone: String,
        code: String,
        password: String
    ): BaseData<Boolean> {
        // Same keys as forgetPassword, posted to the register endpoint instead.
        val params = HashMap<String, String>()
        params["mobile"] = phone
        params["code"] = code
        params["loginPassword"] = password
        return executeRequest { getApi().register(params) }
    }

    suspend fun removeAccount(
        code: String,
        reason: String
    ): BaseData<Boolean> {
        // Code and reason are passed positionally, in that order.
        return executeRequest {
            getApi().removeAccountSubmit(
                code,
                reason
            )
        }
    }

    suspend fun removeAccountSendCode(): BaseData<String> {
        return executeRequest {
            getApi().removeAccountSendCode()
        }
    }

    suspend fun sendBindThirdPartyCode(
        phone: String
    ): BaseData<String> {
        return executeRequest {
            // Despite the method name, this calls sendBindPhoneSMS with just the phone.
            getApi().sendBindPhoneSMS(
                phone
            )
        }
    }

    suspend fun sendChangePasswordPhoneCode(): BaseData<String> {
        return executeRequest {
            getApi().sendChangePasswordVerifyCode()
        }
    }

    suspend fun sendChangePhoneCode(): BaseData<String> {
        return executeRequest {
            getApi().sendChangePhoneCode()
        }
    }

    suspend fun sendForgetPasswordEms(phone: String): BaseData<String> {
        return executeRequest { getApi().sendForgetPasswordSMS(phone) }
    }

    suspend fun sendLoginEms(phone: String): BaseData<String> {
        return executeRequest { getApi().sendLoginSMS(phone) }
    }

    suspend fun sendNewPhoneCode(
        phone: String
    ): BaseData<String> {
        return executeRequest {
            getApi().sendChangePhoneNewPhoneCode(
                phone
            )
        }
    }

    suspend fun sendRegisterEms(phone: String): BaseData<String> {
        return executeRequest { getApi().sendRegisterSMS(phone) }
    }

    suspend fun unbindThirdPartyAccount(account: String): BaseData<Boolean> {
        return executeRequest {
            getApi().unbindThirdPartyAccount(account)
        }
    }

    suspend fun verifyChangePasswordCode(code: String): BaseData<Boolean> {
        return executeRequest {
            getApi().verifyChangePasswordCode(code)
        }

    }

    suspend fun verifyChangePhoneCode(
        code: String
    ): BaseData<Boolean> {
        return executeRequest {
            getApi().verifyChangePhoneCode(
                code
            )
        }
    }

    /**
     * Binds without an SMS code or phone. It posts four fields to bindThirdPartyAccount and yields
     * a Boolean rather than the String of the longer overload.
     */
    suspend fun bindThirdPartyAccount(
        nickName: String,
        imageUrl: String,
        openid: String,
        type: Int
    ): BaseData<Boolean> {
        val params = HashMap<String, String>()
        params["openid"] = openid
        params["type"] = type.toString()
        params["imageUrl"] = imageUrl
        params["nickName"] = nickName
        return executeRequest { getApi().bindThirdPartyAccount(params) }
    }

}
