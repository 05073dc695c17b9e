/*
 * Turns a failed request's Throwable into a message string and a numeric code, then shows that
 * message as a toast. The constructor starts from ExceptionHelper's network text and overrides it
 * for three exception types. Each show overload prefers that message over its own fallback and
 * returns true.
 */
package com.cyberia.game.ui.main.http;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.cyberia.game.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

public class ErrorInfo {


    private Throwable throwable;
    private String message;
    private int code;


    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
        String detail = ExceptionHelper.handleNetworkException(throwable);
        // For HTTP status errors only a 416 message is replaced; any other status keeps
        // ExceptionHelper's result.
        if(throwable instanceof HttpStatusCodeException){
            if("416".equals(throwable.getLocalizedMessage())){
                detail = "请求范围不符合要求";
            }

        }else if (throwable instanceof JsonSyntaxException){
                detail = AppConstant.errorMsg;
        }else if (throwable instanceof ParseException){
            detail = throwable.getLocalizedMessage();
            // The localized message must be a decimal integer, since a non-numeric value makes
            // Integer.valueOf throw out of the constructor; code stays 0 for every other exception
            // type.
            code = Integer.valueOf(detail);
            // The raw message may be a JSON body; its "message" field is used when present.
            String json = throwable.getMessage();
            if(!TextUtils.isEmpty(json))detail = json;
            try {
                JSONObject object = new JSONObject(detail);
                // Example: localized message 500 and message {"message":"busy"} give code 500 and
                // text busy; a body that is not a JSON object is kept whole.
                detail = object.optString("message", detail);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Message takes the resolved detail, including the value read from the JSON above; detail may be
        // null.
        message = detail;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return message;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public boolean show() {
        ToastUtil.showToast(TextUtils.isEmpty(message) ? throwable.getMessage() : message);
        return true;
    }

    public boolean show(String msg) {
        ToastUtil.showToast(TextUtils.isEmpty(message) ? msg : message);
        return true;
    }

    public boolean show(int msg){
        ToastUtil.showToast(TextUtils.isEmpty(message) ? AppHolder.getInstance().getString(msg) : message);
        return true;
    }
}
