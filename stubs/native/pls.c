/* Stand-in for the PLS native library libsecretNumberSDK-release_alijtca_plus.so (not served):
 * implements com.pellalix.pls.PLSManager's native methods as MyTelFragment and its variants use them.
 * Results reach the listener at once, on the calling thread (the callers are on the main thread). */
#include <jni.h>

#define PKG "com/pellalix/pls/"
/* Once a Java call has thrown, no further JNI work: the exception goes back to the Java caller. */
#define THROWN ((*env)->ExceptionCheck(env))

static jobject field(JNIEnv *env, jobject obj, const char *name, const char *sig) {
    if (THROWN) return NULL;
    jclass c = (*env)->GetObjectClass(env, obj);
    return (*env)->GetObjectField(env, obj, (*env)->GetFieldID(env, c, name, sig));
}

static void set_field(JNIEnv *env, jobject obj, const char *name, const char *sig, jobject value) {
    if (THROWN) return;
    jclass c = (*env)->GetObjectClass(env, obj);
    (*env)->SetObjectField(env, obj, (*env)->GetFieldID(env, c, name, sig), value);
}

/* A static String constant of a pls class: the interned object, so == comparisons in Java hold. */
static jstring constant(JNIEnv *env, const char *cls, const char *name) {
    if (THROWN) return NULL;
    jclass c = (*env)->FindClass(env, cls);
    return (*env)->GetStaticObjectField(env, c, (*env)->GetStaticFieldID(env, c, name, "Ljava/lang/String;"));
}

static void set_string(JNIEnv *env, jobject obj, const char *setter, jobject value) {
    if (THROWN) return;
    jclass c = (*env)->GetObjectClass(env, obj);
    (*env)->CallVoidMethod(env, obj, (*env)->GetMethodID(env, c, setter, "(Ljava/lang/String;)V"), value);
}

static jboolean is_empty(JNIEnv *env, jstring s) {
    return s == NULL || (*env)->GetStringUTFLength(env, s) == 0;
}

/* Sends a PLSResponse with the ResultCode constants code_name/msg_name to the manager's listener. */
static void report(JNIEnv *env, jobject thiz, int ok, const char *code_name, const char *msg_name,
                   jstring certifyId, jstring token) {
    jobject listener = field(env, thiz, "resultListener", "L" PKG "PLSResultListener;");
    jclass rc = (*env)->FindClass(env, PKG "PLSResponse");
    jobject resp = (*env)->NewObject(env, rc, (*env)->GetMethodID(env, rc, "<init>", "()V"));
    if (listener == NULL || resp == NULL || THROWN) return;
    set_string(env, resp, "setCode", constant(env, PKG "ResultCode", code_name));
    set_string(env, resp, "setMsg", constant(env, PKG "ResultCode", msg_name));
    set_string(env, resp, "setCertifyId", certifyId);
    set_string(env, resp, "setToken", token);
    if (THROWN) return;
    jclass lc = (*env)->GetObjectClass(env, listener);
    (*env)->CallVoidMethod(env, listener, (*env)->GetMethodID(env, lc, ok ? "onSuccess" : "onFailed",
                           "(L" PKG "PLSResponse;)V"), resp);
}

/* prefix + certifyId, or NULL when certifyId is empty. */
static jstring derive(JNIEnv *env, const char *prefix, jstring certifyId) {
    if (THROWN || is_empty(env, certifyId)) return NULL;
    jclass sc = (*env)->FindClass(env, "java/lang/String");
    jstring p = (*env)->NewStringUTF(env, prefix);
    return (jstring) (*env)->CallObjectMethod(env, p,
            (*env)->GetMethodID(env, sc, "concat", "(Ljava/lang/String;)Ljava/lang/String;"), certifyId);
}

JNIEXPORT jobject JNICALL Java_com_pellalix_pls_PLSManager_getInstance(JNIEnv *env, jclass cls, jobject ctx,
                                                                       jobject listener) {
    jfieldID fid = (*env)->GetStaticFieldID(env, cls, "instance", "L" PKG "PLSManager;");
    jobject inst = (*env)->GetStaticObjectField(env, cls, fid);
    if (inst == NULL) {
        jmethodID init = (*env)->GetMethodID(env, cls, "<init>",
                                             "(Landroid/content/Context;L" PKG "PLSResultListener;)V");
        inst = (*env)->NewObject(env, cls, init, ctx, listener);
        if (inst == NULL || THROWN) return NULL;
        (*env)->SetStaticObjectField(env, cls, fid, inst);
    } else {
        set_field(env, inst, "resultListener", "L" PKG "PLSResultListener;", listener);
        set_field(env, inst, "context", "Landroid/content/Context;", ctx);
    }
    return inst;
}

JNIEXPORT void JNICALL Java_com_pellalix_pls_PLSManager_setAuthListener(JNIEnv *env, jobject thiz, jobject listener) {
    set_field(env, thiz, "resultListener", "L" PKG "PLSResultListener;", listener);
}

JNIEXPORT jstring JNICALL Java_com_pellalix_pls_PLSManager_getMetaInfo(JNIEnv *env, jobject thiz) {
    jclass zc = (*env)->FindClass(env, "com/aliyun/aliyunface/api/ZIMFacade");
    if (zc == NULL) return NULL;
    jmethodID m = (*env)->GetStaticMethodID(env, zc, "getMetaInfos", "(Landroid/content/Context;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, zc, m, field(env, thiz, "context", "Landroid/content/Context;"));
}

JNIEXPORT jstring JNICALL Java_com_pellalix_pls_PLSManager_getVersion(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "stand-in-1.0");
}

JNIEXPORT void JNICALL Java_com_pellalix_pls_PLSManager_getRPVerifyToken(JNIEnv *env, jobject thiz, jstring certifyId) {
    jstring token = derive(env, "rp-", certifyId);
    if (token == NULL)
        report(env, thiz, 0, "CODE_GET_RP_TOKEN_FAILED", "MSG_GET_RP_TOKEN_FAILED", certifyId, NULL);
    else
        report(env, thiz, 1, "CODE_GET_TOKEN_SUCCESS", "MSG_GET_TOKEN_SUCCESS", certifyId, token);
}

JNIEXPORT void JNICALL Java_com_pellalix_pls_PLSManager_getBindToken(JNIEnv *env, jobject thiz, jstring certifyId) {
    jstring token = derive(env, "bind-", certifyId);
    if (token == NULL)
        report(env, thiz, 0, "CODE_GET_BIND_TOKEN_FAILED", "MSG_GET_BIND_TOKEN_FAILED", certifyId, NULL);
    else
        report(env, thiz, 1, "CODE_GET_TOKEN_SUCCESS", "MSG_GET_TOKEN_SUCCESS", certifyId, token);
}

/* Runs ZIMFacadeBuilder.create(context).verify(certifyId, light, holdParams, new PLSManagerCallback(...)). */
JNIEXPORT void JNICALL Java_com_pellalix_pls_PLSManager_startWithRPVerifyToken(JNIEnv *env, jobject thiz,
        jstring certifyId, jboolean light, jobject holdParams) {
    if (is_empty(env, certifyId)) {
        report(env, thiz, 0, "CODE_PARAMETER_INVALID", "MSG_PARAMETER_INVALID", certifyId, NULL);
        return;
    }
    jclass tc = (*env)->FindClass(env, PKG "PLSToken");
    jobject tok = (*env)->NewObject(env, tc, (*env)->GetMethodID(env, tc, "<init>", "()V"));
    set_string(env, tok, "setType", constant(env, PKG "PLSToken", "TYPE_VERIFY_TOKEN"));
    set_string(env, tok, "setCertifyId", certifyId);
    if (THROWN) return;
    (*env)->CallVoidMethod(env, tok, (*env)->GetMethodID(env, tc, "setExt", "(Ljava/util/HashMap;)V"), holdParams);
    if (THROWN) return;
    jclass rc = (*env)->FindClass(env, PKG "PLSResponse");
    jobject resp = (*env)->NewObject(env, rc, (*env)->GetMethodID(env, rc, "<init>", "()V"));
    jclass cc = (*env)->FindClass(env, PKG "PLSManagerCallback");
    jobject cb = (*env)->NewObject(env, cc, (*env)->GetMethodID(env, cc, "<init>",
            "(L" PKG "PLSManager;L" PKG "PLSResponse;L" PKG "PLSToken;)V"), thiz, resp, tok);
    jclass bc = cb == NULL ? NULL : (*env)->FindClass(env, "com/aliyun/aliyunface/api/ZIMFacadeBuilder");
    if (bc == NULL) return;
    jobject zim = (*env)->CallStaticObjectMethod(env, bc, (*env)->GetStaticMethodID(env, bc, "create",
            "(Landroid/content/Context;)Lcom/aliyun/aliyunface/api/ZIMFacade;"),
            field(env, thiz, "context", "Landroid/content/Context;"));
    if (zim == NULL || THROWN) return;
    jclass zc = (*env)->GetObjectClass(env, zim);
    (*env)->CallVoidMethod(env, zim, (*env)->GetMethodID(env, zc, "verify",
            "(Ljava/lang/String;ZLjava/util/HashMap;Lcom/aliyun/aliyunface/api/ZIMCallback;)V"),
            certifyId, light, holdParams, cb);
}

/* Obfuscated internal with no Java caller: nothing to do. */
JNIEXPORT void JNICALL Java_com_pellalix_pls_PLSManager_OooO00o(JNIEnv *env, jobject thiz, jstring phoneNo,
                                                                 jstring realName) {
}
