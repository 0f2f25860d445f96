// Stand-in for the WeChat OpenSDK's BaseReq (served SDK fails JVM verification): a request to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
