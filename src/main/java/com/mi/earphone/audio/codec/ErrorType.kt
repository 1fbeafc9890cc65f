package com.mi.earphone.audio.codec

/**
 * Failure kinds passed to IConvertAACResult.codecFail.
 */
enum class ErrorType {
    ERROR_FILE_SOURCE,//读取文件失败
    ERROR_WITHOUT_TRACK,//无音轨、视轨
    ERROR_DECODE,//解码错误
    ERROR_ENCODE,//编码错误
    ERROR_ENCODE_PARAMS,//编码配置参数有问题
    ERROR_WRONG_CODEC_STATE
}
