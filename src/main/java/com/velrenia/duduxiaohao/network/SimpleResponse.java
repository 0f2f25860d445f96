/*
 * Response envelope with no payload. It is converted into a JddResponse when the payload is absent
 * or cannot be parsed.
 */
package com.velrenia.duduxiaohao.network;

import java.io.Serializable;

public class SimpleResponse implements Serializable{
    private static final long serialVersionUID = -1477609349345966116L;
    public int code;
    public boolean status;
    public String msg;

    /**
     * Copies code, status and msg into a new JddResponse whose data stays null, so callers can
     * treat both response shapes alike.
     */
    public JddResponse toLzyResponse() {
        JddResponse lzyResponse = new JddResponse();
        lzyResponse.code = code;
        lzyResponse.status = status;
        lzyResponse.msg = msg;
        return lzyResponse;
    }
}
