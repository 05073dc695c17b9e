/*
 * Turns an OkHttp response whose JSON body holds code, message and data into the data value RxHttp
 * returns, throwing a ParseException for a nonzero code or missing data. It also copies the body's
 * message into the shared AppConstant.errorMsg before that check.
 */
package com.cyberia.game.ui.main.http.Respon;

import android.util.Log;

import com.cyberia.game.ui.main.http.AppConstant;
import com.cyberia.game.ui.main.http.LogUtils;
import com.cyberia.game.ui.main.http.PageList;

import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.Platform;
import rxhttp.wrapper.annotation.Parser;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;
import rxhttp.wrapper.utils.LogUtil;

/**
 * Registers this parser with RxHttp under the name Response, with List and PageList as its wrapper
 * types.
 */
@Parser(name = "Response", wrappers = {List.class, PageList.class})
public class ResponseParser<T> extends AbstractParser<T> {
    protected ResponseParser() {
        super();
    }

    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(@NotNull okhttp3.Response response)
            throws ParseException {


        // convert deserializes the body as Response<mType>.
        final Type type = ParameterizedTypeImpl.get(Response.class, mType);//获取泛型类型
        if (LogUtil.isIsDebug())
            Platform.get().logi("RxHttp", "服务器返回：" + response.networkResponse().toString());
        if (LogUtil.isIsDebug())
            Platform.get().logi("RxHttp", "服务器返回：" + LogUtils.getResult(response.body()).toString());
        try {
            JSONObject root=new JSONObject(LogUtils.getResult(response.body()));
            // Set for every response, successful or not; if the body is not a JSON object the
            // error is only printed and parsing continues.
            AppConstant.errorMsg=root.optString("message",null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Response<T> data = convert(response, type);
        T t = data.getData();
        // Example: data null, message "ok" and String requested returns "ok"; for any other type,
        // null data fails the check below.
        if (t==null&&mType==String.class){
            t =(T) data.getMessage();
        }

        if (data.getCode() != 0 || t == null ) {//code不等于0或data为null，代表请求失败，抛出ParseException异常
            Log.e("asdadas","onParse: "+data.getMessage());
            throw new ParseException(String.valueOf(data.getCode()), data.getMessage(), response);
        }
        return t;// 到这里代表数据正常
    }

}
