/*
 * Generic response envelope that holds a status code, a success flag, a message and a payload of
 * type T.
 */
package com.velrenia.duduxiaohao.network;

import java.io.Serializable;

/**
 * <p>描述：统一的返回数据的格式</p>
 */
public class JddResponse<T> implements Serializable {
    public int code;
    public boolean status;
    public String msg;
    public T data;

    @Override
    public String toString() {
        // Prints only the class name and braces, with no field values.
        return "JddResponse{" + "\n" +
                '}';
    }
}
