/*
 * Wraps the account endpoints of the shared service: each public method builds a request object,
 * sends it asynchronously with enqueue, and routes the outcome to a listener. The setters store
 * one listener per operation, and the callbacks read those fields only when the response arrives,
 * so the listener in place at that moment is the one called. checkCode and judgePassword both
 * report through mOnBaseListener, so their results are told apart only by the order the caller
 * expects. The listener for an operation must be set before it is called, because the callbacks
 * invoke it without a null check. ResultCallback turns every Retrofit outcome into exactly one
 * onResult or onError call.
 */
package com.alretra.basemodule.basicapi;

import android.content.Context;

import com.alretra.basemodule.basicapi.listener.OnBaseListener;
import com.alretra.basemodule.basicapi.listener.OnLoginListener;
import com.alretra.basemodule.basicapi.listener.OnLogoutListener;
import com.alretra.basemodule.basicapi.listener.OnPhoneCodeListener;
import com.alretra.basemodule.basicapi.listener.OnRegistListener;
import com.alretra.basemodule.basicapi.listener.OnResetPasswordListener;
import com.alretra.basemodule.basicapi.listener.OnSendAdviceListener;
import com.alretra.basemodule.basicapi.listener.OnUpdatePasswordListener;
import com.alretra.basemodule.basicapi.request.AdviceRequest;
import com.alretra.basemodule.basicapi.request.CheckCodeRequest;
import com.alretra.basemodule.basicapi.request.LoginRequest;
import com.alretra.basemodule.basicapi.request.PhoneCodeRequest;
import com.alretra.basemodule.basicapi.request.RegistRequest;
import com.alretra.basemodule.basicapi.request.UpdatePasswordRequest;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;
import com.alretra.basemodule.http.HTTPHelper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 基础服务：登录、注册、密码、验证码、意见反馈、登出，结果通过对应的listener返回
 */
public class BaseFunctionAPI {
    /**
     * The service is fetched once, when this object is constructed, and reused for every call.
     */
    private final BaseService mService = HTTPHelper.getBaseService();
    private OnLoginListener mOnLoginListener;
    private OnRegistListener mOnRegistListener;
    private OnResetPasswordListener mOnResetPasswordListener;
    private OnLogoutListener mOnLogoutListener;
    private OnSendAdviceListener mOnSendAdviceListener;
    private OnUpdatePasswordListener mOnUpdatePasswordListener;
    private OnPhoneCodeListener mOnPhoneCodeListener;
    /**
     * Shared by checkCode and judgePassword through BaseListenerCallback.
     */
    private OnBaseListener mOnBaseListener;

    public BaseFunctionAPI(Context context) {
    }

    public void setOnLoginListener(OnLoginListener listener) {
        mOnLoginListener = listener;
    }

    public void setOnRegistListener(OnRegistListener listener) {
        mOnRegistListener = listener;
    }

    public void setOnResetPasswordListener(OnResetPasswordListener listener) {
        mOnResetPasswordListener = listener;
    }

    public void setOnLogoutListener(OnLogoutListener listener) {
        mOnLogoutListener = listener;
    }

    public void setOnSendAdviceListener(OnSendAdviceListener listener) {
        mOnSendAdviceListener = listener;
    }

    public void setOnUpdatePasswordListener(OnUpdatePasswordListener listener) {
        mOnUpdatePasswordListener = listener;
    }

    public void setOnPhoneCodeListener(OnPhoneCodeListener listener) {
        mOnPhoneCodeListener = listener;
    }

    /**
     * checkCode和judgePassword的结果
     */
    public void setOnBaseListener(OnBaseListener listener) {
        mOnBaseListener = listener;
    }

    public void login(String username, String password) {
        // Only login forwards the response data, as an untyped object that the listener must
        // interpret.
        mService.login(new LoginRequest(username, password)).enqueue(new ResultCallback<BaseResponse<Object>>() {
            @Override
            void onResult(BaseResponse body) {
                mOnLoginListener.onLoginResponse(body.getCode(), body.getMessage(), body.getData());
            }

            @Override
            void onError(String ex) {
                mOnLoginListener.onLoginFailure(ex);
            }
        });
    }

    public void regist(String phone, String password, String code) {
        mService.regist(new RegistRequest(phone, password, code)).enqueue(new ResultCallback<BaseResponse<Object>>() {
            @Override
            void onResult(BaseResponse body) {
                mOnRegistListener.onRegistResponse(body.getCode(), body.getMessage());
            }

            @Override
            void onError(String ex) {
                mOnRegistListener.onRegistFailure(ex);
            }
        });
    }

    public void resetPassword(String phone, String newPassword, String code) {
        // Reuses RegistRequest with the new password in its password field, so the body has the
        // same shape as a registration.
        mService.resetPassword(new RegistRequest(phone, newPassword, code)).enqueue(new ResultCallback<BaseResponse<Object>>() {
            @Override
            void onResult(BaseResponse body) {
                mOnResetPasswordListener.onResetResponse(body.getCode(), body.getMessage());
            }

            @Override
            void onError(String ex) {
                mOnResetPasswordListener.onResetFailure(ex);
            }
        });
    }

    public void logout() {
        // Logout sends no request body and uses the raw BaseResponse type.
        mService.logout().enqueue(new ResultCallback<BaseResponse>() {
            @Override
            void onResult(BaseResponse body) {
                mOnLogoutListener.onLogoutResponse(body.getCode(), body.getMessage());
            }

            @Override
            void onError(String ex) {
                mOnLogoutListener.onLogoutFailure(ex);
            }
        });
    }

    public void sendAdvice(String content) {
        mService.sendAdvice(new AdviceRequest(content)).enqueue(new ResultCallback<BaseResponse>() {
            @Override
            void onResult(BaseResponse body) {
                mOnSendAdviceListener.onSendAdviceResponse(body.getCode(), body.getMessage());
            }

            @Override
            void onError(String ex) {
                mOnSendAdviceListener.onSendAdviceFailure(ex);
            }
        });
    }

    public void updatePassword(String oldPassword, String newPassword) {
        mService.updatePassword(new UpdatePasswordRequest(oldPassword, newPassword)).enqueue(new ResultCallback<BaseResponse<Object>>() {
            @Override
            void onResult(BaseResponse body) {
                mOnUpdatePasswordListener.onUpdateResponse(body.getCode(), body.getMessage());
            }

            @Override
            void onError(String ex) {
                mOnUpdatePasswordListener.onUpdateFailure(ex);
            }
        });
    }

    public void getPhoneCode(String phone) {
        mService.getPhoneCode(new PhoneCodeRequest(phone)).enqueue(new ResultCallback<BaseResponse<Object>>() {
            @Override
            void onResult(BaseResponse body) {
                mOnPhoneCodeListener.onPhoneCodeResponse(body.getCode(), body.getMessage());
            }

            @Override
            void onError(String ex) {
                mOnPhoneCodeListener.onPhoneCodeFailure(ex);
            }
        });
    }

    public void checkCode(String phone, String code) {
        // The result is delivered through mOnBaseListener, not a dedicated listener.
        mService.checkCode(new CheckCodeRequest(phone, code)).enqueue(new BaseListenerCallback<BaseResponse<Object>>());
    }

    public void judgePassword(String password) {
        // The password is passed as a plain string argument rather than wrapped in a request
        // object.
        mService.judgePassword(password).enqueue(new BaseListenerCallback<BaseResponse>());
    }

    /**
     * 有响应体时交给onResult，HTTP错误或网络失败时交给onError
     */
    private abstract static class ResultCallback<T extends BaseResponse> extends CommonCallback<T> {
        /**
         * Retrofit fills body() only for successful HTTP statuses. A 404 therefore reaches onError
         * as "404 Not Found", as does a successful reply with an empty body. A reply whose body
         * carries an application error code still goes to onResult, so listeners must check the
         * code themselves.
         */
        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // The base class handler runs first in both paths, before any listener is called.
            super.onResponse(call, response);
            if (response.body() != null) {
                onResult(response.body());
            } else {
                onError(response.code() + " " + response.message());
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            super.onFailure(call, t);
            // The message can be null for exceptions created without one, and it is passed on
            // unchanged.
            onError(t.getMessage());
        }

        /**
         * Takes the raw BaseResponse so that callbacks typed BaseResponse<Object> and raw
         * BaseResponse can share one signature.
         */
        abstract void onResult(BaseResponse body);

        abstract void onError(String ex);
    }

    /**
     * Not static, unlike ResultCallback, because it must read mOnBaseListener from the enclosing
     * instance.
     */
    private class BaseListenerCallback<T extends BaseResponse> extends ResultCallback<T> {
        @Override
        void onResult(BaseResponse body) {
            mOnBaseListener.onBaseResponse(body.getCode(), body.getMessage());
        }

        @Override
        void onError(String ex) {
            mOnBaseListener.onBaseFailure(ex);
        }
    }
}
