/*
 * Uses Gson to turn an OkGo HTTP response into the type argument given when this callback is
 * subclassed. convertResponse reads the body once into a string and then chooses a parse path. A
 * JddResponse with no payload is read as a SimpleResponse and rewrapped. A JddResponse with a
 * payload is parsed directly, and falls back to SimpleResponse when the payload does not match.
 * Other parameterized types are parsed as they are, and a plain class also falls back to
 * SimpleResponse. A response code of 14007 opens LoginActivity from the parent context, and
 * onFinish closes the wait dialog when the request ends.
 */
package com.velrenia.duduxiaohao.network;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.velrenia.duduxiaohao.ui.activity.LoginActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * <p>描述：json解析回调使用的泛型Callback，如果希望解析自己想要的数据类型，就必须使用这个泛型回调</p>
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type type;
    private Class<T> clazz;
    private Context parent = null;
    private String toastMsg = "出了点小问题";
    private int types;

    /**
     * This is the only constructor that sets parent, the context that convertResponse uses to
     * start LoginActivity on code 14007.
     */
    public JsonCallback(AppCompatActivity parent, int types) {
        super();
        this.parent = parent;
        this.types = types;
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> type) {
        this.clazz = type;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }


    @Override
    public void onFinish() {
        super.onFinish();
        // 网络请求结束后记得关闭加载动画
        WaitDialog.dismiss();
    }

    @Override
    public T convertResponse(Response response) throws java.io.IOException {
        //以下代码是通过泛型解析实际参数,泛型必须传
        Type genType = getClass().getGenericSuperclass();
        // Reads T from the subclass's declared superclass: for example, new
        // JsonCallback<JddResponse<String>>(...) {} yields JddResponse<String>. A raw subclass
        // makes this cast fail with ClassCastException.
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        Gson gson = new Gson();
        ResponseBody body = response.body();
        // A response with no body returns null rather than throwing.
        if (body == null) return null;
        T data = null;
        // The body can be read only once, so it is kept as a string. The JsonSyntaxException
        // fallback below re-parses this string because jsonReader has already been consumed by
        // then.
        String json = body.string();
        JsonReader jsonReader = new JsonReader(new java.io.StringReader(json));

        //这里的type就是JsonCallback<T>中传入的泛型类型
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type rawType = parameterizedType.getRawType();          //这里获取最外层的类型
            Type typeArgument = parameterizedType.getActualTypeArguments()[0];  //这里获取的是内层data的类型
            if (rawType == JddResponse.class) {
                if (typeArgument == Void.class) {                   //无data的数据类型
                    SimpleResponse simpleResponse = gson.fromJson(jsonReader, SimpleResponse.class);
                    response.close();
                    // Code 14007 sends the user to LoginActivity, but the parsed response is still
                    // returned to the caller.
                    if (simpleResponse.code == 14007) {
                        Intent i = new Intent(parent, LoginActivity.class);
                        parent.startActivity(i);
                    }
                    return (T) simpleResponse.toLzyResponse();
                } else {                                                        //有data的数据类型
                    try {
                        // Parses with the full type, so Gson builds the payload as typeArgument. A
                        // payload whose shape does not match throws JsonSyntaxException.
                        JddResponse jddResponse = gson.fromJson(jsonReader, type);
                        response.close();
                        if (jddResponse.code == 14007) {
                            Intent i = new Intent(parent, LoginActivity.class);
                            parent.startActivity(i);
                        }
                        return (T) jddResponse;
                    } catch (JsonSyntaxException exception) {

                        // Keeps only the envelope fields, so the caller gets a JddResponse whose
                        // data is null. This path does not check for code 14007.
                        SimpleResponse simpleResponse = gson.fromJson(json, SimpleResponse.class);
                        response.close();
                        return (T) simpleResponse.toLzyResponse();
                    }
                }
            } else {
                // Types other than JddResponse, such as a List, are passed to Gson unchanged.
                data = gson.fromJson(jsonReader, type);
                response.close();
                return data;
            }
        } else {
            // A plain class argument such as JsonCallback<String> is not parsed as that class. The
            // body is read as a SimpleResponse, and the converted JddResponse is returned cast to
            // T.
            SimpleResponse simpleResponse = gson.fromJson(jsonReader, SimpleResponse.class);
            response.close();
            return (T) simpleResponse.toLzyResponse();
        }
    }

    //请求错误就会回调此方法
    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        // Closes every activity that AppManager tracks when toastMsg mentions a cookie, a token or
        // not being logged in.
        if (toastMsg.contains("Cookie") || toastMsg.contains("尚未登录") || toastMsg.contains("Token")) {
            AppManager.getInstance().killAllActivity();
        }

    }
}
