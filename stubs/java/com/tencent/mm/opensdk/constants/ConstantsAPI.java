// Stand-in for the WeChat OpenSDK's ConstantsAPI (served SDK fails JVM verification): the pay command type.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {

    int COMMAND_PAY_BY_WX = 5;
}
