/* Stand-in for the I2C driver (libI2CCOM): an EEPROM of 256 bytes kept in memory for I2C.CEEPROM. */
#include <jni.h>

#define EEPROM_SIZE 256

static jbyte eeprom[EEPROM_SIZE];
static jboolean opened;

static int in_range(jint offset, jint size)
{
	return opened && offset >= 0 && size >= 0 && size <= EEPROM_SIZE - offset;
}

JNIEXPORT jboolean JNICALL Java_I2C_CEEPROM_OpenI2C(JNIEnv *env, jobject obj)
{
	opened = JNI_TRUE;
	return JNI_TRUE;
}

JNIEXPORT jint JNICALL Java_I2C_CEEPROM_WriteI2C(JNIEnv *env, jobject obj, jbyteArray buf, jint offset, jint size)
{
	if (!in_range(offset, size))
		return -1;
	(*env)->GetByteArrayRegion(env, buf, 0, size, eeprom + offset);
	return size;
}

JNIEXPORT jbyteArray JNICALL Java_I2C_CEEPROM_ReadI2C(JNIEnv *env, jobject obj, jint offset, jint size)
{
	jbyteArray buf;

	if (!in_range(offset, size))
		return NULL;
	buf = (*env)->NewByteArray(env, size);
	if (buf != NULL)
		(*env)->SetByteArrayRegion(env, buf, 0, size, eeprom + offset);
	return buf;
}

JNIEXPORT jboolean JNICALL Java_I2C_CEEPROM_CloseI2C(JNIEnv *env, jobject obj)
{
	jboolean was = opened;

	opened = JNI_FALSE;
	return was;
}
