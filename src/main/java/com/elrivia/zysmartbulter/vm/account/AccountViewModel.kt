/*
 * Exposes the account screens' network actions (registration, login, password and phone changes,
 * account removal, and third-party login and binding) as observable results. Each public method
 * hands a repository call to the inherited launchRequestWithFlow or launchRequest helper, together
 * with the LiveData that should receive the outcome. Screens call a method and observe the
 * matching field. Several fields are shared between methods, so an observer of such a field cannot
 * tell which call produced a value. The only result pushed directly by this class is
 * thirdPartyNotBindResult, through the toBindAccount override.
 */
package com.elrivia.zysmartbulter.vm.account

import androidx.lifecycle.MutableLiveData

import com.elrivia.zysmartbulter.module.http.error.ThirdPartyData
import com.elrivia.zysmartbulter.module.mvvm.SingleLiveData
import com.elrivia.zysmartbulter.net.bean.LoginBean
import com.elrivia.zysmartbulter.net.bean.RemoveAccountStatusBean
import com.elrivia.zysmartbulter.net.bean.ThirdPartyBondedStatus
import com.elrivia.zysmartbulter.net.thirdpartybean.QQInfoBean
import com.elrivia.zysmartbulter.net.thirdpartybean.WeChatTokenBean
import com.elrivia.zysmartbulter.net.thirdpartybean.WechatInfoBean
import com.elrivia.zysmartbulter.vm.AppViewModel

class AccountViewModel : AppViewModel() {

    /**
     * A single private repository instance serves every request made by this ViewModel and lives
     * exactly as long as it does.
     */
    private val repository = AccountRepository()

    //===================================用户 - 注册页====================================//
    val smsRegisterResult = MutableLiveData<String>()
    /** 注册——发送验证码 */
    fun sendRegisterEms(phone: String) = launchRequestWithFlow(true, smsRegisterResult) {
        repository.sendRegisterEms(phone)
    }

    val registerResult = MutableLiveData<Boolean>()
    /** 注册 */
    fun register(phone: String, code: String, password: String) =
            launchRequestWithFlow(true, registerResult, false, false) {
                repository.register(phone, code, password)
            }


    //===================================用户 - 登录页====================================//
    val smsLoginResult = MutableLiveData<String>()
    /** 登录——发送验证码 */
    fun sendLoginEms(phone: String) = launchRequestWithFlow(true, smsLoginResult) {
        repository.sendLoginEms(phone)
    }

    /**
     * Password login, SMS-code login and loginByThirdParty all publish into this one field, so
     * whichever request finishes last sets its value.
     */
    val loginResult = MutableLiveData<LoginBean>()
    /** 登录 密码登陆 */
    fun loginWithPassword(phone: String, password: String) =
            launchRequestWithFlow(true, loginResult) {
                repository.loginWithPassword(phone, password)
            }

    /** 登录 手机验证码登录 */
    fun loginWithVerCode(phone: String, code: String) =
            launchRequestWithFlow(true, loginResult) {
                repository.loginWithVerCode(phone, code)
            }


    //===================================用户 - 忘记密码页====================================//
    val smsForgetPwdResult = MutableLiveData<String>()
    /** 忘记密码——发送验证码 */
    fun sendForgetPasswordEms(phone: String) = launchRequestWithFlow(true, smsForgetPwdResult) {
        repository.sendForgetPasswordEms(phone)
    }

    val forgetPwdResult = MutableLiveData<Boolean>()
    /** 忘记密码——重设密码 */
    fun changeForgetPassword(phone: String, code: String, password: String) =
            launchRequestWithFlow(true, forgetPwdResult) {
                repository.forgetPassword(phone, code, password)
            }

    //=======================================用户 - 修改密码==================================//
    val resultChangePasswordByOldPassword = SingleLiveData<Boolean>()
    fun changePasswordByOldPassword(pwdOld: String, pwdNew: String) =
            launchRequestWithFlow(true, resultChangePasswordByOldPassword, isDisplayErrorMsg = false) {
                repository.changePasswordByOldPassword(pwdOld, pwdNew)
            }

    /** 修改密码——通过手机验证码修改 */
    fun changePasswordByPhone(password: String) =
            launchRequestWithFlow(true, resultChangePasswordByPhone, isDisplayErrorMsg = false) {
                repository.changePasswordByPhoneCode(password)
            }

    /**
     * Both sendChangePasswordCode and sendChangePhoneCode publish here, so a screen observing this
     * field receives codes sent by either flow.
     */
    val smsVerifyPhoneResult = SingleLiveData<String>()
    /** 修改密码——验证手机号——发送验证码 */
    fun sendChangePasswordCode() =
            launchRequestWithFlow(true, smsVerifyPhoneResult) {
                repository.sendChangePasswordPhoneCode()
            }

    /**
     * Shared by verifyChangePwdCode and verifyChangePhoneCode in the same way as
     * smsVerifyPhoneResult.
     */
    val resultVerifyPhone = SingleLiveData<Boolean>()
    /** 修改密码——验证手机号——匹配验证码 */
    fun verifyChangePwdCode(code: String) =
            launchRequestWithFlow(true, resultVerifyPhone) {
                repository.verifyChangePasswordCode(code)
            }

    //=======================================用户 - 修改手机号==================================//
    val resultChangePasswordByPhone = SingleLiveData<Boolean>()
    /** 修改手机——验证手机号——发送验证码 */
    fun sendChangePhoneCode() = launchRequestWithFlow(true, smsVerifyPhoneResult) {
        repository.sendChangePhoneCode()
    }

    /** 修改手机——验证手机号——匹配验证码 */
    fun verifyChangePhoneCode(code: String) = launchRequestWithFlow(true, resultVerifyPhone) {
        repository.verifyChangePhoneCode(code)
    }

    /** 修改手机——绑定手机——发送验证码 */
    val smsChangePhoneNewPhoneCode = SingleLiveData<String>()
    /**
     * Sends a code to the new phone number, while sendChangePhoneCode above takes no number.
     */
    fun sendChangePhoneNewPhoneCode(phone: String) = launchRequestWithFlow(true, smsChangePhoneNewPhoneCode) {
        repository.sendNewPhoneCode(phone)
    }

    val bindNewPhoneResult = SingleLiveData<Boolean>()
    /** 修改手机——绑定新手机号 */
    fun bindNewPhone(code: String, phone: String) = launchRequestWithFlow(true, bindNewPhoneResult) {
        repository.bindNewPhone(code, phone)
    }


    //=====================================用户 - 注销账号  ======================================//
    val smsRemoveAccountResult = SingleLiveData<String>()
    /** 注销账号——发送验证码 */
    fun removeAccountSendCode() = launchRequestWithFlow(true, smsRemoveAccountResult) {
        repository.removeAccountSendCode()
    }

    val submitRemoveAccountResult = SingleLiveData<Boolean>()
    /** 注销账号——提交申请 */
    fun removeAccountSubmit(code: String, reason: String) = launchRequestWithFlow(true, submitRemoveAccountResult) {
        repository.removeAccount(code, reason)
    }

    val removeAccountIsSubmitResult = SingleLiveData<RemoveAccountStatusBean>()
    /** 是否已经申请注销账号 */
    fun isSubmitRemoveAccountApplication() = launchRequestWithFlow(true, removeAccountIsSubmitResult) {
                repository.isSubmitRemoveAccountApplication()
            }

    //===================================用户 - 第三方登陆功能===============================//

    val wxOpenidResult = SingleLiveData<WeChatTokenBean>()
    /** 微信登陆 获取openid */
    fun geWxOpenId(params: HashMap<String, String>) =
            launchRequest(false, wxOpenidResult) {
                // Uses launchRequest instead of launchRequestWithFlow, with false as the first
                // argument, like getWxInfo. getQQUserInfo also uses launchRequest but passes true.
                repository.getWechatOpenid(params)
            }


    val wxInfoResult = SingleLiveData<WechatInfoBean>()
    /** 微信——获取用户信息 */
    fun getWxInfo(openid: String, token: String) =
            launchRequest(false, wxInfoResult) {
                repository.getWechatInfo(openid, token)
            }

    val qqInfoResult = SingleLiveData<QQInfoBean>()
    /** QQ——获取用户信息 */
    fun getQQUserInfo(token: String, appid: String, openid: String) =
        launchRequest(true, qqInfoResult) {
            // The repository takes openid before appid, the reverse of this method's parameter
            // order, so callers and this line must not be swapped independently.
            repository.getQQUserInfo(token, openid, appid)
        }

    /** 第三方登陆——未绑定手机号 */
    val thirdPartyNotBindResult = SingleLiveData<ThirdPartyData>()

    /** 第三方登陆——需要绑定手机号 */
    override fun toBindAccount(data: ThirdPartyData?) {
        // postValue allows this override to be called from any thread, with the update reaching
        // observers on the main thread. A null data is forwarded unchanged.
        thirdPartyNotBindResult.postValue(data)
    }

    /** 绑定第三方方式 的 返回结果 */
    val bindThirdPartyResult = SingleLiveData<String>()
    /** 绑定第三方功能 */
    fun bindThirdPartyAccount(code: String, phone: String, value: String, type: Int, nickName: String, imageUrl: String) =
            launchRequestWithFlow(true, bindThirdPartyResult) {
                // The phone argument is moved to the end of the repository call, after imageUrl,
                // while code, value, type, nickName and imageUrl keep their order.
                repository.bindThirdPartyAccount(code, value, type, nickName, imageUrl, phone)
            }

    /** 发送验证码 */
    val smsBindThirdPartyResult = SingleLiveData<String>()
    fun sendBindThirdPartyCode(phone: String) =
            launchRequestWithFlow(true, smsBindThirdPartyResult) {
                repository.sendBindThirdPartyCode(phone)
            }

    companion object {
        /**
         * These are compile-time constants reachable as AccountViewModel.QQ, WECHAT and ALIPAY
         * without an instance. Their values are not consecutive, so they cannot be used as a
         * 0-based index.
         */
        const val QQ = 0
        const val WECHAT = 3
        const val ALIPAY = 4
    }

    /** 第三方登录 */
    fun loginByThirdParty(value: String, type: Int, isAlipayLoginByOpenid: Boolean = false) =
            launchRequestWithFlow(true, loginResult) {
                // isAlipayLoginByOpenid defaults to false, so callers that pass only value and
                // type send false to the repository.
                repository.loginByThirdParty(value, type, isAlipayLoginByOpenid)
            }


    val thirdPartyBondedStatusResult = SingleLiveData<ThirdPartyBondedStatus>()
    /** 获取已绑定的账号 */
    fun getThirdPartyBondedStatus() =
            launchRequestWithFlow(false, thirdPartyBondedStatusResult, isDisplayErrorMsg = false) {
                // Both the first flag and isDisplayErrorMsg are false here, unlike most calls in
                // this class.
                repository.isThirdPartyBonded()
            }


    val unbindThirdPartyAccountResult = SingleLiveData<Boolean>()
    /** 解绑第三方 */
    fun unbindThirdPartyAccount(account: String = "wechat") =
            launchRequestWithFlow(true, unbindThirdPartyAccountResult) {
                // When no argument is given, the string "wechat" is sent to the repository.
                repository.unbindThirdPartyAccount(account)
            }

    val bindThirdPartyAccountResult = SingleLiveData<Boolean>()
    /** 绑定第三方 */
    fun bindThirdPartyAccount(openid: String, nickName: String, imageUrl: String, type: Int) =
            launchRequestWithFlow(true, bindThirdPartyAccountResult) {
                // This is an overload of the six-argument bindThirdPartyAccount above; Kotlin
                // picks between them by argument count. This overload publishes a Boolean to
                // bindThirdPartyAccountResult, while the other publishes a String to
                // bindThirdPartyResult. The repository receives nickName and imageUrl before
                // openid.
                repository.bindThirdPartyAccount(nickName, imageUrl, openid, type)
            }

}
