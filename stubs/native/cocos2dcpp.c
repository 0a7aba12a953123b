/*
 * Stand-in for the game's native library libcocos2dcpp.so. The real game engine takes the
 * activity's answers here; this one writes each to android.util.Log under the tag "cocos2dcpp",
 * so a run and a test see what reached the native side.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void log_line(JNIEnv *env, const char *name, jstring *args, int count)
{
    const char *texts[3];
    size_t size = strlen(name) + 1;
    for (int i = 0; i < count; i++) {
        texts[i] = (*env)->GetStringUTFChars(env, args[i], NULL);
        size += strlen(texts[i]) + 3;
    }
    char *line = malloc(size);
    strcpy(line, name);
    for (int i = 0; i < count; i++) {
        strcat(line, i == 0 ? " [" : "] [");
        strcat(line, texts[i]);
        (*env)->ReleaseStringUTFChars(env, args[i], texts[i]);
    }
    strcat(line, "]");

    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    jstring tag = (*env)->NewStringUTF(env, "cocos2dcpp");
    jstring msg = (*env)->NewStringUTF(env, line);
    (*env)->CallStaticIntMethod(env, log, d, tag, msg);
    free(line);
}

JNIEXPORT void JNICALL Java_com_torvidex_hillracingpvp_GGAndroidBase_GGCppInbox(
        JNIEnv *env, jclass cls, jstring key, jstring val, jstring val2)
{
    jstring args[] = { key, val, val2 };
    log_line(env, "GGCppInbox", args, 3);
}

JNIEXPORT void JNICALL Java_com_torvidex_hillracingpvp_GGAndroidBase_GGCppRTMSG(
        JNIEnv *env, jclass cls, jstring key, jstring val)
{
    jstring args[] = { key, val };
    log_line(env, "GGCppRTMSG", args, 2);
}
